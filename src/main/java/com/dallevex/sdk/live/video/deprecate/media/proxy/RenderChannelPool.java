/*
 * Keeps RenderChannels keyed by stream id in insertion order and treats the last inserted one as
 * the tail. Channels are requested either from a VideoUri or from a VideoStream. When a URI whose
 * uid is 0 and a stream arrive separately, they are matched by subid against the tail channel
 * only, so both end up in one channel. Every method locks the pool, and nested calls reenter the
 * same monitor. Removal is refused while a channel is connected.
 */
package com.dallevex.sdk.live.video.deprecate.media.proxy;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.api.VideoUri;
import com.dallevex.sdk.live.video.deprecate.media.model.VideoStream;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RenderChannelPool{
    private static String TAG= "[KWMediaModule]Render";
    /**
     * Insertion order matters: the tail is the most recently added key, and a put on an existing
     * key leaves its position unchanged.
     */
    private LinkedHashMap<Long, RenderChannel> mVideoChannelHolder = new LinkedHashMap<Long, RenderChannel>();

    public RenderChannel getRenderChannel(long streamId) {
        synchronized(this) {
            RenderChannel channel = mVideoChannelHolder.get(streamId);
            return channel;
        }
    }

    /**
     * Walks every entry to reach the last one, so the cost grows with pool size; returns null for
     * an empty pool.
     */
    public RenderChannel getTailRenderChannel(){
        synchronized(this) {
            RenderChannel videoChannel=null;
            for (Map.Entry<Long, RenderChannel> entry : mVideoChannelHolder.entrySet()) {
                videoChannel = entry.getValue();
            }
            return videoChannel;
        }
    }

    public RenderChannel createRenderChannelByUri(VideoUri videoUri) {
        synchronized(this) {
            if (videoUri == null) {
                YCLog.error(TAG, "Failed create channel by NULL url!!");
                return null;
            }

            RenderChannel channel = null;
            // A uid of 0 is matched against the tail channel's linked stream. On equal subid the
            // URI takes that stream's uid, and the tail channel is reused under its existing key
            // instead of a new one.
            if(videoUri.getUid() == 0){
                channel = getTailRenderChannel();
                if(channel != null && channel.hasSameSubidInStream(videoUri.getSubId())){
                    YCLog.info(TAG, "Invalid url find match Stream");
                    videoUri.resetUid(channel.getUidFromStream());
                }else{
                    channel = createRenderChannelIfNeed(videoUri.getId());
                }
            }else{
                channel = createRenderChannelIfNeed(videoUri.getId());
            }

            // Every channel handed out here is marked connected, which blocks removeRenderChannel
            // until the flag is cleared.
            channel.setConnected(true);
            channel.setVideoUri(videoUri);
            return channel;
        }
    }

    public RenderChannel createRenderChannelByVideoStream(VideoStream videoStream) {
        synchronized(this) {
            if(videoStream == null) {
                YCLog.error(TAG, "Failed create channel by NULL stream!!");
                return null;
            }
            RenderChannel channel = getRenderChannel(videoStream.getId());
            if(channel == null){
                RenderChannel tailChannel = getTailRenderChannel();
                // Covers a URI-created channel waiting for its stream. That channel was keyed by
                // the URI id when it was created, so the id is read before validedUri resets the
                // uid.
                if(tailChannel != null && tailChannel.hasSameSubidInInvalidUri(videoStream.getSubId())){
                    YCLog.info(TAG, "Find invalid url channel");
                    long oldVideoId = tailChannel.getIdByVideoUri();
                    tailChannel.validedUri((videoStream.getUid()));
                    long newVideoId = videoStream.getId();
                    // Re-keys the channel under the stream id. For example, a channel stored under
                    // 5 for stream id 9 is removed at 5 and put at 9, which also keeps it at the
                    // tail.
                    if(oldVideoId !=  newVideoId){
                        mVideoChannelHolder.remove(oldVideoId);
                        mVideoChannelHolder.put(newVideoId, tailChannel);
                    }
                    return tailChannel;
                }else{
                    return createRenderChannelIfNeed(videoStream.getId());
                }
            }

            return channel;
        }
    }

    /**
     * Returns the existing channel for the id, or stores and returns a new empty one, so the
     * result is never null.
     */
    public RenderChannel createRenderChannelIfNeed(long streamId) {
        synchronized(this) {
            YCLog.info(TAG, "createRenderChannelIfNeed:%d  size:%d", streamId, mVideoChannelHolder.size());
            RenderChannel channel = getRenderChannel(streamId);
            if (channel == null) {
                channel = new RenderChannel();
                mVideoChannelHolder.put(streamId, channel);
                YCLog.info(TAG, "createRenderChannel:%d  size:%d", streamId, mVideoChannelHolder.size());
            }
            return channel;
        }
    }

    public boolean removeRenderChannel(long streamId) {
        synchronized(this) {
            RenderChannel channel = getRenderChannel(streamId);
            if(channel == null){
                YCLog.info(TAG, "remove fail:channel is null");
                return false;
            }

            // Callers must clear the connected flag first; for example, a channel from
            // createRenderChannelByUri stays in the pool until setConnected(false) is called.
            if(channel.isConnected()){
                YCLog.info(TAG, "remove fail:channel isConnected");
                return false;
            }

            mVideoChannelHolder.remove(streamId);
            // The unused listener runs after the entry is gone, while the pool lock is still held.
            channel.setRenderChannelUnused();
            YCLog.info(TAG, "removeVideoChannel:%d size:%d", streamId, mVideoChannelHolder.size());
            return true;
        }
    }

    /**
     * Returns a new list, empty if nothing matches; channels with no linked stream are skipped.
     */
    public List<RenderChannel> getRenderChannelsBySubId(long subid){
        synchronized(this) {
            List<RenderChannel> channels = new ArrayList<RenderChannel>();
            for (Map.Entry<Long, RenderChannel> entry : mVideoChannelHolder.entrySet()) {
                RenderChannel videoChannel = entry.getValue();
                VideoStream videoStream = videoChannel.getVideoStream();
                if(videoStream != null && videoStream.getSubId() == subid){
                    channels.add(videoChannel);
                }
            }
            return channels;
        }
    }

}
