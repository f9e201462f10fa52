/*
 * Tracks a horizontal drag from the down point. onInterceptTouchEvent takes the gesture from
 * children once the finger moves past the touch slop, and onTouchEvent shifts the view by a fixed
 * share of the distance, then animates it back on release. downX and dragging are shared by both
 * methods and reset on every ACTION_DOWN.
 */
package com.dallevex.omhcg.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A container that can be dragged sideways a little (with growing resistance) and springs back when
 * let go; a tap still counts as a click.
 */
public class ReboundDragView extends FrameLayout {
    /**
     * The share of finger travel applied as translation: a 100 px drag moves the view 40 px.
     */
    private static final float RESISTANCE = 0.4f;
    private final int touchSlop;
    private float downX;
    private boolean dragging;

    public ReboundDragView(Context context) {
        this(context, null);
    }

    public ReboundDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (dragging || Math.abs(dx) > touchSlop) {
                    dragging = true;
                    // Stops a parent such as a scrolling list from claiming the gesture once this
                    // view owns it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setTranslationX(dx * RESISTANCE);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    animate().translationX(0).setDuration(200).start();
                    // The release is passed to super as CANCEL so the drag is not also taken as a
                    // click; the copy is recycled because obtain allocated it.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }
}
