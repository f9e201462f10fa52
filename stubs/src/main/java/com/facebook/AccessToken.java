/*
 * Stand-in for the Facebook SDK (sign-in, share and app events; the project keeps sign-in and share
 * SDKs as stand-ins): plain. A signed-in user's token and user id.
 */
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
