/*
 * Maps animation time to travel in three phases: an eased start covering 48.7% of the distance in
 * the first 17.6% of time, a slow linear middle, and an eased finish that ends at 1.02564,
 * slightly past the target. The middle line, input × 0.07928 + 0.47318, meets both eased phases:
 * 0.17647 gives 0.48717 and 0.82353 gives 0.53847, equal to ACCEL_DISTANCE and ACCEL_DISTANCE +
 * END_OFFSET.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * 平移动画时间插值器
 */
public class TranslationInterpolator implements Interpolator {

    private static final float ACCEL_FRACTION = 0.17647F;//前加速的时间百分比
    private static final float MID_FRACTION = 0.64706F;//中间移动时间百分比
    private static final float DECEL_FRACTION = 0.17647F;//后减速的时间百分比

    private static final float ACCEL_DISTANCE = 0.48717F;//前加速移动的距离百分比
    private static final float DECEL_DISTANCE = 0.48717F;//后减速移动的距离百分比
    private static final float END_OFFSET = 0.0513F;//整体向底部偏移的距离百分比

    private AccelerateDecelerateInterpolator accelerateInterpolator;
    private OnMidAnimStartListener midAnimStartListener;
    private boolean midAnimStarted;

    public TranslationInterpolator() {
        accelerateInterpolator = new AccelerateDecelerateInterpolator();
    }

    public void setOnMidAnimStartListener(OnMidAnimStartListener midAnimStartListener) {
        this.midAnimStartListener = midAnimStartListener;
    }

    @Override
    public float getInterpolation(float input) {
        if (input < ACCEL_FRACTION) {//前加速
            midAnimStarted = false;
            return accelerateInterpolator.getInterpolation(input / ACCEL_FRACTION) * ACCEL_DISTANCE;
        } else if (input < 1 - DECEL_FRACTION) {//中间
            // Fires the listener once per entry into the middle phase; the other phases reset the
            // flag so a replay fires it again, but frames that jump straight past the middle never
            // fire it.
            if (!midAnimStarted) {
                midAnimStarted = true;
                if (midAnimStartListener != null) {
                    midAnimStartListener.OnMidAnimStart();
                }
            }
            return input * 0.07928F + 0.47318F;
        } else {//后减速
            midAnimStarted = false;
            return accelerateInterpolator.getInterpolation((input - ACCEL_FRACTION - MID_FRACTION) / DECEL_FRACTION) * DECEL_DISTANCE + ACCEL_DISTANCE + END_OFFSET;
        }
    }

    public interface OnMidAnimStartListener {
        void OnMidAnimStart();
    }

}
