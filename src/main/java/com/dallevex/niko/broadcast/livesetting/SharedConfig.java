/*
 * Hands out one cached SharedConfig per configuration name, each wrapping a private
 * SharedPreferences file named after the configuration plus ".configuration". Callers reach it
 * through getDefaultInstance or getInstance. Every write comes in a commit form and an apply form,
 * and both return a boolean instead of throwing. Getters pass straight through to the preferences
 * with the caller's default.
 */
package com.dallevex.niko.broadcast.livesetting;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SharedConfig {

    /**
     * Cache of instances by configuration name. getOrCreate does not lock, so it is only safe when
     * called from the two static synchronized factories, which hold the class lock.
     */
    private static Map<String, SharedConfig> instances = new HashMap<>();
    private static String defaultName = null;

    public static synchronized SharedConfig getDefaultInstance(Context context) {
        if(defaultName == null) {
            // The default file ends up as
            // "com.dallevex.pokogameassist.configuration.configuration", because the constructor
            // appends ".configuration" again.
            defaultName = "com.dallevex.pokogameassist.configuration";
        }

        return getOrCreate(context, defaultName);
    }

    private static SharedConfig getOrCreate(Context context, String configName) {
        SharedConfig sharedConfig;
        // A name mapped to null counts as missing and is replaced. The Context from the first
        // request for a name is the only one ever used for it.
        if(instances.containsKey(configName)) {
            sharedConfig = instances.get(configName);
        } else {
            sharedConfig = null;
        }

        if(sharedConfig == null) {
            sharedConfig = new SharedConfig(context, configName);
            instances.put(configName, sharedConfig);
        }

        return sharedConfig;
    }

    public  static synchronized SharedConfig getInstance(Context context, String configName) {
        String name = configName;
        if(configName == null) {
            // A null name is treated as "", which opens the file ".configuration".
            name = "";
        }

        return getOrCreate(context, name);
    }

    private SharedPreferences preferences;

    private SharedConfig(Context context, String configName) {
        this.preferences = context.getSharedPreferences(configName + ".configuration", Context.MODE_PRIVATE);
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if(listener != null) {
            // A null listener is ignored instead of being passed on to SharedPreferences.
            this.preferences.registerOnSharedPreferenceChangeListener(listener);
        }

    }

    public synchronized boolean commitString(String key, String value) {
        // commit writes synchronously, so the returned flag reflects whether the write reached
        // storage.
        return this.commitEditor(this.preferences.edit().putString(key, value));
    }

    public synchronized boolean applyString(String key, String value) {
        // apply schedules the disk write and returns at once, so true here only means no exception
        // was thrown while queueing it.
        return this.applyEditor(this.preferences.edit().putString(key, value));
    }

    public synchronized boolean commitInt(String key, int value) {
        return this.commitEditor(this.preferences.edit().putInt(key, value));
    }

    public synchronized boolean applyInt(String key, int value) {
        return this.applyEditor(this.preferences.edit().putInt(key, value));
    }

    public synchronized boolean commitLong(String key, long value) {
        return this.commitEditor(this.preferences.edit().putLong(key, value));
    }

    public synchronized boolean applyLong(String key, long value) {
        return this.applyEditor(this.preferences.edit().putLong(key, value));
    }

    public synchronized boolean commitBoolean(String key, boolean value) {
        return this.commitEditor(this.preferences.edit().putBoolean(key, value));
    }

    public synchronized boolean applyBoolean(String key, boolean value) {
        return this.applyEditor(this.preferences.edit().putBoolean(key, value));
    }

    public synchronized boolean commitFloat(String key, float value) {
        return this.commitEditor(this.preferences.edit().putFloat(key, value));
    }

    public synchronized boolean applyFloat(String key, float value) {
        return this.applyEditor(this.preferences.edit().putFloat(key, value));
    }

    public synchronized boolean commitStringSet(String key, Set<String> value) {
        return this.commitEditor(this.preferences.edit().putStringSet(key, value));
    }

    public synchronized boolean applyStringSet(String key, Set<String> value) {
        return this.applyEditor(this.preferences.edit().putStringSet(key, value));
    }

    public synchronized String getString(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    public synchronized int getInt(String key, int defValue) {
        return this.preferences.getInt(key, defValue);
    }

    public synchronized long getLong(String key, long defValue) {
        return this.preferences.getLong(key, defValue);
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        return this.preferences.getBoolean(key, defValue);
    }

    public synchronized float getFloat(String key, float defValue) {
        return this.preferences.getFloat(key, defValue);
    }

    public synchronized Set<String> getStringSet(String key, Set<String> defValue) {
        return this.preferences.getStringSet(key, defValue);
    }

    public synchronized void commitClear() {
        // The flag from commitEditor is dropped, so callers cannot tell whether the clear was
        // stored.
        this.commitEditor(this.preferences.edit().clear());
    }

    public synchronized void applyClear() {
        // Unlike applyEditor, this has no try/catch, so an exception from the editor reaches the
        // caller.
        this.preferences.edit().clear().apply();
    }

    private boolean commitEditor(SharedPreferences.Editor editor) {
        boolean result = false;

        try {
            // Any Throwable, errors included, is caught and turned into false.
            result = editor.commit();
        } catch (Throwable ignored) {
            // failures are reported as false
        }

        return result;
    }

    private boolean applyEditor(SharedPreferences.Editor editor) {
        boolean result = false;

        try {
            editor.apply();
            // Set only after apply returns normally; the later disk write's success is never
            // reported.
            result = true;
        } catch (Throwable ignored) {
            // failures are reported as false
        }

        return result;
    }
}
