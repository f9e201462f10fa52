package com.dallevex.niko.payment_barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dallevex.niko.common.utils.widgetlifecycle.IWidgetLifecycle;

import io.reactivex.annotations.Nullable;

/**
 * 收费弹幕
 */
public class NikoPaymentBarrageAnimViewGroup extends LinearLayout implements IWidgetLifecycle {

    public NikoPaymentBarrageAnimViewGroup(Context context) {
        this(context, null);
    }

    public NikoPaymentBarrageAnimViewGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A vertical layout stacked from the bottom, so new barrage views sit at the lower edge.
     */
    public NikoPaymentBarrageAnimViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
        setVerticalGravity(Gravity.BOTTOM);
    }

    private NikoPaymentBarrageAnimController animController;

    @Override
    public void onCreate() {
        if (animController == null) {
            // Two barrage views, so at most two paid barrages are shown at once. The controller is
            // created only once until it is destroyed.
            animController = new NikoPaymentBarrageAnimController(this, 2);
        }
    }

    @Override
    public void onDestroy() {
        if (animController != null) {
            // The reference is cleared after release. A later onCreate will therefore make
            // a new controller.
            animController.release();
            animController = null;
        }
    }

    @Override
    public void onResume() {
        if (animController != null) {
            animController.resume();
        }
    }

    @Override
    public void onPause() {
        if (animController != null) {
            animController.pause();
        }
    }
}
