/*
 * Bundles the io-to-main threading into one transformer type that every RxJava 2 reactive type can
 * compose. A caller writes compose(RxThreadComposeUtil.applySchedulers()) whatever type it holds.
 * Both factory methods return a fresh, stateless IoToMainTransformer.
 */
package huya.com.libcommon.utils;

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
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * The usual threading of a request: subscribe on the io pool, observe on the main thread. The
 * transformer fits Observable, Flowable, Single, Maybe and Completable alike.
 */
public class RxThreadComposeUtil {

    private RxThreadComposeUtil() {
    }

    public static <T> IoToMainTransformer<T> applySchedulers() {
        return new IoToMainTransformer<>();
    }

    /**
     * Same as {@link #applySchedulers()}.
     */
    public static <T> IoToMainTransformer<T> create() {
        return new IoToMainTransformer<>();
    }

    /**
     * T only fixes the item type for the Observable, Flowable, Single and Maybe overloads; the
     * Completable overload ignores it.
     */
    public static final class IoToMainTransformer<T> implements ObservableTransformer<T, T>,
            FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // subscribeOn moves the subscription, and with it the upstream work, onto the io pool.
            // observeOn then delivers items, errors and completion on the main thread. Operators
            // chained after compose therefore also run on the main thread, so heavy work belongs
            // before it.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            // Completable carries no items, so only completion and errors reach the main thread.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
