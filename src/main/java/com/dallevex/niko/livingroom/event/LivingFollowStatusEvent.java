/*
 * Carries a followed flag and a user id, and the one-argument constructor leaves uid at Java's
 * default of 0.
 */
package com.dallevex.niko.livingroom.event;

public class LivingFollowStatusEvent {

    public boolean followed;

    public long uid;

    public LivingFollowStatusEvent(boolean follow) {
        this.followed = follow;
    }

    public LivingFollowStatusEvent(boolean follow, long uid) {
        this.followed = follow;
        this.uid = uid;
    }
}
