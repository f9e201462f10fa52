/*
 * Holds a running flag. The constructor appears before the field declaration, which Java allows.
 */
package com.dallevex.niko.livingroom.event;

public class TimerCutdownEvent {

    public TimerCutdownEvent(boolean running){
        this.running = running;
    }

    public boolean running;

}
