/*
 * Mutable holder that pairs a count with a followed flag, both set by the constructor.
 */
package com.dallevex.niko.livingroom.event;

public class FollowStatusCountEvent {
    public int count;
    public boolean followed;

    public FollowStatusCountEvent(int count, boolean followed) {
        this.count = count;
        this.followed = followed;
    }
}
