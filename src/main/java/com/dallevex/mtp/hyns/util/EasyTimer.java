package com.dallevex.mtp.hyns.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class EasyTimer {

    /**
     * One thread is shared by every EasyTimer instance in the process, so all tasks run one after
     * another on it.
     */
    private static HandlerThread timerThread = new HandlerThread("NS-EasyTimer");

    private volatile static boolean started = false;

    private Handler handler;

    private Runnable task;

    private int interval;

    /**
     * Starts the shared thread on first construction only; getLooper() below waits until that
     * thread has prepared its looper.
     */
    public EasyTimer() {
        if (!started) {
            started = true;
            timerThread.start();
        }
        handler = new Handler(timerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // runs the task, then reschedules itself after the interval
                if (task != null) {
                    task.run();
                }
                // Reschedules after every run unless a tick is already pending, so the timer keeps
                // firing in a single loop until stop() removes the pending message.
                synchronized (EasyTimer.this) {
                    if (!handler.hasMessages(0)) {
                        handler.sendEmptyMessageDelayed(0, interval);
                    }
                }
                return true;
            }
        });
    }

    public void setInterval(int ms) {
        interval = ms;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    /**
     * Removes only the pending message; a task already running still reschedules itself when it
     * finishes.
     */
    public void stop() {
        handler.removeMessages(0);
    }

    public void start() {
        synchronized (this) {
            handler.sendEmptyMessageDelayed(0, 0L);
        }
    }

    /**
     * Stopping before start drops any pending tick, so exactly one loop runs with the new interval
     * and task.
     */
    public void schedule(int intervalMs, Runnable task) {
        setTask(task);
        stop();
        setInterval(intervalMs);
        start();
    }

}
