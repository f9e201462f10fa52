/*
 * Event carrying one flag, set once through the constructor.
 */
package com.dallevex.niko.usersystem.event;

public class NewPayChannelEvent {

    public boolean enabled;

    public NewPayChannelEvent(boolean isEnable){
        this.enabled = isEnable;
    }

}
