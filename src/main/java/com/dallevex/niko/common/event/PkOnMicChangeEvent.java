package com.dallevex.niko.common.event;

import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;

/**
 * Pairs a PK room's mic event with whether it is a mute notice (uri 4034, where types 1 and 2 mean
 * mute and unmute) rather than a seat change (uri 4033).
 */
public class PkOnMicChangeEvent {
    public NoticeRoomMcEvent mcEvent;
    public boolean isMCUserPKForbidNotice = false;

    public PkOnMicChangeEvent(NoticeRoomMcEvent mcEvent,boolean isMCUserPKForbidNotice) {
        this.mcEvent = mcEvent;
        this.isMCUserPKForbidNotice = isMCUserPKForbidNotice;
    }
}
