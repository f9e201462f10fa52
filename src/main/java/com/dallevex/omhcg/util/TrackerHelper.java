package com.dallevex.omhcg.util;

/**
 * Process-wide singleton with mutable public fields and no synchronisation.
 */
public class TrackerHelper {
    public boolean enabled;
    public int counter;
    public int limit;

    private TrackerHelper(){
        counter = 0;
        limit = 9;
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
