/*
 * Defines the DataException subtype for an answer that was read but failed validation;
 * NoValidatorException extends it.
 */
package com.dallevex.mtp.data.exception;

/**
 * The answer was read but is not valid.
 */
public class ValidationException extends DataException {

    public ValidationException() {
        super();
    }

    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(Throwable cause) {
        super(cause);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
