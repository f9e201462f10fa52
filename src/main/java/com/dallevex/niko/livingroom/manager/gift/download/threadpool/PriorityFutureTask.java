/*
 * A FutureTask that carries a settable priority for PriorityComparator and keeps the Callable or
 * Runnable it wraps. Equality and hashing follow the wrapped task rather than the FutureTask
 * instance, so two wrappers of the same Callable compare equal and a queue lookup can find a task
 * by its work. The priority is 0 until setPriority is called.
 */
package com.dallevex.niko.livingroom.manager.gift.download.threadpool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityFutureTask<V> extends FutureTask<V> implements IPriority {
    private int priority;
    /**
     * Each constructor sets one of callable and runnable and leaves the other null.
     */
    private Callable<V> callable;
    private Runnable runnable;

    public PriorityFutureTask(@NonNull Callable<V> callable) {
        super(callable);
        this.callable = callable;
    }

    public PriorityFutureTask(@NonNull Runnable runnable, V result) {
        super(runnable, result);
        this.runnable = runnable;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Callable<V> getCallable() {
        return callable;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof PriorityFutureTask)) {
            return false;
        }
        PriorityFutureTask task = (PriorityFutureTask) obj;
        // When one task wraps a Callable and the other a Runnable, neither branch matches and
        // FutureTask's inherited identity equality decides.
        if (task.callable != null && callable != null) {
            return task.callable.equals(callable);
        }
        if (task.runnable != null && runnable != null) {
            return task.runnable.equals(runnable);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of one element is 31 + h, so a callable hashing to 7 gives 38; tasks
        // with equal wrapped work therefore get equal hashes, matching equals.
        int[] ints = null;
        if (callable != null) {
            ints = new int[]{callable.hashCode()};
        } else if (runnable != null) {
            ints = new int[]{runnable.hashCode()};
        }
        if (ints != null) {
            return Arrays.hashCode(ints);
        } else {
            return super.hashCode();
        }
    }

    @Override
    public String toString() {
        return "PriorityFutureTask{" +
                "priority=" + priority +
                ", callable=" + callable +
                ", runnable=" + runnable +
                '}';
    }
}
