/*
 * Static helpers around one shared Gson instance for JSON of the stored config, plus Android
 * lookups for the app's version code and for whether a network is connected. Each lookup returns a
 * fallback, 0 or false, instead of throwing.
 */
package com.dallevex.mtp.dynamicconfig.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Helpers of the dynamic config: JSON of the stored config, the app version, connectivity.
 */
public class DynamicConfigUtils {

    /**
     * One Gson serves every call; a Gson instance can be used from several threads at once.
     */
    private static final Gson GSON = new Gson();

    private DynamicConfigUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Parses JSON of the given type; malformed JSON throws.
     */
    public static Object fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * The app's version code, 0 when unknown.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context reports no network rather than throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Connected, not merely present: an active network that is still connecting gives false.
        return info != null && info.isConnected();
    }
}
