/*
 * Runs an NSCall synchronously on the subscribing thread, emits its single NSResponse and then
 * completes. Each subscription calls copy() on the stored call and executes that instance. A
 * CallDisposable wrapping the instance lets the subscriber cancel it, and signals after disposal
 * are dropped.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public class CallExecuteObservable<T> extends Observable<NSResponse<T>> {
    private final NSCall<T> call;

    CallExecuteObservable(NSCall<T> call) {
        this.call = call;
    }

    @Override protected void subscribeActual(Observer<? super NSResponse<T>> observer) {
        NSCall<T> call = this.call.copy();
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);

        boolean terminated = false;
        try {
            NSResponse<T> response = call.execute();
            // Disposal is checked before each signal because the subscriber may dispose during
            // execute or inside onNext.
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            if (!disposable.isDisposed()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // terminated means onComplete was already reached, so a throw from it goes to
            // RxJavaPlugins instead of becoming a second terminal event; errors that come after
            // disposal are dropped.
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    private static final class CallDisposable implements Disposable {
        private final NSCall<?> call;
        private volatile boolean disposed;

        CallDisposable(NSCall<?> call) {
            this.call = call;
        }

        @Override public void dispose() {
            // The flag is set before cancel so isDisposed reads true while cancellation runs, and
            // volatile makes it visible to the executing thread.
            disposed = true;
            call.cancel();
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }
}
