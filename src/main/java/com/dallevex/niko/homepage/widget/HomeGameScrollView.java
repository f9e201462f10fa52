/*
 * Scrolls its content horizontally while sizing its own height to the tallest visible child, and
 * forwards each scroll change to one optional listener. onMeasure sets the height itself instead
 * of calling the base measuring, and onScrollChanged passes the new and old positions on after the
 * base handling.
 */
package com.dallevex.niko.homepage.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.RequiresApi;

public class HomeGameScrollView extends HorizontalScrollView {

    private OnScrollChangeListener scrollListener;

    public HomeGameScrollView(Context context) {
        super(context);
    }

    public HomeGameScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGameScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeGameScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingHorizontal = getPaddingLeft() + getPaddingRight();
        // Each visible child gets a width spec derived from this view's spec minus horizontal
        // padding and margins, following the child's own layout width. The height spec is passed
        // on unchanged.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != GONE) {
                // The cast requires every child to carry FrameLayout layout params.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, paddingHorizontal + lp.leftMargin + lp.rightMargin, lp.width);
                childAt.measure(childWidthMeasureSpec, heightMeasureSpec);
            }
        }

        // Height is the tallest visible child plus its vertical margins, then the vertical
        // padding. For a 120 tall child with margins of 8 and padding of 4 on each side, this is
        // 120 + 16 + 8 = 144, set as an exact size.
        int finalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childAt.getLayoutParams();
            if (childAt.getVisibility() != GONE) {
                int heightWithMargin = childAt.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                finalHeight = Math.max(finalHeight, heightWithMargin);
            }
        }

        finalHeight += (getPaddingTop() + getPaddingBottom());

        int finalWidth = widthMeasureSpec;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY);

        setMeasuredDimension(finalWidth, heightMeasureSpec);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    /**
     * Holds a single listener: each call replaces the previous one, and null stops forwarding.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Receives the new and previous scroll positions after the base class has processed the
     * change.
     */
    public interface OnScrollChangeListener {
        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }

}
