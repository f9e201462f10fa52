/*
 * Immutable pair of a result code and a decoded body; getData is an alias of getBody, and only
 * code 0 counts as successful.
 */
package com.dallevex.mtp.hyns;

/**
 * The answer of a call: the server's result code (0 is success) and the body read from it.
 */
public class NSResponse<T> {

    private final int code;
    private final T body;

    public NSResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }

    /**
     * Same as {@link #getBody()}.
     */
    public T getData() {
        return body;
    }

    public boolean isSuccessful() {
        return code == 0;
    }
}
