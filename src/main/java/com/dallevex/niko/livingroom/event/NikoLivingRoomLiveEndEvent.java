/*
 * Holds the room id that is passed to its only constructor.
 */
package com.dallevex.niko.livingroom.event;

public class NikoLivingRoomLiveEndEvent {

    public long roomId;

    public NikoLivingRoomLiveEndEvent(long roomId) {
        this.roomId = roomId;

    }
}
