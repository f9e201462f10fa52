/*
 * Reports single taps on a RecyclerView to one optional listener without taking touch handling
 * away from the list. Every touch event passes through a GestureDetector before normal dispatch,
 * and the detector's single-tap-up callback forwards to whatever listener setOnTapListener last
 * stored.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SingleTapRecyclerView extends RecyclerView {
    public interface OnTapListener {
        void onTap();
    }
    private OnTapListener tapListener;
    private GestureDetector gestureDetector;
    /**
     * Fires the listener on the up event of a tap. A null listener makes taps a no-op.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (tapListener != null) {
                tapListener.onTap();
            }
            return super.onSingleTapUp(e);
        }
    };

    public SingleTapRecyclerView(Context context) {
        super(context);
        initGestureDetector();
    }

    public SingleTapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    public SingleTapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector();
    }

    public void setOnTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(gestureListener);
        // With long-press off, a held finger never moves the detector into long-press mode.
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The detector sees each event before the list and its items do, and its return value is
        // ignored. Scrolling and item clicks therefore still work while taps are also reported.
        gestureDetector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }
}
