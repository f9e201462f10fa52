/*
 * Joins one VideoStream to one RenderAgent, so a stream reaches a render only when both sides are
 * set. Either side can be linked first: each link call tries the join, and each unlink call breaks
 * it before dropping its side. Replacing the stream with one of a different id, or the agent with
 * a different instance, unlinks the old pair first. The channel also holds the VideoUri it was
 * requested by and a connected flag, which RenderChannelPool checks before removal and which is
 * passed down to the decoder's used flag.
 */
package com.dallevex.sdk.live.video.deprecate.media.proxy;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.api.MediaState;
import com.dallevex.sdk.live.video.deprecate.api.VideoUri;
import com.dallevex.sdk.live.video.deprecate.media.model.VideoStream;

public class RenderChannel{
    private static String TAG= "[KWMediaModule]Render";
    /**
     * Public and read directly as well as through getVideoStream; the link methods change it only
     * under the channel lock.
     */
    public VideoStream mVideoStream;
    protected VideoUri mVideoUri;
    private boolean mConnected = false;
    private IRenderChannelUnusedListener mUnusedListener;
    private IRenderChannelListener mListener;

    protected RenderAgent mRenderAgent;

    public RenderChannel() {
    }

    public boolean isLinked(){
        if(mRenderAgent != null){
            return mRenderAgent.isLinked();
        }

        return false;
    }

    /**
     * The decoder flag is updated only if an agent is already linked, so an agent linked later
     * does not pick up the current value.
     */
    public void setConnected(boolean connected) {
        YCLog.info(TAG, "setConnected " + connected);
        if(mRenderAgent != null){
            mRenderAgent.setDecoderUsed(connected);
        }
        mConnected = connected;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void setVideoUri(VideoUri videoUri) {
        mVideoUri = videoUri;
    }

    /**
     * Returns 0 when no URI is set.
     */
    public long getIdByVideoUri(){
        if (mVideoUri == null){
            return 0;
        }
        return mVideoUri.getId();
    }

    public void validedUri(long uid){
        if(mVideoUri != null){
            mVideoUri.resetUid(uid);
        }
    }

    public boolean hasSameSubidInStream(long subid){
        if(mVideoStream == null){
            return false;
        }

        if(subid == mVideoStream.getSubId()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * True only for a URI whose uid is still 0 and whose subid matches. For example, uid 0 with
     * subid 7 matches 7, while uid 12 with subid 7 returns false.
     */
    public boolean hasSameSubidInInvalidUri(long subid){
        if(mVideoUri == null || mVideoUri.getUid()!=0){
            return false;
        }

        YCLog.info(TAG, "stream subid = %d, uri suid = %d", subid, mVideoUri.getSubId());

        if(subid == mVideoUri.getSubId()){
            return true;
        }else{
            return false;
        }
    }

    public long getUidFromStream() {
        if (mVideoStream == null){
            return 0;
        }
        return mVideoStream.getUid();
    }

    public long getStreamIdFromStream(){
        if (mVideoStream == null){
            return 0;
        }
        return mVideoStream.getStreamId();
    }

    public void setRenderChannelListener(IRenderChannelListener listener){
        mListener = listener;
    }

    public void setRenderChannelUnusedListener(IRenderChannelUnusedListener unusedListener){
        mUnusedListener = unusedListener;
    }

    public void setRenderChannelUnused() {
        if(mUnusedListener != null){
            mUnusedListener.onRenderChannelUnused();
        }
    }

    /**
     * A stream with the same id is not unlinked first, so link runs again on the agent.
     * videoStream must not be null while another stream is held, because its id is read.
     */
    public synchronized void linkVideoStream(VideoStream videoStream) {
        YCLog.info(TAG, "linkVideoStream:" + videoStream + " this:" + this);
        if (mVideoStream != null) {
            if (mVideoStream.getId() != videoStream.getId()) {
                unlinkVideoStream();
            }
        }
        mVideoStream = videoStream;
        link();
    }

    public synchronized void unlinkVideoStream() {
        YCLog.info(TAG, "unlinkVideoStream");
        if(mVideoStream != null) {
            unlink();
            mVideoStream = null;
        }
    }

    public RenderAgent getRenderAgent(){
        return mRenderAgent;
    }

    /**
     * An agent without a render is refused silently, leaving any current agent in place. Relinking
     * the same instance skips the unlink and calls link again.
     */
    public synchronized void linkRenderAgent(RenderAgent renderAgent) {
        YCLog.info(TAG, "linkRenderAgent:" + renderAgent + " this:" + this);
        if(renderAgent == null || renderAgent.getRender() == null) {
            return;
        }

        if(mRenderAgent != null){
            if(mRenderAgent != renderAgent){
                unlinkRenderAgent();
            }
        }

        mRenderAgent = renderAgent;
        link();
    }

    /**
     * unlink runs before the field is cleared because the private unlink needs both sides present
     * to reach the agent.
     */
    public synchronized void unlinkRenderAgent() {
        YCLog.info(TAG, "unlinkRenderAgent");
        if(mRenderAgent != null) {
            unlink();
            mRenderAgent = null;
        }
    }

    /**
     * Does nothing until both a stream and an agent are held, which is how the two link orders
     * meet.
     */
    private void link() {
        YCLog.info(TAG, "link renderAgent is " + mRenderAgent + ",videoStream is " + mVideoStream);
        if(mRenderAgent != null && mVideoStream != null){
            mRenderAgent.link(mVideoStream);
        }
    }

    private void unlink() {
        YCLog.info(TAG, "unlink renderAgent is " + mRenderAgent + ",videoStream is " + mVideoStream);
        if(mRenderAgent != null && mVideoStream != null){
            mRenderAgent.unlink(mVideoStream);
        }
    }

    /**
     * Only forwards to the listener; the channel keeps no copy of the state.
     */
    public void setVideoState(MediaState.VideoState videoState) {
        if(mListener != null){
            mListener.onVideoStateChange(videoState);
        }
    }
    public VideoStream getVideoStream(){
        return mVideoStream;
    }
    public interface IRenderChannelUnusedListener{
        public void onRenderChannelUnused();
    }

    public interface IRenderChannelListener{
        public void onVideoStateChange(MediaState.VideoState videoState);
    }
}
