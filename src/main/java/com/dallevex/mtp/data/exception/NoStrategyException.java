/*
 * Defines a direct DataException subtype for a request with no applicable cache or network
 * strategy; the constructors only forward message and cause.
 */
package com.dallevex.mtp.data.exception;

/**
 * No request strategy (cache or network order) applies.
 */
public class NoStrategyException extends DataException {

    public NoStrategyException() {
        super();
    }

    public NoStrategyException(String message) {
        super(message);
    }

    public NoStrategyException(Throwable cause) {
        super(cause);
    }

    public NoStrategyException(String message, Throwable cause) {
        super(message, cause);
    }
}
