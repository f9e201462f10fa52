/*
 * Moves the header in and out by scrolling the whole layout. offset is the header height currently
 * shown, and every change becomes scrollTo(0, headerHeight - offset), so offset 0 hides the header
 * and offset headerHeight shows all of it. onInterceptTouchEvent decides when a vertical drag
 * belongs to this layout, onTouchEvent turns finger movement into an offset clamped to [0,
 * headerHeight], and release picks the end state and animates to it. onLayout reapplies the scroll
 * after every layout so the header stays placed according to the current offset.
 */
package com.dallevex.omhcg.view.pullextend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header hidden above the top and whose second child is
 * the content. Pulling the content down while it is scrolled to its top draws the header out; on
 * release the header decides whether it stays open (ExtendHeader.onRelease). Pushing up while it is
 * open closes it again. The header hears the pull distance through ExtendHeader when it implements
 * it.
 */
public class PullExtendLayout extends LinearLayout {
    private static final long ANIMATION_MS = 250;
    /**
     * The minimum finger travel, in pixels, before a move counts as a drag.
     */
    private final int touchSlop;
    private View header;
    private View content;
    private int headerHeight;
    /**
     * The shown height of the header in pixels, from 0 to headerHeight.
     */
    private int offset;
    /**
     * The offset at ACTION_DOWN; a drag adds the finger's travel to it.
     */
    private int downOffset;
    private float downY;
    private boolean dragging;
    private boolean open;
    private ValueAnimator animator;

    public PullExtendLayout(Context context) {
        this(context, null);
    }

    public PullExtendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index, so the header must be the first child and the content the
        // second.
        header = getChildCount() > 0 ? getChildAt(0) : null;
        content = getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (content != null) {
            // The content fills the layout; the header lies above it.
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // The content is re-measured at the full height, so it alone fills the view and the
            // header lies outside it in the scroll range.
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        headerHeight = header == null ? 0 : header.getMeasuredHeight();
        // Example: with a header 200 px high, offset 0 gives scrollY 200, which hides the header,
        // and offset 200 gives scrollY 0.
        scrollTo(0, headerHeight - offset);
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Opens or closes the header.
     */
    public void setOpen(boolean open) {
        this.open = open;
        // Animates from the current offset to the target.
        animateTo(open ? headerHeight : 0);
    }

    private boolean contentAtTop() {
        // canScrollVertically(-1) is false when the content cannot scroll up any further, which
        // means it is at its top; a missing content view also counts as at the top.
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // When closed, only a downward move past the slop with the content at its top
                // starts a drag; when open, any upward move past the slop does. Once dragging is
                // true it stays true until the touch ends, and returning it makes this layout take
                // the events from its child.
                if (!open && dy > touchSlop && contentAtTop()) {
                    dragging = true;
                } else if (open && dy < -touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // When no child took the down event, moves arrive here first, so the interception
                // test is rerun to start a drag under the same rules.
                if (!dragging && !onInterceptTouchEvent(event)) {
                    return true;
                }
                // Example: header 200, downOffset 0 and the finger 250 px lower gives min(200,
                // 250) = 200, fully open; an upward drag past the start clamps to 0.
                setOffset(Math.max(0, Math.min(headerHeight, downOffset + (int) (event.getY() - downY))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void release() {
        boolean stay;
        if (header instanceof ExtendHeader) {
            // The header's answer decides. Without ExtendHeader, showing half the header keeps it
            // open: a header 200 high needs an offset of at least 100.
            stay = ((ExtendHeader) header).onRelease();
        } else {
            stay = offset >= headerHeight / 2;
        }
        // This overrides the header's answer when the drag began open and went upward.
        if (open && offset < downOffset) {
            // pushed up while open: closes unless barely moved
            stay = offset >= headerHeight - touchSlop;
        }
        open = stay;
        animateTo(stay ? headerHeight : 0);
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        scrollTo(0, headerHeight - offset);
        if (header instanceof ExtendHeader) {
            ((ExtendHeader) header).onPull(offset);
        }
    }

    private void animateTo(int target) {
        // Cancelling the running animation lets a new target take over from the current offset, so
        // two animators never write offset at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                // Animation frames do not call ExtendHeader.onPull, so the header hears only
                // offsets driven by the finger.
                scrollTo(0, headerHeight - offset);
            }
        });
        animator.start();
    }

    /**
     * A header that follows the pull: onPull gets the shown height, onRelease says whether it stays
     * open.
     */
    public interface ExtendHeader {
        void onPull(int offset);

        boolean onRelease();
    }
}
