/*
 * Event typed on Boolean that forwards an event code, and optionally its Boolean data, to
 * EventCenter.
 */
package com.dallevex.niko.usersystem.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class ResourceLanguageChangeEvent extends EventCenter<Boolean> {
    public ResourceLanguageChangeEvent(int eventCode) {
        super(eventCode);
    }

    public ResourceLanguageChangeEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }
}
