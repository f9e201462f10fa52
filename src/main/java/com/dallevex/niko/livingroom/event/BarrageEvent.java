/*
 * Wraps an integer event code, and optionally a Boolean payload, in the raw, untyped EventCenter
 * base.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class BarrageEvent extends EventCenter {

    public BarrageEvent(int event) {
        super(event);
    }

    public BarrageEvent(int event, Boolean data) {
        super(event, data);
    }
}
