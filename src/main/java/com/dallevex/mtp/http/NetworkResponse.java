/*
 * Carries one HTTP answer in final fields; HttpFunction fills it and hands it to onReadResponse
 * inside a NetworkResult.
 */
package com.dallevex.mtp.http;

import java.util.Collections;
import java.util.Map;

/**
 * An HTTP answer: status, body bytes and headers, whether it was "not modified", and how long
 * the network part took.
 */
public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final boolean notModified;
    public final long networkTimeMs;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified,
                           long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        // A null header map becomes an empty one so readers need no null check; data may still be
        // null, and the array and map are kept as given, not copied.
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }
}
