/*
 * Drives the tasks of one file's upload. start, query and one form of cancel take an upload
 * parameter, while stop and the plain cancel act on the upload as a whole. Its listener receives
 * the upload's events and also supplies the executor service the work runs on.
 */
package com.dallevex.sdk.upload;

import java.util.concurrent.ExecutorService;

/**
 * The tasks of one file's upload.
 */
public interface Uploader {

    interface OnUploaderListener {
        ExecutorService getExecutorService();

        void onUploadInit(String key, String vid);

        void onProgress(String key, int progress);

        void onError(String key, String vid, int errorCode, int errorSubCode, String errorMsg);

        void onStop(String key);

        void onCancel(String fid, String vid);

        void onQueryProgress(String fid, int uploadPercent);

        void onFinish(String key, int errorcode, String message);
    }

    boolean isUploading();

    void start(UploadParam uploadParam);

    void query(UploadParam uploadParam);

    void stop();

    void cancel();

    void cancel(UploadParam uploadParam);

    boolean isComplete();

    boolean isCanceled();

    boolean isFailed();
}
