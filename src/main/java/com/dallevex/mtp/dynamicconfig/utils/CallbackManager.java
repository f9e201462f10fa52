/*
 * Keeps an ordered list of callbacks in a copy-on-write list, so traverse walks a snapshot while
 * register and unregister change the list from any thread without breaking the walk.
 */
package com.dallevex.mtp.dynamicconfig.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set of callbacks that can be visited while others are added or removed.
 */
public class CallbackManager<T> {

    public interface TraversalCallback<T> {
        void visit(T callback);
    }

    private final List<T> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Adds it once; a callback already held is not added again.
     */
    public void register(T callback) {
        // Null is ignored and equality uses equals, so two equal callbacks count as one.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(T callback) {
        callbacks.remove(callback);
    }

    /**
     * Visits each callback held when the traversal starts, in registration order.
     */
    public void traverse(TraversalCallback<T> traversal) {
        // An exception thrown by visit ends the walk, and later callbacks are not visited.
        for (T callback : callbacks) {
            traversal.visit(callback);
        }
    }
}
