/*
 * Checks through the app market's update SDK whether a target package has an acceptable update,
 * and can open the market's detail page for a package. checkUpdate rejects a null callback, an
 * empty package name, a null context or a market version code of 0, and calls checkFailed for
 * every case except the missing callback. Otherwise it hands the request to UpdateSdkAPI with a
 * GameCheckUpdateCallBack. That adapter compares the reported package and version with the request
 * and then calls checkSuccess with the APK size or checkFailed on the caller's callback.
 * jumpToAppDetail launches from the activity that InnerActivityManager reports.
 */
package com.huawei.hms.jos.games.maneger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.PackageManagerHelper;
import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.io.Serializable;

/**
 * Check App Update
 */
public class AppUpdateManager {

    private static final String TAG = "AppUpdateManager";

    /**
     * Created lazily on first get(); the synchronized get keeps concurrent first calls from making
     * two instances.
     */
    private static AppUpdateManager instance;

    /**
     * get instance
     */
    public static synchronized AppUpdateManager get() {
        if (instance == null) {
            instance = new AppUpdateManager();
        }
        return instance;
    }

    /**
     * checkUpdate
     * @param packageName packageName
     * @param versionCode versionCode
     * @param callBack callBack
     */
    public void checkUpdate(Context context, String packageName, int versionCode, CheckUpdateCallBack callBack) {
        // With no callback nothing can be reported, so this case returns silently. Every later
        // rejection calls checkFailed before returning.
        if (callBack == null) {
            HMSLog.w(TAG, "callBack can not be null");
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            HMSLog.w(TAG, "packageName can not be empty");
            callBack.checkFailed();
            return;
        }

        if (context == null) {
            HMSLog.w(TAG, "context can not be null");
            callBack.checkFailed();
            return;
        }

        PackageManagerHelper helper = new PackageManagerHelper(context);

        int hiAppVersionCode = helper.getPackageVersionCode("com.huawei.appmarket");
        // A version code of 0 is taken to mean the market app is not installed, and the check ends
        // before the update SDK is called.
        if (hiAppVersionCode == 0) {
            callBack.checkFailed();
            HMSLog.w(TAG, "not install appmarket");
            return;
        }

        // The result arrives asynchronously through one of the adapter's four methods. versionCode
        // becomes the minimum version the reported update must reach.
        UpdateSdkAPI.checkTargetAppUpdate(context, packageName, new GameCheckUpdateCallBack(packageName, versionCode, callBack));

    }

    /**
     * jumpToAppDetail
     * @param packageName packageName
     */
    public void jumpToAppDetail(String packageName) {
        Activity activity = InnerActivityManager.get().getCurrentActivity();
        // Starting the intent needs a live activity. With none, or an empty package name, the
        // method returns without doing anything.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction("com.huawei.appmarket.intent.action.AppDetail");
            intent.putExtra("APP_PACKAGENAME", packageName);
            // Restricting the intent to the market package lets only that app handle it. If it
            // cannot be resolved, the ActivityNotFoundException is caught and only logged.
            intent.setPackage("com.huawei.appmarket");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            HMSLog.e(TAG, "can not open hiapp");
        }
    }

    /**
     * Caller-side result interface: checkSuccess carries the update's APK size, and checkFailed
     * covers every other outcome.
     */
    public interface CheckUpdateCallBack {

        /**
         * checkSuccess
         * @param apkSize apk size
         */
        void checkSuccess(int apkSize);

        /**
         * checkFailed
         */
        void checkFailed();
    }

    /**
     * Adapts the update SDK's four callbacks to the caller's CheckUpdateCallBack. Only
     * onUpdateInfo can report success.
     */
    private static class GameCheckUpdateCallBack implements com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack {

        private final String packageName;

        private final int minVersionCode;

        private final CheckUpdateCallBack callBack;

        public GameCheckUpdateCallBack(String packageName, int minVersionCode, CheckUpdateCallBack callBack) {
            this.packageName = packageName;
            this.minVersionCode = minVersionCode;
            this.callBack = callBack;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            // A null intent returns without calling either checkSuccess or checkFailed.
            if (intent == null) {
                return;
            }
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            if (info instanceof ApkUpgradeInfo) {
                ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) info;
                String updatePackageName = upgradeInfo.getPackage_();
                int updateVersionCode = upgradeInfo.getVersionCode_();
                int size = upgradeInfo.getSize_();

                HMSLog.i(TAG, "updatePackageName:" + updatePackageName + ",updateVersionCode" + updateVersionCode + ",size:" + size);

                // Success needs an exact package match and a version at least the requested one.
                // For example, with a minimum of 100, a reported 100 or 120 succeeds and 99 fails.
                // packageName is non-empty here because checkUpdate rejected empty names.
                if (packageName.equals(updatePackageName) && updateVersionCode >= minVersionCode) {
                    callBack.checkSuccess(size);
                } else {
                    HMSLog.i(TAG, "updatePackageName:" + updatePackageName + ",updateVersionCode" + updateVersionCode);
                    callBack.checkFailed();
                }
            } else {
                HMSLog.w(TAG, "info not instanceof ApkUpgradeInfo");
                callBack.checkFailed();
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            // Market-install info and both store errors all end as checkFailed; the error codes
            // are ignored.
            HMSLog.w(TAG, "info not instanceof ApkUpgradeInfo");
            callBack.checkFailed();
        }

        @Override
        public void onMarketStoreError(int i) {
            callBack.checkFailed();
        }

        @Override
        public void onUpdateStoreError(int i) {
            callBack.checkFailed();
        }
    }
}
