/*
 * Contract for posting a Runnable to a worker after a delay.
 */
package com.duowan.ark.thread.pool;

public interface WorkThread {
    void post(Runnable r, long delay);
}
