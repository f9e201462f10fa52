/*
 * Holds a player's settings in one map keyed by name, with the output Surface kept apart from the
 * map. Every method locks the instance, so settings can be written and read from different
 * threads.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/**
 * Named settings of a media player ("mime", "hardDecode", "description", ...). A missing string
 * reads as null, a missing boolean as false.
 */
public class HYMediaConfig {
    private final Map<String, Object> mValues = new HashMap<>();
    private Surface mSurface;

    public synchronized void setString(String key, String value) {
        mValues.put(key, value);
    }

    public synchronized String getString(String key) {
        Object v = mValues.get(key);
        // A value stored under another type reads as missing: after setInteger("mime", 1),
        // getString("mime") returns null.
        return v instanceof String ? (String) v : null;
    }

    public synchronized void setBoolean(String key, boolean value) {
        mValues.put(key, value);
    }

    public synchronized boolean getBoolean(String key) {
        Object v = mValues.get(key);
        return v instanceof Boolean && (Boolean) v;
    }

    public synchronized void setInteger(String key, int value) {
        mValues.put(key, value);
    }

    public synchronized int getInteger(String key) {
        Object v = mValues.get(key);
        // A missing or non-Integer value reads as 0.
        return v instanceof Integer ? (Integer) v : 0;
    }

    public synchronized void setObject(String key, Object value) {
        mValues.put(key, value);
    }

    public synchronized Object getObject(String key) {
        return mValues.get(key);
    }

    public synchronized void setSurface(Surface surface) {
        mSurface = surface;
    }

    /**
     * The Surface lives outside the map, so setObject under any key never changes what getSurface
     * returns.
     */
    public synchronized Surface getSurface() {
        return mSurface;
    }

    @Override
    public synchronized String toString() {
        return "HYMediaConfig" + mValues + (mSurface != null ? " surface:" + mSurface : "");
    }
}
