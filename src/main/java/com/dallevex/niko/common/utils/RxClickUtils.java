/*
 * Rejects clicks that arrive too soon after the last accepted one by comparing the wall-clock time
 * with a stored timestamp, returning true for a too-fast click. The timestamp is updated only when
 * a click is accepted, so rejected clicks do not extend the window. isFastClick() and
 * isFastClick(int) share one static timestamp and isFastLongClick has its own. The View variants
 * store the time in the view's tag, so each view is tracked separately. clicks turns a view's
 * click listener into an Observable.
 */
package com.dallevex.niko.common.utils;

import android.support.annotation.IntRange;
import android.view.View;

import com.dallevex.omhcg.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * 防止多次点击.
 */
public class RxClickUtils {

    private static final int SHORT_INTERVAL = 1000;
    private static final int LONG_INTERVAL = 2000;
    /**
     * Process-wide and shared by both static isFastClick variants; it starts at 0, so the first
     * call is accepted.
     */
    private static long lastClickTime;
    private static long lastLongClickTime;

    /**
     * Judges whether the method has been clicked
     *
     * @return Does Click
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime < lastClickTime) {//防止lastClickTime比当前时间还大。
            lastClickTime = curClickTime;
        }
        // Example: with lastClickTime 5000, a click at 5400 is fast and the stored time stays
        // 5000, while a click at 6000 is accepted and stores 6000. A click in the same millisecond
        // falls into the else branch and is accepted.
        if ((curClickTime > lastClickTime) && (curClickTime - lastClickTime) < SHORT_INTERVAL) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }


    public static boolean isFastLongClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Example: with the last accepted long click at 5000, a long click at 6500 is fast, while
        // one at 7000 is accepted.
        if (curClickTime - lastLongClickTime >= LONG_INTERVAL) {
            lastLongClickTime = curClickTime;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 防止多次点击.
     */
    public static boolean isFastClick(int interval) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // This variant has no backward-clock check, so a negative difference counts as a fast
        // click.
        if ((curClickTime - lastClickTime) >= interval) {
            flag = false;
            lastClickTime = curClickTime;
        } else {
            flag = true;
        }
        return flag;
    }

    public static boolean isFastClick(@NonNull View view) {
        return isFastClick(view, SHORT_INTERVAL);
    }

    /**
     * Judges whether the method has been clicked
     *
     * @return Does Click
     */
    public static boolean isFastClick(@NonNull View view, @IntRange(from = 0) long duration) {
        long curClickTime = System.currentTimeMillis();
        Object tag = view.getTag(R.id.last_click_time);
        // The first click on a view is always accepted and seeds the tag with a boxed Long.
        if (tag == null) {
            view.setTag(R.id.last_click_time, curClickTime);
            return false;
        }
        long lastClickTime = (long) tag;
        if ((curClickTime - lastClickTime) >= duration) {
            view.setTag(R.id.last_click_time, curClickTime);
            return false;
        } else {
            return true;
        }
    }


    public static Observable<View> clicks(@NonNull View view) {
        checkNotNull(view);
        // Each subscription calls setOnClickListener, which replaces any listener already on the
        // view; disposing only stops emissions through the isDisposed check and leaves the
        // listener attached.
        return Observable.create(new RxClickUtils.ViewClickOnSubscribe(view));
    }


    private static <T> void checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("generic value here is null");
        }
    }

    private static class ViewClickOnSubscribe implements ObservableOnSubscribe<View> {
        private View view;

        public ViewClickOnSubscribe(View view) {
            this.view = view;
        }

        @Override
        public void subscribe(final ObservableEmitter<View> emitter) throws Exception {

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(v);
                    }
                }
            };
            view.setOnClickListener(listener);
        }
    }

}
