/*
 * Gives empty bodies for every room event, so a caller can subclass and override only the events
 * it needs. The download and upload streams forward their events to such a listener.
 */
package com.dallevex.sdk.voiceRoom;

import com.dallevex.sdk.api.IHYVoiceRoomListener;

/**
 * A voice room listener that ignores every event; override the ones needed.
 */
public class HYVoiceRoomListener implements IHYVoiceRoomListener {
    @Override
    public void onLoginResult(int result) {
    }

    @Override
    public void onUserVolume(long uid, int volume) {
    }

    @Override
    public void onUserMute(long uid, boolean mute) {
    }

    @Override
    public void onMicState(int state) {
    }

    @Override
    public void onCaptureVolume(int volume) {
    }

    @Override
    public void onUploadResult(int result) {
    }
}
