/*
 * Wraps an Android HandlerThread so that work can be posted to its looper, either at once or after
 * a delay. start() must run before post(), because mHandler stays null until start() builds it.
 */
package com.duowan.ark.thread.pool;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 基于android handler的工作线程
 */
class HandlerWorkThread extends HandlerThread implements WorkThread {
    private Handler mHandler = null;

    /**
     * 使用HandlerThread需要提供一个名称
     * @param name 线程的名字
     */
    public HandlerWorkThread(String name) {
        super(name);
    }
    public HandlerWorkThread(String name, int priority) {
        super(name, priority);
    }

    @Override
    public void post(Runnable r, long delay) {
        // A delay of 0 uses plain post. Any other value goes through postDelayed, which takes
        // milliseconds.
        if (0 == delay) {
            /**
             * 如果没有延时，直接post
             */
            mHandler.post(r);
        } else {
            mHandler.postDelayed(r, delay);
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // 线程启动后，才能创建handler
        mHandler = new Handler(getLooper());
    }
}
