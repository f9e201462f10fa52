/*
 * Turns an NSCall into the reactive type a service method declared. adapt always starts from a
 * CallExecuteObservable and may wrap it into Result items or bare bodies. It then converts by the
 * first set flag, checked in the order flowable, single, maybe, completable, and returns the plain
 * Observable when none is set.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallAdapter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.lang.reflect.Type;

public class RxWupCallAdapter<R> implements NSCallAdapter<Object, NSCall> {

    private final Type responseType;
    private final Scheduler scheduler;
    private final boolean resultWrapped;
    private final boolean bodyWrapped;
    private final boolean flowable;
    private final boolean single;
    private final boolean maybe;
    private final boolean completable;
    private final boolean blocking;

    public RxWupCallAdapter(Type responseType, boolean resultWrapped, boolean bodyWrapped,
                            boolean flowable, boolean single, boolean maybe, boolean completable) {
        this.blocking=false;

        this.responseType = responseType;
        this.scheduler = null;
        this.resultWrapped = resultWrapped;
        this.bodyWrapped = bodyWrapped;
        this.flowable = flowable;
        this.single = single;
        this.maybe = maybe;
        this.completable = completable;
    }


    @Override
    public Object adapt(NSCall call) {
        Observable observable = new CallExecuteObservable<>(call);
        // resultWrapped is checked first, so a caller passing both flags gets Result items;
        // NSRxCallAdapterFactory never sets both.
        if (resultWrapped) {
            observable = new ResultObservable<>(observable);

        } else if (bodyWrapped) {
            observable = new BodyObservable<>(observable);
        }

        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        if (flowable) {
            // LATEST keeps only the newest item under backpressure; singleOrError fails on an
            // empty stream, singleElement lets it complete empty, and ignoreElements keeps only
            // completion or error.
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (single) {
            return observable.singleOrError();
        }
        if (maybe) {
            return observable.singleElement();
        }
        if (completable) {
            return observable.ignoreElements();
        }
        return observable;
    }
}
