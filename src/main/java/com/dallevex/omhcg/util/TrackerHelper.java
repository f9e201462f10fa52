package com.dallevex.omhcg.util;

/**
 * Process-wide singleton with mutable public fields and no synchronisation.
 */
public class TrackerHelper {
    public boolean enabled;
    public int counter;
    /**
     * Where the living room was opened from (OpenLivingRoomUtil sets it, the room's watch report
     * sends it).
     */
    public int source;

    private TrackerHelper(){
        counter = 0;
        source = 9;
        enabled = false;
    }

    public static TrackerHelper getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder class defers creation until the first getInstance call.
     */
    private static class InstanceHolder {
        private static TrackerHelper INSTANCE = new TrackerHelper();
    }
}
