/*
 * A ThreadPoolExecutor whose work queue is a PriorityBlockingQueue ordered by PriorityComparator,
 * so waiting tasks are taken highest priority first instead of in arrival order. Each constructor
 * mirrors one ThreadPoolExecutor constructor and differs only in passing a thread factory, a
 * rejection handler, both or neither. Because the comparator casts queued items to IPriority,
 * items that wait in the queue together must implement IPriority, as PriorityFutureTask does.
 */
package com.dallevex.niko.livingroom.manager.gift.download.threadpool;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Only the starting array size: the priority queue is unbounded and grows as needed, so the
     * pool never fills its queue and does not start threads beyond corePoolSize.
     */
    private static final int INITIAL_QUEUE_CAPACITY = 11;

    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                      TimeUnit unit) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit,
            new PriorityBlockingQueue<Runnable>(INITIAL_QUEUE_CAPACITY,
                    new PriorityComparator<Runnable>()));
    }

    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                      TimeUnit unit, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit,
            new PriorityBlockingQueue<Runnable>(INITIAL_QUEUE_CAPACITY,
                    new PriorityComparator<Runnable>()),
                threadFactory);
    }

    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                      TimeUnit unit, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit,
            new PriorityBlockingQueue<Runnable>(INITIAL_QUEUE_CAPACITY,
                    new PriorityComparator<Runnable>()),
            handler);
    }

    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                      TimeUnit unit, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit,
            new PriorityBlockingQueue<Runnable>(INITIAL_QUEUE_CAPACITY,
                    new PriorityComparator<Runnable>()),
                threadFactory, handler);
    }

}
