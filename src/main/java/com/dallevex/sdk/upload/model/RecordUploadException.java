/*
 * Carries the platform's error code alongside the message, so a catcher can read mCode without
 * parsing the text.
 */
package com.dallevex.sdk.upload.model;

/**
 * A failure the upload platform answered with: its error code and message.
 */
public class RecordUploadException extends Exception {
    public final int mCode;

    public RecordUploadException(int code, String message) {
        super(message);
        mCode = code;
    }
}
