/*
 * Defines a direct DataException subtype for a request that no transporter can carry; the
 * constructors forward message and cause unchanged.
 */
package com.dallevex.mtp.data.exception;

/**
 * No transporter could carry the request.
 */
public class TransportException extends DataException {

    public TransportException() {
        super();
    }

    public TransportException(String message) {
        super(message);
    }

    public TransportException(Throwable cause) {
        super(cause);
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
