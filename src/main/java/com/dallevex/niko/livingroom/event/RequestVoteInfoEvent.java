/*
 * Long-typed EventCenter event, built from an event code alone or together with a boxed Long
 * payload.
 */
package com.dallevex.niko.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class RequestVoteInfoEvent extends EventCenter<Long> {
    public RequestVoteInfoEvent(int event) {
        super(event);
    }

    public RequestVoteInfoEvent(int event, Long data) {
        super(event, data);
    }

}
