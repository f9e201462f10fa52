/*
 * Holds the process-wide choice between the official and the test environment, persisted under
 * key_official in KVUtils. init should run before isOfficial: it reads the stored choice, with a
 * default of test for custom-server SNAPSHOT builds and debug mode and official otherwise.
 * toggleOfficial and setOfficial change the flag in memory and store it, so the next init reads it
 * back.
 */
package com.dallevex.omhcg.util;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.omhcg.base.BaseApp;

public class PokoEnv {

    private static final String KEY_OFFICIAL = "key_official";
    private static boolean official = true;
    private static boolean initialized = false;
    private static String TAG = "PokoEnv";

    public static boolean isOfficial() {
        // Called before init, this only logs an error and returns the initial true.
        if (!initialized) {
            KLog.e(TAG, "PokoEnv init should be called first");
        }
        return official;
    }

    public static void init() {
        BaseApp mInstance = BaseApp.getInstance();
        // QA环境 默认使用测试版本
        if (mInstance.isCustomServer() && PackageUtil.getVersionName().contains("SNAPSHOT")) {
            official = KVUtils.getBoolean(KEY_OFFICIAL, false);
        } else if (mInstance.isDebugMode()) {
            official = KVUtils.getBoolean(KEY_OFFICIAL, false);
        } else {
            official = KVUtils.getBoolean(KEY_OFFICIAL, true);
        }
        LogUtils.tag(TAG).i("run env %s", official ? "official" : "test");
        initialized = true;
    }

    public static void toggleOfficial() {
        official = !official;
        KVUtils.putBoolean(KEY_OFFICIAL, official);
    }

    public static void setOfficial(boolean flag) {
        official = flag;
        KVUtils.putBoolean(KEY_OFFICIAL, flag);
    }

}
