/*
 * Stand-in for AndroidX core's MarginLayoutParamsCompat (AndroidX is not served by the registry; the
 * served flexbox 3.0.0 calls it): the members flexbox calls, handed on to the support library's class.
 */
package androidx.core.view;

import android.view.ViewGroup;

public class MarginLayoutParamsCompat {
    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return android.support.v4.view.MarginLayoutParamsCompat.getMarginStart(lp);
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return android.support.v4.view.MarginLayoutParamsCompat.getMarginEnd(lp);
    }
}
