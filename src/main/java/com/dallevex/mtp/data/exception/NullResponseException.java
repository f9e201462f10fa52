/*
 * Defines a ParseException subtype for an empty answer where content was expected, so it is
 * handled along with other reading failures.
 */
package com.dallevex.mtp.data.exception;

/**
 * The answer was empty where content was expected.
 */
public class NullResponseException extends ParseException {

    public NullResponseException() {
        super();
    }

    public NullResponseException(String message) {
        super(message);
    }

    public NullResponseException(Throwable cause) {
        super(cause);
    }

    public NullResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
