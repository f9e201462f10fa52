/*
 * Sets typefaces on TextViews and ignores null views. Plain sans comes from setSansFont and bold
 * sans from applyFont. The button and title variants forward to applyFont, so they always match.
 * applySansFontAutoSizeRange adds uniform auto-sizing on top of the plain face.
 */
package com.dallevex.omhcg.util;

import android.graphics.Typeface;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The app's text faces: the sans face for labels and buttons, bold for titles and game names.
 */
public class FontUtils {

    public static void setSansFont(TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.SANS_SERIF);
        }
    }

    public static void applyFont(TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    public static void applyButtonFont(TextView textView) {
        applyFont(textView);
    }

    public static void setTitleFont(TextView textView) {
        applyFont(textView);
    }

    /**
     * Sans face, with the text size shrinking between maxSp and minSp to fit the view.
     */
    public static void applySansFontAutoSizeRange(TextView textView, int minSp, int maxSp) {
        if (textView == null) {
            return;
        }
        setSansFont(textView);
        // A step of 1 lets the size take every whole sp from minSp to maxSp. Uniform auto-sizing
        // only works when the view's width and height are bounded, not wrap_content.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSp, maxSp, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
