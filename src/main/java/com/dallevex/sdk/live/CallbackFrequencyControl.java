/*
 * Keeps, per kind and stream, the time the last callback passed. startControl stores 0 as "none
 * yet", pass() checks and updates that time, and stopControl removes the entry, after which pass()
 * returns true again. Every method locks the instance, so one object can be shared between the
 * thread that starts control and the threads that deliver callbacks.
 */
package com.dallevex.sdk.live;

import java.util.HashMap;
import java.util.Map;

/**
 * Limits how often a kind of media callback reaches the app. A kind is controlled per stream
 * between startControl and stopControl (type 2: raw video publishing, type 3: audio publishing);
 * while it is, pass() lets one callback through per interval. Callbacks of a kind and stream that
 * is not controlled always pass.
 */
public class CallbackFrequencyControl {
    public static final int TYPE_RAW_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    /** Default interval between two callbacks of one kind and stream. */
    public static final long DEFAULT_INTERVAL_MS = 200;

    private final Map<String, Long> mLastPass = new HashMap<>();

    /**
     * Type and stream id are joined into one string, so raw video control and audio control of the
     * same stream are separate entries.
     */
    private static String key(int type, long streamId) {
        return type + ":" + streamId;
    }

    public synchronized void startControl(int type, long streamId) {
        mLastPass.put(key(type, streamId), 0L);
    }

    public synchronized void stopControl(int type, long streamId) {
        mLastPass.remove(key(type, streamId));
    }

    public synchronized boolean isControlled(int type, long streamId) {
        return mLastPass.containsKey(key(type, streamId));
    }

    public boolean pass(int type, long streamId) {
        return pass(type, streamId, DEFAULT_INTERVAL_MS, System.currentTimeMillis());
    }

    /**
     * Example: with a 200 ms interval, callbacks at 0, 150 and 210 ms pass at 0 and 210.
     */
    public synchronized boolean pass(int type, long streamId, long intervalMs, long now) {
        String k = key(type, streamId);
        Long last = mLastPass.get(k);
        if (last == null) {
            return true;
        }
        // A zero entry means nothing has passed since startControl, so the first callback always
        // gets through. A rejected callback leaves the stored time unchanged, so the interval
        // counts from the last callback let through.
        if (last != 0L && now - last < intervalMs) {
            return false;
        }
        mLastPass.put(k, now);
        return true;
    }
}
