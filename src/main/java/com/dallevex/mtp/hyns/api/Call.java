package com.dallevex.mtp.hyns.api;

/**
 * A long-link command on its way.
 */
public interface Call {

    /**
     * Sends it; the answer comes to the callback once.
     */
    void enqueue(Callback callback);

    /**
     * Gives it up; no answer follows.
     */
    void cancel();
}
