/*
 * Vertical LinearLayoutManager whose smooth scroll brings the target item to the top of the list,
 * using a scroller with its own speed. scrollToPosition is overridden to do nothing, so through
 * this manager only smoothScrollToPosition moves to a position. The inner scroller borrows the
 * outer manager's scroll vector, so direction follows its orientation and reverse flag.
 */
package com.dallevex.omhcg.ui.login.user.areacode;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        /**
         * Milliseconds per inch; calculateSpeedPerPixel divides it by the screen density.
         */
        private static final float baseSpeedFactor = 2f;
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegating to the enclosing manager gives the scroller the direction toward
            // targetPosition.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Time per pixel is 2 / densityDpi ms. At 480 dpi that is about 0.0042 ms per pixel,
            // so 1000 pixels take about 4 ms.
            return baseSpeedFactor / displayMetrics.densityDpi;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START lines the target's top edge up with the list's top.
            return SNAP_TO_START;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void scrollToPosition(int position) {
        // disable
    }


}
