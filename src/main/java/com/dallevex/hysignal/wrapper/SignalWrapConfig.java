/*
 * Collects connection, identity, directory and push settings for the signal wrapper in a config
 * built once through its nested Builder. The Builder constructor builds a default HySignalConfig
 * from the context and copies its core values, so any core setting left unset keeps the core
 * library's default. Wrapper-only settings such as headers, cookies, uids, timeouts and p2p push
 * start from the literals declared in the Builder. build() copies every Builder field into the
 * final fields, and toHySignalConfig() later maps the core subset, plus the uid taken from
 * userInfo, back into a new HySignalConfig.
 */
package com.dallevex.hysignal.wrapper;

import android.content.Context;

import com.dallevex.hysignal.core.HySignalConfig;
import com.dallevex.hysignal.core.HysignalDns;
import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.hysignal.listener.HySignalReportListener;
import com.dallevex.hysignal.wrapper.listener.RemoveIpListener;

import java.util.Map;
import java.util.Set;

public class SignalWrapConfig {
    /**
     * Handed to HySignalConfig.Builder in toHySignalConfig(); the Builder used the same context
     * earlier to read the core defaults.
     */
    final Context context;

    final boolean debugMode;
    final boolean testEnv;
    final String appKey;
    final int appType;
    final String deviceId;
    final String region;
    final String sessionToken;
    final HySignalGuidListener guidListener;

    final HysignalDns dns;
    final boolean dnsEnabled;
    final String dnsHost;
    final int dnsPort;

    final long heartbeatInterval;

    final HySignalReportListener reportListener;
    /**
     * Non-null unless setUserInfo(null) was called; toHySignalConfig() reads userInfo.uid
     * directly, so a null here makes that call throw NullPointerException.
     */
    final SignalWrapUserInfo userInfo;

    /**
     * The maps and the uids set are the same objects the caller passed to the Builder, not copies,
     * so changes made to them after build() show through these fields and the getters.
     */
    final Map<String, String> headers;
    final Map<String, String> extras;
    final Map<String, String> cookies;
    final boolean autoReconnect;
    final Set<Long> uids;
    final long connectTimeout;
    final long keepAliveInterval;
    final boolean p2pEnabled;
    final boolean pushEnabled;

    /**
     * True only together with a non-null p2pPushDelegate, because Builder.setP2pPush ignores a
     * request to activate without a delegate.
     */
    final boolean p2pPushActive;
    final P2pPushDelegate p2pPushDelegate;

    final RemoveIpListener removeIpListener;

    // dir
    final String cacheDir;
    final String dataDir;
    final String logDir;
    final String pluginDir;

    private SignalWrapConfig(Builder builder) {
        context = builder.context;

        debugMode = builder.debugMode;
        testEnv = builder.testEnv;
        appKey = builder.appKey;
        appType = builder.appType;
        deviceId = builder.deviceId;
        region = builder.region;
        sessionToken = builder.sessionToken;
        guidListener = builder.guidListener;

        dns = builder.dns;
        dnsEnabled = builder.dnsEnabled;
        dnsHost = builder.dnsHost;
        dnsPort = builder.dnsPort;

        heartbeatInterval = builder.heartbeatInterval;

        reportListener = builder.reportListener;
        userInfo = builder.userInfo;
        headers = builder.headers;
        extras = builder.extras;
        cookies = builder.cookies;
        autoReconnect = builder.autoReconnect;
        uids = builder.uids;
        connectTimeout = builder.connectTimeout;
        keepAliveInterval = builder.keepAliveInterval;
        p2pEnabled = builder.p2pEnabled;
        pushEnabled = builder.pushEnabled;
        p2pPushActive = builder.p2pPushActive;
        p2pPushDelegate = builder.p2pPushDelegate;

        removeIpListener = builder.removeIpListener;

        // dir
        cacheDir = builder.cacheDir;
        dataDir = builder.dataDir;
        logDir = builder.logDir;
        pluginDir = builder.pluginDir;
    }

    /**
     * Builds a new HySignalConfig on every call from the core fields, the uid read from userInfo
     * and the extras map, while wrapper-only fields stay in this object; with the default userInfo
     * the core config receives uid 0.
     */
    HySignalConfig toHySignalConfig() {
        return new HySignalConfig.Builder(context).setDebugMode(debugMode).setAppKey(appKey).setAppType(appType)
                .setRegion(region).setDeviceId(deviceId).setDns(dns).setSessionToken(sessionToken).setGuidListener(guidListener)
                .setDnsConfig(dnsEnabled, dnsHost, dnsPort).setHeartbeatInterval(heartbeatInterval)
                .setReportListener(reportListener).setCacheDir(cacheDir).setDataDir(dataDir).setLogDir(logDir).setPluginDir(pluginDir)
                .setUid(userInfo.uid).setExtras(extras).build();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getAppType() {
        return appType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getRegion() {
        return region;
    }

    public HysignalDns getDns() {
        return dns;
    }

    public boolean isDnsEnabled() {
        return dnsEnabled;
    }

    public String getDnsHost() {
        return dnsHost;
    }

    public int getDnsPort() {
        return dnsPort;
    }

    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public SignalWrapUserInfo getUserInfo() {
        return userInfo;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getCookies() {
        return cookies;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public Set<Long> getUids() {
        return uids;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getKeepAliveInterval() {
        return keepAliveInterval;
    }

    public boolean isP2pEnabled() {
        return p2pEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isP2pPushActive() {
        return p2pPushActive;
    }

    public P2pPushDelegate getP2pPushDelegate() {
        return p2pPushDelegate;
    }

    public RemoveIpListener getRemoveIpListener() {
        return removeIpListener;
    }

    /**
     * Mutable staging area whose setters return this for chaining; build() may be called more than
     * once, and each result shares the Builder's map, set and listener references.
     */
    public static class Builder {
        Context context;
        // hysignal params
        boolean debugMode;
        boolean testEnv;
        String appKey;
        int appType;
        String deviceId;
        String region;
        String sessionToken = null;
        HySignalGuidListener guidListener = null;

        HysignalDns dns;
        boolean dnsEnabled;
        String dnsHost;
        int dnsPort;

        long heartbeatInterval;

        HySignalReportListener reportListener = null;
        /**
         * Starts from buildDefault(), so uid is 0 and vip is false rather than unset, and
         * toHySignalConfig() can read uid even when setUserInfo is never called.
         */
        SignalWrapUserInfo userInfo = new SignalWrapUserInfo.Builder().buildDefault();
        Map<String, String> headers = null;
        Map<String, String> extras;
        Map<String, String> cookies = null;
        boolean autoReconnect = false;
        Set<Long> uids = null;
        /**
         * Kept unless setConnectTimeout receives a positive value.
         */
        long connectTimeout = 1500;
        /**
         * 36 * 1000 gives 36000; replaced only by a positive value passed to setKeepAliveInterval.
         */
        long keepAliveInterval = 36 * 1000;
        boolean p2pEnabled = false;
        boolean pushEnabled = true;
        // p2p push
        boolean p2pPushActive = false;
        P2pPushDelegate p2pPushDelegate = null;
        // remove ip
        RemoveIpListener removeIpListener = null;

        // dir
        String cacheDir;
        String logDir;
        String dataDir;
        String pluginDir;


        /**
         * Reads the core defaults by building a HySignalConfig from the context alone and copying
         * its values, so later setters override them one by one; sessionToken, guidListener and
         * reportListener are not copied and stay null until set.
         */
        public Builder(Context context) {
            this.context = context;
            HySignalConfig defConfig = new HySignalConfig.Builder(this.context).build();
            debugMode = defConfig.isDebugMode();
            testEnv = defConfig.isTestEnv();
            appKey = defConfig.getAppKey();
            appType = defConfig.getAppType();
            deviceId = defConfig.getDeviceId();
            region = defConfig.getRegion();
            dns = defConfig.getDns();
            dnsEnabled = defConfig.isDnsEnabled();
            dnsHost = defConfig.getDnsHost();
            dnsPort = defConfig.getDnsPort();
            heartbeatInterval = defConfig.getHeartbeatInterval();

            // dir
            cacheDir = defConfig.getCacheDir();
            logDir = defConfig.getLogDir();
            dataDir = defConfig.getDataDir();
            pluginDir = defConfig.getPluginDir();

            extras = defConfig.getExtras();
        }

        public Builder setUserInfo(SignalWrapUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setCookies(Map<String, String> cookies) {
            this.cookies = cookies;
            return this;
        }

        public Builder setAutoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
            return this;
        }

        public Builder setUids(Set<Long> uids) {
            this.uids = uids;
            return this;
        }

        public Builder setConnectTimeout(long connectTimeout) {
            // Zero or negative input is ignored: setConnectTimeout(0) leaves 1500 in place, or
            // whatever positive value an earlier call stored.
            if (connectTimeout > 0) this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setKeepAliveInterval(long keepAliveInterval) {
            if (keepAliveInterval > 0) this.keepAliveInterval = keepAliveInterval;
            return this;
        }

        public Builder setP2pEnabled(boolean p2pEnabled) {
            this.p2pEnabled = p2pEnabled;
            return this;
        }

        public Builder setPushEnabled(boolean pushEnabled) {
            this.pushEnabled = pushEnabled;
            return this;
        }

        /**
         * Activation requires a delegate: setP2pPush(true, null) changes nothing and keeps the
         * previous pair, setP2pPush(true, d) stores both, and setP2pPush(false, null) turns p2p
         * push off and clears the delegate.
         */
        public Builder setP2pPush(boolean active, P2pPushDelegate delegate) {
            if (!active || delegate != null) {
                this.p2pPushActive = active;
                this.p2pPushDelegate = delegate;
            }
            return this;
        }

        /// hysignal params
        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setTestEnv(boolean testEnv) {
            this.testEnv = testEnv;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppType(int appType) {
            this.appType = appType;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setDns(HysignalDns dns) {
            this.dns = dns;
            return this;
        }

        /**
         * Sets the enable flag, host and port together, replacing all three values taken from the
         * default core config; none of them is checked here.
         */
        public Builder setDnsConfig(boolean dnsEnabled, String dnsHost, int dnsPort) {
            this.dnsEnabled = dnsEnabled;
            this.dnsHost = dnsHost;
            this.dnsPort = dnsPort;
            return this;
        }

        /**
         * Unlike the connect timeout and keep-alive setters, any value is stored here, zero and
         * negative included.
         */
        public Builder setHeartbeatInterval(long heartbeatInterval) {
            this.heartbeatInterval = heartbeatInterval;
            return this;
        }


        /**
         * session token
         */
        public Builder setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public Builder setGuidListener(HySignalGuidListener guidListener) {
            this.guidListener = guidListener;
            return this;
        }

        public Builder setRemoveIpListener(RemoveIpListener removeIpListener) {
            this.removeIpListener = removeIpListener;
            return this;
        }

        public Builder setReportListener(HySignalReportListener reportListener) {
            this.reportListener = reportListener;
            return this;
        }

        ///dir
        public Builder setDataDir(String dataDir) {
            this.dataDir = dataDir;
            return this;
        }

        public Builder setCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public Builder setPluginDir(String pluginDir) {
            this.pluginDir = pluginDir;
            return this;
        }

        /**
         * Replaces the extras map read from the default core config instead of merging into it.
         */
        public Builder setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }

        public SignalWrapConfig build() {
            return new SignalWrapConfig(this);
        }
    }
}
