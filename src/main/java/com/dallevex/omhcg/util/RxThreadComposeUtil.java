/*
 * Builds ThreadTransformer instances, either with the transformer's own schedulers or with the
 * subscribe and observe schedulers passed in.
 */
package com.dallevex.omhcg.util;

import io.reactivex.Scheduler;

/**
 * 同一调度
 */

public class RxThreadComposeUtil {

    public static <T> ThreadTransformer<T> create() {
        return new ThreadTransformer<>();
    }

    public static <T> ThreadTransformer<T> createWith(Scheduler subscribeScheduler,
                                                      Scheduler observeScheduler) {
        return new ThreadTransformer<>(subscribeScheduler, observeScheduler);
    }
}
