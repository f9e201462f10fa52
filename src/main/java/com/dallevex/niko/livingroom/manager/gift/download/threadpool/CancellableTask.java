/*
 * A Callable that also exposes the RunnableFuture running it, plus a cancel2 hook.
 */
package com.dallevex.niko.livingroom.manager.gift.download.threadpool;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public interface CancellableTask<T> extends Callable<T> {
    void cancel2();

    RunnableFuture<T> getFuture();
}
