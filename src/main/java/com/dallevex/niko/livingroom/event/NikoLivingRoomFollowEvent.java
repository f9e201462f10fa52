/*
 * Field-only holder in which sourceType and position start at -1 and the other fields take Java
 * defaults.
 */
package com.dallevex.niko.livingroom.event;

public class NikoLivingRoomFollowEvent {
    public long anchorUid;

    public boolean followSuccess;

    public boolean followed;

    public int sourceType = -1;

    public int position = -1;

}
