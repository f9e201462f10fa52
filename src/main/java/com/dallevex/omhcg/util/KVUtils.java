/*
 * Wraps one SharedPreferences, opened in init and held in a static field. Every accessor goes
 * through prefs(), which throws IllegalStateException until init has run. Writes use apply, so
 * memory is updated at once and the disk in the background. Reads fall back to the default when
 * the key holds a value of another type.
 */
package com.dallevex.omhcg.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (one private preferences file). init must run first (MyApplication
 * does it before anything else); a later init is ignored.
 */
public class KVUtils {
    private static final String STORE_NAME = "omhcg_kv";
    /**
     * volatile makes the double-checked init work: a thread that sees a non-null value also sees a
     * fully opened preferences object.
     */
    private static volatile SharedPreferences preferences;

    public static void init(Context context) {
        // A null context is ignored and leaves the store uninitialised.
        if (preferences == null && context != null) {
            synchronized (KVUtils.class) {
                if (preferences == null) {
                    // Uses the application context where there is one, so the static field never
                    // holds an activity.
                    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    preferences = app.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
                }
            }
        }
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("KVUtils.init must be called first");
        }
        return preferences;
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void remove(String key) {
        // apply returns before the disk write; a read right after sees the change, but the process
        // dying in between can lose it.
        prefs().edit().remove(key).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs().getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        try {
            return prefs().getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        try {
            return prefs().getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * A value stored as an int under the key is read as a long too.
     */
    public static long getLong(String key, long defValue) {
        try {
            // For example, after putInt(k, 5) getLong throws, and the retry reads the int and
            // widens it to 5L.
            return prefs().getLong(key, defValue);
        } catch (ClassCastException e) {
            try {
                return prefs().getInt(key, (int) defValue);
            } catch (ClassCastException e2) {
                // Any other stored type (string, boolean, float) gives defValue.
                return defValue;
            }
        }
    }
}
