/*
 * Built in one constructor call. Its fields are public and not final, so whoever receives the
 * event can read them and also change them.
 */
package com.dallevex.niko.common.event;

/**
 * Asks the open room screen to switch to another room.
 */
public class NikoSwitchLivingRoomEvent {
    /**
     * The room to open; anchorId beside it names that room's host.
     */
    public long roomId;
    public long anchorId;
    /** Where the switch was asked from (the room screen's click source). */
    public int clickFrom;
    /** Whether the user goes there accepting an invitation to the mic. */
    public boolean acceptUpMicInvite;

    public NikoSwitchLivingRoomEvent(long roomId, long anchorId, int clickFrom, boolean acceptUpMicInvite) {
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.clickFrom = clickFrom;
        this.acceptUpMicInvite = acceptUpMicInvite;
    }
}
