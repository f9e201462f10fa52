/*
 * Holds one open flag, which is set through its constructor.
 */
package com.dallevex.niko.livingroom.event;

public class NikoGuestSeatGroupStateEvent {

    public boolean open;

    public NikoGuestSeatGroupStateEvent(boolean open) {
        this.open = open;
    }
}
