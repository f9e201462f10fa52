/*
 * Abstract request description: a transporter asks it for the URL and the encoded bytes and sends
 * them. It then hands the returned bytes back to decodeResponse, which builds the typed
 * NSResponse.
 */
package com.dallevex.mtp.hyns;

/**
 * One request of a protocol, ready to be carried by a {@link NSTransporter}: where it goes, its
 * bytes, and how to read the answer's bytes.
 */
public abstract class NSFunction<T> {

    /**
     * The address of a short-link (HTTP) transport.
     */
    public abstract String getUrl();

    /**
     * A name for logs: service and function.
     */
    public abstract String getName();

    public abstract byte[] encodeRequest() throws NSException;

    /**
     * Reads the answer; a result code other than success becomes an {@link NSException}.
     */
    public abstract NSResponse<T> decodeResponse(byte[] data) throws NSException;
}
