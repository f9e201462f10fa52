/*
 * Draws the pull-to-refresh header for a SmartRefreshLayout as a single centred, looping loading
 * animation. It is built the same way as the footer but has no no-more-data state. The layout
 * drives it through the RefreshHeader callbacks. Only onStateChanged acts, pausing and resuming
 * the animation; the remaining callbacks are empty or return fixed values.
 */
package com.dallevex.niko.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallevex.niko.im.biz.ui.KiwiAnimationView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import huya.com.libcommon.utils.CommonUtil;

public class NikoCommonHeader extends RelativeLayout implements RefreshHeader {

    private KiwiAnimationView loadingView;

    public NikoCommonHeader(Context context) {
        this(context, null);
    }

    public NikoCommonHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoCommonHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All children are built in code, so the attribute set goes only to the superclass and no
        // layout is inflated.
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);

        loadingView = new KiwiAnimationView(context);
        loadingView.setNeedLoopWhenResume(true);
        loadingView.setAnimation("anim/nikoloading/niko_common_loading.json");
        addView(loadingView, CommonUtil.dp2px(56), CommonUtil.dp2px(56));

        // The 80dp minimum height exceeds the 56dp animation, leaving 12dp above and below it when
        // centred.
        setMinimumHeight(CommonUtil.dp2px(80));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        loadingView.clearAnimation();
    }


    //<editor-fold desc="RefreshHeader">
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the layout move the header along with the content as it is pulled down.
        return SpinnerStyle.Translate;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }
    //</editor-fold>

    //<editor-fold desc="RefreshHeader">
    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // False tells the layout not to deliver horizontal drag updates, so onHorizontalDrag stays
        // empty.
        return false;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Zero asks for no extra delay before the layout closes the header after a refresh.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The animation pauses when the state returns to None and resumes when it leaves None. Moves between
        // two non-None states call neither.
        if (newState == RefreshState.None) {
            loadingView.pauseAnimation();
        } else if (oldState == RefreshState.None) {
            loadingView.resumeAnimation();
        }
    }
    //</editor-fold>
}
