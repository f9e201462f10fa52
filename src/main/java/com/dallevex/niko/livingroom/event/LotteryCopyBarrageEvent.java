/*
 * String-typed EventCenter event, built empty, from an event code, or from a code and a String
 * payload passed to the base.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LotteryCopyBarrageEvent extends EventCenter<String> {

    public LotteryCopyBarrageEvent() {
        super();
    }

    public LotteryCopyBarrageEvent(int event) {
        super(event);
    }

    public LotteryCopyBarrageEvent(int event, String data) {
        super(event, data);
    }
}
