package com.dallevex.niko.common.event;

import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;

/**
 * Pairs the mic event with whether the user is now on the mic.
 */
public class PkOnMicChangeEvent {
    public NoticeRoomMcEvent mcEvent;
    public boolean isMCUserPKForbidNotice = false;

    public PkOnMicChangeEvent(NoticeRoomMcEvent mcEvent,boolean isMCUserPKForbidNotice) {
        this.mcEvent = mcEvent;
        this.isMCUserPKForbidNotice = isMCUserPKForbidNotice;
    }
}
