/*
 * Small RxJava 2 helpers: null-tolerant dispose and emit calls for Observable.create emitters,
 * consumers and observers that do nothing, a retryWhen handler that resubscribes after a delay,
 * and one process-wide single-thread scheduler. The emit helpers check isDisposed first, so work
 * that finishes after the subscriber has left does not push events into a dead emitter.
 */
package com.dallevex.omhcg.util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * RxJava helpers: safe dispose and emit, do-nothing subscribers, a retry with delay and the
 * single-thread scheduler the chat database writes run on.
 */
public class RxUtils {
    /**
     * Created when the class is first loaded and shared by every caller. Nothing in this class
     * ever shuts its executor down.
     */
    private static final Scheduler SINGLE = Schedulers.from(Executors.newSingleThreadExecutor());

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Emits the value and completes, unless the subscriber is gone.
     */
    public static <T> void emit(ObservableEmitter<T> emitter, T value) {
        if (emitter == null || emitter.isDisposed()) {
            return;
        }
        // A null value is skipped rather than sent, because RxJava 2 rejects null items. The
        // emitter still completes, so a null result becomes an empty completion.
        if (value != null) {
            emitter.onNext(value);
        }
        emitter.onComplete();
    }

    /** Same as emit. */
    public static <T> void emitResult(ObservableEmitter<T> emitter, T value) {
        emit(emitter, value);
    }

    /**
     * Emits the value without completing, unless the subscriber is gone.
     */
    public static <T> void emitNext(ObservableEmitter<T> emitter, T value) {
        // Null values are dropped for the same reason, and the stream stays open for later values.
        if (emitter != null && !emitter.isDisposed() && value != null) {
            emitter.onNext(value);
        }
    }

    public static <T> Consumer<T> emptyConsumer() {
        return new Consumer<T>() {
            @Override
            public void accept(T t) {
            }
        };
    }

    /**
     * An observer that ignores the values and the error.
     */
    public static <T> Observer<T> emptySubscriber() {
        // Because onError is implemented, any error reaching this observer stops here and goes no
        // further.
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /** Same as emptySubscriber. */
    public static <T> Observer<T> ignoreResult() {
        return emptySubscriber();
    }

    /**
     * For retryWhen: retries up to maxRetries times, waiting delayMillis before each, then passes
     * the last error on.
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> retryWithDelay(final int maxRetries, final long delayMillis) {
        return new Function<Observable<Throwable>, ObservableSource<?>>() {
            // The counter lives on the returned function rather than on each error, so every error
            // passed through this handler advances the same count.
            private int retries;

            @Override
            public ObservableSource<?> apply(Observable<Throwable> errors) {
                return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) {
                        // With maxRetries 2, the first error sees 0 and the second sees 1. Each
                        // gets a timer whose single emission makes retryWhen resubscribe. The
                        // third error sees 2, fails the check and becomes the stream's error.
                        if (retries++ < maxRetries) {
                            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        };
    }

    /**
     * One background thread, so the tasks run in the order they were scheduled.
     */
    public static Scheduler getScheduler() {
        return SINGLE;
    }
}
