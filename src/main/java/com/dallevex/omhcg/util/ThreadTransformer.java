/*
 * Bundles subscribeOn and observeOn into one transformer that works for all five RxJava 2 types,
 * so call sites write compose(new ThreadTransformer<>()) instead of repeating the pair. The two
 * schedulers are fixed at construction and shared by every apply, and a null for either is
 * replaced by the default.
 */
package com.dallevex.omhcg.util;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Moves the upstream work to one scheduler and delivers the results on another; by default the
 * work runs on io and results arrive on the Android main thread. Usable with every reactive type
 * through {@code compose}.
 */
public class ThreadTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T>,
        SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public ThreadTransformer() {
        this(Schedulers.io(), AndroidSchedulers.mainThread());
    }

    public ThreadTransformer(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler != null ? subscribeScheduler : Schedulers.io();
        this.observeScheduler = observeScheduler != null ? observeScheduler : AndroidSchedulers.mainThread();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // subscribeOn moves the subscription and the upstream work onto the first scheduler.
        // observeOn, placed after it, moves only the signals sent downstream, so callers receive
        // results on the second.
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // Flowable's observeOn also buffers items between the two threads while keeping
        // backpressure toward the downstream.
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        // A Completable carries no items, so only completion and errors switch threads here, and
        // the type parameter plays no part.
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }
}
