/*
 * Integer-typed EventCenter event whose only constructor fixes the event code at 1031.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingShowTopContainerEvent extends EventCenter<Integer> {
    public LivingShowTopContainerEvent() {
        super(1031);
    }
}
