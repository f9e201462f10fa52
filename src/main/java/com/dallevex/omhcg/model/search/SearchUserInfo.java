/*
 * Search result for a user: the shared SearchItemInfo fields plus an online flag and an optional
 * description.
 */
package com.dallevex.omhcg.model.search;

public class SearchUserInfo extends SearchItemInfo {
    public boolean online;

    /**
     * Count is passed to the parent constructor and then set again through setCount.
     */
    public SearchUserInfo(String title, String content, long time, int count, boolean online) {
        super(title, content, time, count);
        this.online = online;
        this.setCount(count);
    }

    /**
     * Chains to the five-argument constructor, then stores desc in the parent's extra field.
     */
    public SearchUserInfo(String title, String content, long time, int count, boolean online, String desc) {
        this(title, content, time, count, online);
        this.setExtra(desc);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
