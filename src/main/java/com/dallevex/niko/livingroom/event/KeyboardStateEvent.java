/*
 * Boolean-typed EventCenter event, built from an event code alone or from a code plus a Boolean
 * payload.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class KeyboardStateEvent extends EventCenter<Boolean> {
    public KeyboardStateEvent(int event) {
        super(event);
    }

    public KeyboardStateEvent(int event, Boolean data) {
        super(event, data);
    }
}
