/*
 * Routes the media library's per-stream video callbacks to a listener through a process-wide map
 * keyed by stream id. start registers the source and subscribes natively, stop unregisters and
 * unsubscribes, and the static entry points look the source up by id and forward to its current
 * listener. Set the group id before start, since the subscribe call uses it. Callbacks for an
 * unregistered stream, or for a source without a listener, are dropped.
 */
package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The encoded video of one stream, as the media library delivers it. While started, the source is
 * registered under its stream id, and the library's callbacks for that stream (config, frames,
 * end, flush) reach its listener.
 */
public class HYMDataSource {
    private static final String TAG = "HYMediaPlayer/DataSource";
    /**
     * A concurrent map, so start, stop and the static lookups need no extra lock.
     */
    private static final Map<Long, HYMDataSource> sSources = new ConcurrentHashMap<>();

    public interface DataSourceListener {
        void onVideoConfig(int streamType, byte[] config, int width, int height);

        void onVideoFrame(long streamID, long groupID, byte[] frame, long pts, int keyFrame, int frameIndex,
                          int totalVideoFrameNum, byte[] videoSei);

        void onVideoStreamEnd();

        void onSetRenderMinPts(long pts);

        void onVideoFlush();
    }

    private final long mStreamId;
    private long mGroupId;
    /**
     * Volatile so a listener set on one thread is seen by the callback thread; each callback reads
     * it once into a local, so a setListener(null) between check and call cannot cause a
     * NullPointerException.
     */
    private volatile DataSourceListener mListener;
    /**
     * Volatile for the same visibility reason; only isStarted and toString read it.
     */
    private volatile boolean mStarted;

    public HYMDataSource(long streamId) {
        mStreamId = streamId;
    }

    public long getStreamId() {
        return mStreamId;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public void setGroupId(long groupId) {
        mGroupId = groupId;
    }

    public void setListener(DataSourceListener listener) {
        mListener = listener;
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Registers the source; the media library is told to deliver the stream only when it is
     * loaded.
     */
    public void start() {
        mStarted = true;
        // A second source with the same stream id replaces the first in the map.
        sSources.put(mStreamId, this);
        // Without the loaded libraries the source is only registered; no native subscribe happens.
        if (ChannelSession.isLibrariesLoaded()) {
            nativeSubscribe(mGroupId, mStreamId);
        }
        YCLog.info(TAG, "start streamId:" + mStreamId + " groupId:" + mGroupId);
    }

    public void stop() {
        mStarted = false;
        // Removes the entry only if this source still owns it, so stopping a replaced source
        // leaves the newer one registered.
        if (sSources.get(mStreamId) == this) {
            sSources.remove(mStreamId);
        }
        if (ChannelSession.isLibrariesLoaded()) {
            nativeUnsubscribe(mGroupId, mStreamId);
        }
        YCLog.info(TAG, "stop streamId:" + mStreamId);
    }

    static HYMDataSource find(long streamId) {
        return sSources.get(streamId);
    }

    // Called by the media library for a started stream.

    static void onVideoConfig(long streamId, int streamType, byte[] config, int width, int height) {
        HYMDataSource source = find(streamId);
        DataSourceListener listener = source == null ? null : source.mListener;
        if (listener != null) {
            listener.onVideoConfig(streamType, config, width, height);
        }
    }

    static void onVideoFrame(long streamId, long groupId, byte[] frame, long pts, int keyFrame, int frameIndex,
                             int totalVideoFrameNum, byte[] videoSei) {
        HYMDataSource source = find(streamId);
        DataSourceListener listener = source == null ? null : source.mListener;
        if (listener != null) {
            // The stream and group ids are passed on from the callback, not taken from the source.
            listener.onVideoFrame(streamId, groupId, frame, pts, keyFrame, frameIndex, totalVideoFrameNum, videoSei);
        }
    }

    static void onVideoStreamEnd(long streamId) {
        HYMDataSource source = find(streamId);
        DataSourceListener listener = source == null ? null : source.mListener;
        if (listener != null) {
            listener.onVideoStreamEnd();
        }
    }

    static void onSetRenderMinPts(long streamId, long pts) {
        HYMDataSource source = find(streamId);
        DataSourceListener listener = source == null ? null : source.mListener;
        if (listener != null) {
            listener.onSetRenderMinPts(pts);
        }
    }

    static void onVideoFlush(long streamId) {
        HYMDataSource source = find(streamId);
        DataSourceListener listener = source == null ? null : source.mListener;
        if (listener != null) {
            listener.onVideoFlush();
        }
    }

    @Override
    public String toString() {
        return "HYMDataSource{streamId=" + mStreamId + ", groupId=" + mGroupId + ", started=" + mStarted + "}";
    }

    /**
     * Both natives are reached only when ChannelSession reports the libraries loaded.
     */
    private static native void nativeSubscribe(long groupId, long streamId);

    private static native void nativeUnsubscribe(long groupId, long streamId);
}
