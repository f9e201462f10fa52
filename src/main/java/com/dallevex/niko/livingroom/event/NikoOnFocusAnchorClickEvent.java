/*
 * Mutable event whose private followed, enabled and source fields sit behind getters and setters.
 * Defaults are followed false, enabled true and source null. The constructors set only source, or
 * source and followed, so enabled stays true until setEnabled is called.
 */
package com.dallevex.niko.livingroom.event;

public class NikoOnFocusAnchorClickEvent {
    private boolean followed = false;
    private boolean enabled = true;
    private String source;

    public NikoOnFocusAnchorClickEvent() {

    }

    public NikoOnFocusAnchorClickEvent(String source) {
        this.source = source;
    }

    public NikoOnFocusAnchorClickEvent(String source, boolean followed) {
        this.source = source;
        this.followed = followed;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean getFollowed() {
        return followed;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
