/*
 * Pull-to-refresh header for SmartRefreshLayout that drives a Lottie animation from the header's
 * position. On release it records the header height and shows frame 10. While the header moves
 * without a finger on it, the offset maps to frames 0 through 10, and onStartAnimator then plays
 * from frame 11 onward during the refresh. onFinish cancels the animation and asks the layout to
 * wait 100 ms before closing. The animation also pauses when the progress view leaves the window
 * and resumes when it comes back.
 */
package com.dallevex.niko.homepage.ui.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.omhcg.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class MyRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Height reported at release, used by onMoving as the divisor. It stays 0 until the first
     * onReleased.
     */
    private int pullHeight;
    /**
     * True while the released header sits beyond pullHeight. Cleared when a refresh finishes.
     */
    private boolean overThreshold = false;
    private LottieAnimationView progressView;


    public MyRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.layout_irecyclerview_classic_refresh_header_view, this);
        progressView = findViewById(R.id.progressbar);
        // Ties playback to window attachment, so a header scrolled off or removed does not keep
        // running its animation.
        progressView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                progressView.resumeAnimation();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                progressView.pauseAnimation();
            }
        });
        // Keeps the header at least 60 dp tall.
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        pullHeight = height;
        // Frame 10 is the top of the range that onMoving maps the offset onto.
        progressView.setFrame(10);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        overThreshold = false;
        progressView.cancelAnimation();
        return 100;//延迟100毫秒之后再弹回
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Frames follow the offset only after release, not while the user drags.
        if (isDragging) {
            return;
        }

        // Example: with pullHeight 200, an offset of 100 gives percent 0.5 and frame 5, while an
        // offset of 250 holds frame 10. The percent passed in is overwritten.
        if (offset <= pullHeight) {
            percent = offset * 1.f / pullHeight;
            progressView.setFrame((int) (10 * percent));

            if (overThreshold) {
                overThreshold = false;
            }
        } else {
            progressView.setFrame(10);

            if (!overThreshold) {
                overThreshold = true;
            }
        }
    }


    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressView.resumeAnimation();
        // Refresh playback starts at frame 11, just past the pull range, and the upper bound is
        // left open.
        progressView.setMinAndMaxFrame(11, Integer.MAX_VALUE);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }
}
