/*
 * Picks a cache directory for the app. External storage is used when it is mounted,
 * WRITE_EXTERNAL_STORAGE is granted and a directory can be obtained; otherwise the internal cache
 * from Context.getCacheDir is returned. One eagerly created instance serves all callers through
 * instance().
 */
package com.yy.sdk.crashreport.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.yy.sdk.crashreport.Log;

import java.io.File;

public class StorageUtils {
    private static final String TAG = "StorageUtils";

    private static StorageUtils mInstance = new StorageUtils();
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    private StorageUtils() {

    }

    public static StorageUtils instance() {
        return mInstance;
    }

    /**
     * Returns null only for a null context; a null from getExternalCacheDir falls back to the
     * internal cache.
     */
    public File getCacheDir(final Context context) {
        if (context == null) {
            return null;
        }

        File appCacheDir = null;
        boolean isHaveMounted = android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean isHavePermission = hasExternalStoragePermission(context);
        Log.i(TAG, "getCacheDir | isHaveMounted = " + isHaveMounted + "      isHavePermission = " + isHavePermission);

        if (isHaveMounted && isHavePermission) {
            appCacheDir = getExternalCacheDir(context);
        }

        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }

        return appCacheDir;
    }


    /**
     * Prefers Context.getExternalCacheDir when that directory exists on disk. Otherwise it builds
     * <external storage>/Android/data/<package>/cache, creates any missing directories, and
     * returns null if creation fails.
     */
    private File getExternalCacheDir(final Context context) {
        // First try asking for an Api Level = 8 method
        if (context.getExternalCacheDir() != null && context.getExternalCacheDir().exists()) {
            return context.getExternalCacheDir();
        } else {
            // Try finding cache directory using traditional method
            final File dataDir = new File(
                    new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            final File appCacheDir = new File(
                    new File(dataDir, context.getPackageName()), "cache");

            if (!appCacheDir.exists()) {
                if (!appCacheDir.mkdirs()) {
                    return null;
                }
            }
            return appCacheDir;
        }
    }


    private boolean hasExternalStoragePermission(final Context context) {
        // checkCallingOrSelfPermission counts as granted when either the calling process or this
        // app holds the permission.
        final int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
