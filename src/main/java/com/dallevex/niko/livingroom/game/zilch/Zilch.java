/*
 * Holds two static UI helpers for the game: a once-per-second countdown that reports to a listener
 * on the main thread, and a formatter that puts an icon inside a TextView label.
 */
package com.dallevex.niko.livingroom.game.zilch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.LivingRoomBottomPanelMgr;
import com.dallevex.omhcg.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class Zilch {

    public interface CountDownListener {
        void onTick(long seconds);

        void onFinish();
    }

    /**
     * intervalRange emits 0 through seconds, the first at once and then one per second, and the
     * map turns each into seconds minus that value; with seconds 3 the listener gets onTick(3),
     * onTick(2), onTick(1) and then onFinish at 0. With seconds 0 only 0 is emitted, so onFinish
     * fires at once. The caller uses the returned Disposable to stop early, and errors are only
     * logged.
     */
    public static Disposable countDown(int seconds, CountDownListener listener) {
        return Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return remainingSeconds(seconds, aLong);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        notifyCountDown(listener, aLong);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logError(throwable);
                    }
                });
    }


    private static Long remainingSeconds(int seconds, Long aLong) throws Exception {
        return seconds - aLong;
    }


    /**
     * A null listener turns each emission into a no-op; only a remaining value of 0 or less
     * reaches onFinish.
     */
    private static void notifyCountDown(CountDownListener listener, Long aLong) throws Exception {
        if (listener != null) {
            if (aLong > 0) {
                listener.onTick(aLong);
            } else {
                listener.onFinish();
            }
        }
    }


    private static void logError(Throwable throwable) throws Exception {
        KLog.error("throwable=" + throwable);
    }

    /**
     * The label becomes the text followed by "([]value)", and the image span covers exactly the
     * two bracket characters, so the drawable is drawn in their place; with text "Pool" and value
     * 5 the string is "Pool([]5)" and the span runs from index 5 to 7. indexOf finds the first
     * bracket, so the text itself must hold no "[" or "]".
     */
    public static void setZilchText(Context context,TextView textView,String text, int value) {
        String info = text + "([]" + value + ")";
        SpannableString spannableString = new SpannableString(info);
        Drawable drawable = context.getResources().getDrawable(R.drawable.zilch_3);
        // ImageSpan needs a drawable with bounds; setting them to the intrinsic size draws it
        // unscaled.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        spannableString.setSpan(imageSpan, info.indexOf("["), info.indexOf("]") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public static void prepareBottomPanel(LivingRoomBottomPanelMgr bottomPanelMgr) {
    }
}
