/*
 * Keeps a copy of the nearest scrolled-past tagged descendant pinned at the top of a
 * NestedScrollView. Descendants whose tag contains "sticky" are collected on each layout and when
 * views are added. On every scroll, updateStickyView picks the candidate just above the top edge
 * and the next one below it, sets a push-up offset and attaches the chosen view. dispatchDraw then
 * paints that view, with an optional shadow, over the content. dispatchTouchEvent and onTouchEvent
 * shift touches inside its band onto the real view's position and back. Tag suffixes choose
 * whether the real view is hidden while pinned and whether the copy is repainted every 16 ms.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;

import java.util.ArrayList;
import java.util.Iterator;

public class StickyScrollView extends NestedScrollView {

    /**
     * Tags are matched with contains, so a tag like "sticky-nonconstant-hastransparancy" turns on
     * all three behaviours.
     */
    public static final String STICKY_TAG = "sticky";
    public static final String NONCONSTANT_TAG = "-nonconstant";
    public static final String TRANSPARENCY_TAG = "-hastransparancy";

    /**
     * Holds the candidates in collection order; only views reached by collectStickyViews appear
     * here.
     */
    private ArrayList<View> stickyViews;
    /**
     * The view currently painted as pinned, or null when no candidate has scrolled past the top.
     */
    private View stickyView;
    /**
     * Zero, or negative when the next candidate is pushing the pinned one up out of view.
     */
    private float stickyOffsetY;
    private int stickyOffsetX;
    private Drawable shadowDrawable;
    private int shadowHeight;
    private boolean clipToPadding;
    /**
     * Records whether setClipToPadding was called, so onLayout only defaults clipToPadding to true
     * when it was not.
     */
    private boolean clipToPaddingSet;
    private boolean touchingSticky;

    private static final int defaultShadowHeight = 10; // dp;

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initStickyViews();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickyScrollView, defStyle, 0);
        // Attribute index 1 is the shadow height. The default converts 10 dp to pixels by adding
        // 0.5 and truncating, so density 2 gives 20.5, which becomes 20.
        shadowHeight = a.getDimensionPixelSize(
                1, (int) (context.getResources().getDisplayMetrics().density * defaultShadowHeight + 0.5f));
        // Index 0 is the shadow drawable. Without it no shadow is drawn, though shadowHeight still
        // widens the first clip in dispatchDraw.
        int shadowDrawableRes = a.getResourceId(0, -1);
        if (shadowDrawableRes != -1) {
            shadowDrawable = context.getResources().getDrawable(shadowDrawableRes);
        }
        a.recycle();
    }

    public void setShadowHeight(int height) {
        shadowHeight = height;
    }

    public void initStickyViews() {
        stickyViews = new ArrayList<>();
    }

    /**
     * Adds each ancestor's left until reaching a view whose parent is the scroll view's single
     * child, giving a position in that child's coordinates. The view must be a descendant of that
     * child.
     */
    private int getLeftOffset(View view) {
        int offset = view.getLeft();
        while (view.getParent() != getChildAt(0)) {
            view = (View) view.getParent();
            offset += view.getLeft();
        }
        return offset;
    }

    private int getTopOffset(View view) {
        int offset = view.getTop();
        while (view.getParent() != getChildAt(0)) {
            view = (View) view.getParent();
            offset += view.getTop();
        }
        return offset;
    }

    /**
     * Right edge in the same coordinates: the view's own right plus the left of each ancestor on
     * the way up.
     */
    private int getRightOffset(View view) {
        int offset = view.getRight();
        while (view.getParent() != getChildAt(0)) {
            view = (View) view.getParent();
            offset += view.getLeft();
        }
        return offset;
    }

    /**
     * Bottom edge in the same coordinates: the view's own bottom plus the top of each ancestor on
     * the way up.
     */
    private int getBottomOffset(View view) {
        int offset = view.getBottom();
        while (view.getParent() != getChildAt(0)) {
            view = (View) view.getParent();
            offset += view.getTop();
        }
        return offset;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Unless setClipToPadding was called, padding is treated as clipping, as a ViewGroup does
        // by default.
        if (!clipToPaddingSet) {
            clipToPadding = true;
        }
        // Each layout rebuilds the candidate list, so views added or retagged deeper in the tree
        // are picked up.
        refreshStickyViews();
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        this.clipToPadding = clipToPadding;
        this.clipToPaddingSet = true;
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Collects from the added view at once, before the next layout rebuilds the list anyway.
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        collectStickyViews(child);
    }


    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        collectStickyViews(child);
    }


    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        collectStickyViews(child);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Content is drawn first so the pinned copy and its shadow land on top of it.
        super.dispatchDraw(canvas);
        if (stickyView != null) {
            canvas.save();
            // Moves the origin to the viewport's top plus the push-up offset, adding the top
            // padding when padding clips. It also moves across to the view's left offset.
            canvas.translate(getPaddingLeft() + stickyOffsetX,
                    getScrollY() + stickyOffsetY + (clipToPadding ? getPaddingTop() : 0));
            // The first clip spans the view plus its shadow and one extra pixel, so the shadow
            // below the view can be drawn.
            canvas.clipRect(0, clipToPadding ? -stickyOffsetY : 0, getWidth() - stickyOffsetX,
                    stickyView.getHeight() + shadowHeight + 1);
            if (shadowDrawable != null) {
                final int left = 0;
                final int right = stickyView.getWidth();
                final int top = stickyView.getHeight();
                final int bottom = stickyView.getHeight() + shadowHeight;
                shadowDrawable.setBounds(left, top, right, bottom);
                shadowDrawable.draw(canvas);
            }
            // Narrowing to the view's own height keeps the copy from spilling into the shadow
            // area.
            canvas.clipRect(0, clipToPadding ? -stickyOffsetY : 0, getWidth(), stickyView.getHeight());
            // A view hidden while pinned is made opaque just for this draw and then hidden again,
            // so only the overlay shows.
            if (getTagString(stickyView).contains(TRANSPARENCY_TAG)) {
                makeOpaque(stickyView);
                stickyView.draw(canvas);
                makeTransparent(stickyView);
            } else {
                stickyView.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // A new gesture starts out assumed to hit the pinned view, and the test below then checks
        // it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchingSticky = true;
        }
        // Once a gesture misses the pinned band it stays off until the next down. The band runs in
        // y up to the view's height plus the offset, and in x between the view's left and right
        // offsets.
        if (touchingSticky) {
            touchingSticky = stickyView != null;
            if (touchingSticky) {
                touchingSticky = ev.getY() <= stickyView.getHeight() + stickyOffsetY && ev.getX() >= getLeftOffset(stickyView) && ev.getX() <= getRightOffset(stickyView);
            }
        } else if (stickyView == null) {
            touchingSticky = false;
        }
        if (touchingSticky) {
            // Shifts the event onto the real view in content space. With the view at top 500,
            // scrollY 600 and offset 0, the shift is -100, so y 20 becomes -80, which plus the 600
            // scroll lands at 520, inside the view.
            ev.offsetLocation(0, ((getScrollY() + stickyOffsetY) - getTopOffset(stickyView)) * -1);
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean shouldSendDown = true;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchingSticky) {
            // Undoes the shift from dispatchTouchEvent so the scroll view's own handling sees
            // viewport coordinates.
            ev.offsetLocation(0, (getScrollY() + stickyOffsetY) - getTopOffset(stickyView));
        }

        // A real down clears shouldSendDown. If a gesture reaches here without one, a copy of the
        // event relabelled as down is passed first, so scrolling has a starting point.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            shouldSendDown = false;
        }
        if (shouldSendDown) {
            MotionEvent eventDown = MotionEvent.obtain(ev);
            eventDown.setAction(MotionEvent.ACTION_DOWN);
            super.onTouchEvent(eventDown);
            shouldSendDown = false;
        }

        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Up or cancel ends the gesture and arms the synthetic down for the next one.
            shouldSendDown = true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        LogUtils.d("onScrollChanged l %s t %s oldl %s oldt %s", l, t, oldl, oldt);
        updateStickyView();
    }

    private void updateStickyView() {
        View immediateStickyView = null;
        View nextStickyView = null;

        for (View stickyView : stickyViews) {
            // Each candidate's position is taken relative to the viewport's top edge, adding the
            // top padding when padding does not clip.
            int top = getTopOffset(stickyView) - getScrollY() + (clipToPadding ? 0 : getPaddingTop());
            // Among candidates at or above the edge, the lowest one (largest top) becomes the
            // pinned view. Among those below the edge, the nearest one (smallest top) becomes the
            // next view.
            if (top <= 0) {
                if (immediateStickyView == null || top > getTopOffset(immediateStickyView) - getScrollY()
                        + (clipToPadding ? 0 : getPaddingTop())) {
                    immediateStickyView = stickyView;
                }
            } else {
                if (nextStickyView == null || top < getTopOffset(nextStickyView) - getScrollY()
                        + (clipToPadding ? 0 : getPaddingTop())) {
                    nextStickyView = stickyView;
                }
            }
        }

        if (immediateStickyView != null) {
            // The next candidate pushes the pinned one up. With height 100 and a next top of 60
            // the offset is -40; once the next top reaches 100 or more, the offset is 0.
            stickyOffsetY = nextStickyView == null ? 0 :
                    Math.min(0, getTopOffset(nextStickyView) - getScrollY() + (clipToPadding ? 0
                            : getPaddingTop()) - immediateStickyView.getHeight());

            View newStickyView = immediateStickyView;
            // Only a change of view releases the old one and attaches the new one, so hiding and
            // the repaint loop are not restarted on every scroll.
            if (newStickyView != this.stickyView) {
                if (this.stickyView != null) {
                    releaseStickyView();
                }
                // The horizontal offset is fixed at attach time.
                stickyOffsetX = getLeftOffset(newStickyView);
                attachStickyView(newStickyView);
            }
        } else if (this.stickyView != null) {
            releaseStickyView();
        }
    }

    private void attachStickyView(View view) {
        stickyView = view;
        if (getTagString(stickyView).contains(TRANSPARENCY_TAG)) {
            makeTransparent(stickyView);
        }
        // Reads the raw tag as a String here.
        if (((String) stickyView.getTag()).contains(NONCONSTANT_TAG)) {
            // Nonconstant views start a repaint loop so the pinned copy follows changes to the
            // real view.
            post(invalidateRunnable);
        }
    }

    private void releaseStickyView() {
        // Restores the real view's opacity before dropping it, then stops the repaint loop.
        if (getTagString(stickyView).contains(TRANSPARENCY_TAG)) {
            makeOpaque(stickyView);
        }
        stickyView = null;
        removeCallbacks(invalidateRunnable);
    }

    public void refresh() {
        refreshStickyViews();
    }

    private void refreshStickyViews() {
        // Releasing first restores any hidden view before the list is rebuilt.
        if (stickyView != null) {
            releaseStickyView();
        }
        stickyViews.clear();

        // Only the scroll view's first child is searched.
        collectStickyViews(getChildAt(0));
        updateStickyView();
        invalidate();
    }

    private void collectStickyViews(View v) {
        // A tagged child is added and its own children are not searched, so tagged views nested
        // inside it are never collected. Untagged groups are searched recursively.
        if (v instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) v;
            for (int i = 0; i < root.getChildCount(); i++) {
                String cachedText = getTagString(root.getChildAt(i));
                if (cachedText != null && cachedText.contains(STICKY_TAG)) {
                    stickyViews.add(root.getChildAt(i));
                } else if (root.getChildAt(i) instanceof ViewGroup) {
                    collectStickyViews(root.getChildAt(i));
                }
            }
        } else {
            // A non-group passed in directly is checked by its own tag.
            String cachedText = (String) v.getTag();
            if (cachedText != null && cachedText.contains(STICKY_TAG)) {
                stickyViews.add(v);
            }
        }
    }

    private String getTagString(View view) {
        // A missing tag becomes the text "null", which contains none of the tags.
        return String.valueOf(view.getTag());
    }

    private void makeTransparent(View v) {
        // Before Honeycomb there is no setAlpha, so a zero-length animation that keeps its end
        // state gives the same result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.setAlpha(0);
        } else {
            AlphaAnimation mLastAlphaAnimation = new AlphaAnimation(1.0f, 0f);
            mLastAlphaAnimation.setDuration(0);
            mLastAlphaAnimation.setFillAfter(true);
            v.startAnimation(mLastAlphaAnimation);
        }
    }

    private void makeOpaque(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.setAlpha(1);
        } else {
            AlphaAnimation mLastAlphaAnimation = new AlphaAnimation(0f, 1.0f);
            mLastAlphaAnimation.setDuration(0);
            mLastAlphaAnimation.setFillAfter(true);
            v.startAnimation(mLastAlphaAnimation);
        }
    }

    /**
     * Invalidates an area derived from the pinned view's offsets, then reposts itself about every
     * 16 ms, even when nothing is pinned. The loop ends only when releaseStickyView removes it.
     */
    private final Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            if (stickyView != null) {
                int l = getLeftOffset(stickyView);
                int t = getBottomOffset(stickyView);
                int r = getRightOffset(stickyView);
                int b = (int) (getScrollY() + (stickyView.getHeight() + stickyOffsetY));
                invalidate(l, t, r, b);
            }
            postDelayed(this, 16);
        }
    };

}
