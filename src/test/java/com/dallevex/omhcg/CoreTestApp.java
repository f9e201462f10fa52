/*
 * Serves as the Application for the tests that name it in @Config. BaseApp does the common start,
 * the overrides fix the channel, environment and debug answers, and initComponents does nothing.
 */
package com.dallevex.omhcg;

import android.content.Context;

import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.util.KVUtils;

import huya.com.libcommon.env.YomeHttpClient;
import huya.com.libcommon.http.manager.CallFactoryDelegate;

/**
 * The app's base without the SDK start-up of MyApplication: the key-value store and the server
 * config are set up and Retrofit gets its call factory (as in MyApplication), nothing else is started.
 */
public class CoreTestApp extends BaseApp {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Each factory that Retrofit passes in is wrapped in a new YomeHttpClient, so the calls go
        // through that client.
        RetrofitManager.setCallFactoryDelegateGenerator(factory -> {
            CallFactoryDelegate delegate = new YomeHttpClient();
            delegate.delegate(factory);
            return delegate;
        });
    }

    @Override
    public void onCreate() {
        // The key-value store is initialised before BaseApp's onCreate runs.
        KVUtils.init(this);
        super.onCreate();
    }

    @Override
    public void initComponents() {
    }

    /**
     * The channel "official" agrees with isOfficialChannel returning true.
     */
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
