/*
 * Closes streams and accepts null, in two forms: one reports a failed close through KLog, and the
 * other swallows it.
 */
package com.duowan.ark.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing streams at the end of their use.
 */
public class IOUtils {

    private static final String TAG = "IOUtils";

    private IOUtils() {
    }

    /**
     * Closes it, logging a failure to close.
     */
    public static void close(Closeable closeable) {
        // Null is accepted so that callers can pass a stream that may never have been opened.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            KLog.error(TAG, "close failed", e);
        }
    }

    /**
     * Closes it, ignoring any failure.
     */
    public static void closeSilent(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is caught here; a runtime exception from close still propagates.
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do about a stream that won't close
        }
    }
}
