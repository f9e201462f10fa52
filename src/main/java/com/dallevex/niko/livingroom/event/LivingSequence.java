/*
 * EventCenter event typed to Integer, with constructors taking nothing, an event code, or a code
 * plus an Integer payload.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingSequence extends EventCenter<Integer> {

    public LivingSequence() {
        super();
    }

    public LivingSequence(int event) {
        super(event);
    }

    public LivingSequence(int event, Integer data) {
        super(event, data);
    }

}
