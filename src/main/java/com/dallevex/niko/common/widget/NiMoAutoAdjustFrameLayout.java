/*
 * A FrameLayout whose measurement can be rewritten by a NiMoAutoAdjustUtil. While autoAdjust is
 * on, onMeasure passes the incoming specs to the helper and measures with the specs it returns;
 * otherwise it measures normally. Each constructor configures the helper from the XML attributes,
 * and its scale rate can be changed through this view. Width changes are also forwarded to an
 * optional listener.
 */
package com.dallevex.niko.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dallevex.niko.common.utils.NiMoAutoAdjustUtil;

public class NiMoAutoAdjustFrameLayout  extends FrameLayout {
    private NiMoAutoAdjustUtil autoAdjustUtil = new NiMoAutoAdjustUtil();
    /**
     * 是否自适应
     */
    private boolean autoAdjust = true;

    private NiMoAdjustSizeChangeListener sizeChangeListener;

    public NiMoAutoAdjustFrameLayout(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public NiMoAutoAdjustFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public NiMoAutoAdjustFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        autoAdjustUtil.initAttributes(context, attrs);
    }

    public void setScaleRate(float rate) {
        autoAdjustUtil.setScaleRate(rate);
    }

    public float getScaleRate() {
        return autoAdjustUtil.getScaleRate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Toggling autoAdjust does not request a layout by itself, so a change shows only at the
        // next measure pass.
        if (autoAdjust) {
            autoAdjustUtil.calculateMeasureSpec(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(autoAdjustUtil.getWidthMeasureSpec(), autoAdjustUtil.getHeightMeasureSpec());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width changes are reported, so a change to height alone is ignored. On the first
        // layout oldw is 0, so any nonzero width is reported. The listener receives w, oldw, h,
        // oldh in that order.
        if (w != oldw && sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged2(w, oldw, h, oldh);
        }
    }

    public void setAutoAdjust(boolean autoAdjust) {
        this.autoAdjust = autoAdjust;
    }

    public NiMoAutoAdjustUtil getAutoAdjustHelper() {
        return autoAdjustUtil;
    }

    public void setSizeChangeListener(NiMoAdjustSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    public void clearSizeChangeListener() {
        this.sizeChangeListener = null;
    }

    public interface NiMoAdjustSizeChangeListener {
        void onSizeChanged2(int w, int oldw, int h, int oldh);
    }
}
