/*
 * Defines a DataNetworkException subtype for a request not sent because the device had no network,
 * so catches of network or data errors also take it.
 */
package com.dallevex.mtp.data.exception;

/**
 * The device has no network, so the request was not sent.
 */
public class NoAvailableNetworkException extends DataNetworkException {

    public NoAvailableNetworkException() {
        super();
    }

    public NoAvailableNetworkException(String message) {
        super(message);
    }

    public NoAvailableNetworkException(Throwable cause) {
        super(cause);
    }

    public NoAvailableNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
