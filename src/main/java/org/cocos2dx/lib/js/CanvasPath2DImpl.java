/*
 * Accumulates drawing commands into one Android Path that getPath hands out. Each command appends
 * to mLinePath; beginPath and reset empty it, and addPath appends another instance's path.
 * mLinePath starts non-null, and only addPath and beginPath recreate it, while the other commands
 * return early when it is null.
 */
package org.cocos2dx.lib.js;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class CanvasPath2DImpl {
    private Path mLinePath = new Path();

    public void addPath(CanvasPath2DImpl path) {
        if(mLinePath==null) {
            mLinePath = new Path();
        }
        // A null path from the other instance is skipped rather than added.
        if(path.getPath() != null) {
            mLinePath.addPath(path.getPath());
        }
    }
    /**
     * A sweep whose size is 360 or more adds a full clockwise circle and ignores startAngle.
     * Otherwise arcTo sweeps inside the bounding square, so arc(50, 50, 10, 0, 90) draws a quarter
     * arc in (40, 40, 60, 60).
     */
    public void arc(float x, float y, float radius, float startAngle, float endcwAngle) {
        if (mLinePath == null) return;
        if (Math.abs(endcwAngle) >= 360.0f) {
            mLinePath.addCircle(x, y, radius, Path.Direction.CW);
        } else {
            mLinePath.arcTo(new RectF(x - radius, y - radius, x + radius, y + radius), startAngle, endcwAngle);
        }
    }

    public void arcTo(float x1, float y1, float x2, float y2, float radius) {
        // approximated with quadTo; the radius is ignored
        if (mLinePath == null) return;
        mLinePath.quadTo(x1, y1, x2, y2);
    }

    /**
     * Unlike reset, this creates the path when it is null, so it always leaves an empty, usable
     * path.
     */
    public void beginPath() {
        if(mLinePath==null) {
            mLinePath = new Path();
        }
        mLinePath.reset();
    }

    public void bezierCurveTo(float ctrlX1, float ctrlY1, float ctrlX2,
                              float ctrlY2, float x, float y) {
        if (mLinePath == null) return;
        mLinePath.cubicTo(ctrlX1, ctrlY1, ctrlX2, ctrlY2, x, y);
    }

    public void closePath() {
        if (mLinePath == null) return;
        mLinePath.close();
    }

    public void ellipse(float x, float y, float radiusX, float radiusY,
                        float rotation, float startAngle, float endcwAngle,
                        boolean anticlockwise) {
        if (mLinePath == null) return;
        Path arcpath = new Path();
        Matrix ellipseMatrix = new Matrix();

        // postRotate has no pivot, so the arc turns by rotation degrees about (0, 0) before it is
        // appended.
        ellipseMatrix.postRotate(rotation);
        arcpath.arcTo(new RectF(x - radiusX, y - radiusY, x + radiusX, y + radiusY), startAngle, endcwAngle);
        mLinePath.addPath(arcpath, ellipseMatrix);
    }

    public Path getPath()
    {
        return mLinePath;
    }

    public void lineTo(float x, float y)
    {
        if (mLinePath == null) return;
        mLinePath.lineTo(x, y);
    }

    public void moveTo(float x, float y)
    {
        if (mLinePath == null) return;
        mLinePath.moveTo(x, y);
    }

    public void quadraticCurveTo(float ctrlX, float ctrlY, float x, float y) {
        if (mLinePath == null) return;
        mLinePath.quadTo(ctrlX, ctrlY, x, y);
    }

    /**
     * Android addRect takes right and bottom edges, so they are computed here as x plus width and
     * y plus height. A call with (10, 10, 20, 20) gives a 20 by 20 rectangle.
     */
    public void rect(float x, float y, float width, float height)
    {
        if (mLinePath == null) return;
        mLinePath.addRect(x, y, x + width, y + height, Path.Direction.CW);
    }

    public void reset() {
        if (mLinePath == null) return;
        mLinePath.reset();
    }

    public void transform(Matrix transformation) {
        mLinePath.transform(transformation);
    }
}
