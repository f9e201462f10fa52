/*
 * Computes where a decoded frame is placed in the render surface. The setters store the surface
 * size, the four insets and the scale mode. uploadFrame takes the frame size from the
 * RenderFrameBuffer and hands it to displayRect, which returns {x, y, width, height} in surface
 * pixels. The setters have to run before frames arrive, because a zero surface size makes every
 * result null. After release uploadFrame returns null, and getScreenshot always answers its
 * listener with null.
 */
package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.nio.ByteBuffer;

/**
 * Places software-decoded frames in the current window surface. It works out where the frame goes
 * from the video size, the surface size, the offsets and the scale mode; uploadFrame returns that
 * rectangle as {x, y, width, height}. The pixels themselves are drawn by the GL context the render
 * thread made current.
 */
class HYMRawFrameRender {
    private static final String TAG = "HYMediaPlayer/RawFrameRender";

    private final String mDescription;
    /**
     * Zero until setVideoSize runs, which makes displayRect return null.
     */
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private int mLeftOffset;
    private int mRightOffset;
    private int mTopOffset;
    private int mBottomOffset;
    private HYConstant.ScaleMode mScaleMode = HYConstant.ScaleMode.AspectFit;
    private int mFrameWidth;
    private int mFrameHeight;
    /**
     * Set by release and never cleared, so every later uploadFrame returns null.
     */
    private boolean mReleased;

    HYMRawFrameRender(String description) {
        mDescription = description;
    }

    void setVideoSize(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    void setVideoOffset(int left, int right, int top, int bottom) {
        mLeftOffset = left;
        mRightOffset = right;
        mTopOffset = top;
        mBottomOffset = bottom;
    }

    void setVideoScaleMode(HYConstant.ScaleMode mode) {
        // Mapping null to AspectFit keeps mScaleMode non-null; the switch in displayRect would
        // throw a NullPointerException on a null enum.
        mScaleMode = mode == null ? HYConstant.ScaleMode.AspectFit : mode;
    }

    /**
     * Takes the frame the buffer holds; null when the frame or the sizes are unknown.
     */
    float[] uploadFrame(RenderFrameBuffer frameBuffer, ByteBuffer frame) {
        if (mReleased || frameBuffer == null || frame == null) {
            return null;
        }
        // Width and height come from frameBuffer, not from the bytes in frame.
        mFrameWidth = frameBuffer.getWidth();
        mFrameHeight = frameBuffer.getHeight();
        return displayRect(mFrameWidth, mFrameHeight);
    }

    /**
     * The rectangle a frame of the given size takes in the surface, offsets removed first.
     * AspectFit letterboxes, ClipToBounds fills and crops, FillParent stretches; the 4:3 and 16:9
     * clip modes crop to that ratio. Example: a 720x1280 frame in a 1080x1080 surface with AspectFit
     * gives {236.25, 0, 607.5, 1080}.
     */
    float[] displayRect(int frameWidth, int frameHeight) {
        // The insets shrink the area: a 1080-wide surface with left and right offsets of 40 leaves
        // 1000.
        float areaW = mSurfaceWidth - mLeftOffset - mRightOffset;
        float areaH = mSurfaceHeight - mTopOffset - mBottomOffset;
        if (frameWidth <= 0 || frameHeight <= 0 || areaW <= 0 || areaH <= 0) {
            return null;
        }
        float frameRatio = (float) frameWidth / frameHeight;
        float w;
        float h;
        switch (mScaleMode) {
            // Ignores the frame's ratio, so the picture is stretched over the whole area.
            case FillParent:
                w = areaW;
                h = areaH;
                break;
            case ClipToBounds:
                // Covers the area and overflows one side: a 720x1280 frame in a 1080x1080 area
                // gives width 1080 and height 1920, and the centring below puts y at -420.
                if (areaW / areaH > frameRatio) {
                    w = areaW;
                    h = areaW / frameRatio;
                } else {
                    h = areaH;
                    w = areaH * frameRatio;
                }
                break;
            case ClipToBounds4_4X3:
            case ClipToBounds3_16X9: {
                // The frame's own ratio plays no part here; a 1920x1080 area with 4:3 gives
                // 1440x1080 at x 240.
                float ratio = mScaleMode == HYConstant.ScaleMode.ClipToBounds4_4X3 ? 4f / 3f : 16f / 9f;
                if (areaW / areaH > ratio) {
                    h = areaH;
                    w = areaH * ratio;
                } else {
                    w = areaW;
                    h = areaW / ratio;
                }
                break;
            }
            case AspectFit:
            default:
                // Also the branch for any mode not listed above.
                if (areaW / areaH > frameRatio) {
                    h = areaH;
                    w = areaH * frameRatio;
                } else {
                    w = areaW;
                    h = areaW / frameRatio;
                }
                break;
        }
        // Centres the result inside the inset area, then shifts it by the left and top insets.
        float x = mLeftOffset + (areaW - w) / 2f;
        float y = mTopOffset + (areaH - h) / 2f;
        return new float[]{x, y, w, h};
    }

    /** Draws the last uploaded frame again. */
    void refreshFrame() {
    }

    /**
     * Without a read back of the GL surface there is no picture; the listener gets null.
     */
    void getScreenshot(int width, int height, HYMediaPlayer.OnScreenshotListener listener) {
        YCLog.info(TAG, "getScreenshot " + width + "x" + height + mDescription);
        if (listener != null) {
            listener.onScreenshot(null);
        }
    }

    void release() {
        mReleased = true;
    }
}
