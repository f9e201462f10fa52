/*
 * Collects resolver settings through a fluent Builder and freezes them into an HttpDnsConfig whose
 * final fields are copied one-to-one in the constructor. The Builder demands a non-null Context,
 * starts the host at the package default, and leaves the other settings null or empty until set.
 * build() fills in a cache directory derived from the app package when none was given, then hands
 * the builder to the constructor.
 */
package com.dallevex.hyhttpdns.dns;

import android.content.Context;

import java.util.Map;

public class HttpDnsConfig {
    /**
     * Fields are package-private; tag, salt and reportListener have no getter here, so classes in
     * this package read them directly.
     */
    final Context context;
    final boolean debug;
    final String host;
    final String cacheDir;
    final HttpDnsUserInfo userInfo;
    final String[] ipList;
    final Map extras;
    final HttpDnsLog logger;
    final HttpDnsReportListener reportListener;
    final String tag;
    final String salt;

    /**
     * Copies each builder field by reference, so an array or map passed to the builder is the same
     * object seen through this config.
     */
    public HttpDnsConfig(Builder builder) {
        this.context = builder.context;
        this.debug = builder.debug;
        this.host = builder.host;
        this.cacheDir = builder.cacheDir;
        this.userInfo = builder.userInfo;
        this.ipList = builder.ipList;
        this.extras = builder.extras;
        this.logger = builder.logger;
        this.reportListener = builder.reportListener;
        this.tag = builder.tag;
        this.salt = builder.salt;
    }

    public Context getContext() {
        return this.context;
    }

    public boolean getDebug() {
        return debug;
    }

    public String getHost() {
        return this.host;
    }

    public String getCacheDir() {
        return this.cacheDir;
    }

    public HttpDnsUserInfo getUserInfo() {
        return this.userInfo;
    }

    public HttpDnsLog getLogger() {
        return this.logger;
    }


    /**
     * Returns the same value as getUserInfo().
     */
    public HttpDnsUserInfo getUser() {
        return this.userInfo;
    }

    public String[] getIpList() {
        return this.ipList;
    }

    public Map getExtras() {
        return this.extras;
    }


    public static class Builder {

        boolean debug = false;

        Context context;
        String host = HttpDnsConst.DEFAULT_HOST;
        String cacheDir = null;
        HttpDnsUserInfo userInfo = null;
        String[] ipList = null;
        Map extras = null;
        HttpDnsLog logger = null;
        HttpDnsReportListener reportListener = null;
        String tag = "";
        String salt = "";


        /**
         * A null context is rejected up front because build() needs it to read the package name
         * for the default cache path.
         */
        public Builder(Context ct) {
            if (ct == null) {
                throw new NullPointerException("context must be not null");
            } else {
                context = ct;
            }
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * set the host of the httpdns server
         *
         * @param host a domain name
         * @return Builder
         */
        public Builder setHost(String host) {

            // Null or empty input is ignored, so the host keeps its previous value, which starts
            // as DEFAULT_HOST.
            if (host == null || "".equals(host)) {
                return this;
            }

            this.host = host;
            return this;
        }

        /**
         * set a absolute path where the cache file store.
         *
         * @param cacheDir a absolute path
         * @return Builder
         */
        public Builder setCacheDir(String cacheDir) {
            // Passing null leaves the path unset, so build() derives the default path itself.
            this.cacheDir = cacheDir;
            return this;
        }

        /**
         * set a HttpDnsUserInfo Entity
         *
         * @param userInfo user info
         * @return Builder
         * @see HttpDnsUserInfo
         */
        public Builder setUserInfo(HttpDnsUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }


        /**
         * set the ip list that query from
         *
         * @param ipList an array of ips
         * @return Builder
         */
        public Builder setIpList(String[] ipList) {
            this.ipList = ipList;
            return this;
        }


        /**
         * set a map of extra params
         *
         * @param extras a map of key-value
         * @return Builder
         */
        public Builder setExtras(Map extras) {
            this.extras = extras;
            return this;
        }

        public Builder setLogger(HttpDnsLog logger) {
            this.logger = logger;
            return this;
        }

        public Builder setReportListener(HttpDnsReportListener listener) {
            this.reportListener = listener;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setSalt(String salt) {
            this.salt = salt;
            return this;
        }

        /**
         * A null cacheDir becomes the external storage path plus a package folder; for package
         * com.app the result ends in /com.app/HttpDnsCache. The computed value is stored on the
         * builder, so later build() calls reuse it.
         */
        public HttpDnsConfig build() {
            // 构建的时候进行必要的初始化配置
            if (this.cacheDir == null) {
                this.cacheDir = FileUtils.getExternalStoragePath() + String.format("/%s/HttpDnsCache", context.getPackageName());
            }
            return new HttpDnsConfig(this);
        }

    }
}
