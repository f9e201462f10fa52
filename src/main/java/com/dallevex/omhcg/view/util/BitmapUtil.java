/*
 * Turns pictures into bitmaps that can be drawn on or used directly. convertBitmap returns its
 * input unchanged when it is already a mutable ARGB_8888 bitmap, and otherwise a converted copy.
 * drawableToBitmap reuses a BitmapDrawable's own bitmap, or renders any other drawable into a
 * fresh ARGB_8888 bitmap.
 */
package com.dallevex.omhcg.view.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap conversions.
 */
public class BitmapUtil {

    /**
     * A mutable ARGB_8888 copy of the bitmap (so it can be drawn on); null for null.
     */
    public static Bitmap convertBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }
        // Both tests are needed because a Canvas can only draw into a mutable bitmap, so an
        // immutable ARGB_8888 source still gets copied.
        if (source.isMutable() && source.getConfig() == Bitmap.Config.ARGB_8888) {
            return source;
        }
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Draws the drawable at its own size into a new bitmap; null when it has no size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The drawable's own bitmap is returned, not a copy, so it may be immutable and it stays
        // shared with the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // A drawable with no intrinsic size, such as a ColorDrawable reporting -1, falls back to
        // its current bounds.
        if (width <= 0 || height <= 0) {
            width = drawable.getBounds().width();
            height = drawable.getBounds().height();
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds stays on the drawable after this call, so a drawable also shown in a view is
        // left sized to the bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
