/*
 * Wraps a room up-switch notice; onMic starts false and callers may set it.
 */
package com.dallevex.niko.common.event;

import com.dallevex.omhcg.hcg.RoomUpSwitchNotice;

public class PkFreeOnMicChangeEvent {
    public RoomUpSwitchNotice notice;
    public boolean onMic = false;

    public PkFreeOnMicChangeEvent(RoomUpSwitchNotice notice) {
        this.notice = notice;
    }
}
