/*
 * Keeps the parent's cover-and-keep-top scaling, but returns true from roundCorners so the picture
 * itself is clipped to the rounded rectangle.
 */
package com.dallevex.omhcg.view.util;

/**
 * {@link CutTopTransform} that also clips the picture to rounded corners of the given radius, for
 * systems where the card around the image does not clip its content (before Android 5.0).
 */
public class CornerCutTopTransform extends CutTopTransform {

    public CornerCutTopTransform(float radius) {
        // Stroke width 0 means the parent draws no border.
        super(0, 0, radius);
    }

    public CornerCutTopTransform(int strokeWidth, int strokeColor, float radius) {
        super(strokeWidth, strokeColor, radius);
    }

    @Override
    protected boolean roundCorners() {
        return true;
    }
}
