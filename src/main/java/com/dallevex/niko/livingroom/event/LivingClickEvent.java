/*
 * Integer-typed EventCenter event with three constructors: no arguments, an event code, or an
 * event code plus an Integer payload.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingClickEvent extends EventCenter<Integer> {
    public LivingClickEvent() {
        super();
    }

    public LivingClickEvent(int event) {
        super(event);
    }

    public LivingClickEvent(int event, Integer data) {
        super(event, data);
    }

}
