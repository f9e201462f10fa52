/*
 * Stand-in for the VK SDK (sign-in; the project keeps sign-in SDKs as stand-ins): plain. A permission the login asks for.
 */
package com.vk.api.sdk.auth;

public enum VKScope {
    OFFLINE
}
