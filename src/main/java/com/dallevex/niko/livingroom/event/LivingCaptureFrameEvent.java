/*
 * Integer-typed EventCenter event that can be built empty, from an event code, or from a code plus
 * an Integer payload.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingCaptureFrameEvent extends EventCenter<Integer> {
    public LivingCaptureFrameEvent() {
        super();
    }

    public LivingCaptureFrameEvent(int event) {
        super(event);
    }

    public LivingCaptureFrameEvent(int event, Integer data) {
        super(event, data);
    }

}
