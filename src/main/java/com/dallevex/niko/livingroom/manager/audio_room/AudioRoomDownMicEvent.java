/*
 * An EventCenter that carries a uid under code 100014; AudioRoomReportUtil.reportUserUpMc posts
 * it.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class AudioRoomDownMicEvent extends EventCenter<Long> {
    public AudioRoomDownMicEvent(long uid) {
        super(100014, uid);
    }
}
