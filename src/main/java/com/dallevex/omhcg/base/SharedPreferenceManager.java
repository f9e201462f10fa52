/*
 * Static wrappers that read and write values in a named private SharedPreferences file, using the
 * application instance as Context. The single-value writers use apply, which updates memory at
 * once and writes to disk in the background. The two batch writers use commit, which writes
 * synchronously on the calling thread. Readers return the given default when the key is absent.
 */
package com.dallevex.omhcg.base;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

public class SharedPreferenceManager {

    /**
     * The BaseApp instance is the Context for every call in this class.
     */
    private static Context getAppContext() {
        return BaseApp.getInstance();
    }

    public static void setFloat(String storageName, String key, float value) {
        getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).edit().putFloat(key, value).apply();
    }

    public static void setString(String storageName, String key, String value) {
        getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void setInt(String storageName, String key, int value) {
        getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void setLong(String storageName, String key, long value) {
        getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static void removeKey(String storageName, String key) {
        getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void clearPreferences(String storageName) {
        getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void setBoolean(String storageName, String key, Boolean value) {
        // A null Boolean is unboxed for putBoolean and throws NullPointerException.
        getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static String getString(String storageName, String key, String defValue) {
        // Like the other typed getters, this throws ClassCastException if the key holds a value of
        // a different type.
        return getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static int getInt(String storageName, String key, int defValue) {
        return getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static long getLong(String storageName, String key, long defValue) {
        return getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static float getFloat(String storageName, String key, float defValue) {
        return getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).getFloat(key, defValue);
    }

    public static boolean getBoolean(String storageName, String key, Boolean defValue) {
        // A null default is unboxed and throws NullPointerException.
        return getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }


    public static boolean hasKey(String storageName, String key) {
        return getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).contains(key);
    }


    public static Map<String, Object> getAll(String storageName) {
        return (Map<String, Object>) getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).getAll();
    }


    public static void setBooleans(String storageName, Map<String, Boolean> datas) {
        SharedPreferences.Editor edit = getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).edit();
        // A null or empty map writes nothing and skips the commit.
        if (datas != null && datas.size() > 0) {
            for (Map.Entry<String, Boolean> data : datas.entrySet()) {
                edit.putBoolean(data.getKey(), data.getValue());
            }
            edit.commit();
        }
    }

    public static void putStringPairs(String storageName, ArrayList<?> keys, ArrayList<?> values) {
        SharedPreferences.Editor edit = getAppContext().getSharedPreferences(storageName, Context.MODE_PRIVATE).edit();
        // Writes only when both lists are non-empty and of equal length; otherwise nothing is
        // stored. Keys and values are paired by index and converted with toString, so a null
        // element throws NullPointerException.
        if (keys != null && values != null && keys.size() > 0 && values.size() > 0 && keys.size() == values.size()) {
            for (int index = 0; index < keys.size(); index++) {
                edit.putString(keys.get(index).toString(), values.get(index).toString());
            }
            edit.commit();
        }
    }
}
