/*
 * A handle for one long-link command. In Hal, enqueue sends it and cancel drops the answer.
 */
package com.dallevex.hysignal.core;

/**
 * A request sent over the long link, answered once through its callback.
 */
public interface Call {

    interface Callback {
        void onResponse(byte[] data, int errorType, int errorCode);
    }

    void enqueue(Callback callback);

    void cancel();
}
