/*
 * Drops the first upstream item when it equals the value given at construction and forwards every
 * later item unchanged, for use with Observable.lift. apply wraps the downstream observer, passes
 * the upstream Disposable through, and gates every signal on that Disposable.
 */
package huya.com.libcommon.utils;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RxSkipFirstOperator<T> implements ObservableOperator<T, T> {

    /**
     * These fields belong to the operator, not to each subscription, so one instance lifted onto
     * several subscriptions shares one first-item flag and keeps the last Disposable it saw.
     */
    private boolean isFirstElement = true;
    private T mSkipFirstElement;
    private Disposable mDisposable;

    public RxSkipFirstOperator(T skipFirstElement) {
        this.mSkipFirstElement = skipFirstElement;
    }

    @Override
    public Observer<? super T> apply(final Observer<? super T> observer) throws Exception {

        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                if (isFirstElement) {
                    isFirstElement = false;
                    // Only the very first item is compared: for skip value 0 the stream 0, 0, 1
                    // emits 0, 1. A null skip value never equals an item, so nothing is dropped.
                    if (t.equals(mSkipFirstElement)) {
                        return;
                    }
                }

                // Events are forwarded only while the upstream Disposable is live. onSubscribe is
                // passed downstream, so the downstream observer gets the upstream Disposable.
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    observer.onNext(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Terminal events follow the same gate, so a subscriber that disposed before the
                // error or completion receives neither.
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    observer.onError(e);
                }
            }

            @Override
            public void onComplete() {
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    observer.onComplete();
                }
            }
        };

    }
}
