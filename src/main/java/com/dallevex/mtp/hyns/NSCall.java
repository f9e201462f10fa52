/*
 * Contract for a single remote call that yields an NSResponse, either synchronously or through an
 * NSCallback, and that can be cancelled or cloned.
 */
package com.dallevex.mtp.hyns;

/**
 * One remote call. It runs once, either blocking ({@link #execute()}) or in the background
 * ({@link #enqueue}); {@link #copy()} gives a fresh call of the same request.
 */
public interface NSCall<T> {

    NSResponse<T> execute() throws NSException;

    void enqueue(NSCallback<T> callback);

    void cancel();

    boolean isCanceled();

    NSCall<T> copy();
}
