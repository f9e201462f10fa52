/*
 * EventCenter event typed to LivingRoomBean, which can be built empty, from an event code, or from
 * a code plus a LivingRoomBean payload.
 */
package com.dallevex.niko.livingroom.event;

import com.dallevex.niko.livingroom.bean.LivingRoomBean;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingStatusEvent extends EventCenter<LivingRoomBean> {
    public LivingStatusEvent() {
        super();
    }

    public LivingStatusEvent(int event) {
        super(event);
    }

    public LivingStatusEvent(int event, LivingRoomBean data) {
        super(event, data);
    }

}
