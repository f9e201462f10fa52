/*
 * Stand-in for the HMS account kit (HMS SDK, not served), a sign-in service: plain. getService makes the service; parseAuthResultFromIntent reads the ID the
 * result intent carries (see HuaweiIdAuthService) or fails with status 2012 (sign-in cancelled).
 */
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public final class HuaweiIdAuthManager {
    public static final int SIGN_IN_CANCELLED = 2012;

    private HuaweiIdAuthManager() {
    }

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(activity, params);
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        String openId = data == null ? null : data.getStringExtra(HuaweiIdAuthService.EXTRA_OPEN_ID);
        if (openId == null) {
            return TaskCompletionSource.failed(new ApiException(new Status(SIGN_IN_CANCELLED, "sign-in cancelled")));
        }
        return TaskCompletionSource.succeeded(new AuthHuaweiId(openId,
                data.getStringExtra(HuaweiIdAuthService.EXTRA_ACCESS_TOKEN), null, null));
    }
}
