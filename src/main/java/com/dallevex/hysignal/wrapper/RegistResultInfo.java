/*
 * An immutable code and message pair. Hal builds one per engine answer and routes it to onSuccess
 * when the code is 0, otherwise to onFail.
 */
package com.dallevex.hysignal.wrapper;

/**
 * The answer of a registration on the long link: 0 for success, or an error code with its
 * message.
 */
public class RegistResultInfo {

    private final int code;
    private final String message;

    public RegistResultInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
