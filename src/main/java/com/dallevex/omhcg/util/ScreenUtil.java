/*
 * Reads sizes and layout facts from the application's resources rather than an activity's, so the
 * values follow the app-wide configuration. The dp conversions multiply or divide by the density
 * factor, and the RTL checks map the first configured locale to a layout direction.
 */
package com.dallevex.omhcg.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;

import com.dallevex.omhcg.base.BaseApp;

import java.util.Locale;

/**
 * Screen sizes and dp conversions, read from the application's display metrics.
 */
public class ScreenUtil {

    private static DisplayMetrics metrics() {
        return BaseApp.getInstance().getResources().getDisplayMetrics();
    }

    /**
     * dp to whole pixels, rounded.
     */
    public static int dp2px(float dp) {
        // At density 2.75, 1.5 dp is 4.125 px, which rounds to 4.
        return Math.round(dp * metrics().density);
    }

    /** Same as dp2px. */
    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /** Same as dp2px. */
    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    /** Same as dp2px. */
    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** Same as getScreenWidth. */
    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeightDp() {
        // A screen 1920 px tall at density 3.0 reports 640 dp.
        return Math.round(getScreenHeight() / metrics().density);
    }

    /**
     * Whether the app's current language is written right to left.
     */
    public static boolean isRtl() {
        return isRtl(BaseApp.getInstance());
    }

    public static boolean isRtl(Context context) {
        if (context == null) {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        // Only the first, highest-priority locale decides the direction; an empty list falls back
        // to the JVM default locale.
        Locale locale = configuration.getLocales().isEmpty() ? Locale.getDefault() : configuration.getLocales().get(0);
        return android.text.TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Tablet-sized screens (large or xlarge).
     */
    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The size bits are masked out of screenLayout first. Both LARGE and XLARGE pass, because
        // the size constants rise with screen size.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
