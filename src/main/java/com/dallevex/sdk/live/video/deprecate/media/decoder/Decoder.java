/*
 * Base for decoders that keep a list of callbacks and fan decoder events out to them. Subclasses
 * can hand mDecoderCallbackAgent to the decoding side as a single callback, and the agent relays
 * each event to every callback registered through addDecoderCallback. link and unlink, called by
 * RenderAgent, notify the same list. All list changes and every dispatch lock the decoder
 * instance, so a callback cannot be added or removed while another thread is delivering an event.
 */
package com.dallevex.sdk.live.video.deprecate.media.decoder;

import com.dallevex.sdk.live.video.deprecate.OMXAgent;
import com.dallevex.sdk.live.video.deprecate.media.model.VideoStream;
import com.dallevex.sdk.live.video.deprecate.media.proxy.RenderAgent;

import java.util.ArrayList;

public abstract class Decoder {

    protected static final String TAG = "[KWMediaModule]Decoder";

    protected DecoderCallbackAgent mDecoderCallbackAgent;
    protected DecoderCallback mDecoderCallback;

    private int mDecoderType;
    /**
     * Set through RenderAgent from the channel's connected state and cleared when the render is
     * destroyed.
     */
    private boolean mIsused = false;
    protected boolean mEnableHardDecode;
    /**
     * Guarded by the decoder's own monitor; both the Decoder methods and the inner agent lock that
     * same object.
     */
    protected ArrayList<DecoderCallback> mDecoderCallbackList = new ArrayList<Decoder.DecoderCallback>();

    public Decoder(int decoderType) {
        mDecoderType = decoderType;
        mDecoderCallbackAgent = new DecoderCallbackAgent();
    }

    public int getDecoderType() {
        return mDecoderType;
    }
    
    public void setUsed(boolean isUsed) {
        mIsused = isUsed;
    }

    public boolean isUsed() {
        return mIsused;
    }

    public abstract int getDecodeWidth();

    public abstract int getDecodeHeight();

    public boolean isEnableHardDecode() {
        return mEnableHardDecode;
    }

    public void setEnableHardDecode(boolean enableHardDecode) {
        mEnableHardDecode = enableHardDecode;
    }

    /**
     * The contains check ignores duplicates, so a callback registered twice still receives each
     * event once, and a single remove takes it off.
     */
    public void addDecoderCallback(DecoderCallback decodercb) {
        synchronized (this) {
            if (!mDecoderCallbackList.contains(decodercb)) {
                mDecoderCallbackList.add(decodercb);
            }
        }
    }

    public void removeDecoderCallback(DecoderCallback decodercb) {
        synchronized (this) {
            mDecoderCallbackList.remove(decodercb);
        }
    }

    public void setDecoderCallback(DecoderCallback decoderCallback) {
        mDecoderCallback = decoderCallback;
    }

    /**
     * Notifies every registered callback in the order they were added, while holding the decoder
     * lock.
     */
    public void link(RenderAgent renderAgent,VideoStream videoStream) {
        synchronized (this) {
            if(mDecoderCallbackList!=null){
                for(DecoderCallback cb:mDecoderCallbackList){
                    cb.onDecoderLink();
                }
            }
        }
    }

    /**
     * 解码器和外部的回调代理
     */
    public class DecoderCallbackAgent implements DecoderCallback {

        /**
         * Each relay runs the callbacks while holding the decoder lock. A callback that calls
         * addDecoderCallback or removeDecoderCallback from the same thread changes the list during
         * iteration, and ArrayList's iterator then throws ConcurrentModificationException.
         */
        @Override
        public void onDecoderLink(){
            synchronized (Decoder.this) {
                for(DecoderCallback cb:mDecoderCallbackList){
                    cb.onDecoderLink();
                }
            }
        }

        @Override
        public void onDecoderUnlink(){
            synchronized (Decoder.this) {
                for(DecoderCallback cb:mDecoderCallbackList){
                    cb.onDecoderUnlink();
                }
            }
        }

        @Override
        public void onDecoderStart(int decodeType, boolean fromIdle) {
            synchronized (Decoder.this) {
                for(DecoderCallback cb:mDecoderCallbackList){
                    cb.onDecoderStart(decodeType, fromIdle);
                }
            }
        }

        @Override
        public void onDecoderStop() {
            synchronized (Decoder.this) {
                for(DecoderCallback cb:mDecoderCallbackList){
                    cb.onDecoderStop();
                }
            }
        }

        @Override
        public void onDecoderOpen(int mWidth, int mHeight) {
            synchronized (Decoder.this) {
                for(DecoderCallback cb:mDecoderCallbackList){
                    cb.onDecoderOpen(mWidth,mHeight);
                }
            }
        }

        @Override
        public void onDecoderClose() {
            synchronized (Decoder.this) {
                for(DecoderCallback cb:mDecoderCallbackList){
                    cb.onDecoderClose();
                }
            }
        }

        @Override
        public void onHardDecoderError(int status, int errorCode, boolean reopen) {
            synchronized (Decoder.this) {
                for(DecoderCallback cb:mDecoderCallbackList){
                    cb.onHardDecoderError(status, errorCode, reopen);
                }
            }
        }

        @Override
        public void onHardDecoderCloseError() {
            synchronized (Decoder.this) {
                for(DecoderCallback cb:mDecoderCallbackList){
                    cb.onHardDecoderCloseError();
                }
            }
        }

        @Override
        public void onHardDecoderSlow() {
            synchronized (Decoder.this) {
                for(DecoderCallback cb:mDecoderCallbackList){
                    cb.onHardDecoderSlow();
                }
            }
        }
    }

    public abstract void closeDecoder();

    /**
     * Adds link and unlink events to OMXAgent.OMXCallback, so one listener receives both the link
     * events and the OMX events the agent relays.
     */
    public interface DecoderCallback extends OMXAgent.OMXCallback{
        void onDecoderLink();
        void onDecoderUnlink();
    }

    /**
     * Mirrors link by notifying every registered callback with onDecoderUnlink under the decoder
     * lock.
     */
    public void unlink(RenderAgent renderAgent, VideoStream videoStream) {
        synchronized (this) {
            if(mDecoderCallbackList!=null){
                for(DecoderCallback cb:mDecoderCallbackList){
                    cb.onDecoderUnlink();
                }
            }
        }
    }
}
