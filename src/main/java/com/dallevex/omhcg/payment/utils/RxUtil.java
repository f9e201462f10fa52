/*
 * Supplies RxJava helpers for the payment code: a shared transformer that moves work onto the io
 * scheduler and delivers results on the Android main thread, and retry handlers with a fixed
 * delay. The three transformer getters all return the object built by one Singleton, cast through
 * raw types to the requested generic transformer. The retry helpers build on each other,
 * defaultRetry calling retryWithDelay, which calls retryWithDelayAndCallback.
 */
package com.dallevex.omhcg.payment.utils;

import com.dallevex.omhcg.util.Singleton;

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
   * The Singleton's create ignores its Void argument, which is why each getter passes null.
   */
  private static final Singleton<ThreadTransformer, Void> threadTransformer = new Singleton<ThreadTransformer, Void>() {
    @Override
    protected ThreadTransformer create(Void aVoid) {
      return new ThreadTransformer();
    }
  };

  /**
   * One class implements all five RxJava transformer interfaces, so a single instance can serve
   * Observable, Flowable, Single, Maybe and Completable chains.
   */
  private static class ThreadTransformer implements ObservableTransformer, FlowableTransformer, SingleTransformer,
          MaybeTransformer, CompletableTransformer {

    @Override
    public ObservableSource apply(@NonNull Observable upstream) {
      // subscribeOn(io) runs the upstream work on a background thread, and observeOn(mainThread)
      // hands every emission to the main thread, which callers updating views depend on.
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

  public static <T> ObservableTransformer<T, T> observableTransformer() {
    // The raw ThreadTransformer is returned as ObservableTransformer<T, T> through an unchecked
    // conversion, valid because it never changes the element type.
    return threadTransformer.get(null);
  }

  public static <T> FlowableTransformer<T, T> flowableTransformer() {
    return threadTransformer.get(null);
  }

  public static <T> SingleTransformer<T, T> singleTransformer() {
    return threadTransformer.get(null);
  }

  public static Function<Observable<Throwable>, ObservableSource<?>> defaultRetry() {
    // Allows 3 retries, each after 3000 milliseconds.
    return retryWithDelay(3, 3000);

  }

  public static Function<Observable<Throwable>, ObservableSource<?>> retryWithDelay(final int maxRetries, final int delay) {
    return retryWithDelayAndCallback(maxRetries, delay, null);
  }

  public static Function<Observable<Throwable>, ObservableSource<?>> retryWithDelayAndCallback(final int maxRetries, final int delay,
                                                                                               final Consumer<Throwable> callback) {
    return new Function<Observable<Throwable>, ObservableSource<?>>() {
      // The count lives in the returned Function, so one instance counts every error it ever sees
      // and never resets between subscriptions.
      private int retryCount = 0;

      @Override
      public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
        return observable.flatMap(new Function<Throwable, Observable<?>>() {
          @Override
          public Observable<?> apply(Throwable throwable) throws Exception {
            if (callback != null) {
              // The callback runs for every error, including the one that is finally passed on.
              callback.accept(throwable);
            }

            ++retryCount;
            // With maxRetries 3, errors one to three each start a delay-millisecond timer whose
            // emission triggers a resubscribe; the fourth error makes retryCount 4 and is
            // re-emitted, ending the chain with that error.
            if (maxRetries >= retryCount) {
              return Observable.timer(delay, TimeUnit.MILLISECONDS);
            } else {
              return Observable.error(throwable);
            }
          }
        });
      }
    };
  }
}
