/*
 * Couples one render object of type T with one Decoder and tracks whether it is linked to a video
 * stream. link and unlink flip the linked flag and pass the stream on to the decoder, which then
 * notifies its callbacks. Destroying the render clears it and marks the decoder unused. release
 * does the same, then detaches this agent's decoder callback and drops the decoder.
 */
package com.dallevex.sdk.live.video.deprecate.media.proxy;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.media.decoder.Decoder;
import com.dallevex.sdk.live.video.deprecate.media.model.VideoStream;
import com.dallevex.sdk.live.video.deprecate.media.model.YYVideoStream;

public abstract class RenderAgent<T> {

    protected static final String TAG = "[KWMediaModule]Render";
    private boolean mIsLinked = false;

    private T mRender;
    private Decoder mDecoder;
    private LifeCycleCallback mLifeCycleCallback;
    private Decoder.DecoderCallback mDecoderCallback;

    public T getRender() {
        return mRender;
    }

    public  void setRender(T render) {
        mRender = render;
    }

    public Decoder getDecoder() {
        return mDecoder;
    }

    public void setDecoder(Decoder decoder){
        mDecoder = decoder;
    }

    public void setDecoderUsed(boolean isUsed){
        if(mDecoder != null){
            mDecoder.setUsed(isUsed);
        }
    }

    public boolean isLinked(){
        return mIsLinked;
    }

    /**
     * The flag is set even without a decoder, so isLinked reports the channel's view rather than
     * whether the decoder heard about the link.
     */
    public void link(VideoStream videoStream) {
        mIsLinked = true;
        if(mDecoder != null){
            mDecoder.link(this,videoStream);
        }
    }

    public void unlink(VideoStream videoStream) {
        mIsLinked = false;
        if(mDecoder != null){
            mDecoder.unlink(this,videoStream);
        }
    }

    /**
     * With no decoder set, the call does nothing and the callback is not stored. Passing null
     * removes the last stored callback from the decoder, while a non-null one becomes the stored
     * callback and is registered.
     */
    public void setDecoderCallback(Decoder.DecoderCallback callback) {
        if(mDecoder != null) {
            if (callback == null) {
                mDecoder.removeDecoderCallback(mDecoderCallback);
            } else {
                mDecoderCallback = callback;
                mDecoder.addDecoderCallback(mDecoderCallback);
            }
        }
    }

    public void setLifeCycleCallback(LifeCycleCallback callback){
        mLifeCycleCallback = callback;
    }

    /*
     * 生命周期
     */
    public interface LifeCycleCallback {

        public void onRenderCreated(RenderAgent render);

        public void onRenderDestroy();
    }

    public void onRenderCreated()
    {
        if(mLifeCycleCallback != null){
            mLifeCycleCallback.onRenderCreated(this);
        }
    }

    /**
     * A second call finds mRender null, logs an error and returns, so the lifecycle listener hears
     * onRenderDestroy once per render set through setRender.
     */
    public void onRenderDestroy()
    {
        if(mRender == null) {
            YCLog.error(TAG, "mRender == null");
            return;
        }
        if(mLifeCycleCallback != null){
            mLifeCycleCallback.onRenderDestroy();
        }
        // Cleared after notifying, so during onRenderDestroy the listener can still read the
        // render through getRender.
        mRender = null;
        if(mDecoder != null){
            mDecoder.setUsed(false);
        }
    }

    public void release(){
        YCLog.info(TAG, "release");
        onRenderDestroy();
        // Cleared only after onRenderDestroy has run, so the listener still receives that event.
        setLifeCycleCallback(null);
        if(mDecoder != null){
            mDecoder.removeDecoderCallback(mDecoderCallback);
            mDecoderCallback = null;
            mDecoder = null;
        }
    }

    public abstract void linkToStream(VideoStream videoStream);
    public abstract void unlinkToStream(VideoStream videoStream);

    /**
     * Throws ClassCastException unless the stream is a YYVideoStream.
     */
    protected YYVideoStream getVideoStream(VideoStream videoStream){
        return (YYVideoStream)videoStream;
    }
}
