/*
 * Stand-in for AndroidX core's ViewCompat (AndroidX is not served by the registry; the served flexbox
 * 3.0.0 calls it): the member flexbox calls, handed on to the support library's ViewCompat.
 */
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static int getLayoutDirection(View view) {
        return android.support.v4.view.ViewCompat.getLayoutDirection(view);
    }
}
