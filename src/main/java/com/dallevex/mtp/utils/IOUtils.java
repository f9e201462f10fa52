/*
 * Closes any Closeable while swallowing an IOException, for finally blocks where a close failure
 * must not hide the real outcome. A RuntimeException from close still propagates.
 */
package com.dallevex.mtp.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public class IOUtils {

    private IOUtils() {
    }

    /**
     * Closes it, ignoring null and any failure to close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do about a stream that won't close
        }
    }
}
