/*
 * Carries one rendered-frame report as four public, mutable longs that only the constructor sets;
 * nothing here checks or copies them.
 */
package com.dallevex.sdk.live;

/**
 * Data objects the Java video players hand back to the media layer.
 */
public class MediaInvoke {

    /**
     * One rendered frame: its stream, pts and the SDK tick count at render time.
     */
    public static class VideoRenderNotify {
        public long mGroupId;
        public long mStreamId;
        public long mPts;
        public long mRenderTick;

        /**
         * The arguments map one to one onto the fields, so swapping groupId and streamId still
         * compiles.
         */
        public VideoRenderNotify(long groupId, long streamId, long pts, long renderTick) {
            mGroupId = groupId;
            mStreamId = streamId;
            mPts = pts;
            mRenderTick = renderTick;
        }
    }
}
