/*
 * Creates named WorkThread instances at a given priority for the pool.
 */
package com.duowan.ark.thread.pool;

public interface ThreadFactory {
    WorkThread newThread(String name, int priority);
}
