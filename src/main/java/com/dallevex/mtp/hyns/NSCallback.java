/*
 * Listener that receives the single outcome of an enqueued call: success, failure or cancellation.
 */
package com.dallevex.mtp.hyns;

/**
 * The outcome of an enqueued {@link NSCall}: exactly one of these is called.
 */
public interface NSCallback<T> {

    void onResponse(NSResponse<T> response);

    void onError(NSException e);

    void onCancelled();
}
