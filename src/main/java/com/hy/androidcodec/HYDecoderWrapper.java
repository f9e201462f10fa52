/*
 * Wraps one of two decoder objects, chosen by a type fixed at construction. Every public method is
 * synchronized on this, so option changes, decoding and closing never interleave. restartDecoder
 * creates the decoder object on first use and pushes the stored surface and low-delay flag into a
 * new or reused hard decoder. Until then, decodeRenderFrame and extradata return ERR_NO_DECODER.
 * closeDecoder drops both objects so the next restartDecoder builds fresh ones, while the stored
 * options are kept.
 */
package com.hy.androidcodec;

import android.view.Surface;

/**
 * One decoder behind named options: type 2 is the MediaCodec decoder, any other type the native
 * soft decoder. Codec ids: 200 H.264, 201 H.265. Options: "surface", "LowDelayMode", "extradata",
 * "RenderMinPts" (set) and "outputFormat", "renderPts", "DecodeDelay" (get). Return values below 0
 * are errors.
 */
public class HYDecoderWrapper {
    private static final String TAG = "HYDecoderWrapper";
    public static final int DECODER_TYPE_SOFT = 1;
    public static final int DECODER_TYPE_HARD = 2;
    public static final int ERR_NO_DECODER = -1002;
    public static final int ERR_UNKNOWN_OPTION = -1010;

    private final int mDecoderType;
    private int mCodecId;
    private HYAndroidHardDecoder mHardDecoder;
    private HYAndroidSoftDecoder mSoftDecoder;
    /**
     * Kept here so a surface set before restartDecoder is still applied when the hard decoder is
     * created.
     */
    private Surface mSurface;
    private boolean mLowDelayMode;
    private long mRenderMinPts;
    private boolean mWorking;

    public HYDecoderWrapper(int decoderType, int codecId) {
        mDecoderType = decoderType;
        mCodecId = codecId;
    }

    private boolean isHard() {
        return mDecoderType == DECODER_TYPE_HARD;
    }

    public synchronized int setDecoderOption(String key, Object value) {
        if ("surface".equals(key)) {
            // A value that is not a Surface throws ClassCastException; null is stored and passed
            // on.
            mSurface = (Surface) value;
            if (mHardDecoder != null) {
                mHardDecoder.setOutputSurface(mSurface);
            }
            return 0;
        } else if ("LowDelayMode".equals(key)) {
            // Only Boolean.TRUE turns it on; false, null, or a string such as "true" turn it off.
            mLowDelayMode = Boolean.TRUE.equals(value);
            if (mHardDecoder != null) {
                mHardDecoder.enableLowDelayMode(mLowDelayMode);
            }
            return 0;
        } else if ("extradata".equals(key)) {
            byte[] data = (byte[]) value;
            if (isHard()) {
                if (mHardDecoder == null) {
                    return ERR_NO_DECODER;
                }
                return mHardDecoder.setExtraHeader(data, 5000);
            }
            if (mSoftDecoder == null) {
                return ERR_NO_DECODER;
            }
            // The soft path restarts with the codec id from the last restart or the constructor
            // and always reports success.
            mSoftDecoder.restartDecoder(mCodecId, data);
            return 0;
        } else if ("RenderMinPts".equals(key)) {
            // A value that is not a Number resets the minimum to 0.
            mRenderMinPts = value instanceof Number ? ((Number) value).longValue() : 0L;
            if (mHardDecoder != null) {
                mHardDecoder.setVideoRenderMinPts(mRenderMinPts);
            }
            return 0;
        }
        HYCodecLog.warn(TAG, "unknown option " + key);
        return ERR_UNKNOWN_OPTION;
    }

    public synchronized Object getDecoderOption(String key) {
        if ("outputFormat".equals(key)) {
            // With no hard decoder, which includes every soft-type wrapper, these give null or 0L
            // rather than an error.
            return mHardDecoder == null ? null : mHardDecoder.getOutputFormat();
        } else if ("renderPts".equals(key)) {
            return mHardDecoder == null ? 0L : mHardDecoder.getRenderPts();
        } else if ("DecodeDelay".equals(key)) {
            return mHardDecoder == null ? 0L : mHardDecoder.getDecodeDelay();
        }
        return null;
    }

    /**
     * Closes the running decoder and opens a new one for the codec and size.
     */
    public synchronized int restartDecoder(int codecId, int width, int height, byte[] extraData) {
        mCodecId = codecId;
        int ret;
        if (isHard()) {
            if (mHardDecoder == null) {
                // An existing hard decoder object is reused; only closeDecoder clears it.
                mHardDecoder = new HYAndroidHardDecoder(codecId);
            }
            mHardDecoder.setOutputSurface(mSurface);
            mHardDecoder.enableLowDelayMode(mLowDelayMode);
            ret = mHardDecoder.restartDecoder(codecId, width, height);
            // The extra header is sent only after a successful restart, and its result replaces
            // ret, so a header failure also leaves mWorking false.
            if (ret >= 0 && extraData != null) {
                ret = mHardDecoder.setExtraHeader(extraData, 5000);
            }
        } else {
            if (mSoftDecoder == null) {
                mSoftDecoder = new HYAndroidSoftDecoder(codecId);
            }
            mSoftDecoder.restartDecoder(codecId, extraData);
            ret = 0;
        }
        mWorking = ret >= 0;
        return ret;
    }

    public synchronized boolean isWorkState() {
        return mWorking;
    }

    public synchronized int decodeRenderFrame(byte[] data, int len, long ptsUs) {
        if (isHard()) {
            return mHardDecoder == null ? ERR_NO_DECODER : mHardDecoder.decodeRender(data, len, ptsUs);
        }
        return mSoftDecoder == null ? ERR_NO_DECODER : mSoftDecoder.decode(data, len, ptsUs);
    }

    public synchronized void Flush() {
        // Only the hard decoder has a flush, so for a soft-type wrapper this does nothing.
        if (mHardDecoder != null) {
            mHardDecoder.flush();
        }
    }

    public synchronized void closeDecoder() {
        if (mHardDecoder != null) {
            mHardDecoder.release();
            mHardDecoder = null;
        }
        if (mSoftDecoder != null) {
            mSoftDecoder.release();
            mSoftDecoder = null;
        }
        mWorking = false;
    }
}
