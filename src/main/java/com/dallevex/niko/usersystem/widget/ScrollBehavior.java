/*
 * Slides a bar view out of sight and back in as the first RecyclerView or ScrollWebView in a view
 * tree scrolls vertically. attachTo removes the listener from any earlier target, searches the
 * tree, registers itself and posts an initial positioning pass. Both scroll callbacks feed one
 * delta handler, and the shared scrollDirection field keeps the last direction acted on, so the
 * bar moves only when scrolling reverses.
 */
package com.dallevex.niko.usersystem.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.niko.usersystem.view.ScrollWebView;

import io.reactivex.annotations.NonNull;

public class ScrollBehavior extends RecyclerView.OnScrollListener implements ScrollWebView.OnScrollChangeListener {
    private View scrollTarget;
    private int scrollDirection = -1;
    private View bar;

    public ScrollBehavior(View bar) {
        this.bar = bar;
    }

    public void attachTo(View view) {
        attachTo(view, true);
    }

    public void attachTo(View view, boolean z) {
        detachListener();

        // Nothing is attached when z is false or the bar is not visible, but the old listener has
        // already been removed by this point.
        if (!(z && bar.getVisibility() == View.VISIBLE)) {
            return;
        }

        scrollTarget = findScrollable(view);

        if (scrollTarget != null) {
            attachListener(scrollTarget);
        }
    }

    private void detachListener() {
        if (scrollTarget instanceof RecyclerView) {
            ((RecyclerView) scrollTarget).removeOnScrollListener(this);
        } else if (scrollTarget instanceof ScrollWebView) {
            ((ScrollWebView) scrollTarget).setOnScrollListener(null);
        }
    }

    /**
     * Searches depth-first in child order and returns the first match, or null when the tree holds
     * neither type.
     */
    private View findScrollable(View view) {

        if (view instanceof RecyclerView || view instanceof ScrollWebView) {

            return view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            int childCount = viewGroup.getChildCount();

            for (int index = 0; index < childCount; ++index) {
                View child = viewGroup.getChildAt(index);

                View targetView = findScrollable(child);

                if (targetView != null) {

                    return targetView;
                }
            }
        }

        return null;
    }

    private void attachListener(final View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(this);
        } else if (view instanceof ScrollWebView) {
            ((ScrollWebView) view).setOnScrollListener(this);
        }

        if (view != null) {
            // Posted to the view's queue instead of run at once, so the bar height and scroll
            // position are read on a later UI-thread pass.
            view.post(() -> updateBarPosition(view));
        }
    }

    private void updateBarPosition(View view) {
        // Show the bar unless the view is scrolled to its very bottom
        boolean z = (view.getScrollY() == 0 || view.canScrollVertically(10));

        bar.setTranslationY(z ? 0 : bar.getHeight());
        // -1 marks the bar as shown and 1 as hidden, which is the sign convention
        // handleScrollDelta tests.
        scrollDirection = z ? -1 : 1;
    }

    @Override
    public void onScrollChanged3(View view, int x, int y, int oldX, int oldY) {
        int dx = x - oldX;
        int dy = y - oldY;

        handleScrollDelta(view, dx, dy);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        handleScrollDelta(recyclerView, dx, dy);
    }

    private void handleScrollDelta(View view, int dx, int dy) {

        // The product is non-negative when dy is zero or has the same sign as the stored
        // direction. For example, shown (-1) with dy 12 gives -12, so the bar hides; a following
        // dy of 5 gives 12*5 = 60 and is ignored.
        if (bar == null || scrollDirection * dy >= 0) {

            return;
        }

        scrollDirection = dy;

        animateBar(dy);
    }

    private void animateBar(int dy) {
        bar.animate().cancel();

        float targetY = dy > 0 ? bar.getHeight() : 0;
        float stDY = dy > 0 ? bar.getHeight() - bar.getTranslationY() : bar.getTranslationY();

        // Duration scales the remaining distance against 300 ms for a full move: with height 120
        // and translation 30 while hiding, (120-30)*300/120 = 225 ms.
        long target = (long)(stDY * 300 / bar.getHeight());

        bar.animate().translationY(targetY).setDuration(target).start();
    }
}
