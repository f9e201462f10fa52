/*
 * Stand-in for the VK SDK (sign-in; the project keeps sign-in SDKs as stand-ins): plain. A signed-in user's token: a() the user id, b() the access token,
 * c() the secret.
 */
package com.vk.api.sdk.auth;

public class VKAccessToken {
    private final int userId;
    private final String accessToken;
    private final String secret;

    public VKAccessToken(int userId, String accessToken, String secret) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.secret = secret;
    }

    public int a() {
        return userId;
    }

    public String b() {
        return accessToken;
    }

    public String c() {
        return secret;
    }
}
