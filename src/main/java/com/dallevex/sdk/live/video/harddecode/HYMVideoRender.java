/*
 * Base for video renderers that tracks the render state reported to listeners: when rendering
 * starts, when it stalls and when the video size changes. renderStatistic closes a five-second
 * window and reports a stop if the draw count stayed at zero. renderStartIfNeed reports a start on
 * the first call after start() or after such a stop, once a render target exists. Listener fields
 * begin as no-op objects so callbacks work before any are set. The output surface, VR, scale and
 * header hooks do nothing here and can be overridden.
 */
package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.concurrent.Semaphore;

public abstract class HYMVideoRender {
    protected long mLastLogTime;
    protected String mDescription;
    /**
     * This is a default no-op listener; a setter may replace it with null, which is why each call
     * site still checks.
     */
    protected HYMediaPlayer.OnRenderListener mRenderListener = new HYMediaPlayer.OnRenderListener() {
        @Override
        public void onRenderStart() {
        }

        @Override
        public void onRenderStop(long time) {
        }
    };
    protected HYMediaPlayer.OnVideoSizeListener mSizeListener = new HYMediaPlayer.OnVideoSizeListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
        }
    };
    protected int mLastVideoWidth;
    protected int mLastVideoHeight;
    protected boolean mIsFirstRender = false;
    protected boolean mIsRenderStop = false;
    protected boolean mHasDrawTexture = false;
    protected int mDrawCount = 0;
    protected int mTotalCount = 0;
    protected boolean mEnableRender = true;
    /**
     * Starts with zero permits, so an acquire blocks until a matching release.
     */
    protected Semaphore mRemoveSurfaceSem = new Semaphore(0);

    protected final String TAG;

    public HYMVideoRender(String tag, String description) {
        TAG = tag;
        mDescription = description;
    }

    public void setRenderListener(HYMediaPlayer.OnRenderListener listener) {
        YCLog.info(TAG, "setRenderListener:" + listener + mDescription);
        mRenderListener = listener;
    }

    public void enableRender(boolean enable) {
        YCLog.info(TAG, "enableRender:" + enable + mDescription);
        mEnableRender = enable;
    }

    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
        YCLog.info(TAG, "setVideoSizeListener:" + listener + mDescription);
        mSizeListener = listener;
    }

    public abstract void release();

    public void start() {
        YCLog.info(TAG, "start" + mDescription);
        // Resetting these flags makes the next renderStartIfNeed report a start again.
        mIsFirstRender = false;
        mHasDrawTexture = false;
    }

    public abstract boolean hasRenderTarget();

    public void renderStatistic() {
        if (System.currentTimeMillis() - mLastLogTime >= 5000L) {
            YCLog.info(TAG, "renderStatistic count:" + mDrawCount + " total:" + mTotalCount + " isRenderStop:" + mIsRenderStop + getStatisticString() + mDescription);
            // The first window after construction only records the time, because mLastLogTime is
            // still 0, and a stop is reported once per stall. Example: with the last log at
            // t=10000 and no frames drawn, a call at t=15000 reports onRenderStop(5000) and sets
            // mIsRenderStop.
            if (mDrawCount == 0 && mLastLogTime != 0 && !mIsRenderStop) {
                if (mRenderListener != null) {
                    mRenderListener.onRenderStop(5000L);
                }
                mIsRenderStop = true;
            }
            mLastLogTime = System.currentTimeMillis();
            // The counters restart for each window, so a single drawn frame in a window prevents a
            // stop report.
            mDrawCount = 0;
            mTotalCount = 0;
        }
    }

    public void renderStartIfNeed() {
        if (!mIsFirstRender || mIsRenderStop) {
            // Without a render target the start is deferred; the flags stay unset, so a later call
            // tries again.
            if (!hasRenderTarget()) {
                return;
            }
            YCLog.info(TAG, "onRenderStart" + mDescription);
            if (mRenderListener != null) {
                mRenderListener.onRenderStart();
            }
            if (mSizeListener != null) {
                // Replays the last known size so the listener sees it after every start, even when
                // the size has not changed.
                mSizeListener.onVideoSizeChanged(mLastVideoWidth, mLastVideoHeight);
            }
            mIsFirstRender = true;
            mIsRenderStop = false;
            mHasDrawTexture = true;
        }
    }

    public void onVideoSizeChangedIfNeed(int width, int height) {
        // Both values start at 0, so the first non-zero size always notifies.
        if (mLastVideoWidth != width || mLastVideoHeight != height) {
            YCLog.info(TAG, "onVideoSizeChanged oW:" + mLastVideoWidth + " oH:" + mLastVideoHeight + " nW:" + width + " nH:" + height + mDescription);
            mLastVideoWidth = width;
            mLastVideoHeight = height;
            if (mSizeListener != null) {
                mSizeListener.onVideoSizeChanged(mLastVideoWidth, mLastVideoHeight);
            }
        }
    }

    public abstract void getScreenshot(HYMediaPlayer.OnScreenshotListener listener, int width, int height);

    public void addOutputSurface(HYOutputSurface surface) {
    }

    public void removeOutputSurface(HYOutputSurface surface) {
    }

    public boolean isRenderStop() {
        return false;
    }

    public String getStatisticString() {
        return "";
    }

    public void setScale(float scale) {
    }

    public void setRotate(float x, float y, float z) {
    }

    public void setVRStyle(HYConstant.VRStyle scaleType) {
    }

    public void setUseAsteroid(boolean useAsteroid) {
    }

    public void setUseDoubleScreen(boolean useDoubleScreen) {
    }

    public void setVideoHeader(HYMVideoHeader hymVideoHeader) {
    }
}
