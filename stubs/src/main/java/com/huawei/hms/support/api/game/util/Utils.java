/*
 * Stand-in for the HMS SDK (not served by the registry): the version of the game SDK.
 */
package com.huawei.hms.support.api.game.util;

import android.content.Context;

public final class Utils {
    /** The version this stand-in answers for. */
    public static final int SDK_VERSION_CODE = 50000300;

    private Utils() {
    }

    public static int getSDKVersionCode(Context context) {
        return SDK_VERSION_CODE;
    }
}
