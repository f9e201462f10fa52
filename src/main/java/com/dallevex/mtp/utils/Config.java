/*
 * A static facade over a Store supplied by the host app, plus the application Context. While no
 * store is set, every getter returns its default and every put is dropped, so callers need no init
 * check.
 */
package com.dallevex.mtp.utils;

import android.content.Context;

/**
 * The key-value settings the network SDKs keep (last guid, chosen servers...), stored by the
 * store the host app hands in with {@link #init(Context, Store)}.
 */
public class Config {

    /**
     * A persistent key-value store.
     */
    public interface Store {
        String getString(String key, String defaultValue);

        void putString(String key, String value);

        long getLong(String key, long defaultValue);

        void putLong(String key, long value);

        boolean getBoolean(String key, boolean defaultValue);

        void putBoolean(String key, boolean value);
    }

    private static volatile Context sContext;
    private static volatile Store sStore;

    private Config() {
    }

    /**
     * Sets the context and the store; later calls replace both.
     */
    public static void init(Context context, Store store) {
        // Keeps the application context rather than the one passed in, so the static field never
        // holds a short-lived context such as an activity. A null context clears it.
        sContext = context == null ? null : context.getApplicationContext();
        sStore = store;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getString(String key, String defaultValue) {
        // The store is read once into a local so that a concurrent init cannot swap or clear it
        // between the null check and the call.
        Store store = sStore;
        return store == null ? defaultValue : store.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        Store store = sStore;
        // Without a store the value is silently lost, not kept for later.
        if (store != null) {
            store.putString(key, value);
        }
    }

    public static long getLong(String key, long defaultValue) {
        Store store = sStore;
        return store == null ? defaultValue : store.getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        Store store = sStore;
        if (store != null) {
            store.putLong(key, value);
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Store store = sStore;
        return store == null ? defaultValue : store.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        Store store = sStore;
        if (store != null) {
            store.putBoolean(key, value);
        }
    }
}
