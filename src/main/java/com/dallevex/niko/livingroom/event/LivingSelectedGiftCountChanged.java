/*
 * Holds a single int count that is set by its constructor.
 */
package com.dallevex.niko.livingroom.event;

public class LivingSelectedGiftCountChanged {

    public int count;

    public LivingSelectedGiftCountChanged(int count) {
        this.count = count;
    }
}
