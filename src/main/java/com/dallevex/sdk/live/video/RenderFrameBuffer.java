/*
 * Wraps a native render context created in the constructor; every other call forwards to it and is
 * skipped once release has set the context to 0. The frame, format, size and SEI fields are only
 * filled in by native code, so they keep their defaults of zero or null until it writes them.
 */
package com.dallevex.sdk.live.video;

import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.nio.ByteBuffer;

/**
 * A decoded-frame buffer shared with the native decoder. Linked to a stream, it receives that
 * stream's software-decoded frames; render() takes the newest one, after which getFrame and the
 * size getters describe it. The fields are written by the native side during render().
 */
public class RenderFrameBuffer {
    /** frame formats of getFrameFormat */
    public static final int FORMAT_YUV420P = 0;
    public static final int FORMAT_RGB565 = 1;
    public static final int FORMAT_RGBA = 2;

    /**
     * Native handle; 0 means released, or that nativeCreate returned 0.
     */
    private long mContext;
    private ByteBuffer mFrame;
    private int mFrameFormat;
    private int mWidth;
    private int mHeight;
    private int mPixWidth;
    private int mWidthY;
    private int mHeightY;
    private int mWidthUV;
    private int mHeightUV;
    private int mOffsetY;
    private int mOffsetU;
    private int mOffsetV;
    /**
     * Written natively like the frame fields; release clears it along with the frame reference.
     */
    private byte[] mSeiData;
    /**
     * Only stored here; callers fetch it with getSeiDataListener.
     */
    private HYMediaPlayer.OnSeiDataListener mSeiDataListener;

    /**
     * directBuffer is only passed on to nativeCreate.
     */
    public RenderFrameBuffer(boolean directBuffer) {
        mContext = nativeCreate(directBuffer);
    }

    public long getContext() {
        return mContext;
    }

    public void release() {
        // The 0 check makes a second release a no-op; the Java references are cleared either way.
        if (mContext != 0) {
            nativeRelease(mContext);
            mContext = 0;
        }
        mFrame = null;
        mSeiData = null;
    }

    /**
     * Takes the newest frame; false when no new frame has arrived since the last call.
     */
    public boolean render() {
        // After release this returns false without reaching native code.
        return mContext != 0 && nativeRender(mContext);
    }

    /**
     * Both link calls do nothing after release; unLinkFromStream takes the same group and stream
     * ids that were linked.
     */
    public void linkToStream(long groupId, long streamId) {
        if (mContext != 0) {
            nativeLinkToStream(mContext, groupId, streamId);
        }
    }

    public void unLinkFromStream(long groupId, long streamId) {
        if (mContext != 0) {
            nativeUnLinkFromStream(mContext, groupId, streamId);
        }
    }

    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        mSeiDataListener = listener;
    }

    public HYMediaPlayer.OnSeiDataListener getSeiDataListener() {
        return mSeiDataListener;
    }

    /**
     * Returns the held reference itself, not a copy; null after release.
     */
    public ByteBuffer getFrame() {
        return mFrame;
    }

    /**
     * Compare the result with the FORMAT_ constants above.
     */
    public int getFrameFormat() {
        return mFrameFormat;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getPixWidth() {
        return mPixWidth;
    }

    public int getWidthY() {
        return mWidthY;
    }

    public int getHeightY() {
        return mHeightY;
    }

    public int getWidthUV() {
        return mWidthUV;
    }

    public int getHeightUV() {
        return mHeightUV;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    public int getOffsetU() {
        return mOffsetU;
    }

    public int getOffsetV() {
        return mOffsetV;
    }

    public byte[] getSeiData() {
        return mSeiData;
    }

    private native long nativeCreate(boolean directBuffer);

    private native void nativeRelease(long context);

    private native boolean nativeRender(long context);

    private native void nativeLinkToStream(long context, long groupId, long streamId);

    private native void nativeUnLinkFromStream(long context, long groupId, long streamId);
}
