/*
 * EventCenter event typed to Boolean, created from an event code or a code with a Boolean payload.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class SingleTapEvent extends EventCenter<Boolean> {
    public SingleTapEvent(int event) {
        super(event);
    }

    public SingleTapEvent(int event, Boolean data) {
        super(event, data);
    }

}
