/*
 * Holds a video stream's codec configuration bytes together with its frame size and MIME type, and
 * compares headers so callers can tell whether size or codec changed. Headers come from two
 * factories. One maps a numeric codec type to a MIME string and rejects unknown types. The other
 * takes the MIME string directly and uses a default size.
 */
package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.Arrays;

class HYMVideoHeader {
    byte[] mData;
    int mWidth;
    int mHeight;
    String mMime;

    /**
     * Returns null for any codecType other than the two recognised values, after logging it with
     * des, so callers must check for null.
     */
    static HYMVideoHeader create(String des, byte[] data, int codecType, int width, int height) {
        String mime = "";
        if (codecType == 875967080) {
            mime = "video/avc";
        } else if (codecType == 1668703592) {
            mime = "video/hevc";
        } else {
            YCLog.error("HYMediaPlayer", "VideoHeader codecType error type:" + codecType + des);
            return null;
        }
        return new HYMVideoHeader(data, mime, width, height);
    }

    static HYMVideoHeader create(byte[] data, String mime) {
        // The size defaults to 1280x720 until changeVideoSize sets the real dimensions.
        return new HYMVideoHeader(data, mime, 1280, 720);
    }

    private HYMVideoHeader(byte[] data, String mime, int width, int height) {
        mData = data;
        mWidth = width;
        mHeight = height;
        mMime = mime;
    }

    void changeVideoSize(int video_width, int video_height) {
        mWidth = video_width;
        mHeight = video_height;
    }

    void changeMime(String mime) {
        mMime = mime;
    }

    boolean equalSize(HYMVideoHeader hymVideoHeader) {
        return hymVideoHeader.mWidth == mWidth && hymVideoHeader.mHeight == mHeight;
    }

    /**
     * Compares MIME strings only; size and data are ignored.
     */
    boolean equalsMine(HYMVideoHeader hymVideoHeader) {
        return hymVideoHeader.mMime.equals(mMime);
    }

    @Override
    public String toString() {
        return "HYMVideoHeader{" +
                "mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mMime='" + mMime + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HYMVideoHeader that = (HYMVideoHeader) o;

        // Equality uses size and MIME only, not the data bytes.
        if (mWidth != that.mWidth) return false;
        if (mHeight != that.mHeight) return false;
        return mMime != null ? mMime.equals(that.mMime) : that.mMime == null;
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(mData);
        result = 31 * result + mWidth;
        result = 31 * result + mHeight;
        result = 31 * result + (mMime != null ? mMime.hashCode() : 0);
        return result;
    }
}
