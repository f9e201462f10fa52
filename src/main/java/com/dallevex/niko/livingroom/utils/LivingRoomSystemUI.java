/*
 * Switches an activity window between normal and fullscreen, and shows or hides the status bar
 * through window flags and decor-view system UI flags. The constructor saves the decor view's
 * starting UI visibility and adds a hidden black StatusBarView, one status bar tall, to the decor
 * view. setFullscreen adds FLAG_FULLSCREEN after saving the window flags, and on leaving restores
 * those flags and the original UI visibility. setStatusBarVisible applies the status bar flags
 * either now or later through the bar view's message queue.
 */
package com.dallevex.niko.livingroom.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import huya.com.libcommon.widget.StatusBarView;

import io.reactivex.annotations.NonNull;

/**
 * 全屏Util
 */
public class LivingRoomSystemUI {

    private Activity activity;
    private Window window;
    private ViewGroup decorView;
    private View statusBarView;
    /**
     * Captured once in setup and restored when leaving fullscreen.
     */
    private int originalUiVisibility;
    /**
     * Window flags saved on entering fullscreen; restoring them also overwrites flags changed in
     * between, such as by applyStatusBarFlags.
     */
    private int savedWindowFlags = 0;
    private boolean fullscreen = false;

    public LivingRoomSystemUI(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
        this.decorView = (ViewGroup) window.getDecorView();
        setup();
    }

    private void setup() {
        originalUiVisibility = decorView.getSystemUiVisibility();
        statusBarView = new StatusBarView(activity);
        statusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        statusBarView.setBackgroundColor(getStatusBarColor());
        statusBarView.setVisibility(View.GONE);
        decorView.addView(statusBarView);
    }


    public final void setFullscreen(boolean fullscreen) {
        // Repeated calls with the same value are ignored, so savedWindowFlags is captured only on
        // a real switch into fullscreen.
        if (this.fullscreen == fullscreen) return;
        this.fullscreen = fullscreen;
        if (fullscreen) {
            setWindowFullscreenFlag(true);
        } else {
            // On exit the status bar flags are first applied as visible. The saved window flags
            // and original UI visibility then overwrite them, and the bar view is hidden.
            applyStatusBarFlags(true);
            setWindowFullscreenFlag(false);
            decorView.setSystemUiVisibility(originalUiVisibility);

            statusBarView.setVisibility(View.GONE);
        }
    }

    public final void setStatusBarVisible(final boolean visible, boolean immediate) {
        if (immediate) {
            applyStatusBarFlags(visible);
        } else {
            // Posting to the bar view defers the change until that view's queue runs it.
            statusBarView.post(new Runnable() {
                @Override
                public void run() {
                    applyStatusBarFlags(visible);
                }
            });
        }
    }

    protected int getStatusBarHeight() {
        Resources resources = activity.getResources();
        // Reads the platform's status_bar_height dimension, returning -1 when that resource is not
        // found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    private void applyStatusBarFlags(boolean visible) {
        // Visible clears the fullscreen and no-limits flags and lays content out behind the status
        // bar with the black bar view shown. Hidden adds both flags, plus immersive-sticky and
        // hide-navigation UI flags on top of the current ones.
        if (visible) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(attrs);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            final int uioptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uioptions);

            statusBarView.setVisibility(View.VISIBLE);
        } else {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(attrs);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            int uioptions = decorView.getSystemUiVisibility();
            uioptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            uioptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            uioptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uioptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uioptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            decorView.setSystemUiVisibility(uioptions);
            statusBarView.setVisibility(View.GONE);
        }

        // On KitKat and later, both bars are made translucent in either case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attrs);
        }
    }

    /**
     * When visible, pads the first child of the content view down by the status bar height, so
     * content starts below the bar view.
     */
    private void applyContentPadding(Activity activity, boolean visible) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        if (visible) {
            root.setPadding(0, getStatusBarHeight(), 0, 0);
        } else {
            root.setPadding(0, 0, 0, 0);
        }
        statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setWindowFullscreenFlag(boolean fullscreen) {
        final WindowManager.LayoutParams attrs = window.getAttributes();
        if (fullscreen) {
            savedWindowFlags = attrs.flags;
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags = savedWindowFlags;
        }
        window.setAttributes(attrs);
    }

    protected int getStatusBarColor() {
        // Opaque black. Subclasses may override it, but setup reads it during construction.
        return 0xFF000000;
    }

}
