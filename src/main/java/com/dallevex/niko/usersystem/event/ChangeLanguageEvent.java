/*
 * Event carrying no data, always built with the fixed event code 6002.
 */
package com.dallevex.niko.usersystem.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class ChangeLanguageEvent extends EventCenter<Void> {
    public ChangeLanguageEvent() {
        super(6002);
    }
}
