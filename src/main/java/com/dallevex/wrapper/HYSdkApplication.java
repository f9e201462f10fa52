/*
 * Process-wide singleton that initializes the live SDK once from a Builder. init validates the
 * required fields, picks one of four run environments from the overseas and debug flags, fills
 * defaults for the monitor report settings, then calls HYSDK init, sets one global config value
 * and registers the optional global listener. After a successful init, later calls with a valid
 * builder return without doing anything.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.api.HYSDK;

public class HYSdkApplication {

    private static HYSdkApplication instance = null;
    /**
     * Set only at the end of init, after the SDK calls have returned.
     */
    private boolean initialized = false;

    private final static String TAG = "com.dallevex.wrapper.HYSdkApplication";

    /**
     * The class lock is taken only while no instance exists; later calls return the existing one.
     */
    public static HYSdkApplication getInstance() {
        if (instance == null) {
            synchronized (HYSdkApplication.class) {
                if (instance == null) {
                    instance = new HYSdkApplication();
                }
            }
        }
        return instance;
    }

    /**
     * Required by init: a context, an appId of zero or more (the default -1 fails) and a non-empty
     * appKey. overseas defaults to true and debug to false; the nullable fields get defaults or
     * are skipped.
     */
    public static class Builder {
        Context context;
        int appId = -1;
        String appKey;
        String appSecret;
        boolean overseas = true;
        boolean debug = false;

        @Nullable
        HYLiveGlobalListenerAdapter globalListener;

        @Nullable
        String sdkToken;

        @Nullable
        String monitorAppName;

        @Nullable
        String statUrl;

        @Nullable
        String configUrl;

        public Builder setContext(@NonNull Context ctx) {
            context = ctx;
            return this;
        }

        public Builder setAppId(@NonNull int id) {
            appId = id;
            return this;
        }

        public Builder setAppKey(@NonNull String key) {
            appKey = key;
            return this;
        }

        public Builder setAppSecret(@NonNull String secret) {
            appSecret = secret;
            return this;
        }

        public Builder setOverseas(@NonNull boolean b) {
            overseas = b;
            return this;
        }

        public Builder setDebug(@NonNull boolean b) {
            debug = b;
            return this;
        }

        public Builder setGlobalListener(HYLiveGlobalListenerAdapter listener) {
            globalListener = listener;
            return this;
        }

        public Builder setSdkToken(String token) {
            sdkToken = token;
            return this;
        }

        public Builder setMonitorAppName(String appName) {
            monitorAppName = appName;
            return this;
        }

        public Builder setStatUrl(String url) {
            statUrl = url;
            return this;
        }

        public Builder setConfigUrl(String url) {
            configUrl = url;
            return this;
        }
    }

    /**
     * Passes straight to the SDK; the lock is only this wrapper's monitor.
     */
    public synchronized void setUserInfo(final long uid, final String info) {
        HYSDK.getInstance().setUserInfo(uid, info);
    }

    /**
     * Validation runs before the initialized check, so an invalid builder throws even after a
     * successful init.
     */
    public void init(Builder builder) {
        if (builder == null || builder.context == null || builder.appId < 0 || TextUtils.isEmpty(builder.appKey)) {
            throw new RuntimeException("HYSdkApplication builder param is null or invalid params!");
        }

        if (this.initialized) {
            return;
        }

        // Example: overseas true and debug false gives overseasOfficial; with debug true it
        // becomes overseasDebug, and the domestic pair works the same way.
        HYConstant.RunEnvType env = builder.overseas ? HYConstant.RunEnvType.overseasOfficial :
                HYConstant.RunEnvType.domesticOfficial;
        if (builder.debug) {
            env = builder.overseas ? HYConstant.RunEnvType.overseasDebug : HYConstant.RunEnvType.domesticDebug;
        }

        // Null or empty values are replaced inside the caller's builder, so init changes the
        // builder it is given.
        if (TextUtils.isEmpty(builder.monitorAppName)) {
            builder.monitorAppName = "huya";
        }

        if (TextUtils.isEmpty(builder.statUrl)) {
            builder.statUrl = "https://statwup.example";
        }

        if (TextUtils.isEmpty(builder.configUrl)) {
            builder.configUrl = "https://configapi.example";
        }

        HYConstant.MonitorReportInfo monitorInfo = new HYConstant.MonitorReportInfo(
                builder.monitorAppName, builder.statUrl, builder.configUrl);
        // appSecret is passed without a check, unlike appKey.
        HYConstant.SignalClientInfo sci = new HYConstant.SignalClientInfo(builder.appKey, builder.appSecret, env, true);

        // Init sdk
        HYSDK.getInstance().init(builder.context, builder.appId, builder.sdkToken, sci, monitorInfo);
        HYSDK.getInstance().setGlobalConfig(406, 1);
        // With no listener in the builder none is registered.
        if (builder.globalListener != null) {
            HYSDK.getInstance().setGlobalListener(builder.globalListener);
        }
        this.initialized = true;
    }
}
