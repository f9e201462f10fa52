/*
 * Stand-in for the VK SDK (sign-in; the project keeps sign-in SDKs as stand-ins): plain. Told the outcome of a login: a(token) signed in, a(errorCode) failed.
 */
package com.vk.api.sdk.auth;

public interface VKAuthCallback {
    int AUTH_CANCELED = 1;

    void a(VKAccessToken token);

    void a(int errorCode);
}
