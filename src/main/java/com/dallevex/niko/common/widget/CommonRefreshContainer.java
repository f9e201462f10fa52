/*
 * A plain FrameLayout that fulfils the RefreshTrigger contract without reacting to it. The four
 * constructors only forward to FrameLayout, and every refresh callback body is empty. Whatever
 * drives the trigger can start, move, refresh, release, complete and reset it without any visible
 * change here, and children lay out exactly as in a FrameLayout.
 */
package com.dallevex.niko.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import huya.com.libcommon.widget.RefreshTrigger;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class CommonRefreshContainer extends FrameLayout implements RefreshTrigger {

    public CommonRefreshContainer(@NonNull Context context) {
        super(context);
    }

    public CommonRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onStart(boolean isAutoRefresh, int headerHeight, int finalHeight) {

    }

    @Override
    public void onMove(boolean isFinished, boolean isAutoRefresh, int v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {

    }
}
