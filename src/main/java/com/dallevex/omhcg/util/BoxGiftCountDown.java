/*
 * Counts down a given duration with one-second ticks, splitting each remaining time into hours,
 * minutes and seconds for OnCountDownListener.onTick2 and calling onFinished at the end. The
 * listener is held in a static weak reference, so it is shared by every instance and is not kept
 * alive by the timer. Setting it on one instance replaces it for all.
 */
package com.dallevex.omhcg.util;

import android.os.CountDownTimer;

import com.apkfuns.logutils.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 指定时长的倒计时， 每一秒onTick ,到时调用onFinish
 */
public class BoxGiftCountDown extends CountDownTimer {

    private static final String TAG = BoxGiftCountDown.class.getSimpleName();

    public static long ONE_SECOND_MS = 1000L;
    public static long TEN_SECOND_MS = 1000L * 10L;
    /**
     * 10,000 × 6 × 2 + 1,000 = 121,000 ms, which is two minutes and one second.
     */
    public static long WARNING_THRESHOLD_MS = (TEN_SECOND_MS * 6 * 2 + 1000);
    private static long startDelayMs = 500;
    private static WeakReference<OnCountDownListener> listenerRef;

    private BoxGiftCountDown(long untilFinishedMs, OnCountDownListener listener) {
        // The extra 500 ms puts the first tick above the whole duration. For 60,000 ms the timer
        // runs 60,500 ms, and the first tick splits to 0:1:0 rather than 0:0:59.
        super(untilFinishedMs + startDelayMs, ONE_SECOND_MS);
        setListener(listener);
    }

    public static BoxGiftCountDown create(long untilFinishedMs, OnCountDownListener listener) {
        return new BoxGiftCountDown(untilFinishedMs, listener);
    }


    public interface OnCountDownListener {
        void onRemaining(long remainingMs);

        void onFinished();

        void onTick2(long hour, long minute, long second);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 拆分为时、分、秒（不足一天的部分）
        long ddd = millisUntilFinished - millisUntilFinished / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24);
        // Whole days are removed first; for example 3,725,400 ms gives hhh 1, mm 2 and ss 5.
        long hhh = ddd / (1000 * 60 * 60);
        long mmm = ddd - 1000 * 60 * 60 * hhh;
        long mm = mmm / (1000 * 60);
        long ss0 = mmm - 1000 * 60 * mm;
        long ss = ss0 / 1000;

        // The last tick (under a second left, shown as 0:00) finishes the countdown; the timer is
        // cancelled first so it does not call onFinish a second time.
        if (millisUntilFinished < ONE_SECOND_MS) {
            cancel();
            onFinish();
        } else {
            // At exactly 2 minutes 1 second the seconds are reported as 0, so the listener sees
            // 2:00 for that tick.
            if (mm == 2 && ss == 1) {
                ss = 0;
            }
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onTick2(hhh, mm, ss);
            }
        }

        LogUtils.tag(TAG).d(hhh + ":"+ mm + ":" + ss);
    }

    @Override
    public void onFinish() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onFinished();
        }
        LogUtils.tag(TAG).d("CountDown finished");
    }

    /**
     * 过期的接口，需要外部谨慎使用
     *
     * @param time
     */
    @Deprecated
    public void setMillisInFuture(long time) {
        // Writes the parent CountDownTimer's private mMillisInFuture by reflection. If the field
        // is absent or inaccessible, the error is only printed and the duration is unchanged.
        try {
            Class<?> cls = this.getClass().getSuperclass();
            if (cls != null) {
                Field field = cls.getDeclaredField("mMillisInFuture");
                field.setAccessible(true);
                // 为属性设置
                field.set(this, time);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnCountDownListener listener) {
        // The previous reference is cleared first. A null listener therefore leaves listenerRef
        // null or cleared, and no callbacks fire.
        clearListener();
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
    }

    public void clearListener() {
        if (listenerRef != null) {
            if (listenerRef.get() != null) {
                listenerRef.clear();
            }
        }
    }

}
