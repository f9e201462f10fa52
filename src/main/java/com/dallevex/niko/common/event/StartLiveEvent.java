/*
 * Marker event with no data; subscribers react only to its arrival.
 */
package com.dallevex.niko.common.event;

public class StartLiveEvent {
    public StartLiveEvent() {
    }

}
