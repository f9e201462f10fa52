/*
 * Both getters force a measure pass with unspecified width and height, so the view reports the
 * size its content wants. That size stays stored in the view until its next layout.
 */
package huya.com.libcommon.utils;

import android.view.View;

/**
 * Measures a view that has not been laid out yet (e.g. a popup's content).
 */
public class UiUtil {

    private UiUtil() {
    }

    public static int getViewMeasuredHeight(View view) {
        measure(view);
        return view.getMeasuredHeight();
    }

    public static int getViewMeasuredWidth(View view) {
        measure(view);
        return view.getMeasuredWidth();
    }

    private static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
