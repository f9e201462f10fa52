/*
 * Stand-in for AndroidX core's CompoundButtonCompat (AndroidX is not served by the registry; the served
 * flexbox 3.0.0 calls it): the member flexbox calls, handed on to the support library's class.
 */
package androidx.core.widget;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public class CompoundButtonCompat {
    public static Drawable getButtonDrawable(CompoundButton button) {
        return android.support.v4.widget.CompoundButtonCompat.getButtonDrawable(button);
    }
}
