/*
 * Single-method listener for the raw answer of a long-link command.
 */
package com.dallevex.mtp.hyns.api;

/**
 * The answer of a long-link command: the payload, or an error type and code (0 and 0 on
 * success).
 */
public interface Callback {

    void onResponse(byte[] data, int errorType, int errorCode);
}
