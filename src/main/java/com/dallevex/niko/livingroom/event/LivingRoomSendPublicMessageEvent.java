/*
 * Carries a success flag, and the no-argument constructor leaves it at Java's default of false.
 */
package com.dallevex.niko.livingroom.event;

public class LivingRoomSendPublicMessageEvent {
    public boolean success;

    public LivingRoomSendPublicMessageEvent(boolean success) {
        this.success = success;
    }

    public LivingRoomSendPublicMessageEvent() {

    }
}
