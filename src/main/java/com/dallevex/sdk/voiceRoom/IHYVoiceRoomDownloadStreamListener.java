/*
 * Receives a download stream's login result and remote users' volume and mute changes.
 */
package com.dallevex.sdk.voiceRoom;

/**
 * Events of a voice room's download (listening) stream.
 */
public interface IHYVoiceRoomDownloadStreamListener {
    /** 0 success */
    void onLoginResult(int result);

    void onUserVolume(long uid, int volume);

    void onUserMute(long uid, boolean mute);
}
