/*
 * Builds and holds an Android Path for a shaped view: a circle or a rounded rectangle sized from
 * the view's dimensions and from the border and radius settings of the NiMoShapeView it is given.
 * updatePath replaces the held path with whatever createPath returns. drawToBitmap paints that
 * held path into a new bitmap, so updatePath must run first or the bitmap comes out transparent.
 * buildPath, fillPath and buildRoundRectPath append geometry to a Path the caller passes in, not
 * to the held one.
 */
package com.dallevex.niko.common.widget.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.duowan.ark.util.KLog;

public abstract class ShapePathManager implements IShapePath {
    /**
     * Held shape; replaced by updatePath and read by drawToBitmap.
     */
    protected final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NiMoShapeView shapeView;

    public ShapePathManager(NiMoShapeView shapeView) {
        this.shapeView = shapeView;
    }

    public void updatePath(int width, int height) {
        // Reset first so that a null result from createPath leaves an empty path instead of the
        // previous shape.
        path.reset();

        Path pathTmp = createPath2(width, height);
        if (pathTmp != null) {
            path.set(pathTmp);
        }
    }

    /**
     * Final pass-through, so subclasses cannot change how updatePath reaches createPath.
     */
    protected final Path createPath2(int width, int height) {
        return createPath(width, height);
    }

    /**
     * Returns an ARGB_8888 bitmap of the held path, filled with a default anti-aliased paint, or
     * null when allocation runs out of memory. Only OutOfMemoryError is caught, so width and
     * height must be positive for createBitmap to succeed.
     */
    public Bitmap drawToBitmap(int width, int height) {
        Bitmap bitmap;

        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPath(path, paint);

            return bitmap;
        } catch (OutOfMemoryError e) {
            KLog.error("ShapePathManager", e);
        }

        return null;
    }

    /**
     * Shape 0 appends a circle and shape 1 a rounded rectangle; any other value leaves path
     * unchanged. A positive uniform radius is used for all four corners; otherwise each corner's
     * own radius is read.
     */
    public void buildPath(Path path, int shape, int width, int height) {
        switch (shape) {
            case 0: // circle
                fillPath(path, width, height);
                break;
            case 1: // rounded rectangle
                RectF rect = new RectF();
                rect.set(0, 0, width, height);
                int radius = shapeView.getRadius();
                if (shapeView.getRadius() > 0) {
                    buildRoundRectPath(rect, path, radius, radius, radius, radius);
                } else {
                    buildRoundRectPath(rect, path,
                            shapeView.getTopLeftRadius(),
                            shapeView.getTopRightRadius(),
                            shapeView.getBottomRightRadius(),
                            shapeView.getBottomLeftRadius());
                }
                break;
        }
    }

    @Override
    public void fillPath(Path outPath, int width, int height) {
        // The inset is applied only when a border gap is set, and then the radius shrinks by
        // border width plus gap. Example: 100x80 with border 4 and gap 2 gives centre (50, 40) and
        // radius 40 - 6 = 34.
        int gap = 0;
        if (shapeView.getBorderGap() > 0) {
            gap = shapeView.getBorderWidthPx() + shapeView.getBorderGap();
        }

        float halfWidth = width / 2.0f;
        float halfHeight = height / 2.0f;
        outPath.addCircle(halfWidth, halfHeight, Math.min(halfWidth, halfHeight) - gap, Path.Direction.CW);
    }

    @Override
    public void buildRoundRectPath(RectF rect, Path outPath, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        // Negative radii become square corners.
        if (topLeftRadius < 0) topLeftRadius = 0;
        if (topRightRadius < 0) topRightRadius = 0;
        if (bottomLeftRadius < 0) bottomLeftRadius = 0;
        if (bottomRightRadius < 0) bottomRightRadius = 0;

        // Half the border width, computed with integer division so an odd width loses the
        // remainder; every point below is inset by this amount.
        float borderDiameter = shapeView.getBorderWidthPx() / 2;
        // Traces clockwise, starting where the top-left curve ends. Each edge is a straight line
        // and each corner a quadratic curve whose control point is the inset rectangle corner, so
        // a radius of 0 gives a sharp corner.
        outPath.moveTo(rect.left + topLeftRadius + borderDiameter,
                rect.top + borderDiameter);
        outPath.lineTo(rect.right - topRightRadius - borderDiameter,
                rect.top + borderDiameter);
        outPath.quadTo(rect.right - borderDiameter,
                rect.top + borderDiameter,
                rect.right - borderDiameter,
                rect.top + topRightRadius + borderDiameter);
        outPath.lineTo(rect.right - borderDiameter,
                rect.bottom - bottomRightRadius - borderDiameter);
        outPath.quadTo(rect.right - borderDiameter,
                rect.bottom - borderDiameter,
                rect.right - bottomRightRadius - borderDiameter,
                rect.bottom - borderDiameter);
        outPath.lineTo(rect.left + bottomLeftRadius + borderDiameter,
                rect.bottom - borderDiameter);
        outPath.quadTo(rect.left + borderDiameter,
                rect.bottom - borderDiameter,
                rect.left + borderDiameter,
                rect.bottom - bottomLeftRadius - borderDiameter);
        outPath.lineTo(rect.left + borderDiameter,
                rect.top + topLeftRadius + borderDiameter);
        outPath.quadTo(rect.left + borderDiameter,
                rect.top + borderDiameter,
                rect.left + topLeftRadius + borderDiameter,
                rect.top + borderDiameter);
        outPath.close();
    }
}
