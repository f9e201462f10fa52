/*
 * Defines a checked DataException subtype for a cache-only request that found nothing; its four
 * constructors pass message and cause straight up.
 */
package com.dallevex.mtp.data.exception;

/**
 * A cache-only request found nothing cached.
 */
public class CacheNotFoundError extends DataException {

    public CacheNotFoundError() {
        super();
    }

    public CacheNotFoundError(String message) {
        super(message);
    }

    public CacheNotFoundError(Throwable cause) {
        super(cause);
    }

    public CacheNotFoundError(String message, Throwable cause) {
        super(message, cause);
    }
}
