/*
 * Wraps a TextureView as a video output that hands its SurfaceTexture to a registered surface
 * listener. Surface callbacks and setVideoScaleMode both feed one onSurfaceChanged call. That call
 * carries the texture, its size, the parent size and the scale mode together, so the listener gets
 * the whole layout state at once. The parent size and the scale mode are only stored when set.
 * They reach the listener on the next surface event, except that a changed scale mode is pushed at
 * once when a surface already exists. Destruction is reported when the texture goes away or when
 * the view leaves its window, whichever comes first.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;

@SuppressLint("ViewConstructor")
public class HYMTextureView extends TextureView implements HYMVideoView {
    private static final String TAG = "HYMediaPlayer/TextureVideoView";
    private HYMVideoView.OnSurfaceListener mSurfaceListener;
    /**
     * Non-null only between the texture becoming available and its destruction or the view's
     * detach; every listener call is gated on it.
     */
    private SurfaceTexture mSurfaceTexture;
    /**
     * Parent layout size, 0 until setParentSize is called; it is passed through to the listener
     * alongside this view's own size.
     */
    private int mParentWidth = 0;
    private int mParentHeight = 0;
    private int mWidth = 0;
    private int mHeight = 0;
    private String mDescription;
    private HYConstant.ScaleMode mScaleMode = HYConstant.ScaleMode.AspectFit;

    public HYMTextureView(String description, Context context) {
        super(context);

        mDescription = description;

        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                YCLog.info(TAG, "onSurfaceTextureAvailable w:" + width + " h:" + height + " surfTex:" + surface + " listener:" + mSurfaceListener + mDescription);
                mSurfaceTexture = surface;
                mWidth = width;
                mHeight = height;
                // If the listener is set after the surface appears, setSurfaceListener does not
                // notify it, so it hears nothing until the next size change or scale mode change.
                if (mSurfaceTexture != null && mSurfaceListener != null) {
                    mSurfaceListener.onSurfaceChanged(mSurfaceTexture, mWidth, mHeight, mParentWidth, mParentHeight, mScaleMode);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                YCLog.info(TAG, "onSurfaceTextureSizeChanged w:" + width + " h:" + height + " surfTex:" + surface + " listener:" + mSurfaceListener + mDescription);
                mSurfaceTexture = surface;
                mWidth = width;
                mHeight = height;
                if (mSurfaceTexture != null && mSurfaceListener != null) {
                    mSurfaceListener.onSurfaceChanged(mSurfaceTexture, mWidth, mHeight, mParentWidth, mParentHeight, mScaleMode);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                YCLog.info(TAG, "onSurfaceTextureDestroyed surfTex:" + surface + " listener:" + mSurfaceListener + mDescription);
                // Reports only if the texture was not already handed back in onDetachedFromWindow,
                // which clears it, so the listener hears about each destruction once.
                if (mSurfaceListener != null) {
                    if (mSurfaceTexture != null) {
                        mSurfaceListener.onSurfaceDestroyed(mSurfaceTexture);
                    }
                }
                mSurfaceTexture = null;
                // Returning true lets the TextureView release the SurfaceTexture itself after this
                // callback.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }


    @Override
    protected void onDetachedFromWindow() {
        YCLog.info(TAG, "onDetachedFromWindow surfTex:" + mSurfaceTexture + " listener:" + mSurfaceListener + mDescription);
        // Clearing the field after notifying keeps a later onSurfaceTextureDestroyed from
        // reporting the same texture a second time.
        if (mSurfaceListener != null && mSurfaceTexture != null) {
            mSurfaceListener.onSurfaceDestroyed(mSurfaceTexture);
            mSurfaceTexture = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setSurfaceListener(HYMVideoView.OnSurfaceListener listener) {
        YCLog.info(TAG, "setSurfaceListener listener:" + listener + mDescription);
        mSurfaceListener = listener;
    }

    @Override
    public void setParentSize(int width, int height) {
        YCLog.info(TAG, "setParentSize width:" + width + " height:" + height + mDescription);
        mParentHeight = height;
        mParentWidth = width;
    }

    @Override
    public void setVideoScaleMode(HYConstant.ScaleMode scaleType) {
        YCLog.info(TAG, "setVideoScaleMode mode:" + scaleType + " mMode:" + mScaleMode + " surf:" + mSurfaceTexture + " listener:" + mSurfaceListener + mDescription);

        // The old mode is compared before the new one is stored. With no surface yet, the new mode
        // is only kept and goes out with the next surface callback.
        if (mScaleMode != scaleType && mSurfaceTexture != null && mSurfaceListener != null) {
            mSurfaceListener.onSurfaceChanged(mSurfaceTexture, mWidth, mHeight, mParentWidth, mParentHeight, scaleType);
        }
        mScaleMode = scaleType;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoOffset(int top, int left, int bottom, int right) {
    }
}
