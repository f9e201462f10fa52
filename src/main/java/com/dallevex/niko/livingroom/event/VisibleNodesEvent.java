/*
 * Holds a single visible flag that is set by its constructor.
 */
package com.dallevex.niko.livingroom.event;

public class VisibleNodesEvent {

    public boolean visible;

    public VisibleNodesEvent(boolean visible) {
        this.visible = visible;
    }

}
