/*
 * Drives hardware video decoding through HYDecoderWrapper, which decodes straight onto an output
 * Surface. The wrapper is restarted when the surface, MIME or header changes, and only the surface
 * path skips creating a missing wrapper. Codec-config extradata is sent before the first frame
 * after each reconfiguration. decode feeds one compressed frame and reads the wrapper's integer
 * result: at or below -100 means input failure, -1/-101 means try again, -2/-102 means format
 * changed, and anything else counts as output. In low-delay mode it then keeps draining with empty
 * input. Events and errors go to a replaceable VideoDecoderListener, and counters are kept for
 * periodic logs.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.OMXRealDecoder.OMXDecoderData;
import com.hy.androidcodec.HYCodecLog;
import com.hy.androidcodec.HYDecoderWrapper;
import com.hy.androidcodec.ILog;

import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class HYMHardVideoDecoder {
    private static final String TAG = "HYMediaPlayer/HWVideoDecoder";
    /**
     * Interval counters; printLog reports and clears them, and initCountParam clears them on each
     * reconfiguration.
     */
    private long mOutputCount;
    private long mInputCount;
    private long mDequeueFailCount;
    private boolean mPrintDelayLog = false;
    private long mThrowBFrameCount;
    /**
     * Sum of the wrapper's DecodeDelay values and the number of outputs since start or stop; stop
     * logs their integer average.
     */
    private long mTotDelay;
    private long mTotOutputCount;

    private MediaFormat mOutputFormat;
    private String mDescription;
    private Surface mOutputSurface;
    private HYMVideoHeader mVideoHeader;

    /**
     * False means the header's extradata must be sent before the next frame; it is cleared
     * whenever the decoder restarts or a new header carries data.
     */
    private boolean mIsInputConfig = false;
    private boolean mIsFirstOutput = false;
    /**
     * Only chooses which error kind onVideoDecoderErr reports.
     */
    private boolean mIsHevcHardDecode = false;

    /**
     * Consecutive input failures; reset on every accepted input.
     */
    private long mDeQueueInputBufferFailCount;
    /**
     * Results at or below this are input-side failures; -101 and -102 mirror -1 and -2 within that
     * range.
     */
    private static final int QUEUE_INPUTBUFFER_FAIL = -100;//合并错误code与下面对应

    /**
     * The listener hears onDecodeTryAgainTooMuch once, when consecutive try-again results reach
     * exactly 48, and again only after a reset.
     */
    private static final int MAX_TRY_AGAIN_TIME = 48;
    private int mTryAgainTime = 0;

    private static final int MAX_REBUILD_CODEC_TIME = 2;
    private int mRebuildCodecTime = 0;
    private HYDecoderWrapper mHyDecoderwrapper;
    /**
     * A no-op default, so calls never need a null check before setVideoDecoderListener runs.
     */
    private VideoDecoderListener mVideoDecoderListener = new VideoDecoderListener() {

        @Override
        public void onFirstFrameDecoded() {
        }

        @Override
        public void onRenderedPtsChanged(long pts) {
        }

        @Override
        public void onCodecException(Exception e) {
        }

        @Override
        public void onDecodeTryAgainTooMuch() {
        }

        @Override
        public void onDecodeError(HYConstant.LivePlayerError err) {
        }

        @Override
        public void onOutputFormatChanged(MediaFormat format) {
        }
    };
    /**
     * Maps a MIME to the wrapper's codec ID; for example "video/hevc" gives 201, and any other
     * unknown MIME gives -1.
     */
    private int getCodecIDbyMime(String mime){
        if(mime.equals("video/avc")){
            return VIDEO_CODEC_H264;
        }

        if(mime.equals("video/hevc")){
            return VIDEO_CODEC_H265;
        }
        return -1;

    }
    private boolean mResetDecoderIfSizeChanged = false;
    private boolean mLowDelayMode = false;
    private static final int VIDEO_CODEC_H264=200;
    private static final int VIDEO_CODEC_H265=201;

    /**
     * Creates the wrapper but does not start a decoder; decoding starts only when a restart path
     * runs with a surface set.
     */
    HYMHardVideoDecoder(HYMediaConfig cfg, HYMVideoHeader videoHeader) {
        HYCodecLog.setDebug(true);
        HYCodecLog.registerLogger(new ILog() {
            @Override
            public void verbose(String tag, String msg) {
                YCLog.verbose(tag, msg);
            }

            @Override
            public void debug(String tag, String msg) {
                YCLog.debug(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                YCLog.info(tag, msg);
            }

            @Override
            public void warn(String tag, String msg) {
                YCLog.warn(tag, msg);
            }

            @Override
            public void error(String tag, String msg) {
                YCLog.error(tag, msg);
            }

            @Override
            public void error(String tag, String msg, Throwable tr) {
                // The throwable's stack text is logged as a second entry.
                YCLog.error(tag, msg);
                YCLog.error(tag, YCLog.getExceptionString(tr));
            }
        });
        // Prefixed with a space because it is appended to every log line.
        mDescription = " " + cfg.getString("description");
        mResetDecoderIfSizeChanged = cfg.getBoolean("resetHardDecoderIfSizeChanged");
        mVideoHeader = videoHeader;
        // Built as an H264 wrapper before any MIME is known; restartDecoder later supplies the
        // actual codec ID.
        mHyDecoderwrapper=new HYDecoderWrapper(2,VIDEO_CODEC_H264);
        mLowDelayMode = cfg.getBoolean("decode_lowdelay_mode");
        if(mHyDecoderwrapper!=null){
            mHyDecoderwrapper.setDecoderOption("LowDelayMode",mLowDelayMode);
        }

        YCLog.info(TAG, "constructor" + " config:" + cfg + mDescription);
    }

    /**
     * The wrapper is null after this; reCreateCodec and later MIME or header changes create a new
     * one.
     */
    void release() {
        if(mHyDecoderwrapper!=null){
            mHyDecoderwrapper.closeDecoder();
        }
        mHyDecoderwrapper=null;

        // Leaves the surface and header in place, so a later MIME or header call with a surface
        // present restarts on a fresh wrapper.
        mRebuildCodecTime = 0;
        mTryAgainTime = 0;
        mIsInputConfig = false;
        mIsHevcHardDecode = false;
    }


    void start() {
        YCLog.info(TAG, "start" + mDescription);
        // Clearing this makes the next output fire onFirstFrameDecoded again.
        mIsFirstOutput = false;
        mTotDelay = 0;
        mTotOutputCount = 0;
    }

    void stop() {
        // Guards against dividing by zero; the average is integer division, so a total of 250 over
        // 100 outputs logs 2.
        if (mTotOutputCount != 0) {
            YCLog.info(TAG, "stop avgDelay=" + mTotDelay / mTotOutputCount + mDescription);
        }
        mIsFirstOutput = false;
        mTotDelay = 0;
        mTotOutputCount = 0;
    }

    /**
     * Restarts unconditionally using the current header, creating a wrapper if needed; the surface
     * option is set only when one exists.
     */
    void reCreateCodec() {
        YCLog.info(TAG, "reCreateCodec" + mDescription);
        initCountParam();
        mTryAgainTime = 0;
        mIsInputConfig = false;
        mIsHevcHardDecode = false;
        ensureDecoderWrapper();
        if (mOutputSurface != null) {
            mHyDecoderwrapper.setDecoderOption("surface",mOutputSurface);
        }
        // A negative restart result is reported through the listener; an unknown MIME passes codec
        // ID -1.
        if(mHyDecoderwrapper.restartDecoder(getCodecIDbyMime(mVideoHeader.mMime),mVideoHeader.mWidth,mVideoHeader.mHeight,null)<0)
            onVideoDecoderErr();
    }

    void setVideoMIME(String mime) {
        // The old MIME is kept to detect a change after the field is overwritten.
        String oldMime = mVideoHeader.mMime;
        mVideoHeader.mMime = mime;
        YCLog.info(TAG, "setVideoMIME: " + mime + mDescription);
        mTryAgainTime = 0;
        initCountParam();
        // The result of getCodecTypeByMIME is compared with the same constant used in
        // setVideoHeader; it only sets the flag that picks the error kind.
        if (HYMConstant.getCodecTypeByMIME(mime) == 1668703592) {
            mIsHevcHardDecode = true;
        } else {
            mIsHevcHardDecode = false;
        }
        // Without a surface nothing restarts and the MIME is simply stored for the next restart;
        // with one, the decoder restarts if the wrapper is missing, not working, or the MIME
        // changed.
        if (mOutputSurface != null && (mHyDecoderwrapper == null || !mHyDecoderwrapper.isWorkState() || !oldMime.equals(mVideoHeader.mMime))) {
            ensureDecoderWrapper();
            YCLog.info(TAG, "create media codec videoMIME:" + mime + " old:" + oldMime + mDescription);
            // The restarted decoder needs the extradata again before its first frame.
            mIsInputConfig = false;
            mHyDecoderwrapper.setDecoderOption("surface",mOutputSurface);
            if(mHyDecoderwrapper.restartDecoder(getCodecIDbyMime(mVideoHeader.mMime),mVideoHeader.mWidth,mVideoHeader.mHeight,null)<0)
                onVideoDecoderErr();
        }

    }

    /**
     * Decides whether to restart by comparing against the old header, and the field is replaced
     * only at the end, so the comparison and the log both see the previous header.
     */
    void setVideoHeader(final HYMVideoHeader videoHeader) {
        YCLog.info(TAG, "setVideoHeader videoHeader = " + videoHeader + mDescription);
        mTryAgainTime = 0;
        initCountParam();
        if (HYMConstant.getCodecTypeByMIME(videoHeader.mMime) == 1668703592) {
            mIsHevcHardDecode = true;
        } else {
            mIsHevcHardDecode = false;
        }
        if (mOutputSurface != null && (mHyDecoderwrapper == null || !mHyDecoderwrapper.isWorkState() || isNeedResetDecoder(videoHeader))) {
            ensureDecoderWrapper();
            YCLog.info(TAG, "re create media codec videoHeader:" + videoHeader + " old:" + mVideoHeader + mDescription);
            mIsInputConfig = false;
            mHyDecoderwrapper.setDecoderOption("surface",mOutputSurface);
            // Uses the new header's values because mVideoHeader has not been replaced yet.
            if(mHyDecoderwrapper.restartDecoder(getCodecIDbyMime(videoHeader.mMime),videoHeader.mWidth,videoHeader.mHeight,null)<0)
                onVideoDecoderErr();
        } else {
            YCLog.info(TAG, "setVideoHeader update config to decoder" + mDescription);
            // Without a restart, a header with codec data is sent on the next decode; a header
            // without data leaves the flag as it was.
            if (videoHeader.mData != null) {
                mIsInputConfig = false;
            }
        }
        mVideoHeader = videoHeader;
    }

    void enableResetDecoderIfSizeChanged(boolean enable) {
        YCLog.info(TAG, "enableResetDecoderIfSizeChanged enable= " + enable + mDescription);
        // Affects only later isNeedResetDecoder decisions, not a decoder that is already running.
        mResetDecoderIfSizeChanged = enable;
    }

    void enableLowDelayMode(boolean enable) {
        YCLog.info(TAG, "enableLowDelayMode enable= " + enable + mDescription);
        // Stored so ensureDecoderWrapper applies it to new wrappers; it also decides whether
        // decode drains in a loop.
        mLowDelayMode = enable;
        if(mHyDecoderwrapper!=null){
            mHyDecoderwrapper.setDecoderOption("LowDelayMode",mLowDelayMode);
        }
    }

    /**
     * Example: same MIME, 1280x720 becomes 1920x1080 with the size-reset option off, so this
     * returns false and the running decoder is kept.
     */
    boolean isNeedResetDecoder(final HYMVideoHeader newHeader){
        boolean needReset = false;
        // A different MIME always forces a reset; the same MIME with a new size resets only when
        // resetHardDecoderIfSizeChanged is on.
        if (mVideoHeader == null || !newHeader.equalsMine(mVideoHeader)) {
            needReset = true;
        } else if (mVideoHeader != null && !newHeader.equals(mVideoHeader)) {
            needReset = mResetDecoderIfSizeChanged;
            YCLog.info(TAG, "Video size changed" + " old" + mVideoHeader + " new:" + newHeader + " reset:" + mResetDecoderIfSizeChanged);
        }
        return  needReset;
    }
    /**
     * Restarts only when the stored MIME maps to a known codec and a wrapper exists; unlike the
     * MIME and header paths, it never creates a wrapper.
     */
    void setOffscreenSurface(final Surface surface) {
        YCLog.info(TAG, "setOffscreenSurface" + " surface = " + surface + " mime:" + mVideoHeader.mMime + mDescription);
        mOutputSurface = surface;
        mTryAgainTime = 0;
        initCountParam();
        int codecid=getCodecIDbyMime(mVideoHeader.mMime);
        if(codecid>0&&mHyDecoderwrapper!=null){
            mIsInputConfig = false;
            mHyDecoderwrapper.setDecoderOption("surface",mOutputSurface);
            if(mHyDecoderwrapper.restartDecoder(codecid,mVideoHeader.mWidth,mVideoHeader.mHeight,null)<0)
                onVideoDecoderErr();
        }
    }

    /**
     * Returns true if the wrapper accepted the input, or rejected it while it was a non-reference
     * frame; returns false for a rejected reference frame, a missing wrapper or an exception.
     */
    boolean decode(OMXDecoderData data) {
        boolean needRestart = false;
        try {
            if (mHyDecoderwrapper == null) {
                YCLog.info(TAG, "mMediaCodec is null" + mDescription);
                return false;
            }
            // Extradata is sent once per reconfiguration, before the first frame that follows it.
            if (!mIsInputConfig) {
                if (mVideoHeader.mData != null) {
                    setExtraHeader(mVideoHeader.mData);
                }
                mIsInputConfig = true;
            }


            boolean inputThrowBframe;
            while (true) {
                int decodeFrameSize;
                if (needRestart == false) {
                    // The pts is scaled by 1000 on input; renderPts read back is divided by 1000
                    // before it is reported.
                    decodeFrameSize = mHyDecoderwrapper.decodeRenderFrame(data.mDataToDecode, data.mLen, data.mPts * 1000L);
                } else {
                    // low delay mode: drain further decoded frames without new input
                    decodeFrameSize = mHyDecoderwrapper.decodeRenderFrame(null, 0, 0);
                }
                // Example: -100 or -105 is an input failure, while -1 and -2 are not.
                if (decodeFrameSize <= QUEUE_INPUTBUFFER_FAIL)//input代码负数区间与如下保持一致【合并错误code】
                {
                    mDequeueFailCount += 1;
                    ++mDeQueueInputBufferFailCount;
                    // A rejected frame that is a non-reference frame is counted as thrown.
                    if (HYMConstant.isNoReferenceFrame(data.mDataToDecode, data.mCodec)) {
                        mThrowBFrameCount += 1;
                        inputThrowBframe = true;
                    } else {
                        inputThrowBframe = false;
                    }
                } else {
                    inputThrowBframe = true;
                    mDeQueueInputBufferFailCount = 0;
                    mInputCount++;
                }
                // -101 first passes through the input-failure accounting above and then also
                // counts here as a try-again. In low-delay mode, this return is what ends the
                // drain loop.
                if (decodeFrameSize == -1 || decodeFrameSize == -101) {
                    ++mTryAgainTime;
                    // Uses ==, so a long streak notifies only once.
                    if (mTryAgainTime == MAX_TRY_AGAIN_TIME) {
                        mVideoDecoderListener.onDecodeTryAgainTooMuch();
                    }
                    return inputThrowBframe;
                }
                // After logging and forwarding the format, control falls through, so this result
                // is also counted as an output.
                if (decodeFrameSize == -2 || decodeFrameSize == -102) {
                    mOutputFormat = (MediaFormat) mHyDecoderwrapper.getDecoderOption("outputFormat");
                    YCLog.info(TAG, "output format changed, (w:" + mOutputFormat.getInteger(MediaFormat.KEY_WIDTH)
                            + " h:" + mOutputFormat.getInteger(MediaFormat.KEY_HEIGHT) + " format:" + mOutputFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT) + ")" + mDescription);
                    mVideoDecoderListener.onOutputFormatChanged(mOutputFormat);
                }
                {
                    // Every result that is not a try-again reaches this block and counts as one
                    // output.
                    mTryAgainTime = 0;
                    // Options come back as Object, so they are converted to long through their
                    // string form.
                    long pts=Long.valueOf(String.valueOf(mHyDecoderwrapper.getDecoderOption("renderPts")));
                    long renderNs = pts;
                    long decodeDelay = Long.valueOf(String.valueOf(mHyDecoderwrapper.getDecoderOption("DecodeDelay")));
                    mTotDelay += decodeDelay;
                    mTotOutputCount++;

                    mVideoDecoderListener.onRenderedPtsChanged(renderNs / 1000);
                    if (mPrintDelayLog) {
                        YCLog.info(TAG, "decodeDelay pts=" + (renderNs / 1000) + " delay=" + decodeDelay + mDescription);
                    }
                    if (!mIsFirstOutput) {
                        mVideoDecoderListener.onFirstFrameDecoded();
                        mIsFirstOutput = true;
                    }
                    mOutputCount++;
                }
                // Without low-delay, each call handles exactly one result.
                if (!mLowDelayMode) {
                    break;
                }
                // Every later pass feeds no input, and each result still goes through the input
                // accounting above.
                needRestart = true;
            }
            return inputThrowBframe;
        } catch (Exception e) {
            YCLog.error(TAG, "decode exception:" + e + mDescription);
            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            // The wrapper is dropped, so decode returns false until reCreateCodec, or a MIME or
            // header change with a surface set, builds a new one.
            mHyDecoderwrapper.closeDecoder();
            mHyDecoderwrapper=null;
            // Reported before the HEVC flag is cleared, so the error still carries the HEVC kind.
            onVideoDecoderErr();
            mIsHevcHardDecode = false;
            return false;
        }
    }


    /**
     * Each call covers the interval since the previous call, because it clears the counters it
     * reports.
     */
    String printLog() {
        String log = " in:" + mInputCount + " fail:" + mDequeueFailCount + " th:" + mThrowBFrameCount + " out:" + mOutputCount;
        mInputCount = 0;
        mOutputCount = 0;
        mDequeueFailCount = 0;
        mThrowBFrameCount = 0;

        return log;
    }

    public long getOutputCount() {
        return mOutputCount;
    }

    public void Flush() {
        if (mHyDecoderwrapper == null) {
            YCLog.info(TAG, "Decoder is null" + mDescription);
            return;
        }
        mHyDecoderwrapper.Flush();
    }

    @SuppressLint("NewApi")
    private void setExtraHeader(byte[] extraData) {
        // Logs the complete extradata bytes.
        YCLog.info(TAG, "setExtraHeader head len = " + extraData.length + ", data:" + Arrays.toString(extraData) + mDescription);
        if (mHyDecoderwrapper == null) {
            YCLog.info(TAG, "setExtraHeader no mDecoder" + mDescription);
            return;
        }
        // A negative result is reported as a decoder error; decode marks the input configured
        // either way.
        if( mHyDecoderwrapper.setDecoderOption("extradata", extraData)<0)
            onVideoDecoderErr();
    }


    private void ensureDecoderWrapper() {
        // Builds the wrapper the same way as the constructor, including the low-delay option.
        if (mHyDecoderwrapper == null) {
            mHyDecoderwrapper = new HYDecoderWrapper(2, VIDEO_CODEC_H264);
            mHyDecoderwrapper.setDecoderOption("LowDelayMode", mLowDelayMode);
        }
    }

    /**
     * Also clears the consecutive input-failure count; the try-again counter is reset separately
     * by the callers.
     */
    private void initCountParam() {
        mOutputCount = 0;
        mInputCount = 0;
        mDequeueFailCount = 0;
        mThrowBFrameCount = 0;
        mDeQueueInputBufferFailCount = 0;
    }

    private void onVideoDecoderErr() {
        HYConstant.LivePlayerError err = HYConstant.LivePlayerError.HARD_DECODE_ERROR;
        // The HEVC flag from the last MIME or header call picks which of the two errors is sent.
        if (mIsHevcHardDecode) {
            err = HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR;
        }
        if (mVideoDecoderListener != null) {
            mVideoDecoderListener.onDecodeError(err);
        }
    }

    /**
     * Callbacks run synchronously on whichever thread calls decode or the configuration method
     * that triggered them.
     */
    interface VideoDecoderListener {
        void onFirstFrameDecoded();

        void onRenderedPtsChanged(long mRenderedPts);

        void onCodecException(Exception e);

        void onDecodeTryAgainTooMuch();

        void onDecodeError(HYConstant.LivePlayerError err);

        void onOutputFormatChanged(MediaFormat format);
    }


    synchronized void setVideoDecoderListener(VideoDecoderListener l) {
        YCLog.info(TAG, "setVideoDecoderListener:" + l + mDescription);
        mVideoDecoderListener = l;
    }

    /**
     * Ignored when there is no wrapper, and not reapplied to wrappers created later.
     */
    void setVideoRenderMinPts(long pts) {
        if (mHyDecoderwrapper != null) {
            mHyDecoderwrapper.setDecoderOption("RenderMinPts", pts);
        }
    }

}
