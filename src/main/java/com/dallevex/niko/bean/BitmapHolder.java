/*
 * Mutable box around one Bitmap, so holders can swap it in place.
 */
package com.dallevex.niko.bean;

import android.graphics.Bitmap;

public class BitmapHolder {
    public Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
