/*
 * Follow-state change for one anchor; FollowMgr posts it with true after a follow succeeds and
 * with false after an unfollow response.
 */
package com.dallevex.niko.usersystem.event;

public class NikoFollowEvent {
    public long anchorId;
    public boolean follow;

    public NikoFollowEvent(long anchorId, boolean follow) {
        this.anchorId = anchorId;
        this.follow = follow;
    }
    public NikoFollowEvent() {
    }
}
