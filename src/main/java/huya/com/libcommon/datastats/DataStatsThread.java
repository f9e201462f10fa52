/*
 * Starts one HandlerThread lazily on the first bgRun and posts every task to its looper, so tasks
 * run one at a time in the order they were posted. Double-checked locking on the volatile handler
 * keeps two concurrent first calls from starting two threads. The shown code never quits the
 * thread.
 */
package huya.com.libcommon.datastats;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The one background thread (with a looper) the data statistics run on.
 */
public final class DataStatsThread {

    private static volatile Handler sHandler;

    private DataStatsThread() {
    }

    private static Handler handler() {
        if (sHandler == null) {
            synchronized (DataStatsThread.class) {
                if (sHandler == null) {
                    HandlerThread thread = new HandlerThread("data-stats");
                    thread.start();
                    sHandler = new Handler(thread.getLooper());
                }
            }
        }
        return sHandler;
    }

    /**
     * Runs the work on the statistics thread, in order.
     */
    public static void bgRun(Runnable runnable) {
        handler().post(runnable);
    }
}
