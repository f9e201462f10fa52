/*
 * Holds the platform's reply to a cancel: a success flag, an error code and a message.
 */
package com.dallevex.sdk.upload.model;

/**
 * Answer to an upload cancel.
 */
public class CancelUploadModel {
    public int success;
    public int errCode;
    public String errMsg = "";
}
