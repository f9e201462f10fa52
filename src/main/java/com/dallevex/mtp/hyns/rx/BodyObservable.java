/*
 * Turns a stream of NSResponse objects into a stream of their bodies, and fails the stream when a
 * response carries a non-zero code. Subscribing wraps the downstream observer in a BodyObserver.
 * That observer passes the subscription through, unwraps successful bodies and turns the first bad
 * code into an NSException error; the completed flag then holds back the upstream's later terminal
 * events.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public class BodyObservable<T> extends Observable<T> {
    private final Observable<NSResponse<T>> source;

    BodyObservable(Observable<NSResponse<T>> source) {
        this.source = source;
    }

    @Override protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new BodyObserver<>(observer));
    }

    private static class BodyObserver<R> implements Observer<NSResponse<R>> {
        private final Observer<? super R> downstream;
        /**
         * Set to true once an error has been emitted, so later terminal events are not forwarded.
         */
        private boolean completed;

        BodyObserver(Observer<? super R> observer) {
            this.downstream = observer;
        }

        @Override public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override public void onNext(NSResponse<R> response) {
            // Code 0 is the only success value: it emits the body, while any other code ends the
            // stream, e.g. code 3 gives an NSException whose message holds 3 and the body's class
            // name.
            if (response.getCode() == 0) {
                downstream.onNext(response.getBody());
            } else {
                String exceptionMesage = "server return code:" + response.getCode()
                        + "; Rsp Name:" + response.getBody().getClass();
                NSException exception = new NSException(exceptionMesage);
                completed = true;
                try {
                    // The stream is marked completed before this error, so an onComplete
                    // arriving later is not forwarded downstream.
                    downstream.onError(exception);
                } catch (Throwable t) {
                    // Fatal throwables from the downstream's onError are rethrown; others go to
                    // RxJavaPlugins together with the original NSException, since the stream
                    // cannot take a second error.
                    Exceptions.throwIfFatal(t);
                    RxJavaPlugins.onError(new CompositeException(exception, t));
                }
            }
        }

        @Override public void onComplete() {
            if (!completed) {
                downstream.onComplete();
            }
        }

        @Override public void onError(Throwable throwable) {
            // Once a bad code has ended the stream, an upstream error can no longer be delivered,
            // so it is reported to RxJavaPlugins inside an AssertionError.
            if (!completed) {
                downstream.onError(throwable);
            } else {

                AssertionError broken = new AssertionError(
                        "This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                RxJavaPlugins.onError(broken);
            }
        }
    }
}
