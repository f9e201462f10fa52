/*
 * Turns the remaining time of Android's CountDownTimer into hours, minutes and seconds for a
 * listener, and calls the listener's finish callback when the clock reaches 0:00. create pads the
 * requested duration by startTime before handing it to the timer. The listener sits in one static
 * weak reference, so all instances share it, and a later setListener replaces it for every running
 * timer.
 */
package com.dallevex.omhcg.util;

import android.os.CountDownTimer;

import com.apkfuns.logutils.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class MagicCountDown extends CountDownTimer {
    private static final String TAG = "MagicCountDown";
    public static long tickInterval = 1000L; //2个tick的时间差
    public static long startCountdownLess = 10000L; //倒计时时间
    /**
     * 121000 ms is 2:01, which onTick passes on as 2:00.
     */
    public static long maxMatchTime = 121000L;
    /**
     * Padding added to every duration, so a first tick that arrives near the full padded value
     * divides to the whole second asked for: 10000 + 500 gives about 10500, which is 10 s rather
     * than 9.
     */
    private static long startTime = 500L;

    private static WeakReference<OnCountDownListener> listenerRef;

    private MagicCountDown(long millisInFuture, OnCountDownListener listener) {
        super(millisInFuture + startTime, tickInterval);
        setListener(listener);
    }

    public static MagicCountDown create(long millisInFuture, OnCountDownListener listener) {
        return new MagicCountDown(millisInFuture, listener);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 121500 ms gives 0 days and 0 hours, then 2 minutes with 1500 ms left, which is
        // 1 second; the check below then sends it as 2:00.
        long allMS = millisUntilFinished;
        //天
        long days = allMS / (24 * 60 * 60 * 1000);
        allMS = allMS - days * (24 * 60 * 60 * 1000);

        //整小时数=约：时
        long hours = allMS / (60 * 60 * 1000);
        allMS = allMS - hours * (60 * 60 * 1000);

        //整分钟数=全部毫秒数-整天整小时内的毫秒数=约：分
        long minutes = allMS / (60 * 1000);
        allMS = allMS - minutes * (60 * 1000);

        //整秒数=全部毫秒数-整天整小时整分钟内的毫秒数=约：秒
        long seconds = allMS / 1000;

        // With less than a second of the minute count left (e.g. 800 ms gives 0:00), finish is
        // triggered from here instead of sending a 0:00 tick.
        if (minutes == 0 && seconds == 0) {
            onFinish();
        } else {
            // 2:01 按 2:00 显示
            if (minutes == 2 && seconds == 1) {
                seconds = 0;
            }

            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onTick(hours, minutes, seconds);
            }
        }
        LogUtils.tag(TAG)
                .d(hours + ":" + minutes + ":" + seconds);
    }

    @Override
    public void onFinish() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onFinish();
        }
        LogUtils.tag(TAG)
                .d("CountDown finished");
    }

    @Deprecated
    public void setMillisInFuture(long aimMillisInFuture) {
        try {
            Class<?> clazz = getClass().getSuperclass();
            if (clazz != null) {
                Field mMillisInFuture = clazz.getDeclaredField("mMillisInFuture");
                mMillisInFuture.setAccessible(true);
                mMillisInFuture.set(this, aimMillisInFuture);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnCountDownListener listener) {
        // Clearing first empties the old reference, so a replaced listener stops getting callbacks
        // even if something else still holds it; a null listener leaves no listener at all.
        clearListener();
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
    }

    public void clearListener() {
        // Only the referent is cleared; listenerRef itself stays non-null, and the get() checks in
        // onTick and onFinish then skip the callback.
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.clear();
        }
    }

    public interface OnCountDownListener {
        void onStart(long millisInFuture);

        void onTick(long hours, long minutes, long seconds);

        void onFinish();
    }
}
