/*
 * Unchecked, so methods can throw it without declaring it; the code is public, final and set once
 * alongside the message.
 */
package com.dallevex.niko.broadcast.exception;

/**
 * A failure of the live services that carries the server's result code.
 */
public class BaseException extends RuntimeException {
    public final int code;

    public BaseException(int code, String message) {
        super(message);
        this.code = code;
    }
}
