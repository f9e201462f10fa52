/*
 * Checked exception thrown by calls, functions and transports; the constructors carry a message, a
 * wrapped cause, or both.
 */
package com.dallevex.mtp.hyns;

/**
 * A remote call failed: the transport, the server's answer (see
 * {@link com.dallevex.mtp.hyns.wup.WupError} in the cause) or reading it.
 */
public class NSException extends Exception {

    public NSException(String message) {
        super(message);
    }

    public NSException(Throwable cause) {
        super(cause);
    }

    public NSException(String message, Throwable cause) {
        super(message, cause);
    }
}
