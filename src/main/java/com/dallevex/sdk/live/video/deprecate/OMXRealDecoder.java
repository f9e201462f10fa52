/*
 * Keeps encoded frames in a FIFO pool until a hardware decoder accepts them, then moves them to a
 * bounded history so their SEI can still be found by stream, group and pts. A producer calls
 * addToPool, the decoder side peeks with getOMXDecoderData and confirms with moveOMXDecoderData,
 * and beginToNextIdr resets the pool to resume at a key frame. The pool methods other than
 * setCodec share one lock.
 */
package com.dallevex.sdk.live.video.deprecate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Frames waiting for a hardware decoder, in arrival order.
 */
public class OMXRealDecoder {

    /**
     * One encoded frame. mCodec is the codec of the stream: 0 for H.264, 1 for H.265.
     */
    public static class OMXDecoderData {
        public byte[] mDataToDecode;
        public int mLen;
        public long mPts;
        public int mKeyFrame;
        public int mFrameIndex;
        public long mStreamId;
        public long mGroupId;
        public byte[] mSei;
        public int mCodec;
    }

    /**
     * Holds frames until the decoder takes them. After beginToNextIdr, frames before the next key
     * frame are dropped. The SEI of a frame stays retrievable by its pts for a while after it is
     * decoded, because it is wanted at render time.
     */
    public static class OMXDecoderDataPool {
        private static final int MAX_SEI_HISTORY = 64;
        private final LinkedList<OMXDecoderData> mPool = new LinkedList<>();
        private final LinkedList<OMXDecoderData> mDecoded = new LinkedList<>();
        /**
         * Set by beginToNextIdr and cleared by the first key frame that arrives after it.
         */
        private boolean mWaitIdr = false;
        /**
         * Stamped onto each frame when it is added, so setCodec affects only later frames.
         */
        private int mCodec = 0;

        public void setCodec(int codec) {
            mCodec = codec;
        }

        public synchronized void addToPool(byte[] frame, int len, long pts, int keyFrame, int frameIndex,
                                           long streamId, long groupId, byte[] sei) {
            if (mWaitIdr) {
                // Frames with keyFrame 0 are dropped; any non-zero value counts as a key frame and
                // is kept.
                if (keyFrame == 0) {
                    return;
                }
                mWaitIdr = false;
            }
            OMXDecoderData data = new OMXDecoderData();
            data.mDataToDecode = frame;
            data.mLen = len;
            data.mPts = pts;
            data.mKeyFrame = keyFrame;
            data.mFrameIndex = frameIndex;
            data.mStreamId = streamId;
            data.mGroupId = groupId;
            data.mSei = sei;
            data.mCodec = mCodec;
            mPool.add(data);
        }

        /** The oldest waiting frame, still in the pool; null when none waits. */
        public synchronized OMXDecoderData getOMXDecoderData() {
            // Peek and move are separate steps so a frame the decoder refuses stays at the head
            // for the next try.
            return mPool.peekFirst();
        }

        /** Takes a frame out of the pool once the decoder has accepted it. */
        public synchronized void moveOMXDecoderData(OMXDecoderData data) {
            // Removal is by identity, since OMXDecoderData does not override equals; a frame
            // already dropped by beginToNextIdr or clear is not added to the history.
            if (mPool.remove(data)) {
                mDecoded.add(data);
                // Keeps the newest 64; the 65th decoded frame evicts the oldest.
                while (mDecoded.size() > MAX_SEI_HISTORY) {
                    mDecoded.removeFirst();
                }
            }
        }

        public synchronized byte[] getSei(long streamId, long groupId, long pts) {
            // Searches newest first, so if two decoded frames share stream, group and pts, the
            // later one's SEI is returned.
            for (Iterator<OMXDecoderData> it = mDecoded.descendingIterator(); it.hasNext(); ) {
                OMXDecoderData d = it.next();
                if (d.mPts == pts && d.mStreamId == streamId && d.mGroupId == groupId) {
                    return d.mSei;
                }
            }
            return null;
        }

        /** Drops the waiting frames and waits for the next key frame. */
        public synchronized void beginToNextIdr() {
            mPool.clear();
            // Leaves the decoded history alone, so SEI lookups for already decoded frames still
            // work.
            mWaitIdr = true;
        }

        public synchronized void clear() {
            mPool.clear();
            mDecoded.clear();
        }

        public synchronized int size() {
            return mPool.size();
        }

        public synchronized List<OMXDecoderData> snapshot() {
            return new ArrayList<>(mPool);
        }
    }
}
