/*
 * Times live-room watching with an Rx interval that fires every five minutes while running. start
 * runs the timer at most once per start/stop cycle, and only for a logged-in user. The timer
 * passes a time to recordWatchTime when it subscribes, on each tick and when it is disposed, and
 * stop triggers that last call by disposing it. reset also disposes resetDisposable if it is
 * active, then stops.
 */
package com.dallevex.niko.livingroom.utils;

import android.annotation.SuppressLint;

import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WatchLivingTimeStatisticHelper {
    private static final String TAG = WatchLivingTimeStatisticHelper.class.getCanonicalName();
    private static final long ONE_DAY_MS = 24 * 60 * 60 * 1000;
    /**
     * Tick period: 5 * 60 * 1000 = 300000 ms.
     */
    private static final long INTERVAL_MS = 5 * 60 * 1000;

    private Disposable statisticDisposable;
    private long watchStartTime; // 开始时间
    /**
     * Makes repeated start or stop calls no-ops until the other one is called.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    private Disposable resetDisposable;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    public void reset() {
        if (resetDisposable != null && !resetDisposable.isDisposed()) {
            resetDisposable.dispose();
        }

        stop();
    }

    @SuppressLint("CheckResult")
    public void start() {
        if (started.get()) {
            return;
        }

        // The flag is set before the login check, so a logged-out start still counts as started,
        // and further starts do nothing until stop.
        started.getAndSet(true);

        if (!UserManager.isLoggedIn()){
            KLog.info(TAG, "start unlogin!");
            return;
        }

        startTimer();
    }

    private void startTimer() {
        watchStartTime = System.currentTimeMillis();

        // Ticks come every 300000 ms after subscribing. For example, a start at t=0 records 0,
        // then ticks record 300000, 600000 and so on, each moving watchStartTime to the tick time.
        statisticDisposable = Observable.interval(INTERVAL_MS, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        KLog.info(TAG, "start statistic watch living time:"+new Date(watchStartTime).toString());
                        // doOnSubscribe runs during subscribe, so the start time is recorded
                        // before the first tick.
                        recordWatchTime(watchStartTime);
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        KLog.info(TAG, "disposable:"+new Date(System.currentTimeMillis()).toString());
                        long watchingTime = System.currentTimeMillis();
                        recordWatchTime(watchingTime);
                    }

                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long watchingTime = System.currentTimeMillis();
                        KLog.info(TAG, "insert new time to statistic:"+new Date(watchingTime).toString());
                        recordWatchTime(watchingTime);

                        watchStartTime = watchingTime;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error(TAG, throwable);
                    }
                });
    }

    public void stop() {
        if (!started.get()) {
            return;
        }

        started.getAndSet(false);

        // When not logged in and no timer is running, there is nothing to dispose.
        if (!UserManager.isLoggedIn() && (statisticDisposable == null || statisticDisposable.isDisposed())){
            KLog.info(TAG, "end unlogin!");
            return;
        }

        KLog.info(TAG, "end:"+new Date(System.currentTimeMillis()).toString());

        // Disposing fires doOnDispose, which records the stop time.
        if (statisticDisposable != null && !statisticDisposable.isDisposed()) {
            statisticDisposable.dispose();
        }
    }

    private void recordWatchTime(long time) {
    }

    public long getTotalWatchTime() {
        return 0L;
    }
}
