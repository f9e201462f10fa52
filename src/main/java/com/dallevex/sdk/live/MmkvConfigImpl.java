/*
 * Every read or write looks up Config's context again through prefs(), so the store works as soon
 * as Config has a context and needs no setup call of its own. Getters return the caller's default
 * both when there is no context and when the key is absent.
 */
package com.dallevex.sdk.live;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.utils.Config;

/**
 * The persistent settings store the signal client hands to Config. The values live in the
 * "hysdk_config" preferences of the context Config was set up with; MMKV, the native store the name
 * refers to, is not part of the build. Before Config has a context, reads give the defaults and
 * writes are dropped.
 */
public class MmkvConfigImpl implements Config.Store {
    /**
     * Package-private, so other classes in this package can open the same preferences file by
     * name.
     */
    static final String PREFS_NAME = "hysdk_config";

    /**
     * Returns null instead of throwing when Config has no context, and every method below checks
     * for that null.
     */
    private SharedPreferences prefs() {
        Context context = Config.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key, String defaultValue) {
        SharedPreferences p = prefs();
        return p == null ? defaultValue : p.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a put never blocks and a disk failure is not reported back.
            p.edit().putString(key, value).apply();
        }
    }

    @Override
    public long getLong(String key, long defaultValue) {
        SharedPreferences p = prefs();
        return p == null ? defaultValue : p.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putLong(key, value).apply();
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences p = prefs();
        return p == null ? defaultValue : p.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putBoolean(key, value).apply();
        }
    }
}
