/*
 * Unchecked, so readFrom methods can throw it without declaring it.
 */
package com.duowan.taf.jce;

/**
 * Raised when bytes can't be read as the expected struct: a required field is absent, a field has
 * a type that doesn't fit, or the buffer ends inside a field.
 */
public class JceDecodeException extends RuntimeException {

    public JceDecodeException(String message) {
        super(message);
    }

    public JceDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
