/*
 * Long-typed EventCenter event, built empty, from an event code, or from a code plus a boxed Long
 * payload, which may be null.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LotteryDialogCountDownEvent extends EventCenter<Long> {

    public LotteryDialogCountDownEvent() {
        super();
    }

    public LotteryDialogCountDownEvent(int event) {
        super(event);
    }

    public LotteryDialogCountDownEvent(int event, Long data) {
        super(event, data);
    }
}
