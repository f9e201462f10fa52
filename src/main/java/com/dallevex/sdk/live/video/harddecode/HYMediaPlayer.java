/*
 * Wraps one video player that is chosen once, at construction: the configured mime and the
 * "hardDecode" and "hevcHardDecode" flags decide whether a hard or a soft decoding player is
 * built, and most public methods forward to it. setDataSource has to come before start, because
 * start refuses to run without a data source. start then registers the stopPlay action with the
 * cleanup helper, and stop reaches it through that helper. updateMediaConfig refreshes the
 * description, mime and decoder options in place but never rebuilds the player, so the decoding
 * type stays as first chosen.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;

public class HYMediaPlayer {
    static final String TAG = "HYMediaPlayer";
    public final static long LogIntervalInMs = 5000;

    /**
     * Static factory over the private constructor; whether the player is hard or soft is fixed
     * from the config passed here.
     */
    public static HYMediaPlayer create(HYMediaConfig mediaConfig, OnErrorListener listener) {
        return new HYMediaPlayer(mediaConfig, listener);
    }

    /**
     * Defaults to AspectFit until setVideoScaleMode is called, and is kept here so that layouts
     * added later with addVideoLayout get the most recent mode.
     */
    private HYConstant.ScaleMode mScaleMode = HYConstant.ScaleMode.AspectFit;
    private HYMDataSource mDataSource = null;
    // 资源回收器
    private HYMCleanup mCleanup = new HYMCleanup("MediaPlayer");
    private HYMVideoPlayer mVideoPlayer;
    // 用于判断当前播放是否是硬件解码或软件解码(编码格式)
    private String mMime = null;
    // 描述参数
    private String mDescription = " ";
    private HYMediaConfig mMediaConfig;
    private OnErrorListener mErrorListener;

    public interface OnScreenshotListener {
        void onScreenshot(Bitmap bitmap);
    }

    public void setDataSource(HYMDataSource dataSource) {
        mDataSource = dataSource;
        mVideoPlayer.setDataSource(dataSource);
        YCLog.info(TAG, "setDataSource " + mDescription);
    }

    public void addVideoLayout(Context context, HYMVideoLayout videoLayout) {
        mVideoPlayer.addVideoLayout(context, videoLayout);
        // Applied after the layout is attached, using the stored mode, so a layout added after
        // setVideoScaleMode still gets the chosen mode.
        videoLayout.setVideoScaleMode(mScaleMode);
    }

    public void removeVideoLayout(HYMVideoLayout videoLayout) {
        mVideoPlayer.removeVideoLayout(videoLayout);
    }

    public void enableVideoRender(boolean enable) {
        mVideoPlayer.enableRender(enable);
    }

    public void getScreenshot(OnScreenshotListener listener) {
        mVideoPlayer.getScreenshot(listener);
    }

    public void setVideoScaleMode(final HYMVideoLayout videoLayout, HYConstant.ScaleMode scaleMode) {
        // Stored before the null check, so a call with a null layout only records the mode for
        // later addVideoLayout calls.
        mScaleMode = scaleMode;
        if (videoLayout == null) {
            return;
        }
        videoLayout.setVideoScaleMode(mScaleMode);
    }

    public void start() {
        if (mDataSource == null) {
            YCLog.error(TAG, "start error data source is null");
            return;
        }

        mVideoPlayer.startPlay();
        // Registered under the key "start" only after startPlay succeeds in being called; stop
        // reaches stopPlay through this entry.
        mCleanup.push("start", new Runnable() {
            @Override
            public void run() {
                mVideoPlayer.stopPlay();
            }
        });
    }

    public void stop() {
        // Hands off to the cleanup helper, where start registered the stopPlay action.
        mCleanup.flush();
    }

    public void release() {
        mVideoPlayer.release();
    }

    public void updateMediaConfig(HYMediaConfig mediaConfig) {
        YCLog.info(TAG, "updateMediaConfig:" + mediaConfig + mDescription);
        mMediaConfig = mediaConfig;
        mDescription = " " + mMediaConfig.getString("description");

        mMime = mMediaConfig.getString("mime");

        // Only a hard player receives the mime and the low-delay and size-change decoder options;
        // a soft player ignores them.
        if (mVideoPlayer instanceof HYMHardVideoPlayer) {
            ((HYMHardVideoPlayer) mVideoPlayer).setMIME(mMime);
            ((HYMHardVideoPlayer) mVideoPlayer).enableResetDecoderIfSizeChanged(mMediaConfig.getBoolean("resetHardDecoderIfSizeChanged"));
            ((HYMHardVideoPlayer) mVideoPlayer).enableDecoderLowDelayMode(mMediaConfig.getBoolean("decode_lowdelay_mode"));
        }
        HYConstant.VRStyle vrStyle = (HYConstant.VRStyle) mediaConfig.getObject("VRStyle");
        // A missing "VRStyle" entry leaves the player's current style unchanged.
        if (vrStyle != null) {
            mVideoPlayer.setVRStyle(vrStyle);
        }
    }

    public long getRendrPTS() {
        // Returns 0 when no player exists; otherwise the player's render timestamp.
        if (mVideoPlayer != null) {
            return mVideoPlayer.getRenderPTS();
        }
        return 0;
    }

    public void setUseDoubleScreen(boolean useDoubleScreen) {
        mVideoPlayer.setUseDoubleScreen(useDoubleScreen);
    }

    public void setUseAsteroid(boolean useAsteroid) {
        mVideoPlayer.setUseAsteroid(useAsteroid);
    }

    public void setRotate(float x, float y, float z) {
        mVideoPlayer.setRotate(x, y, z);
    }

    public void setScale(float scale) {
        mVideoPlayer.setScale(scale);
    }

    /**
     * Both player kinds receive the current config and error listener, so mMediaConfig and
     * mErrorListener must be set before this runs, as the private constructor does.
     */
    private void createPlayer(boolean isHardDecoder) {
        YCLog.info(TAG, "create player hard:" + isHardDecoder + " config:" + mMediaConfig);
        if (isHardDecoder) {
            mVideoPlayer = new HYMHardVideoPlayer(mMediaConfig, mErrorListener);
        } else {
            mVideoPlayer = new HYMSoftVideoPlayer(mMediaConfig, mErrorListener);
        }
    }

    /**
     * The mime must be non-null because it is dereferenced. For example, "video/hevc" with
     * hardDecode true and hevcHardDecode false gives false (soft); "video/avc" and "video/unknow"
     * depend on hardDecode alone; any other mime always gives false.
     */
    private boolean isHardDecode(String mime) {
        if (mime.equals("video/avc") || mime.equals("video/unknow")) {
            return mMediaConfig.getBoolean("hardDecode");
        } else if (mime.equals("video/hevc")) {
            return mMediaConfig.getBoolean("hardDecode") && mMediaConfig.getBoolean("hevcHardDecode");
        } else {
            return false;
        }
    }

    private HYMediaPlayer(HYMediaConfig config, OnErrorListener errorListener) {
        // The decoder switch is set before the player is built.
        VideoDecoderCenter.useNewDecoder(true);
        mMediaConfig = config;
        mDescription = " " + mMediaConfig.getString("description");
        mMime = mMediaConfig.getString("mime");
        mErrorListener = errorListener;
        createPlayer(isHardDecode(mMime));
    }

    /**
     * Always builds a hard player on the given surface, using a fresh config that holds only the
     * mime and surface, with no error listener and no data source.
     */
    HYMediaPlayer(String description, String mime, Surface surface) {
        VideoDecoderCenter.useNewDecoder(true);

        mDescription = description;

        mMediaConfig = new HYMediaConfig();
        mMediaConfig.setString("mime", mime);
        mMediaConfig.setSurface(surface);

        mVideoPlayer = new HYMHardVideoPlayer(mMediaConfig, null);
    }

    /**
     * Only onRenderStart is abstract; the other callbacks default to no-ops, so a subclass
     * overrides only what it needs.
     */
    public abstract static class OnRenderListener {
        public abstract void onRenderStart();

        public void onRenderDestroy() {
        }

        public void onRenderStop(long count) {
        }

        public void onRenderingInfo(int infoType, int param1, int param2, int param3) {
        }
    }

    public void setErrorListener(HYMediaPlayer.OnErrorListener listener) {
        // Sets the listener on the current player only; mErrorListener keeps the one given at
        // construction.
        mVideoPlayer.setErrorListener(listener);
    }

    public void setRenderListener(HYMediaPlayer.OnRenderListener listener) {
        mVideoPlayer.setRenderListener(listener);
    }

    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        mVideoPlayer.setSeiDataListener(listener);
    }

    public void setVideoSizeListener(OnVideoSizeListener listener) {
        mVideoPlayer.setVideoSizeListener(listener);
    }

    public void setVideoFormatListener(OnVideoFormatListener listener) {
        mVideoPlayer.setVideoFormatListener(listener);
    }

    public void setMonitorListener(OnMonitorListener listener) {
        mVideoPlayer.setMonitorListener(listener);
    }

    public interface OnErrorListener {
        void onError(HYConstant.LivePlayerError error);
    }

    public interface OnSeiDataListener {
        void onSeiDataEx(byte[] data);

        void onSeiDataAndType(byte[] data, int offset, int size, int pts, int seiType);

        void onSeiData(byte[] data, int offset, int size, int pts, int type);
    }

    public interface OnVideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }

    public interface OnVideoFormatListener {
        void onVideoFormatChanged(MediaFormat mediaFormat);
    }

    public interface OnMonitorListener {
        void onFirstFrameRendering(int eventType, long wndId);
    }
}
