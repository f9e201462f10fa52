/*
 * Bare holder of room id, user id and URL, with no constructor of its own.
 */
package com.dallevex.niko.livingroom.event;

public class LivingShareJsBridgeEvent {

    public long roomId;

    public long uid;

    public String url;

}
