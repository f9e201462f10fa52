/*
 * A SurfaceView registers itself for its own holder callbacks and reports its drawing surface to
 * one OnSurfaceListener, along with its size, the parent size and the scale mode. The size comes
 * from surfaceChanged, while parent size and scale mode are set from outside and stored until the
 * next report.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;

@SuppressLint("ViewConstructor")
class HYMSurfaceView extends SurfaceView implements SurfaceHolder.Callback, HYMVideoView {
    private static final String TAG = "HYMediaPlayer/HardVideoView";
    private HYMVideoView.OnSurfaceListener mSurfaceListener;
    private SurfaceHolder mSurfaceHolder;
    private int mParentWidth = 0;
    private int mParentHeight = 0;
    private int mWidth = 0;
    private int mHeight = 0;
    private HYConstant.ScaleMode mScaleMode = HYConstant.ScaleMode.AspectFit;
    private String mDescription;

    HYMSurfaceView(String description, Context context) {
        super(context);
        mDescription = description;
        getHolder().addCallback(HYMSurfaceView.this);
    }

    @Override
    public void setSurfaceListener(HYMVideoView.OnSurfaceListener listener) {
        YCLog.info(TAG, "setSurfaceListener listener:" + listener + mDescription);
        mSurfaceListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        YCLog.info(TAG, "surfaceCreated holder:" + holder + mDescription);
        mSurfaceHolder = holder;
        // The format is set to transparent on creation and again after each change.
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        YCLog.info(TAG, "surfaceChanged holder:" + holder + " w:" + width + " h:" + height + " listener:" + mSurfaceListener + mDescription);
        mWidth = width;
        mHeight = height;
        // The listener hears of a change only when the stored holder has a valid surface and a
        // listener is set. The size is stored either way, so a later scale-mode change reports it.
        if (mSurfaceHolder != null && mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()
                && mSurfaceListener != null) {
            mSurfaceListener.onSurfaceChanged(mSurfaceHolder.getSurface(), mWidth, mHeight,
                    mParentWidth, mParentHeight, mScaleMode);
        }
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        YCLog.info(TAG, "surfaceDestroyed holder:" + holder + " listener:" + mSurfaceListener + mDescription);
        if (mSurfaceListener != null && mSurfaceHolder.getSurface() != null)
            mSurfaceListener.onSurfaceDestroyed(holder.getSurface());
    }

    @Override
    public void setParentSize(int width, int height) {
        YCLog.info(TAG, "setParentSize width:" + width + " height:" + height + mDescription);
        // Only stored here; the new parent size reaches the listener with the next surface change
        // or scale-mode change.
        mParentHeight = height;
        mParentWidth = width;
    }

    @Override
    public void setVideoOffset(int x, int y, int w, int h) {

    }

    @Override
    public void setVideoScaleMode(HYConstant.ScaleMode mode) {
        YCLog.info(TAG, "setVideoScaleMode mode:" + mode + " mMode:" + mScaleMode + " holder:" + mSurfaceHolder + " listener:" + mSurfaceListener + mDescription);
        // A report goes out only when the mode actually changes and the surface is valid, and it
        // carries the new mode. The mode is stored even when no report is sent, so the next
        // surfaceChanged uses it.
        if (mScaleMode != mode && mSurfaceHolder != null && mSurfaceHolder.getSurface() != null
                && mSurfaceHolder.getSurface().isValid() && mSurfaceListener != null) {
            mSurfaceListener.onSurfaceChanged(mSurfaceHolder.getSurface(), mWidth, mHeight,
                    mParentWidth, mParentHeight, mode);
        }
        mScaleMode = mode;
    }

    @Override
    public View getView() {
        return HYMSurfaceView.this;
    }
}
