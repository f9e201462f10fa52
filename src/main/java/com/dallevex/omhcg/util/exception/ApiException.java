/*
 * A checked exception that carries an int code next to its message; the code is fixed at
 * construction.
 */
package com.dallevex.omhcg.util.exception;

/**
 * A failed request in the app's terms: a code (the ExceptionHandler categories, 408, 999 or a
 * server code) and a message for the user, keeping the original throwable as its cause.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(Throwable cause, String message, int code) {
        super(message, cause);
        this.code = code;
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Both the code and the message appear in this text, so logged instances show the code
        // without a call to getCode.
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
