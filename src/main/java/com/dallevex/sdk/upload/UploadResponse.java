/*
 * Callbacks about uploads: most are keyed by fid, onCancel by vid, and onError carries both with a
 * code, a sub-code and a message.
 */
package com.dallevex.sdk.upload;

/**
 * What the app is told about its uploads.
 */
public interface UploadResponse {
    void onUploadInit(String fid, String vid);

    void onProgress(String fid, int progress);

    void onError(String fid, String vid, int errorCode, int errorSubCode, String errorMsg);

    void onStop(String fid);

    void onCancel(String vid);

    void onQueryProgress(String fid, int uploadPercent);

    void onFinish(String fid, int errorCode, String message);
}
