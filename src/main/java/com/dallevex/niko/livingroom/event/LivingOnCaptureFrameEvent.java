/*
 * Bitmap-typed EventCenter event. Neither constructor takes a Bitmap; each forwards either nothing
 * or an event code to the base.
 */
package com.dallevex.niko.livingroom.event;

import android.graphics.Bitmap;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingOnCaptureFrameEvent extends EventCenter<Bitmap> {
    public LivingOnCaptureFrameEvent() {
        super();
    }

    public LivingOnCaptureFrameEvent(int event) {
        super(event);
    }
}
