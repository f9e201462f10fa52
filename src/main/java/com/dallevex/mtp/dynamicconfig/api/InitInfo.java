/*
 * Mutable holder for a caller's app and user identity. It can be filled either through the
 * no-argument constructor and setters or all at once through the full constructor.
 */
package com.dallevex.mtp.dynamicconfig.api;

public class InitInfo {

    /**
     * Defaults of zero and empty strings mean a default-constructed instance has no null strings,
     * with appId as the one exception.
     */
    private long uid = 0;
    private String userAgent = "";
    private String guid = "";
    private String token = "";
    private int tokenType = 0;
    /**
     * appId has no initializer, so it stays null until it is set.
     */
    private String appId;

    public InitInfo() {
    }

    /**
     * Stores the arguments exactly as given, so passing null replaces the empty-string defaults
     * with null.
     */
    public InitInfo(String appId, long uid, String userAgent, String guid, String token, int tokenType) {
        this.appId = appId;
        this.uid = uid;
        this.userAgent = userAgent;
        this.guid = guid;
        this.token = token;
        this.tokenType = tokenType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

}
