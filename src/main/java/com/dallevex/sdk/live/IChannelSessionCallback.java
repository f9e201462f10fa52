/*
 * Contract for routing what the native session reports. Three setters register one listener per
 * stream id for voice room download, voice room upload and signal streams, and each event method
 * carries that stream id so the implementation can find the right listener.
 */
package com.dallevex.sdk.live;

import com.dallevex.sdk.api.IHYSignalStreamReqListener;
import com.dallevex.sdk.voiceRoom.IHYVoiceRoomDownloadStreamListener;
import com.dallevex.sdk.voiceRoom.IHYVoiceRoomUploadStreamListener;

import java.util.Vector;

/**
 * Receives what the native channel session reports: media messages for the handlers registered
 * with HYMedia, and the events of voice room and signal streams, which go to the listener set for
 * their stream id.
 */
public interface IChannelSessionCallback {

    /**
     * In ChannelSessionCallbackImp a null listener clears the stream's entry, and a new one
     * replaces the previous listener.
     */
    void setVoiceRoomDownloadStreamListener(long streamId, IHYVoiceRoomDownloadStreamListener listener);

    void setVoiceRoomUploadStreamListener(long streamId, IHYVoiceRoomUploadStreamListener listener);

    void setSignalStreamReqListener(long streamId, IHYSignalStreamReqListener listener);

    /**
     * @param msgId Message.what of the message (see YCMessage)
     * @param msg   the YCMessage object
     */
    void onMediaMessage(int msgId, Object msg);

    void onSignalStreamData(long streamId, Vector<byte[]> data, int lossCount);

    void onSignalStreamReqStatus(long streamId, int status);

    void onVoiceRoomLoginResult(long streamId, int result);

    void onVoiceRoomUserVolume(long streamId, long uid, int volume);

    void onVoiceRoomUserMute(long streamId, long uid, boolean mute);

    void onVoiceRoomMicState(long streamId, int state);

    /**
     * Throttled in ChannelSessionCallbackImp by the audio type of CallbackFrequencyControl.
     */
    void onVoiceRoomCaptureVolume(long streamId, int volume);

    void onVoiceRoomUploadResult(long streamId, int result);
}
