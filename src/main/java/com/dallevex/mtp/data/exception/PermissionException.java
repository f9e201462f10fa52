/*
 * Defines a direct DataException subtype for a request lacking a needed permission; its four
 * constructors only forward message and cause.
 */
package com.dallevex.mtp.data.exception;

/**
 * The request needs a permission the app or user does not have.
 */
public class PermissionException extends DataException {

    public PermissionException() {
        super();
    }

    public PermissionException(String message) {
        super(message);
    }

    public PermissionException(Throwable cause) {
        super(cause);
    }

    public PermissionException(String message, Throwable cause) {
        super(message, cause);
    }
}
