/*
 * Boolean-typed EventCenter event whose constructors pass an event code, and optionally a Boolean
 * payload, to the base.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class RoomLandVisibilityEvent extends EventCenter<Boolean> {
    public RoomLandVisibilityEvent(int event) {
        super(event);
    }

    public RoomLandVisibilityEvent(int event, Boolean data) {
        super(event, data);
    }

}
