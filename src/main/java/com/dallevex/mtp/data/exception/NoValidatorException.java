/*
 * Defines a ValidationException subtype for an answer type with no validator, so catching
 * validation failures also catches this case.
 */
package com.dallevex.mtp.data.exception;

/**
 * No validator is known for the answer's type.
 */
public class NoValidatorException extends ValidationException {

    public NoValidatorException() {
        super();
    }

    public NoValidatorException(String message) {
        super(message);
    }

    public NoValidatorException(Throwable cause) {
        super(cause);
    }

    public NoValidatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
