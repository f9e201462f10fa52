/*
 * Static helpers for measuring and drawing views: resolving a measure spec against a default size,
 * converting dp to pixels, building a decimal format string and reading a text height from font
 * metrics.
 */
package com.dallevex.omhcg.view.util;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

/**
 * Measuring helpers for the custom progress views.
 */
public class MiscUtil {

    /**
     * The size for a measure spec: the exact size, at most the given maximum, or the default.
     */
    public static int measure(int measureSpec, int defaultSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            // AT_MOST caps the default. Default 100 with AT_MOST 60 gives 60, and with AT_MOST 300
            // gives 100. UNSPECIFIED gives the default.
            return Math.min(defaultSize, size);
        }
        return defaultSize;
    }

    public static int dipToPx(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The format string for a value with the given number of decimals ("%.0f", "%.2f", ...).
     */
    public static String getPrecisionFormat(int precision) {
        // A negative precision is clamped to 0, so -1 gives "%.0f".
        return "%." + Math.max(0, precision) + "f";
    }

    /**
     * The height of one line of the paint's text.
     */
    public static float measureTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative above the baseline, so an ascent of -20 and a descent of 5 give 15.
        return Math.abs(fm.ascent) - fm.descent;
    }
}
