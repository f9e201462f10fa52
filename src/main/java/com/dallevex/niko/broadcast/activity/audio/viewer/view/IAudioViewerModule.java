/*
 * String keys plus the switch codes: 1 for on, 2 for off.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.view;

public interface  IAudioViewerModule {
    String KEY_TYPE ="KEY_TYPE";
    String KEY_SEAT_INDEX = "KEY_SEAT_INDEX";

    int SWITCH_ON = 1;
    int SWITCH_OFF = 2;
}
