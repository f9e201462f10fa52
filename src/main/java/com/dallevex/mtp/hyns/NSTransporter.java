package com.dallevex.mtp.hyns;

/**
 * Carries the bytes of a request to the server and back.
 */
public abstract class NSTransporter {

    /**
     * Sends the function's request and answers the response bytes; blocks until then.
     */
    public abstract byte[] transport(NSFunction<?> function) throws NSException;

    /**
     * Gives up the function's transport if it is still running; true when one was stopped.
     */
    public abstract boolean cancel(NSFunction<?> function);
}
