/*
 * Stand-in for SmartRefreshLayout 1.x: what the layout tells a header or footer. The app implements
 * it under the real names in some classes and the one-letter names in others; the layout calls the
 * real names, whose defaults hand on to the one-letter ones.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    default void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        a(kernel, height, maxDragHeight);
    }

    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        a(isDragging, percent, offset, height, maxDragHeight);
    }

    default void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        b(refreshLayout, height, maxDragHeight);
    }

    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        a(refreshLayout, height, maxDragHeight);
    }

    /** Returns how many milliseconds the layout waits before it springs back. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return a(refreshLayout, success);
    }

    default void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        a(percentX, offsetX, offsetMax);
    }

    default boolean isSupportHorizontalDrag() {
        return a();
    }

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        a(refreshLayout, oldState, newState);
    }

    default void a(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    default void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    default void b(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    default void a(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    default int a(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    default void a(float percentX, int offsetX, int offsetMax) {
    }

    default boolean a() {
        return false;
    }

    default void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
