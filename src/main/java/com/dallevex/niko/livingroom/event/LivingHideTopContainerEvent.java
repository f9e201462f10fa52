/*
 * Integer-typed EventCenter event whose only constructor fixes the event code at 1032.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingHideTopContainerEvent extends EventCenter<Integer> {
    public LivingHideTopContainerEvent() {
        super(1032);
    }
}
