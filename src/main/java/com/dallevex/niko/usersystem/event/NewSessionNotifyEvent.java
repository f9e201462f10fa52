/*
 * Boolean-typed event whose three constructors forward to EventCenter: code only, code plus
 * Boolean data, or nothing.
 */
package com.dallevex.niko.usersystem.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class NewSessionNotifyEvent extends EventCenter<Boolean> {
    public NewSessionNotifyEvent(int event) {
        super(event);
    }

    public NewSessionNotifyEvent(int event, Boolean data) {
        super(event, data);
    }

    public NewSessionNotifyEvent() {
    }
}
