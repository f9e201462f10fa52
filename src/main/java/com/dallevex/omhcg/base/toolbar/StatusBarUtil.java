/*
 * Changes the window's status bar in three ways: a solid colour, a transparent bar with the layout
 * extended beneath it, and an icon shade chosen from the bar's colour. The colour path and the
 * transparent path both clear the translucent flag and turn on system-bar background drawing
 * before they set the colour. applyStatusBarMode reads the colour already on the window, so it
 * must run after either of them. The alias methods only forward their arguments.
 */
package com.dallevex.omhcg.base.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring for the app's screens: a solid colour, a transparent bar the content draws
 * under (with an optional view pushed below it), and dark icons on a light bar. Several callers
 * name the same operation differently; those names are kept as aliases.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Looks up the platform's own dimension resource by name. The result is 0 when the context
        // is null or the resource is not found, so callers then add no offset.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Paints the status bar in the colour; an opaque colour with no alpha byte is made opaque.
     */
    public static void setColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        // Example: 0x00336699 has a zero alpha byte and becomes 0xFF336699. Color.TRANSPARENT (0)
        // is left as it is, so a fully clear bar can still be requested.
        if ((color & 0xFF000000) == 0 && color != Color.TRANSPARENT) {
            color |= 0xFF000000;
        }
        Window window = activity.getWindow();
        // The window paints the colour from setStatusBarColor only when it draws the bar
        // background itself and the translucent flag is off, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Same as setColor. */
    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color);
    }

    /** Same as setColor. */
    public static void applyStatusBar(Activity activity, int color) {
        setColor(activity, color);
    }

    /**
     * Makes the status bar transparent with the content laid out under it; the given view (if
     * any) gets a top margin of the bar's height so it stays below the bar.
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content start under the bar, and LAYOUT_STABLE keeps the
        // insets steady. The new flags are ORed into the existing ones, so other visibility
        // settings survive.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // The tag under android.R.id.custom marks a view that has already been pushed down, so
            // a second call does not add the height again. Example: a margin of 0 becomes 72 px on
            // the first call and stays 72 afterwards. A view whose layout params have no margins
            // is left alone.
            Object done = needOffsetView.getTag(android.R.id.custom);
            if (done == null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
                lp.topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(lp);
                needOffsetView.setTag(android.R.id.custom, Boolean.TRUE);
            }
        }
    }

    /** Same as setTranslucentForImageView. */
    public static void setTranslucent(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, needOffsetView);
    }

    /** Same as setTranslucentForImageView. */
    public static void setTranslucentForView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, needOffsetView);
    }

    /** Same as setTranslucentForImageView. */
    public static void setTransparentForView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, needOffsetView);
    }

    /** Same as setTranslucentForImageView. */
    public static void setStatusBar(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, needOffsetView);
    }

    /** Same as setTranslucentForImageView. */
    public static void applyStatusBar(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, needOffsetView);
    }

    /**
     * Dark status bar icons, for a light status bar.
     */
    public static void setLightMode(Activity activity) {
        // Below API 23 nothing happens. This method only adds the light-bar flag and never clears
        // it.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Picks the status bar icon colour for the bar's current colour: dark icons on a light bar,
     * light icons on a dark one.
     */
    public static void applyStatusBarMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        int color = activity.getWindow().getStatusBarColor();
        // Weighted brightness from 0 to 1, using the usual 0.299/0.587/0.114 luma weights. White
        // gives 1.0, and mid grey 0x808080 gives about 0.50.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Dark icons need a visible bar brighter than 0.6. White turns the flag on; mid grey, or
        // any colour with alpha 0, turns it off.
        if (Color.alpha(color) > 0 && luminance > 0.6) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Same as applyStatusBarMode. */
    public static void applyStatusBarStyle(Activity activity) {
        applyStatusBarMode(activity);
    }

    /** Same as applyStatusBarMode. */
    public static void setStatusBarMode(Activity activity) {
        applyStatusBarMode(activity);
    }

    /** Same as applyStatusBarMode. */
    public static void initStatusBar(Activity activity) {
        applyStatusBarMode(activity);
    }
}
