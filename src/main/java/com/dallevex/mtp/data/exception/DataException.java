/*
 * Roots the checked exception tree of data requests: every other error here extends it, so one
 * catch of DataException covers network, parse, validation, strategy, permission and transport
 * failures.
 */
package com.dallevex.mtp.data.exception;

/**
 * Base of the errors of a data request: transport, parsing, validation or policy failures.
 */
public class DataException extends Exception {

    public DataException() {
        super();
    }

    public DataException(String message) {
        super(message);
    }

    public DataException(Throwable cause) {
        super(cause);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
