/*
 * Stand-in for the HMS SDK (not served by the registry): the update client. Plain: it checks through UpdateSdkAPI (which finds
 * no app market here); the update dialog belongs to the market and is only logged.
 */
package com.huawei.hms.jos;

import android.content.Context;
import android.util.Log;

import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClientImpl implements AppUpdateClient {
    private final Context context;

    public AppUpdateClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Context c = context != null ? context : this.context;
        UpdateSdkAPI.checkTargetAppUpdate(c, c.getPackageName(), callBack);
    }

    @Override
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        Log.i("AppUpdateClient", "update dialog for " + info + " force=" + forceUpdate);
    }
}
