/*
 * Stand-in for the VK SDK (sign-in; the project keeps sign-in SDKs as stand-ins): plain. Told the outcome of an API call: a(result) or a(exception).
 */
package com.vk.api.sdk;

import com.vk.api.sdk.exceptions.VKApiExecutionException;

public interface VKApiCallback<T> {
    void a(T result);

    void a(VKApiExecutionException exception);
}
