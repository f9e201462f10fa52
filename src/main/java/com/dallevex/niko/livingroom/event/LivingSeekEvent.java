/*
 * Integer-typed EventCenter event, built empty, from an event code, or from a code together with
 * an Integer payload.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingSeekEvent extends EventCenter<Integer> {

    public LivingSeekEvent() {
        super();
    }

    public LivingSeekEvent(int event) {
        super(event);
    }

    public LivingSeekEvent(int event, Integer data) {
        super(event, data);
    }

}
