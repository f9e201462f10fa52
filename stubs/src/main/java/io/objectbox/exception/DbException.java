/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * A failure of the store, with the engine's error code when there is one (0 otherwise).
 */
package io.objectbox.exception;

public class DbException extends RuntimeException {
    private final int errorCode;

    public DbException(String message) {
        this(message, 0);
    }

    public DbException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = 0;
    }

    public DbException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
