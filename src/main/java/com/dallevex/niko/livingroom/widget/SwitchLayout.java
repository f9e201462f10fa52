/*
 * A horizontal segmented switch. Each child is a tab, and a rounded indicator painted behind the
 * children slides from the previous tab to the selected one. A tap on a child without its own
 * listener, or a call to setCurrItem, updates both indices, flags the selection, notifies the
 * listener and starts a 200 ms animator. The animator's fraction drives the indicator's bounds
 * and, when a colour evaluator exists, a text-colour crossfade on TextView children. While
 * mPrevItem differs from mCurrItem, computeScroll keeps invalidating so that onDraw repaints; the
 * animation's end makes the two indices equal again.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import io.reactivex.annotations.Nullable;

public class SwitchLayout extends LinearLayout implements View.OnClickListener {

    private GradientDrawable mBackgroundDrawable;
    private GradientDrawable mIndicatorDrawable;

    /**
     * Text colours for the selected tab and the other tabs. If they are equal when setTextColors
     * runs, no colour evaluator is created.
     */
    private int mSelectedColor = 0xFFFFFFFF;
    private int mUnselectedColor = 0xFFFFC2C8;

    /**
     * Created on the first selection change and reused afterwards.
     */
    private ValueAnimator mAnimator;
    private IntEvaluator mIntEvaluator;
    private ArgbEvaluator mArgbEvaluator;
    /**
     * Progress of the current slide, from 0 to 1, read by updateIndicator on each draw.
     */
    private float mAnimFraction;

    /**
     * Starts at 0, so onLayout marks the first child as selected.
     */
    private int mCurrItem; //当前索引
    /**
     * Equals mCurrItem whenever no slide is pending.
     */
    private int mPrevItem; //上一个索引

    protected OnCheckedChangedListener mOnCheckedChangedListener;

    public SwitchLayout(Context context) {
        this(context, null);
    }

    public SwitchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // A LinearLayout normally skips onDraw. This call lets the background and the indicator be
        // painted.
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp2);
        // The padding leaves a ring of background around the indicator, whose border is half the
        // padding: for example, 6 px of padding gives a 3 px stroke.
        setPadding(padding, padding, padding, padding);

        mIndicatorDrawable = new GradientDrawable();
        mIndicatorDrawable.setStroke(padding / 2, 0xFFFFA5AE);
        mIndicatorDrawable.setColor(0xFFFF5364);

        mBackgroundDrawable = new GradientDrawable();
        mBackgroundDrawable.setColor(0xFFC2404D);

        // Applies the default text colours, which differ, so the colour evaluator is created.
        setTextColors(mSelectedColor, mUnselectedColor);
    }

    public void setColors(@ColorInt int indicatorColor, @ColorInt int backgroundColor) {
        mIndicatorDrawable.setColor(indicatorColor);
        // Custom colours remove the indicator's border entirely.
        mIndicatorDrawable.setStroke(0, Color.TRANSPARENT);
        mBackgroundDrawable.setColor(backgroundColor);
        invalidate();
    }

    public void setTextColors(@ColorInt int selectedColor, @ColorInt int unselectedColor) {
        this.mSelectedColor = selectedColor;
        this.mUnselectedColor = unselectedColor;
        // The evaluator is created only when the colours differ. This method never sets it back to
        // null.
        if (mSelectedColor == mUnselectedColor);
        else
            mArgbEvaluator = new ArgbEvaluator();

        invalidate();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Children that already have a listener keep it, and tapping them does not switch tabs.
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        setCurrItem(indexOfChild(view));
    }

    public void setCurrItem(int item) {
        // Negative indices and the current tab are ignored. The index must also be below
        // getChildCount, because the child at that index is used directly.
        if (item < 0 || item == mCurrItem) return;

        // Settle a running slide before the indices change, so its end does not skip the new one.
        if (mAnimator != null) mAnimator.cancel();

        mPrevItem = mCurrItem;
        mCurrItem = item;

        getChildAt(mPrevItem).setSelected(false);
        getChildAt(mCurrItem).setSelected(true);

        // The listener fires with the old and new index before the slide starts.
        if (mOnCheckedChangedListener != null) {
            mOnCheckedChangedListener.onCheckedChanged(this, mPrevItem, mCurrItem);
        }

        startAnimation();
        invalidate();
    }

    private void startAnimation() {
        if (mAnimator == null) {
            mIntEvaluator = new IntEvaluator();
            // Only the animated fraction is read, so the range 1 to 100 serves just to produce
            // progress from 0 to 1 over 200 ms.
            mAnimator = ValueAnimator.ofInt(1, 100);
            mAnimator.setDuration(200);
            mAnimator.addUpdateListener(this::updateAnimFraction);
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    // Sets the exact final colours so that the crossfade does not stop short of
                    // them.
                    if (mArgbEvaluator != null) {
                        View prevChild = getChildAt(mPrevItem);
                        if (prevChild instanceof TextView) ((TextView) prevChild).setTextColor(mUnselectedColor);
                        View currChild = getChildAt(mCurrItem);
                        if (currChild instanceof TextView) ((TextView) currChild).setTextColor(mSelectedColor);
                    }
                    // Making the indices equal ends the slide: updateIndicator switches to its
                    // settled branch, and computeScroll stops invalidating.
                    mPrevItem = mCurrItem;
                    invalidate();
                }
            });
        }

        mAnimator.cancel();
        mAnimator.start();
    }

    private void updateAnimFraction(ValueAnimator animator) {
        // The stored fraction is used on the next draw, which computeScroll keeps requesting.
        mAnimFraction = animator.getAnimatedFraction();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Makes a pill shape by setting the corner radius to half the height.
        mBackgroundDrawable.setCornerRadius(getMeasuredHeight() / 2);
        mBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());

        // Marks the current tab as selected after each layout, so tab 0 is selected from the
        // start. This requires at least one child.
        getChildAt(mCurrItem).setSelected(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is painted first and the indicator second. Children are drawn after
        // onDraw, so the text sits above the indicator.
        mBackgroundDrawable.draw(canvas);
        updateIndicator();
        mIndicatorDrawable.draw(canvas);
        super.onDraw(canvas);
    }

    private void updateIndicator() {
        if (mPrevItem != mCurrItem) {
            View prevChild = getChildAt(mPrevItem);
            View currChild = getChildAt(mCurrItem);

            // Each edge moves linearly between the two tabs. For example, a previous left of 0, a
            // current left of 200 and a fraction of 0.25 give 50.
            int left = mIntEvaluator.evaluate(mAnimFraction, prevChild.getLeft(), currChild.getLeft());
            int right = mIntEvaluator.evaluate(mAnimFraction, prevChild.getRight(), currChild.getRight());
            mIndicatorDrawable.setBounds(left, currChild.getTop(), right, currChild.getBottom());

            //渐变文字颜色，仅当字体颜色不相同时有效
            if (mArgbEvaluator == null);
            else {
                if (prevChild instanceof TextView) {
                    // The previous tab fades from the selected colour to the unselected colour
                    // while the new tab fades the other way.
                    int color = (int) mArgbEvaluator.evaluate(mAnimFraction, mSelectedColor, mUnselectedColor);
                    ((TextView) prevChild).setTextColor(color);
                }

                if (currChild instanceof TextView) {
                    int color = (int) mArgbEvaluator.evaluate(mAnimFraction, mUnselectedColor, mSelectedColor);
                    ((TextView) currChild).setTextColor(color);
                }
            }
        } else if (getChildCount() > mCurrItem) {
            View currChild = getChildAt(mCurrItem);
            mIndicatorDrawable.setCornerRadius(currChild.getHeight() / 2);
            mIndicatorDrawable.setBounds(currChild.getLeft(), currChild.getTop(), currChild.getRight(), currChild.getBottom());
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Requests new frames only while a slide is pending.
        if (mPrevItem != mCurrItem) {
            invalidate();
        }
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        mOnCheckedChangedListener = listener;
    }

    public interface OnCheckedChangedListener {
        void onCheckedChanged(View view, int prevIndex, int currIndex);
    }
}
