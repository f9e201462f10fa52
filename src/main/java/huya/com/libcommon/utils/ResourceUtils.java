/*
 * Resolves strings, colours and drawables by resource id, falling back to the BaseApp instance
 * when no context is passed or the one passed is null. The drawable variants also set bounds, so
 * the result can be drawn without a layout pass. The methods without a context need
 * BaseApp.getInstance() to be set.
 */
package huya.com.libcommon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.dallevex.omhcg.base.BaseApp;

/**
 * Resource lookups against the application context, for code that has no context at hand.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return BaseApp.getInstance().getString(resId);
    }

    public static String getString(Context context, int resId) {
        // A context that is passed in wins, so its own themed or localised resources are used.
        return (context == null ? BaseApp.getInstance() : context).getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // formatArgs fill the string's format specifiers in the manner of String.format.
        return BaseApp.getInstance().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApp.getInstance(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApp.getInstance(), resId);
    }

    /**
     * The drawable with its bounds set to its intrinsic size, ready for compound drawables and
     * image spans.
     */
    public static Drawable getDrawableWithIntrinsic(int resId) {
        Drawable drawable = getDrawable(resId);
        if (drawable != null) {
            // Compound drawables and ImageSpan draw within the drawable's bounds, and a freshly
            // loaded drawable has empty bounds, so they must be set here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * The drawable with its bounds set to the given size (px), ready for compound drawables.
     */
    public static Drawable getDrawableWithIntrinsic(Context context, int resId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context == null ? BaseApp.getInstance() : context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    /**
     * A solid rounded rectangle of the given colour and corner radius (px).
     */
    public static Drawable getRoundDrawable(int color, int radius) {
        // Makes a new drawable on each call, so a later change affects only this caller; the
        // radius applies to all four corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
