/*
 * Process-wide singleton holding a mutable offset, created on the first getInstance call through a
 * holder class.
 */
package com.dallevex.niko.livingroom.utils;

public class RoomSeatViewHelper {

    public float offset = 0;

    private RoomSeatViewHelper() {
    }

    public static RoomSeatViewHelper getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static RoomSeatViewHelper instance = new RoomSeatViewHelper();
    }
}
