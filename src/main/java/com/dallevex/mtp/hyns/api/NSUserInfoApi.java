/*
 * Tells the signal servers who the client user is. An immutable NSUserInfo, made by its Builder,
 * carries the login state and identity, while the remaining setters pass single session fields.
 * setUserInfo is the non-deprecated entry point and only forwards to updateUserInfo, so
 * implementations need to override only the latter.
 */
package com.dallevex.mtp.hyns.api;

/**
 * Who the user is, for the signal servers.
 */
public interface NSUserInfoApi {

    /**
     * The user's identity and login.
     */
    class NSUserInfo {
        private final boolean loggedIn;
        private final long uid;
        private final String token;
        private final int tokenType;
        private final String guid;
        private final String ua;

        /**
         * Private, so instances come only from Builder.build, which copies the builder's current
         * values; later changes to the builder do not affect an instance already built.
         */
        private NSUserInfo(Builder builder) {
            loggedIn = builder.loggedIn;
            uid = builder.uid;
            token = builder.token;
            tokenType = builder.tokenType;
            guid = builder.guid;
            ua = builder.ua;
        }

        public boolean isLoggedIn() {
            return loggedIn;
        }

        public long getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public int getTokenType() {
            return tokenType;
        }

        public String getGuid() {
            return guid;
        }

        public String getUa() {
            return ua;
        }

        /**
         * Unset fields keep Java defaults of false, 0 and null, and build performs no validation,
         * so a logged-out info with uid 0 and no token is accepted.
         */
        public static class Builder {
            boolean loggedIn;
            long uid;
            String token;
            int tokenType;
            String guid;
            String ua;

            public Builder setLoggedIn(boolean loggedIn) {
                this.loggedIn = loggedIn;
                return this;
            }

            public Builder setUid(long uid) {
                this.uid = uid;
                return this;
            }

            public Builder setToken(String token) {
                this.token = token;
                return this;
            }

            public Builder setTokenType(int tokenType) {
                this.tokenType = tokenType;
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

            public NSUserInfo build() {
                return new NSUserInfo(this);
            }
        }
    }

    /**
     * @deprecated use {@link #setUserInfo}
     */
    @Deprecated
    void updateUserInfo(NSUserInfo userInfo);

    /**
     * Default method, so implementations written against updateUserInfo keep working while callers
     * use the new name.
     */
    default void setUserInfo(NSUserInfo userInfo) {
        updateUserInfo(userInfo);
    }

    void setOppositeId(long oppositeId);

    void setOpen(boolean isOpen);

    void setCaller(String caller);

    void setSequence(int sequence);

    void setType(String type);
}
