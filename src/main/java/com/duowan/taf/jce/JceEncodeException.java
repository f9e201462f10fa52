/*
 * Unchecked, so writeTo methods can throw it without declaring it.
 */
package com.duowan.taf.jce;

/**
 * Raised when a value can't be written in the JCE format (a type it has no form for, or a null
 * element inside a list or map).
 */
public class JceEncodeException extends RuntimeException {

    public JceEncodeException(String message) {
        super(message);
    }
}
