/*
 * An immutable user record. build copies the four builder fields into final fields, so later
 * builder changes never affect objects already built. Hal.updateSession always sends uid and sends
 * guid, ua and token only when non-null.
 */
package com.dallevex.hal;

/**
 * The user as the signal layer reports it to the servers.
 */
public class HalUserInfo {

    private final long uid;
    private final String guid;
    private final String ua;
    private final String token;

    private HalUserInfo(Builder builder) {
        uid = builder.uid;
        guid = builder.guid;
        ua = builder.ua;
        token = builder.token;
    }

    public long getUid() {
        return uid;
    }

    public String getGuid() {
        return guid;
    }

    public String getUa() {
        return ua;
    }

    public String getToken() {
        return token;
    }

    public static class Builder {
        /**
         * Unset fields keep Java defaults: uid 0, which is still sent, and null strings, which are
         * skipped.
         */
        long uid;
        String guid;
        String ua;
        String token;

        public Builder setUid(long uid) {
            this.uid = uid;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setUa(String ua) {
            this.ua = ua;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public HalUserInfo build() {
            return new HalUserInfo(this);
        }
    }
}
