/*
 * Attaches to a Toolbar in a CoordinatorLayout and accepts every nested scroll from its siblings.
 * For each step it writes the consumed and unconsumed deltas and the scroll type to the log, and
 * it moves nothing. Both framework callbacks cast the child to Toolbar and forward to public
 * methods.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ToolbarTransformBehavor extends CoordinatorLayout.Behavior {

    private static final String TAG = "ToolbarAlphaBehavior";

    private Context context;
    private int offsetX = 0;
    private int offsetY = 0;
    private int offsetZ = 0;

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // The cast requires the behavior to be set on a Toolbar; any other child type throws
        // ClassCastException.
        logNestedScroll(coordinatorLayout, (Toolbar) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Returning true for every axis and type means both touch and non-touch nested scrolls
        // reach onNestedScroll.
        return shouldStartNestedScroll(coordinatorLayout, (Toolbar) child, directTargetChild, target, nestedScrollAxes, type);
    }

    /**
     * Behavior需要通过布局文件反射来获取，所以这个构造方法不能省略
     */
    public ToolbarTransformBehavor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void logNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Logs go under the "scrolltrace" tag rather than TAG. The type is 0 for touch scrolling
        // and 1 for non-touch scrolling.
        Log.i("scrolltrace", "dxConsumed: " + dxConsumed);
        Log.i("scrolltrace", "dyConsumed: " + dyConsumed);
        Log.i("scrolltrace", "dxUnconsumed: " + dxUnconsumed);
        Log.i("scrolltrace", "dyUnconsumed: " + dyUnconsumed);
        Log.i("scrolltrace", "type: " + type);
    }

    public boolean shouldStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // No check is made on the axes, the target or the type.
        return true;
    }
}
