/*
 * Stores two language values in one private SharedPreferences file: the language chosen in the
 * app's settings and the language the locale currently runs in. setLocaleLanguage and saveLanguage
 * write the same key, so either one updates what getAppLanguage returns.
 */
package com.dallevex.omhcg.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The language settings: the language the user picked in the app (getLanguage) and the language
 * the app's locale runs in (getAppLanguage), against which a system language change is checked.
 */
public class BasePrefUtils {
    private static final String PREFS_NAME = "base_prefs";
    private static final String KEY_SELECTED_LANGUAGE = "selected_language";
    private static final String KEY_APP_LANGUAGE = "app_language";

    private static SharedPreferences prefs(Context context) {
        // The application context is used, so any Context passed in reads the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The language picked in the app's language settings; null when the user never picked one.
     */
    public static String getLanguage(Context context) {
        return prefs(context).getString(KEY_SELECTED_LANGUAGE, null);
    }

    public static void setLanguage(Context context, String language) {
        // apply writes to disk in the background, but the new value is readable at once.
        prefs(context).edit().putString(KEY_SELECTED_LANGUAGE, language).apply();
    }

    /**
     * The language the app's locale runs in; null before it was first saved.
     */
    public static String getAppLanguage(Context context) {
        return prefs(context).getString(KEY_APP_LANGUAGE, null);
    }

    public static void saveLanguage(Context context, String language) {
        prefs(context).edit().putString(KEY_APP_LANGUAGE, language).apply();
    }

    /**
     * Records the picked language as the one the locale now runs in.
     */
    public static void setLocaleLanguage(Context context, String language) {
        saveLanguage(context, language);
    }
}
