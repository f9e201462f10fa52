/*
 * Checks for a newer app version through the Huawei HMS app update client and, when an update
 * package is reported, shows the SDK's own update dialog. The check runs only while the app
 * instance reports push as enabled. The result arrives later in a callback whose Intent extras
 * carry the status, failure code and reason, which are logged.
 */
package com.dallevex.omhcg.ui.hms;

import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.AppUpdateClientImpl;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.dallevex.omhcg.base.BaseApp;

import java.io.Serializable;

public class HwUpdateAppUtils {

    public static void checkUpdate(){

        // Returns before any client is created, so nothing is checked or shown while push is
        // disabled.
        if (!BaseApp.getInstance().isPushEnabled()) {
            return;
        }

        final AppUpdateClient client = new AppUpdateClientImpl(BaseApp.getInstance());
        CheckUpdateCallBack callBack = new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {

                    int status = intent.getIntExtra("status", -1); // 升级包获取状态
                    int rtnCode = intent.getIntExtra("failcause", -1); // 失败错误码
                    String rtnMessage = intent.getStringExtra("failreason"); //失败原因
                    // Passed through as the dialog's third argument; it is false when the extra is
                    // absent.
                    boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                    intent.getIntExtra("buttonstatus", -1); //更新按钮的状态

                    Serializable info = intent.getSerializableExtra("updatesdk_update_info"); //升级包信息
                    // The dialog appears only when the info extra is present and is the SDK's
                    // upgrade type; a null or different payload goes straight on to the log line.
                    if (info instanceof ApkUpgradeInfo) {
                        ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) info;
                        client.showUpdateDialog(BaseApp.getInstance(), upgradeInfo, isExit);
                        upgradeInfo.toString();
                    }

                    LogUtils.tag("HwUpdateAppUtils").d("onUpdateInfo status=%s rtnCode=%s reason=%s", status, rtnCode, rtnMessage);
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
            }

            @Override
            public void onMarketStoreError(int i) {
            }

            @Override
            public void onUpdateStoreError(int i) {
            }
        };



        // The callback has to exist before this call because the client reports into it. The
        // application instance is the context for both the check and the dialog.
        client.checkAppUpdate(BaseApp.getInstance(), callBack);


    }



}
