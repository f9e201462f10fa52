/*
 * Boolean-typed EventCenter event, built from an event code alone or from a code plus a Boolean
 * payload.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class VideoQualityEvent extends EventCenter<Boolean> {
    public VideoQualityEvent(int event) {
        super(event);
    }

    public VideoQualityEvent(int event, Boolean data) {
        super(event, data);
    }

}
