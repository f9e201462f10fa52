/*
 * Both fields are public and set directly, and nothing here ties playParams to the state, so a
 * bean can hold either value on its own.
 */
package com.dallevex.niko.livingroom.bean;

import com.dallevex.niko.common.widget.video.INikoPlayer.PlayParams;

/**
 * The room's stream state as LivingRoomPullStreamManager publishes it: the state of the last pull
 * request and, on success, the parameters the player was started with.
 */
public class StreamInfoBean {

    public enum StreamState {
        NONE,
        GET_STREAM_SUCCESS,
        GET_STREAM_FAILED,
        GET_STREAM_END
    }

    /**
     * A new bean reports NONE until a pull result is written.
     */
    public StreamState streamState = StreamState.NONE;

    public PlayParams playParams;
}
