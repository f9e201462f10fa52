/*
 * Stand-in for the GPUImage full-screen rectangle: the vertex and texture coordinates of a
 * triangle strip covering the viewport.
 */
package hy.co.cyberagent.android.gpuimage.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Drawable2d {
    private static final int SIZEOF_FLOAT = 4;
    private static final float[] RECT_COORDS = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] RECT_TEX_COORDS = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    private final FloatBuffer mVertexBuffer = createFloatBuffer(RECT_COORDS);
    private final FloatBuffer mTexCoordBuffer = createFloatBuffer(RECT_TEX_COORDS);

    private static FloatBuffer createFloatBuffer(float[] coords) {
        FloatBuffer fb = ByteBuffer.allocateDirect(coords.length * SIZEOF_FLOAT).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(coords);
        fb.position(0);
        return fb;
    }

    public FloatBuffer getVertexBuffer() {
        return mVertexBuffer;
    }

    public FloatBuffer getTexCoordBuffer() {
        return mTexCoordBuffer;
    }

    public int getVertexCount() {
        return RECT_COORDS.length / getCoordsPerVertex();
    }

    public int getCoordsPerVertex() {
        return 2;
    }

    public int getVertexStride() {
        return getCoordsPerVertex() * SIZEOF_FLOAT;
    }

    public int getTexCoordStride() {
        return 2 * SIZEOF_FLOAT;
    }
}
