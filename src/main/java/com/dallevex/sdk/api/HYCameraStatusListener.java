/*
 * Callbacks for the camera's preview lifecycle (created, started, failed, stopped), for recording
 * start and stop, and for camera open failures, which carry a FailReason and a description.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.video.YCVideoPreview;

/**
 * 功能：摄像头状态回调
 */
public interface HYCameraStatusListener {

    enum FailReason {
        kNoPermission,
        kOpenFailed,
        kInUse,
        kUnknown
    }

    void onPreviewCreated(YCVideoPreview videoPreview);

    void onPreviewStartSuccess();

    void onPreviewStartFailed();

    void onPreviewStopped();

    void onOpenCameraFailed(FailReason reason, String description);

    void onVideoRecordStarted();

    void onVideoRecordStopped();
}
