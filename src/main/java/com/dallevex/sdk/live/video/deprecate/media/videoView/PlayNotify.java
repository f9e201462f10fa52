/*
 * Turns decoder callbacks into numeric play-state updates and video-size notifications for one
 * optional IPlayListener. Every state change goes through setPlayState, which writes into one
 * shared PlayState object and passes that same instance to the listener. Link does nothing.
 * Unlink, open, close and stop all report 103. Start and the hardware-error callbacks report other
 * codes, sometimes two in a row. With no listener set, states are still recorded and sizes are
 * only logged.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.OMXAgent;
import com.dallevex.sdk.live.video.deprecate.api.IPlayListener;
import com.dallevex.sdk.live.video.deprecate.api.MediaState;
import com.dallevex.sdk.live.video.deprecate.media.decoder.Decoder;

public class PlayNotify implements Decoder.DecoderCallback {
    private final String  TAG                 = "[KWMediaModule]Decoder";
    /**
     * Starts at 103 and is the only instance ever handed out; getPlayState returns it directly, so
     * a caller holding it sees every later change.
     */
    private final MediaState.PlayState mPlayState = new MediaState.PlayState(103);
    private IPlayListener mPlayListener;

    public void setPlayListener(IPlayListener listener) {
        mPlayListener = listener;
    }
    /**
     * Notifies even when the state does not change, so repeated stop/close/unlink calls each reach
     * the listener with 103.
     */
    public void setPlayState(int state) {
        mPlayState.state = state;
        if (mPlayListener != null) {
            mPlayListener.onPlayStateChanged(mPlayState);
        }
    }

    public void onVideoSizeChanged(int width, int height) {
        YCLog.info(TAG, "PlayNotify onVideoSizeChanged w:" + width + " h:" + height + " listener:" + mPlayListener);
        if (mPlayListener != null) {
            mPlayListener.onVideoSizeChanged(width, height);
        }
    }

    public MediaState.PlayState getPlayState(){
        return mPlayState;
    }
    public boolean isPlaying() {
        return mPlayState.state == 101;
    }

    @Override
    public void onDecoderLink() {
    }

    @Override
    public void onDecoderUnlink() {
        setPlayState(103);
    }

    @Override
    public void onDecoderStart(int format, final boolean isHw) {
        // 1668703592 is the 'hevc' fourcc
        if (format == 1668703592 && isHw) {
            setPlayState(108);
        }
        setPlayState(101);

        // The size is read from OMXAgent after the state has been reported, so the listener sees
        // 101 before the size.
        onVideoSizeChanged(OMXAgent.getWidth(), OMXAgent.getHeight());
    }

    @Override
    public void onDecoderStop() {
        setPlayState(103);
    }

    @Override
    public void onDecoderOpen(int format, int flags) {
        setPlayState(103);
    }

    @Override
    public void onDecoderClose() {
        setPlayState(103);
    }
    @Override
    public void onHardDecoderError(int sei, int format, boolean fatal) {
        // Can report up to two states per call. For example, HEVC with sei 1 and fatal gives 110
        // then 107, while a non-HEVC non-fatal error gives only 105; a sei other than 0 or 1 adds
        // nothing.
        if (format == 1668703592) {
            if (0 == sei) {
                setPlayState(109);
            }else if (1 == sei) {
                setPlayState(110);
            }
        }
        if (fatal) {
            if (format == 1668703592) {
                setPlayState(107);
            }else {
                setPlayState(104);
            }
        }else {
            setPlayState(105);
        }
    }

    @Override
    public void onHardDecoderCloseError() {
        setPlayState(106);
    }

    @Override
    public void onHardDecoderSlow() {
        setPlayState(111);
    }
}
