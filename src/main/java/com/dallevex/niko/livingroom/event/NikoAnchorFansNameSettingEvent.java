/*
 * Immutable pair of an enabled flag and a fans name, both final and fixed at construction.
 */
package com.dallevex.niko.livingroom.event;

public class NikoAnchorFansNameSettingEvent {
    public final boolean enabled;
    public final String  fansName;

    public NikoAnchorFansNameSettingEvent(boolean enabled, String fansName) {
        this.enabled = enabled;
        this.fansName = fansName;
    }
}
