/*
 * Dispatches Runnables either to the main looper, through one shared Handler, or to a shared
 * cached pool of daemon threads. The run* methods decide which by checking whether the calling
 * thread is the main thread.
 */
package huya.com.libcommon.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on the main thread or on a shared background pool.
 */
public class ThreadUtils {

    /**
     * Bound to the main looper when the class loads, so posting works from any thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A cached pool starts threads as needed and reuses idle ones. Its threads are daemon threads,
     * numbered as libcommon-bg-1, libcommon-bg-2 and so on.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "libcommon-bg-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs at once when already on the main thread, else posts it there.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            // Runs synchronously, ahead of anything already posted to the main queue.
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        // Always posts, even when called from the main thread.
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs off the main thread: at once when already on a background thread, else on the pool.
     */
    public static void runOnOtherThread(Runnable runnable) {
        if (isMainThread()) {
            BACKGROUND.execute(runnable);
        } else {
            // Runs inline on the caller's background thread, which blocks until the runnable
            // returns.
            runnable.run();
        }
    }

    /**
     * Always hands the work to the background pool.
     */
    public static void runBg(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
