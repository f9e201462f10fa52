/*
 * Holds a room id as a String and a user id as a long, set together.
 */
package com.dallevex.niko.livingroom.event;

public class LivingMyselfShareRoomEvent {
    public String roomId;

    public long userId;

    public LivingMyselfShareRoomEvent(String roomId, long userId) {
        this.roomId = roomId;
        this.userId = userId;
    }
}
