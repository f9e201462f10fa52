/*
 * EventCenter event typed to Boolean, created either from an event code or from a code with its
 * Boolean payload.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingBackVisibleEvent extends EventCenter<Boolean> {
    public LivingBackVisibleEvent(int event) {
        super(event);
    }

    public LivingBackVisibleEvent(int event, Boolean data) {
        super(event, data);
    }
}
