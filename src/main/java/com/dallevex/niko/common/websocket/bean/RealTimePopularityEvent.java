/*
 * Plain holder pairing a room ID with a popularity count and a timestamp.
 */
package com.dallevex.niko.common.websocket.bean;

public class RealTimePopularityEvent {
    public long roomId;
    public int popularity;
    public long timestamp;
}
