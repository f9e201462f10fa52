/*
 * Hosts at most one video view inside a black FrameLayout that keeps the screen on, and keeps that
 * view informed of the layout's size and chosen scale mode. The layout remembers its last measured
 * size, its scale mode and its z-order flags. A view added later is therefore configured from them
 * at once in addVideoView. Size changes from onSizeChanged and scale changes from
 * setVideoScaleMode are forwarded only while a view is attached.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;

public class HYMVideoLayout extends FrameLayout {

    /**
     * Last size from onSizeChanged; 0 until the first layout pass.
     */
    private int mWidth;
    private int mHeight;
    private String TAG = "HYMediaPlayer/VideoLayout";
    private HYMVideoView mVideoView;
    private HYConstant.ScaleMode mScaleType = HYConstant.ScaleMode.AspectFit;
    private boolean mIsMediaOverlay = false;
    private boolean mIsOnTop = false;

    public HYMVideoLayout(Context context) {
        super(context);
        init();
    }

    public HYMVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HYMVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public String toString() {
        return "HYMVideoLayout@" + super.hashCode() + "{" +
                "mVideoView=" + mVideoView +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mScaleType=" + mScaleType +
                '}';
    }

    private void init() {
        setKeepScreenOn(true);
        setBackgroundColor(Color.BLACK);
    }

    void addVideoView(HYMVideoView videoView) {
        mVideoView = videoView;
        // Clearing the children first means that replacing the view never leaves two renderers
        // stacked.
        removeAllViews();

        // Z-order flags must be applied to a SurfaceView before it is attached to the window, so
        // they are set ahead of addView; other view types skip this.
        if (mVideoView instanceof SurfaceView) {
            YCLog.info(TAG, "addVideoView setZOrderOnTop:" + mIsOnTop + " setZOrderMediaOverlay:" + mIsMediaOverlay + " parent:" + getParent());
            ((SurfaceView) mVideoView).setZOrderOnTop(mIsOnTop);
            ((SurfaceView) mVideoView).setZOrderMediaOverlay(mIsMediaOverlay);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mVideoView.getView(), params);
        // The stored state is pushed after adding, so a view attached before the first layout gets
        // a size of 0x0 and is corrected when onSizeChanged runs.
        mVideoView.setParentSize(mWidth, mHeight);
        mVideoView.setVideoScaleMode(mScaleType);
    }

    void removeVideoView() {
        removeAllViews();
        mVideoView = null;
    }

    void setVideoScaleMode(HYConstant.ScaleMode scaleMode) {
        mScaleType = scaleMode;
        if (mVideoView != null) {
            mVideoView.setVideoScaleMode(mScaleType);
        }
    }

    /**
     * Only stored; it takes effect the next time addVideoView runs with a SurfaceView.
     */
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        mIsMediaOverlay = isMediaOverlay;
    }

    public void setZOrderOnTop(boolean onTop) {
        mIsOnTop = onTop;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HYMVideoLayout that = (HYMVideoLayout) o;

        if (mWidth != that.mWidth) return false;
        if (mHeight != that.mHeight) return false;
        // Video views are compared with their own equals, and two layouts that both have no view
        // match on size and mode alone.
        if (mVideoView != null ? !mVideoView.equals(that.mVideoView) : that.mVideoView != null)
            return false;
        return mScaleType == that.mScaleType;

    }

    @Override
    public int hashCode() {
        int result = mVideoView != null ? mVideoView.hashCode() : 0;
        result = 31 * result + mWidth;
        result = 31 * result + mHeight;
        result = 31 * result + (mScaleType != null ? mScaleType.hashCode() : 0);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Forwards the new size only while a view exists; otherwise it is kept for the next
        // addVideoView.
        if (mVideoView != null) {
            mVideoView.setParentSize(mWidth, mHeight);
        }
    }
}
