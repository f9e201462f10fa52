/*
 * Immutable bundle of what is needed to start the signal layer: context, guid listener, server
 * address, environment switches, identity and a string parameter map, assembled with a Builder.
 * The Builder normalizes the context and the map when they are set, and build copies its fields
 * into the wrapper at once, so the wrapper never changes after creation.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * How the signal layer is set up: the signal server, the environment, who the client is, and
 * the dynamic-config parameters it starts with.
 */
public class HalConfigWrapper {

    /**
     * Always the application context or null, as the Builder stores it, so holding it here does
     * not keep an Activity alive.
     */
    private final Context context;
    private final HySignalGuidListener guidListener;
    private final String ip;
    private final int port;
    private final boolean testEnv;
    private final boolean debug;
    private final NSUserInfoApi.NSUserInfo userInfo;
    private final String userAgent;
    private final String mid;
    private final String deviceId;
    private final String appInfo;
    /**
     * Never null when built through the Builder: it is either the empty map or an unmodifiable
     * copy.
     */
    private final Map<String, String> paramsConfig;

    private HalConfigWrapper(Builder builder) {
        context = builder.context;
        guidListener = builder.guidListener;
        ip = builder.ip;
        port = builder.port;
        testEnv = builder.testEnv;
        debug = builder.debug;
        userInfo = builder.userInfo;
        userAgent = builder.userAgent;
        mid = builder.mid;
        deviceId = builder.deviceId;
        appInfo = builder.appInfo;
        paramsConfig = builder.paramsConfig;
    }

    public Context getContext() {
        return context;
    }

    public HySignalGuidListener getGuidListener() {
        return guidListener;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    public boolean isDebug() {
        return debug;
    }

    public NSUserInfoApi.NSUserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getMid() {
        return mid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public Map<String, String> getParamsConfig() {
        return paramsConfig;
    }

    public static class Builder {
        /**
         * Final and set only in the constructor, so the context cannot be replaced after the
         * Builder is created.
         */
        final Context context;
        HySignalGuidListener guidListener;
        String ip;
        int port;
        boolean testEnv;
        boolean debug;
        NSUserInfoApi.NSUserInfo userInfo;
        String userAgent;
        String mid;
        String deviceId;
        String appInfo;
        /**
         * Starts as the empty map, so a build without setParamsConfig still yields a non-null map.
         */
        Map<String, String> paramsConfig = Collections.emptyMap();

        public Builder(Context context) {
            // The application context is taken so that an Activity passed here is not retained;
            // null stays null instead of throwing.
            this.context = context == null ? null : context.getApplicationContext();
        }

        public Builder setGuidListener(HySignalGuidListener guidListener) {
            this.guidListener = guidListener;
            return this;
        }

        public Builder setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        /**
         * Whether the test servers are used, and whether the layer runs in debug mode.
         */
        public Builder setTestEnv(boolean testEnv, boolean debug) {
            // Sets both switches together, so setting the environment always overwrites the debug
            // flag too; for example, setTestEnv(true, false) turns debug off.
            this.testEnv = testEnv;
            this.debug = debug;
            return this;
        }

        public Builder setUserInfo(NSUserInfoApi.NSUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setAppInfo(String appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder setParamsConfig(Map<String, String> paramsConfig) {
            // Copies the caller's map into a new HashMap and wraps it as unmodifiable, so later
            // changes to the caller's map don't reach the config and the stored map can't be
            // changed. Null becomes the empty map, and the caller's iteration order is not kept.
            this.paramsConfig = paramsConfig == null
                    ? Collections.<String, String>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<>(paramsConfig));
            return this;
        }

        public HalConfigWrapper build() {
            return new HalConfigWrapper(this);
        }
    }
}
