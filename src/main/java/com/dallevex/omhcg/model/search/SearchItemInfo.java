/*
 * Plain data object for one search result, holding title, content, time and count, plus an
 * optional extra string.
 */
package com.dallevex.omhcg.model.search;

public class SearchItemInfo {
    /**
     * Leaves title null, time 0 and count 0.
     */
    public SearchItemInfo(String content) {
        this.content = content;
    }

    public SearchItemInfo(String title, String content, long time, int count) {
        this.title = title;
        this.content = content;
        this.time = time;
        this.count = count;
    }

    /**
     * Title, content and time are public fields as well as having accessors, so they can be
     * changed without the setters.
     */
    public String title;
    public String content;
    public long time;
    private int count;
    /**
     * No constructor fills this; it is only assigned through setExtra.
     */
    private String extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
