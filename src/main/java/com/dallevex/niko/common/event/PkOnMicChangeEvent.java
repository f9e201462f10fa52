package com.dallevex.niko.common.event;

import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;

/**
 * Pairs a mic notice from the other room of a PK with whether it is a forbid notice (a seat muted
 * or unmuted) rather than a seat change.
 */
public class PkOnMicChangeEvent {
    public NoticeRoomMcEvent mcEvent;
    public boolean isMCUserPKForbidNotice = false;

    public PkOnMicChangeEvent(NoticeRoomMcEvent mcEvent,boolean isMCUserPKForbidNotice) {
        this.mcEvent = mcEvent;
        this.isMCUserPKForbidNotice = isMCUserPKForbidNotice;
    }
}
