/*
 * Keeps a map from task id to the runnable currently scheduled for it; a run goes ahead only while
 * the map still holds that exact runnable, which is how cancelling and re-posting stop older runs.
 * A single HandlerThread does all timing; queue tasks also run on it, while executor tasks hop to
 * the cached pool for the native call and come back to the handler to wait for their next turn.
 * startQueue must come before any put, and release drops everything.
 */
package com.dallevex.sdk.live.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the timed tasks the native media library posts through MediaInterface. Queue tasks run in
 * order on one thread; executor tasks run on a pool. A loop task runs again every timeOut ms until
 * it is cancelled. Each run hands the task id and its parameter back to the native library.
 */
public class TaskQueue {
    private static final String TAG = "TaskQueue";

    private HandlerThread mThread;
    private Handler mHandler;
    private ExecutorService mExecutor;
    private final Map<Long, Runnable> mTasks = new HashMap<>();

    public synchronized void startQueue() {
        // A second call is a no-op and keeps the running thread and pool.
        if (mThread != null) {
            return;
        }
        mThread = new HandlerThread("[HY]TaskQueue");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        mExecutor = Executors.newCachedThreadPool();
    }

    public synchronized void release() {
        if (mHandler != null) {
            // Removes every pending run, loop or not, before the thread quits; shutdown lets a
            // pool task already running finish, and submit refuses new ones afterwards.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mThread != null) {
            mThread.quit();
        }
        if (mExecutor != null) {
            mExecutor.shutdown();
        }
        mTasks.clear();
        mThread = null;
        mHandler = null;
        mExecutor = null;
    }

    /**
     * Re-posting an id replaces its map entry, so the older runnable, if still pending, finds
     * itself inactive and returns without running.
     */
    public synchronized void putToQueue(final long taskId, final long timeOut, final long param, int scene, final int isloop) {
        if (mHandler == null) {
            YCLog.info(TAG, "putToQueue before startQueue, task %d dropped", taskId);
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (!isActive(taskId, this)) {
                    return;
                }
                // runTask is called outside the lock, so other threads can post or cancel while
                // the native task runs.
                runTask(taskId, param);
                if (isloop != 0) {
                    // A loop waits timeOut ms after each run ends, e.g. timeOut 40 with a 10 ms
                    // task starts runs about 50 ms apart.
                    postLater(this, timeOut);
                } else {
                    finish(taskId, this);
                }
            }
        };
        mTasks.put(taskId, task);
        // A negative timeOut is clamped to 0 and runs as soon as the handler thread is free.
        mHandler.postDelayed(task, Math.max(0, timeOut));
    }

    public synchronized void putToExecutor(final long taskId, final long timeOut, final long param, final int isloop) {
        if (mHandler == null || mExecutor == null) {
            YCLog.info(TAG, "putToExecutor before startQueue, task %d dropped", taskId);
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                final Runnable self = this;
                if (!isActive(taskId, self)) {
                    return;
                }
                submit(new Runnable() {
                    @Override
                    public void run() {
                        runTask(taskId, param);
                        if (isloop != 0) {
                            // Reposting the handler runnable rather than the pool one keeps the
                            // isActive check before every run, so a cancel during a run ends the
                            // loop.
                            postLater(self, timeOut);
                        } else {
                            finish(taskId, self);
                        }
                    }
                });
            }
        };
        mTasks.put(taskId, task);
        mHandler.postDelayed(task, Math.max(0, timeOut));
    }

    public synchronized void cancelTask(long taskId) {
        Runnable task = mTasks.remove(taskId);
        // A task already running still finishes its current run; only its next isActive check
        // stops it.
        if (task != null && mHandler != null) {
            mHandler.removeCallbacks(task);
        }
    }

    private synchronized boolean isActive(long taskId, Runnable task) {
        return mTasks.get(taskId) == task;
    }

    private synchronized void finish(long taskId, Runnable task) {
        // Checks identity so a finished one-shot run does not remove a newer task posted under the
        // same id.
        if (mTasks.get(taskId) == task) {
            mTasks.remove(taskId);
        }
    }

    private synchronized void postLater(Runnable task, long delay) {
        if (mHandler != null) {
            mHandler.postDelayed(task, Math.max(0, delay));
        }
    }

    private synchronized void submit(Runnable r) {
        if (mExecutor != null && !mExecutor.isShutdown()) {
            mExecutor.execute(r);
        }
    }

    private void runTask(long taskId, long param) {
        try {
            nativeRunTask(taskId, param);
        } catch (UnsatisfiedLinkError e) {
            YCLog.error(TAG, "runTask %d failed: %s", taskId, e.getMessage());
        }
    }

    private static native void nativeRunTask(long taskId, long param);
}
