/*
 * Plain value holder describing one render target: the surface object, its own size and its
 * parent's size, rotation, orientation and scale mode, with 64x64 sizes by default. equals and
 * hashCode cover every field, comparing the surface through its own equals, so two descriptions
 * count as equal exactly when all fields match.
 */
package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.api.HYConstant;

public class HYOutputSurface {
    /**
     * May be null; equals and hashCode treat two null surfaces as equal.
     */
    public Object surface;
    public int width = 64;
    public int height = 64;
    public int parentWidth = 64;
    public int parentHeight = 64;
    public int rotateAngle = 0;
    public HYMConstant.OrientationType orientationType = HYMConstant.OrientationType.Normal;
    public HYConstant.ScaleMode scaleMode = HYConstant.ScaleMode.AspectFit;

    @Override
    public String toString() {
        return "HYOutputSurface{" +
                "surface=" + surface +
                ", width=" + width +
                ", height=" + height +
                ", parentWidth=" + parentWidth +
                ", parentHeight=" + parentHeight +
                ", rotateAngle=" + rotateAngle +
                ", orientationType=" + orientationType +
                ", scaleMode=" + scaleMode +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HYOutputSurface that = (HYOutputSurface) o;

        if (width != that.width) return false;
        if (height != that.height) return false;
        if (parentWidth != that.parentWidth) return false;
        if (parentHeight != that.parentHeight) return false;
        if (rotateAngle != that.rotateAngle) return false;
        // Null-safe surface comparison: both null counts as a match, and exactly one null does
        // not.
        if (surface != null ? !surface.equals(that.surface) : that.surface != null)
            return false;
        if (orientationType != that.orientationType) return false;
        return scaleMode == that.scaleMode;

    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, with the multiplier 31, so equal objects
        // hash equally. For example, a null surface and width 64 give 0, then 31*0+64 = 64, before
        // height is folded in.
        int result = surface != null ? surface.hashCode() : 0;
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + parentWidth;
        result = 31 * result + parentHeight;
        result = 31 * result + rotateAngle;
        result = 31 * result + (orientationType != null ? orientationType.hashCode() : 0);
        result = 31 * result + (scaleMode != null ? scaleMode.hashCode() : 0);
        return result;
    }
}
