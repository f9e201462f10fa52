/*
 * Creates HandlerWorkThread instances and starts each one before returning, so callers can post to
 * it at once.
 */
package com.duowan.ark.thread.pool;

public class HandlerWorkFactory implements ThreadFactory {
    @Override
    public WorkThread newThread(String name, int priority) {
        HandlerWorkThread thread = new HandlerWorkThread(name, priority);
        thread.start();
        return thread;
    }
}
