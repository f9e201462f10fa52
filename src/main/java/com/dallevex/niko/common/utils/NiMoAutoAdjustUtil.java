/*
 * Holds a scale rate and rewrites a view's measure specs from it. The view passes its incoming
 * specs to calculateMeasureSpec while measuring, then reads the two getters back. The getters
 * therefore reflect only the last calculation, and they are 0 before the first one.
 */
package com.dallevex.niko.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gives a view a height that follows its width: with a scale rate r > 0 the height becomes
 * width * r (e.g. 0.5625 for 16:9); with no rate the specs pass unchanged.
 */
public class NiMoAutoAdjustUtil {
    private float scaleRate;
    private int widthMeasureSpec;
    private int heightMeasureSpec;

    /**
     * The view's XML sets no rate of its own; it starts without one until setScaleRate.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        scaleRate = 0f;
    }

    public void setScaleRate(float scaleRate) {
        this.scaleRate = scaleRate;
    }

    public float getScaleRate() {
        return scaleRate;
    }

    public void calculateMeasureSpec(int widthMeasureSpec, int heightMeasureSpec) {
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Both the rate and the width must be positive, and an UNSPECIFIED width spec can have
        // size 0, which leaves the specs untouched. Example: width 1080 at rate 0.5625 gives
        // 607.5, which is truncated to a height of 607, and both specs become EXACTLY.
        if (scaleRate > 0 && width > 0) {
            this.widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            this.heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * scaleRate), View.MeasureSpec.EXACTLY);
        }
    }

    public int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }
}
