/*
 * Keeps a vertex array in a GL buffer object and rewrites it so the texture coordinates crop the
 * video by per-edge pixel offsets and a real width. The setters only record values and flag a
 * change. updateBuffer does nothing unless flagged; otherwise it rebuilds the crop from the
 * untouched original vertices and uploads the result with subBuffer. bind and unBind attach and
 * detach the buffer on GL_ARRAY_BUFFER around drawing, and delete frees it.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.screen;

import android.opengl.GLES20;

import com.dallevex.sdk.live.video.util.glutils.tools.VBO;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class ScreenPosBuffer {
    private VBO mPosVBO = null;
    private float[] mVertex = null;

    private int mVideoWidth = 1;
    private int mVideoHeight = 1;
    private int mVideoRealWidth = 1;

    private int mOffsetRight = 0;
    private int mOffsetLeft = 0;
    private int mOffsetTop = 0;
    private int mOffsetBottom = 0;

    private boolean mBufferChanged = false;

    public ScreenPosBuffer(float[] vertex) {
        // Kept as a private copy so every rebuild starts from the original coordinates and offsets
        // never accumulate.
        mVertex = new float[vertex.length];
        System.arraycopy(vertex, 0, mVertex, 0, vertex.length);

        // Four bytes per float, in native byte order as GL reads direct buffers.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertex.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer posFloatBuffer = byteBuffer.asFloatBuffer();
        posFloatBuffer.put(vertex);
        posFloatBuffer.position(0);
        // Dynamic-draw hint, since updateBuffer rewrites the contents.
        mPosVBO = new VBO(GLES20.GL_ARRAY_BUFFER, vertex.length * 4, posFloatBuffer, GLES20.GL_DYNAMIC_DRAW);
    }

    public void setVideoOffset(int left, int right, int top, int bottom) {
        if (left == mOffsetLeft && right == mOffsetRight && top == mOffsetTop && bottom == mOffsetBottom) {
            return;
        }

        mOffsetRight = right;
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetBottom = bottom;
        mBufferChanged = true;
    }

    public void setVideoSize(int videoWidth, int videoHeight, int videoRealWidth) {
        if (videoWidth == mVideoWidth && videoHeight == mVideoHeight && videoRealWidth == mVideoRealWidth) {
            return;
        }
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        mVideoRealWidth = videoRealWidth;
        mBufferChanged = true;
    }

    public void updateBuffer() {
        if (!mBufferChanged) {
            return;
        }
        mBufferChanged = false;

        // The array must hold at least 20 floats; indices 3, 8, 13 and 18 get horizontal
        // adjustments and 4, 9, 14 and 19 vertical ones, every fifth float.
        float[] tempVertex = new float[mVertex.length];
        System.arraycopy(mVertex, 0, tempVertex, 0, mVertex.length);
        // The left offset is added as a fraction of the frame width; e.g. 16 pixels on a 736-wide
        // frame adds about 0.0217.
        tempVertex[3] += 1.f * mOffsetLeft / (float)mVideoWidth;    //tux
        tempVertex[8] += 1.f * mOffsetLeft / (float)mVideoWidth;    //bux
        // These two are assigned, not added, so the right edge becomes the real width minus the
        // right offset, over the frame width; e.g. 718 real, offset 0, 736 wide gives about
        // 0.9755.
        tempVertex[13] = 1.f * (mVideoRealWidth - mOffsetRight) / (float)mVideoWidth;   //tdx
        tempVertex[18] = 1.f * (mVideoRealWidth - mOffsetRight) / (float)mVideoWidth;   //bdx

        // Top and bottom offsets move the y entries in opposite directions, each as a fraction of
        // the frame height.
        tempVertex[4] -= 1.f * mOffsetTop / (float)mVideoHeight;    //tuy
        tempVertex[9] += 1.f * mOffsetBottom / (float)mVideoHeight; //buy
        tempVertex[14] += 1.f * mOffsetBottom / (float)mVideoHeight;//bdy
        tempVertex[19] -= 1.f * mOffsetTop / (float)mVideoHeight;   //tdy

        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(tempVertex.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer posFloatBuffer = byteBuffer.asFloatBuffer();
        posFloatBuffer.put(tempVertex);
        posFloatBuffer.position(0);
        // The upload size matches the constructor's allocation because both come from the vertex
        // array length.
        mPosVBO.subBuffer(GLES20.GL_ARRAY_BUFFER, tempVertex.length * 4, posFloatBuffer);
    }

    public void bind() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mPosVBO.getId());
    }

    public void unBind() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public void delete() {
        mPosVBO.delete();
    }
}
