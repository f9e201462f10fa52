/*
 * Supplies no-op bodies for every method of IHYLivePublishListener, so a publisher listener can
 * extend it and override only the events it cares about. None of the callbacks carry the publisher
 * object, so a listener shared by several publishers cannot tell them apart from the arguments
 * alone. No state is kept, and every method returns immediately.
 */
package com.dallevex.sdk.api;

import java.util.Map;

/**
 * 功能：推流监听的空实现，按需重写
 */
public class HYLivePublishListenerAdapter implements IHYLivePublishListener {

    @Override
    public void onVideoPublishReady(int result) {
    }

    @Override
    public void onAudioPublishReady(int result) {
    }

    @Override
    public void onVideoPublishStatus(int result) {
    }

    @Override
    public void onAudioPublishStatus(int result) {
    }

    /**
     * A reconnect request that arrives here is ignored unless a subclass overrides this method.
     */
    @Override
    public void onRtmpNeedReconnection() {
    }

    @Override
    public void onRtmpPublishStatus(IHYLivePublishListener.PublishStatus publishStatus) {
    }

    @Override
    public void onEncoderException(String errorInfo) {
    }

    @Override
    public void onExternalDevicePlug() {
    }

    @Override
    public void onAudioCaptureVolume(int volume) {
    }

    @Override
    public void onVideoBitrateChange(int bitrate) {
    }

    @Override
    public void onUploadFlow(int uploadFlow) {
    }

    @Override
    public void onUploadTestReport(int result) {
    }

    @Override
    public void onVideoRequireAnIFrame() {
    }

    @Override
    public void onCloudStreamTaskRes(String taskId, int taskStatus, int taskErrorCode, Map<String, String> taskPgmInfo) {
    }

    @Override
    public void onSetVpListResult(int errorCode) {
    }

    @Override
    public void onVideoLinkInfoNotify(int type, int value) {
    }

    @Override
    public void onClarityConfigChange(int definition, int mark) {
    }

    /**
     * Encoded frames handed here are dropped by default; override this to take them.
     */
    @Override
    public void onEncodedVideoData(int streamType, long id, long clockSkew, int index, byte[] encData) {
    }

    @Override
    public void onEncodedAudioData(int mStreamType, long clockSkew, byte[] encData) {
    }
}
