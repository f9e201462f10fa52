/*
 * Abstract RxJava observer that is also a Disposable. onSubscribe stores the upstream handle and
 * then calls onStart, and dispose and isDisposed forward to that handle. onNext and onError are
 * left to subclasses.
 */
package com.dallevex.omhcg.model.rxjava;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that keeps the subscription it was handed, so the owner can cancel it later through
 * {@link #dispose()}. Completion does nothing by default.
 */
public abstract class BaseObserver<T> implements Observer<T>, Disposable {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        onStart();
    }

    /** Called right after subscribing, before any item. */
    protected void onStart() {
    }

    @Override
    public void onComplete() {
    }

    public Disposable getDisposable() {
        return disposable;
    }

    @Override
    public void dispose() {
        // Before onSubscribe there is no handle, so dispose does nothing and isDisposed stays
        // false.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposable != null && disposable.isDisposed();
    }
}
