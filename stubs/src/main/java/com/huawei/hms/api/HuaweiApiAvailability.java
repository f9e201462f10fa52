/*
 * Stand-in for the HMS SDK (not served by the registry): whether HMS Core is on the device, found
 * by looking for its package. Without it the answer is SERVICE_MISSING.
 */
package com.huawei.hms.api;

import android.content.Context;

import com.huawei.hms.utils.PackageManagerHelper;

public class HuaweiApiAvailability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final String SERVICES_PACKAGE = "com.huawei.hwid";

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        // Any installed version passes here; the real check also flags an outdated HMS Core.
        return new PackageManagerHelper(context).getPackageVersionCode(SERVICES_PACKAGE) > 0
                ? SUCCESS : SERVICE_MISSING;
    }
}
