/*
 * A single file upload that runs on an executor as a Runnable and can be queried, stopped or
 * cancelled. It reports init, progress, stop, cancel, finish, errors and queried progress to a
 * listener, naming the upload by its key or video id.
 */
package com.dallevex.sdk.upload;

/**
 * One upload of one file, run on an executor.
 */
public interface UploadTask extends Runnable {

    interface OnUploadListener {
        void onUploadInit(String key, String vid);

        void onProgress(String key, int progress);

        void onError(String key, String domain, int errType, int errCode, String errMsg);

        void onStop(String key);

        void onCancel(String key, String vid);

        /** speech: bytes per second of the upload */
        void onFinish(String key, int speech, String domain);

        void onQueryProgress(String vid, int progress);
    }

    boolean isUploading();

    boolean isComplete();

    boolean isCanceled();

    boolean isFailed();

    void query();

    void stop();

    void cancel();
}
