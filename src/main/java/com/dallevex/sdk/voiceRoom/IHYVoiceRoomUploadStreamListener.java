/*
 * Receives an upload stream's mic state, capture volume and upload result.
 */
package com.dallevex.sdk.voiceRoom;

/**
 * Events of a voice room's upload (mic) stream.
 */
public interface IHYVoiceRoomUploadStreamListener {
    /** 1 open, 2 closed */
    void onMicState(int state);

    void onCaptureVolume(int volume);

    /** 0 success */
    void onUploadResult(int result);
}
