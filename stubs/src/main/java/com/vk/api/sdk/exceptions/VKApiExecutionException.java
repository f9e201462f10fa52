/*
 * Stand-in for the VK SDK (sign-in; the project keeps sign-in SDKs as stand-ins): plain. An API call that could not be executed.
 */
package com.vk.api.sdk.exceptions;

public class VKApiExecutionException extends VKApiException {
    private final int code;

    public VKApiExecutionException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
