/*
 * Immutable pair of room id and user id, both final long fields.
 */
package com.dallevex.niko.livingroom.event;

public class LivingOnLeaveEvent {

    public final long roomId;

    public final long uid;

    public LivingOnLeaveEvent(long roomId, long uid) {
        this.roomId = roomId;
        this.uid = uid;
    }

}
