/*
 * Pairs a transporter's response object with the number of bytes received; HttpFunction fills it
 * with a NetworkResponse and the body length, 0 when there is no body.
 */
package com.dallevex.mtp.data.transporter.param;

/**
 * What a transporter got back for a request: its response (an
 * {@link com.dallevex.mtp.http.NetworkResponse} for HTTP) and the bytes received.
 */
public class NetworkResult {

    public final Object response;
    public final long length;

    public NetworkResult(Object response, long length) {
        this.response = response;
        this.length = length;
    }
}
