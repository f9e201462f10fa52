/*
 * Stand-in for Huawei's hmf tasks (HMS SDK, not served by the registry): the outcome of an
 * asynchronous call. Listeners added before it completes are told when it does; those added after
 * are told at once.
 */
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnSuccessListener<? super T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Listeners run on the adding or completing thread with no executor, unlike HMS tasks, which
     * post them to the main thread.
     */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                successListeners.add(listener);
            }
        }
        if (now && exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                failureListeners.add(listener);
            }
        }
        if (now && exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    void complete(T value, Exception error) {
        List<OnSuccessListener<? super T>> onSuccess;
        List<OnFailureListener> onFailure;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            onSuccess = new ArrayList<>(successListeners);
            onFailure = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        if (error == null) {
            for (OnSuccessListener<? super T> l : onSuccess) {
                l.onSuccess(value);
            }
        } else {
            for (OnFailureListener l : onFailure) {
                l.onFailure(error);
            }
        }
    }
}
