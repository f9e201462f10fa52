/*
 * Holds outline values of a BaseShapeView subclass as plain fields, one radius, four corner radii,
 * a border width and a border gap, each with a getter for the drawing code. The constructors only
 * pass on to BaseShapeView and read no attributes here, so every value starts at 0 until a setter
 * runs. The setters only store values and call neither invalidate nor requestLayout, so nothing
 * here asks for a redraw after a change.
 */
package com.dallevex.niko.common.widget.shape;

import android.content.Context;
import android.util.AttributeSet;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * A shape-masked container with the outline settings its ShapePathManager reads: a uniform corner
 * radius (used when positive) or one per corner, and a border width with a gap inside it.
 */
public class NiMoShapeView extends BaseShapeView {
    private int radius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;
    private int borderWidthPx;
    private int borderGap;

    public NiMoShapeView(@NonNull Context context) {
        super(context);
    }

    public NiMoShapeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoShapeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Independent of the corner radii: setting it leaves them as they are.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    /**
     * Radii clockwise from the top-left corner; used when the uniform radius is not positive.
     */
    public void setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // The four corners are always set together; there is no setter for one corner alone.
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;
        this.bottomLeftRadius = bottomLeft;
    }

    public int getBorderWidthPx() {
        return borderWidthPx;
    }

    public void setBorderWidthPx(int borderWidthPx) {
        this.borderWidthPx = borderWidthPx;
    }

    public int getBorderGap() {
        return borderGap;
    }

    public void setBorderGap(int borderGap) {
        this.borderGap = borderGap;
    }
}
