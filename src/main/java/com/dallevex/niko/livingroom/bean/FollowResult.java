/*
 * Two plain values set through setters; until they are set, the anchor id is 0 and success is
 * false.
 */
package com.dallevex.niko.livingroom.bean;

/**
 * Result of a follow or unfollow request for an anchor, handed to the caller's consumer.
 */
public class FollowResult {

    private long anchorId;

    private boolean success;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
