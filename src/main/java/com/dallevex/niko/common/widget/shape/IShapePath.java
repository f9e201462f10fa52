/*
 * Declares building a shape's Path at a given size, either new or into an existing Path, plus a
 * per-corner rounded-rectangle builder.
 */
package com.dallevex.niko.common.widget.shape;

import android.graphics.Path;
import android.graphics.RectF;

public interface IShapePath {

    Path createPath(int w, int h);

    void fillPath(Path path, int w, int h);

    void buildRoundRectPath(RectF rect, Path path, float roundTopLeft, float roundTopRight, float roundBottomRight, float roundBottomLeft);


}
