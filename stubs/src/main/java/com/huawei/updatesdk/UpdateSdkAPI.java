/*
 * Stand-in for the HMS SDK (not served by the registry), update SDK: checks the app market for an update. Plain: with no
 * app market here the check finds no update, reported as onUpdateInfo with status NO_UPGRADE_INFO
 * and no upgrade info, on the main thread.
 */
package com.huawei.updatesdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public final class UpdateSdkAPI {
    /** The status of a check that found no update. */
    public static final int NO_UPGRADE_INFO = 3;

    private UpdateSdkAPI() {
    }

    public static void checkTargetAppUpdate(Context context, String packageName, final CheckUpdateCallBack callBack) {
        final Intent intent = new Intent();
        intent.putExtra("status", NO_UPGRADE_INFO);
        intent.putExtra("failreason", "no app market for " + packageName);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(intent));
    }
}
