/*
 * Holds a user id and an integer count, set by its constructor.
 */
package com.dallevex.niko.livingroom.widget.normal_gift;

public class LuckGiftBean {
    public long uid;
    public int count;

    public LuckGiftBean(long mUid, int mCount) {
        uid = mUid;
        count = mCount;
    }
}
