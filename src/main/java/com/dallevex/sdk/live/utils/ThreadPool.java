/*
 * Runs background work on one process-wide cached pool, which makes threads as needed and reuses
 * idle ones; a null runnable is ignored.
 */
package com.dallevex.sdk.live.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background pool of the media SDK.
 */
public class ThreadPool {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void asyncRun(Runnable runnable) {
        if (runnable != null) {
            sExecutor.execute(runnable);
        }
    }
}
