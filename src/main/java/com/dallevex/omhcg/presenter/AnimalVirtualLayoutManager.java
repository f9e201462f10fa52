package com.dallevex.omhcg.presenter;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.view.animator.BaseAnimation;
import com.dallevex.omhcg.view.animator.HallInAnimation;

import java.util.List;

/**
 * 集成VirtualLayoutManager，实现的具体的功能类
 *
 */
public class AnimalVirtualLayoutManager extends VirtualLayoutManager {

    private final float alphaRange = 0.5f;  //允许的降低透明度的最大百分比
    private final float scaleRange = 0.25f; //允许的缩小最大的百分比
    private final float horizontalOffsetRatio = 0.2f;  //中心item横向偏移的百分比
    private final float verticalOffsetRatio = 0.25f;  //中心item竖向偏移的百分比
    private final float centerRatio = 0.5f;  //有效范围占半个页面的百分比

    private int lastScrollOffset = 0;
    private BaseAnimation itemAnimation = new HallInAnimation();
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Duration in milliseconds for each animator started by playAnimation.
     */
    private int animationDuration = 300;

    /**
     * Creates an AnimalVirtualLayoutManager with given params
     *
     * @param context Current context, will be used to access resources.
     */
    public AnimalVirtualLayoutManager(@NonNull Context context) {
        super(context);
    }

    /**
     * Creates an AnimalVirtualLayoutManager with given params
     *
     * @param context     Current context, will be used to access resources.
     * @param orientation HORIZONTAL or VERTICAL
     */
    public AnimalVirtualLayoutManager(@NonNull Context context, int orientation) {
        super(context, orientation);
    }

    /**
     * Creates an AnimalVirtualLayoutManager with given params
     *
     * @param context       Current context, will be used to access resources.
     * @param orientation   HORIZONTAL or VERTICAL
     * @param reverseLayout When set to true, layouts from end to start
     */
    public AnimalVirtualLayoutManager(@NonNull Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The base layout scrolls first, so the transforms below read child positions after this
        // scroll. Scrolling down (dy <= 0) resets every child.
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        LogUtils.d("come into scrollVerticallyBy: dy>" + dy);
        boolean isScrolledUp = dy > 0;
        updateChildTransforms(isScrolledUp);
        return scrolled;
    }

    /**
     * 重置所有布局中存在的子布局
     */
    private void resetChildTransforms() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX(0);
            child.setTranslationY(0);
            child.setScaleX(1.0f);
            child.setScaleY(1.0f);
            child.setAlpha(1.0f);
        }
    }

    /**
     * 处理个性化滚动
     *
     * @param isScrolledUp
     */
    private void updateChildTransforms(boolean isScrolledUp) {
        List<LayoutHelper> list = getLayoutHelpers();
        for (LayoutHelper layoutHelper : list) {
            if (layoutHelper instanceof GridLayoutHelper) {
                // Only grid helpers are transformed; the transform uses the span count from the
                // grid helper's getSpanCount(), so each child's horizontal shift is scaled by an equal column
                // width (getWidth() / spanCount).
                int spanCount = ((GridLayoutHelper) layoutHelper).getSpanCount();
                int childWidth = getWidth() / spanCount;
                float centerY = getHeight() / 2.0f;
                float centerX = getWidth() / 2.0f;
                float maxScale = scaleRange;
                float maxAlpha = alphaRange;

                //所有的可能范围
                float itemRange = centerX * centerRatio;
                float verticalRange = centerY * centerRatio;

                int firstItemPosition = findFirstVisibleItemPosition();
                LogUtils.d("come into update:" + firstItemPosition + ",:isScrolledUp:" + isScrolledUp);
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);

                    if (isScrolledUp) {
                        // The child's adapter position is compared with the first visible one; all
                        // other children are reset to identity so that views recycled out of the
                        // effect carry no leftover shift, scale or alpha.
                        if (getPosition(child) == firstItemPosition - 1 || getPosition(child) == firstItemPosition) {
                            LogUtils.d("come into update:i" + i + ",:isScrolledUp:" + isScrolledUp);
                            float itemY = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.0f;
                            float itemX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
                            //到中心的距离
                            float targetVerticalFromCenter = Math.abs(centerY - itemY);
                            float targetVerticalF = Math.min(verticalRange, targetVerticalFromCenter);
                            float targetVertical = targetVerticalF - 0;

                            float targetHorizontalF = Math.min(itemRange, Math.abs(centerX - itemX));
                            float targetHorizontal = targetHorizontalF - 0;

                            float range = verticalRange - 0;
                            float horizontalRange = itemRange - 0;

                            //基于多远 来计算偏移点
                            float scale = 1.0f + (-maxScale) * targetVertical / range;
                            // Alpha follows the same ratio, so it falls to 0.5 at the cap.
                            // Example: 125 px away gives 1 - 0.5 * 0.5 = 0.75.
                            float alpha = 1.0f + (-maxAlpha) * targetVertical / verticalRange;
                            float horizontalOffset = horizontalOffsetRatio * targetVertical / horizontalRange;
                            float verticalOffset = verticalOffsetRatio * targetHorizontal / horizontalRange;

                            child.setScaleX(scale);
                            child.setScaleY(scale);
                            child.setAlpha(alpha);

                            // An item whose center is within 0.1 px of the horizontal center gets
                            // no sideways shift. Items to the right of the center move left and
                            // items to the left move right, so both move toward the middle.
                            if (targetHorizontalF < 0.1f) {
                                child.setTranslationX(0);
                            } else if (centerX < itemX) {
                                child.setTranslationX(-horizontalOffset * childWidth);
                            } else {
                                child.setTranslationX(horizontalOffset * childWidth);
                            }
                            // Vertical shift is measured in fractions of the child's own height,
                            // so its size depends on the horizontal distance, not on the vertical
                            // one.
                            child.setTranslationY(child.getHeight() * verticalOffset);
                        } else {
                            child.setTranslationX(0);
                            child.setTranslationY(0);
                            child.setScaleX(1.0f);
                            child.setScaleY(1.0f);
                            child.setAlpha(1.0f);
                        }
                    } else {
                        child.setTranslationX(0);
                        child.setTranslationY(0);
                        child.setScaleX(1.0f);
                        child.setScaleY(1.0f);
                        child.setAlpha(1.0f);
                    }
                }
            }
        }
    }

    public void playAnimation(View view) {
        if (itemAnimation == null) itemAnimation = itemAnimation;
        // Each animator the animation builds for this view is started separately with the shared
        // duration.
        Animator[] animators = itemAnimation.getAnimators(view);
        for (Animator anim : animators) {
            applyAnimator(anim);
        }
    }

    protected void applyAnimator(Animator anim) {
        // The duration is set before start(), so it applies to this run; the interpolator is set
        // after start() is called.
        anim.setDuration(animationDuration).start();
        anim.setInterpolator(interpolator);
    }

}
