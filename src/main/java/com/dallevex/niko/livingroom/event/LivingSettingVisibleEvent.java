/*
 * Boolean-typed EventCenter event whose constructors forward either an event code alone or a code
 * and a Boolean payload.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingSettingVisibleEvent extends EventCenter<Boolean> {
    public LivingSettingVisibleEvent(int event) {
        super(event);
    }

    public LivingSettingVisibleEvent(int event, Boolean data) {
        super(event, data);
    }
}
