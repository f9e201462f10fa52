/*
 * Holds a single gift count that is set by its constructor.
 */
package com.dallevex.niko.livingroom.event;

public class PkGiftReduceEvent {

    public int giftCount;

    public PkGiftReduceEvent(int giftCount) {
        this.giftCount = giftCount;
    }
}
