/*
 * Reports and clears Glide's picture caches through one shared instance. getCacheSize walks the
 * photo cache directory and formats the summed file lengths. clearCache empties the memory cache
 * on the calling thread and the disk cache on RxJava's io scheduler.
 */
package com.dallevex.omhcg.util.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the picture cache (Glide's memory and disk caches).
 */
public class GlideClearCacheUtil {
    private static final GlideClearCacheUtil INSTANCE = new GlideClearCacheUtil();

    public static GlideClearCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The disk cache's size as text ("0B", "12.3KB", "4.5MB", ...).
     */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return formatSize(dir == null ? 0 : sizeOf(dir));
    }

    /**
     * Clears the memory cache at once and the disk cache on a background thread.
     */
    public void clearCache(final Context context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the two halves run on different threads.
        Glide.get(context).clearMemory();
        // The background task keeps only the application context, not the caller's.
        final Context app = context.getApplicationContext();
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                Glide.get(app).clearDiskCache();
            }
        });
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            // For 1536 bytes this prints "1.5KB". Locale.ENGLISH keeps the dot as the decimal
            // point on every device.
            return String.format(Locale.ENGLISH, "%.1fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.ENGLISH, "%.1fMB", mb);
        }
        return String.format(Locale.ENGLISH, "%.1fGB", mb / 1024.0);
    }
}
