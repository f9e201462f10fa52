/*
 * Stand-in for the VK SDK (sign-in; the project keeps sign-in SDKs as stand-ins): plain. Told the outcome of an API call: success(result) or fail(exception).
 */
package com.vk.api.sdk;

import com.vk.api.sdk.exceptions.VKApiExecutionException;

public interface VKApiCallback<T> {
    void success(T result);

    void fail(VKApiExecutionException exception);
}
