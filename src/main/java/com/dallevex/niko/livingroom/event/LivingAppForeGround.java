/*
 * Boolean-typed EventCenter event whose two constructors pass an event code, and optionally a
 * Boolean payload, to the base.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingAppForeGround extends EventCenter<Boolean> {
    public LivingAppForeGround(int event) {
        super(event);
    }

    public LivingAppForeGround(int event, Boolean data) {
        super(event, data);
    }

}
