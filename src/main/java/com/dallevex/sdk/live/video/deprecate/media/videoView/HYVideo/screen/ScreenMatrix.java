/*
 * Works out how a video frame is sized and placed on the drawing surface, and keeps the model
 * matrix that applies it. Each setter stores a new screen size, video size, scale type or angle,
 * and flags the matrix as stale only when the value really changes. updateMatrix recomputes the
 * render rectangle on every call but rebuilds the matrix only when it is flagged. The static
 * scaleToW2H2 holds the rectangle maths for each scale type and writes width, height and the left
 * and top offsets into a four-float array that the caller owns.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.screen;

import android.opengl.Matrix;

import com.dallevex.sdk.live.video.deprecate.Image;

public class ScreenMatrix {
    /**
     * Starts true so the first updateMatrix builds a matrix even if no setter has changed
     * anything.
     */
    private boolean mMatrixChanged = true;
    private Image.ScaleType mScaleType = Image.ScaleType.Fit;
    private float mAngle = 0;
    private int mScreenWidth = 1;
    private int mScreenHeight = 1;
    private int mVideoWidth = 1;
    private int mVideoHeight = 1;
    private int mVideoRealWidth = 1;

    /**
     * Column-major 4x4 matrix as used by android.opengl.Matrix; getMatrix hands out this same
     * array, so callers see later rebuilds in place.
     */
    private float[] mMatrix = new float[16];
    float[] mRenderSize = new float[4];//[0]:renderWidth;[1]:renderHeight;[2]:headPosWidth;[3]:headPosHeight;

    public ScreenMatrix(int screenId) {
        Matrix.setIdentityM(mMatrix, 0);
    }

    public void setScreenSize(int surfaceWidth, int surfaceHeight) {
        if (surfaceWidth == mScreenWidth && surfaceHeight == mScreenHeight) {
            return;
        }

        mScreenWidth = surfaceWidth;
        mScreenHeight = surfaceHeight;
        mMatrixChanged = true;
    }

    public void setVideoSize(int videoWidth, int videoHeight, int videoRealWidth) {
        if (videoWidth == mVideoWidth && videoHeight == mVideoHeight && videoRealWidth == mVideoRealWidth) {
            return;
        }
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        mVideoRealWidth = videoRealWidth;
        mMatrixChanged = true;
    }

    public void setScaleType(Image.ScaleType scaleType) {
        if (scaleType == mScaleType) {
            return;
        }

        mScaleType = scaleType;
        mMatrixChanged = true;
    }

    public void setRotate(float angle) {
        if (mAngle == angle) {
            return;
        }
        mAngle = angle;
        mMatrixChanged = true;
    }

    public float[] getMatrix() {
        return mMatrix;
    }

    public float[] getRenderSize() {
        return mRenderSize;
    }

    /**
     * The render size is refreshed on every call, even when the matrix is left alone, because
     * getRenderSize returns the shared array that callers read after this call.
     */
    public void updateMatrix() {
        int width = mScreenWidth;
        int height = mScreenHeight;
        // 90 and 270 should swap
        if (90 <= mAngle && 180 > mAngle || 270 <= mAngle && 360 > mAngle) {
            // Angles are not normalised, so a negative angle or one of 360 or more keeps the
            // unswapped size; at 90 degrees a 1920x1080 surface is treated as 1080x1920.
            width = mScreenHeight;
            height = mScreenWidth;
        }

        mRenderSize[0] = width;
        mRenderSize[1] = height;
        mRenderSize[2] = 0;
        mRenderSize[3] = 0;
        // Fitting uses mVideoRealWidth rather than mVideoWidth together with the height, and every
        // scale type overwrites the four preset values.
        scaleToW2H2(mScaleType, mVideoRealWidth, mVideoHeight, width, height, mRenderSize);

        if (mMatrixChanged) {
            mMatrixChanged = false;
            Matrix.setIdentityM(mMatrix, 0);
            Matrix.rotateM(mMatrix, 0, mAngle, 0.0f, 0.0f, 1.0f);
            // Both axes are divided by the screen height, so the surface height spans one unit;
            // e.g. a 1080x607.5 rectangle on a 1080-high screen scales x by 1.0 and y by about
            // 0.5625. Z is scaled to 0, and because the rotation is multiplied in first, vertices
            // are scaled and then rotated.
            Matrix.scaleM(mMatrix, 0, mRenderSize[0] / (float)mScreenHeight, mRenderSize[1] / (float)mScreenHeight, 0.f);
        }
    }

    /**
     * Results are in destination pixels, and offsets turn negative when the rectangle overflows
     * the destination. Zero sizes give Infinity or NaN through float division rather than an
     * exception.
     */
    public static void scaleToW2H2(Image.ScaleType scaleType, int srcWidth, int srcHeight, int dstWidth, int dstHeight,
        float[] calcContainer) {
        // A width ratio larger than the height ratio means the source is relatively wider than the
        // destination; e.g. 1920x1080 into 1080x1080 gives 1.78 against 1.0.
        float scaleDegree1 = srcWidth * 1.0f / dstWidth;
        float scaleDegree2 = srcHeight * 1.0f / dstHeight;

        switch (scaleType) {
            // Stretches to the whole destination and ignores the source aspect.
            case Overspread:
                calcContainer[0] = dstWidth;
                calcContainer[1] = dstHeight;
                calcContainer[2] = 0;
                calcContainer[3] = 0;
                break;
            // Keeps the source pixel size with no centring offset.
            case Original:
                calcContainer[0] = srcWidth;
                calcContainer[1] = srcHeight;
                calcContainer[2] = 0;
                calcContainer[3] = 0;
                break;
            case Clip4X3:
                // A destination narrower than 4:3 keeps full width and a height of three quarters
                // of it, centred; e.g. 1080x1920 gives 1080x810 with a top offset of 555.
                // Otherwise, e.g. for 1920x1080, the width becomes 1440 with a left offset of 240.
                if (dstHeight * 4.0 / 3.0 > dstWidth) {
                    calcContainer[0] = dstWidth;
                    calcContainer[1] = (float)(dstWidth * 3.0 / 4.0);
                    calcContainer[2] = 0;
                    calcContainer[3] = (dstHeight - calcContainer[1]) / 2.f;
                } else {
                    calcContainer[0] = (float)(dstHeight * 4.0 / 3.0);
                    calcContainer[1] = dstHeight;
                    calcContainer[2] = (dstWidth - calcContainer[0]) / 2.f;
                    calcContainer[3] = 0;
                }
                break;
            case Clip16X9:
                // Same rule at 16:9: for 1080x1920 the rectangle is 1080x607.5 with a top offset
                // of 656.25.
                if (dstHeight * 16.0 / 9.0 > dstWidth) {
                    calcContainer[0] = dstWidth;
                    calcContainer[1] = (float)(dstWidth * 9.0 / 16.0);
                    calcContainer[2] = 0;
                    calcContainer[3] = (dstHeight - calcContainer[1]) / 2.f;
                } else {
                    calcContainer[0] = (float)(dstHeight * 16.0 / 9.0);
                    calcContainer[1] = dstHeight;
                    calcContainer[2] = (dstWidth - calcContainer[0]) / 2.f;
                    calcContainer[3] = 0;
                }
                break;
            case ClipOverspread:
                // Fills the destination and lets the other axis overflow: 1920x1080 into 1080x1080
                // yields 1920x1080 with a left offset of -420, so the sides fall outside the
                // destination.
                if (scaleDegree1 > scaleDegree2) {
                    calcContainer[0] = (float)dstHeight * srcWidth / srcHeight;
                    calcContainer[1] = dstHeight;
                    calcContainer[2] = (dstWidth - calcContainer[0]) / 2.f;
                    calcContainer[3] = 0;
                } else {
                    calcContainer[0] = dstWidth;
                    calcContainer[1] = (float)dstWidth * 1.0f * srcHeight / srcWidth;
                    calcContainer[2] = 0;
                    calcContainer[3] = (dstHeight - calcContainer[1]) / 2.f;
                }
                break;
            default:
                // fit inside the destination, centering along the leftover axis
                if (scaleDegree1 > scaleDegree2) {
                    // Any scale type not matched above, Fit included, lands here; 1920x1080 into
                    // 1080x1080 gives 1080x607.5 with a top offset of 236.25.
                    calcContainer[0] = dstWidth;
                    calcContainer[1] = srcHeight * 1.0f * dstWidth / srcWidth;
                    calcContainer[2] = 0;
                    calcContainer[3] = (dstHeight - calcContainer[1]) / 2.f;
                } else {
                    calcContainer[0] = (float)dstHeight * srcWidth / srcHeight;
                    calcContainer[1] = dstHeight;
                    calcContainer[2] = (dstWidth - calcContainer[0]) / 2.f;
                    calcContainer[3] = 0;
                }
                break;
        }
    }
}
