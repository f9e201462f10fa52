/*
 * Supplies reusable RxJava transformers that run upstream work on the io scheduler and deliver
 * results on the Android main thread, plus a retryWhen handler that retries after a fixed delay up
 * to a set count. One ThreadTransformer, created lazily through Singleton, implements all five
 * transformer interfaces with raw types, so the same object is handed out for Observable, Flowable
 * and Single chains. Each retryWithDelay call builds a new handler with its own retry counter.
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
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class RxUtil {

    /**
     * Created on first use and then shared; every factory here passes null, as the Void parameter
     * carries nothing.
     */
    private static final Singleton<ThreadTransformer, Void> sThreadTransformer
            = new Singleton<ThreadTransformer, Void>() {
        @Override
        protected ThreadTransformer newInstance(Void aVoid) {
            return new ThreadTransformer();
        }
    };

    /**
     * Raw types let one class satisfy every transformer interface, and since it keeps no state,
     * one instance serves all chains.
     */
    private static class ThreadTransformer implements
            ObservableTransformer,
            FlowableTransformer,
            SingleTransformer,
            MaybeTransformer,
            CompletableTransformer {

        @Override
        public ObservableSource apply(@NonNull Observable upstream) {
            // subscribeOn moves subscription and upstream work to an io thread, and observeOn
            // delivers each downstream signal on the main looper; the five overloads differ only
            // in the stream type.
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Publisher apply(@NonNull Flowable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public CompletableSource apply(@NonNull Completable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public MaybeSource apply(@NonNull Maybe upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public SingleSource apply(@NonNull Single upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * 统一线程处理
     *
     * @param <T> 指定的泛型类型
     * @return ObservableTransformer
     */
    public static <T> ObservableTransformer<T, T> observable_io2main() {
        // The raw singleton is returned as a typed transformer through an unchecked conversion; T
        // only fixes the element type at the call site.
        return sThreadTransformer.getInstance(null);
    }

    public static <T> FlowableTransformer<T, T> flowable_io2main() {
        return sThreadTransformer.getInstance(null);
    }

    public static <T> SingleTransformer<T, T> single_io2main() {
        return sThreadTransformer.getInstance(null);
    }

    /**
     * 出现错误时，延时重试
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> retryWithDelay() {
        // Defaults to 3 retries, each started 3000 ms after the failure.
        return retryWithDelay(3, 3 * 1000);
    }

    /**
     * 出现错误时，延时重试
     *
     * @param maxRetryCount 最大重试次数
     * @param retryDelay    每次重试间隔时间(毫秒)
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> retryWithDelay(final int maxRetryCount,
                                                                                     final int retryDelay) {
        return retryWithDelay(maxRetryCount, retryDelay, null);
    }

    /**
     * 出现错误时，延时重试
     *
     * @param maxRetryCount 最大重试次数
     * @param retryDelay    每次重试间隔时间(毫秒)
     * @param consumer      每次失败需要做的操作
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> retryWithDelay(final int maxRetryCount,
                                                                                      final int retryDelay,
                                                                                      final Consumer<Throwable> consumer) {
        // The returned function fits retryWhen, which passes it the stream of upstream errors; a
        // value from the inner source triggers resubscription and an error ends the chain.
        return new Function<Observable<Throwable>, ObservableSource<?>>() {
            // Counts failures over the life of this function object and is never reset, so a
            // handler shared by several chains or reused after a success keeps counting from where
            // it stopped.
            private int mRetryCount = 0;

            @Override
            public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        // The consumer sees every error, including the final one that is passed
                        // downstream.
                        if (consumer != null) {
                            consumer.accept(throwable);
                        }

                        // Pre-increment makes maxRetryCount the number of retries: with 3, errors
                        // one to three each schedule a timer on the io scheduler after retryDelay
                        // ms, and the fourth error is re-emitted; with 0 the first error fails at
                        // once.
                        if (maxRetryCount >= ++mRetryCount) {
                            return Observable.timer(retryDelay, TimeUnit.MILLISECONDS, Schedulers.io());
                        }

                        return Observable.error(throwable);
                    }
                });
            }
        };
    }


}
