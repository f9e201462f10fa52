/*
 * Defines the DataException subtype for failures while sending or receiving; HttpFunction and the
 * WUP transporter wrap IOExceptions and non-2xx statuses in it, and NoAvailableNetworkException
 * extends it.
 */
package com.dallevex.mtp.data.exception;

/**
 * The request could not be sent or its answer not received (connection, timeout, HTTP status).
 */
public class DataNetworkException extends DataException {

    public DataNetworkException() {
        super();
    }

    public DataNetworkException(String message) {
        super(message);
    }

    public DataNetworkException(Throwable cause) {
        super(cause);
    }

    public DataNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
