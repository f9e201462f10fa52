/*
 * Converts a stream of NSResponse objects into a stream of Result items, so upstream errors arrive
 * as data instead of ending the stream with onError. Each response becomes Result.success, and an
 * upstream error becomes a Result.error item followed by onComplete.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public class ResultObservable<T> extends Observable<Result<T>> {
    private final Observable<NSResponse<T>> source;

    ResultObservable(Observable<NSResponse<T>> source) {
        this.source = source;
    }

    @Override protected void subscribeActual(Observer<? super Result<T>> observer) {
        source.subscribe(new ResultObserver<>(observer));
    }

    private static class ResultObserver<R> implements Observer<NSResponse<R>> {
        private final Observer<? super Result<R>> downstream;

        ResultObserver(Observer<? super Result<R>> observer) {
            this.downstream = observer;
        }

        @Override public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        /**
         * Result.success throws on a null response, so a null upstream item fails here.
         */
        @Override public void onNext(NSResponse<R> response) {
            downstream.onNext(Result.success(response));
        }

        @Override public void onError(Throwable throwable) {
            try {
                // If delivering the error item throws, that throwable is sent as onError and
                // onComplete is skipped. If onError also throws, a fatal throwable is rethrown;
                // otherwise both throwables go to RxJavaPlugins.
                downstream.onNext(Result.error(throwable));
            } catch (Throwable t) {
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
                return;
            }
            downstream.onComplete();
        }

        @Override public void onComplete() {
            downstream.onComplete();
        }
    }
}
