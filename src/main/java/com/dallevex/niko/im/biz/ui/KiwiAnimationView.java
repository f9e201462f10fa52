/*
 * Changes only resumeAnimation of LottieAnimationView; a resume on a view at progress 0 that is
 * not animating calls playAnimation instead, so it starts from the beginning.
 */
package com.dallevex.niko.im.biz.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * A Lottie view for loading indicators: resuming it starts the animation when it never ran, and
 * with setNeedLoopWhenResume(true) a resumed animation repeats until paused.
 */
public class KiwiAnimationView extends LottieAnimationView {
    private boolean needLoopWhenResume;

    public KiwiAnimationView(Context context) {
        super(context);
    }

    public KiwiAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedLoopWhenResume(boolean needLoopWhenResume) {
        this.needLoopWhenResume = needLoopWhenResume;
    }

    @Override
    public void resumeAnimation() {
        if (needLoopWhenResume) {
            // The infinite repeat count stays after the flag is turned off again, since nothing
            // here resets it.
            setRepeatCount(LottieDrawable.INFINITE);
        }
        if (getProgress() == 0f && !isAnimating()) {
            playAnimation();
        } else {
            super.resumeAnimation();
        }
    }
}
