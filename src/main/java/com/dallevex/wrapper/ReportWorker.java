/*
 * Process-wide singleton owning one HandlerThread on which report tasks run. post and postDelayed
 * queue tasks and count them in a TaskCounter, and a rejected post releases the whole worker.
 * release quits the looper, waits up to about two seconds for the thread to stop, and clears the
 * singleton so the next getInstance starts a new thread.
 */
package com.dallevex.wrapper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dallevex.sdk.live.utils.YCLog;

public class ReportWorker {
    private static final String TAG = "ReportWorker";

    static private ReportWorker instance = null;

    private HandlerThread thread  = null;
    private Looper looper = null;
    private Handler handler = null;

    /**
     * Reset on start and on release, and handed with the looper to BaseHandler.
     */
    private TaskCounter taskCounter = new TaskCounter(TAG);

    static public ReportWorker getInstance() {
        if (instance == null) {
            synchronized (ReportWorker.class) {
                if (instance == null) {
                    instance = new ReportWorker();
                }
            }
        }

        return instance;
    }

    private ReportWorker(){
        startThread();
    }

    /**
     * Counts the task even when handler is null after release, in which case nothing is queued.
     * Handler.post returns false when the looper is quitting, and that failure releases the
     * worker.
     */
    public synchronized void post(Runnable task) {
        taskCounter.increment();
        if (handler != null) {
            boolean post = handler.post(task);

            if (!post) {
                YCLog.error(TAG, "ReportWorker.post, failed!!!.");
                release();
            }
        }
    }

    public synchronized void postDelayed(Runnable task, int delayMs) {
        taskCounter.increment();
        if (handler != null) {
            boolean post = handler.postDelayed(task, delayMs);

            if (!post) {
                YCLog.error(TAG, "ReportWorker.post, failed!!!, delay=" + delayMs);
                release();
            }
        }
    }

    /**
     * Decrements even when the task was not queued.
     */
    public synchronized void removeTask(Runnable task) {
        if (handler != null) {
            handler.removeCallbacks(task);
        }
        taskCounter.decrement();
    }

    /**
     * Synchronized with the post methods, so no task is queued while the thread is being stopped.
     */
    public synchronized void release() {
        YCLog.info(TAG, "ReportWorker.release.");
        taskCounter.reset();
        if(looper == null || thread == null || handler == null) {
            return;
        }
        looper.quit(); // Once quit, queued messages are dropped!!!
        // Polls up to 100 times at 20 ms, about 2 seconds, then clears the fields whether or not
        // the thread has stopped.
        for(int i = 0; i < 100; ++i) { // wait thread stopped
            if(!thread.isAlive()) {
                YCLog.info(TAG, "ReportWorker.release, stopped at i=" + i);
                break;
            }
            sleep(20);
        }

        // The next getInstance builds a new worker and thread; code still holding this object sees
        // a null handler and its posts queue nothing.
        instance = null;
        thread = null;
        looper= null;
        handler = null;

        YCLog.info(TAG, "ReportWorker.release, done.");
    }

    /**
     * Returns null after release.
     */
    public Looper getLooper(){
        Looper looper = handler == null? null : handler.getLooper();
        return looper;
    }

    /**
     * Runs inline when the caller is on the worker's looper. After release getLooper is null, so a
     * caller on a thread without a looper also runs the task inline.
     */
    public void runOnWorkerThread(Runnable task) {
        if(Looper.myLooper() == getLooper()) {
            task.run();
        }
        else {
            post(task);
        }
    }

    /**
     * HandlerThread.getLooper blocks until the new thread has prepared its looper, so handler
     * exists when the constructor returns.
     */
    private void startThread() {
        taskCounter.reset();
        thread = new HandlerThread(TAG);
        thread.start();
        looper = thread.getLooper();
        handler = new BaseHandler(taskCounter, looper);
    }

    private void sleep(int n) {
        try {
            Thread.sleep(n);
        } catch (Exception e) {
        }
    }
}
