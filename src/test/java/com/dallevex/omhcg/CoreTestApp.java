package com.dallevex.omhcg;

import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.util.KVUtils;

/**
 * The app's base without the SDK start-up of MyApplication: the key-value store and the server
 * config are set up, nothing else is started.
 */
public class CoreTestApp extends BaseApp {

    @Override
    public void onCreate() {
        KVUtils.init(this);
        super.onCreate();
    }

    @Override
    public void initComponents() {
    }

    @Override
    public String getChannel() {
        return "official";
    }

    @Override
    public boolean isReleaseBuild() {
        return false;
    }

    @Override
    public boolean isTestEnv() {
        return true;
    }

    @Override
    public boolean isCustomServer() {
        return false;
    }

    @Override
    public boolean isLogEnabled() {
        return false;
    }

    @Override
    public boolean isOfficialChannel() {
        return true;
    }

    @Override
    public boolean isPushEnabled() {
        return false;
    }

    @Override
    public String getAppId() {
        return "1";
    }

    @Override
    public boolean isDebugMode() {
        return true;
    }
}
