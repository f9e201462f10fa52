/*
 * Adapts HYVODPlayer to the NikoBasePlayer template. onPlayStateChanged translates engine
 * callbacks into NikoPlayerState transitions through setState. Looping is done here by replaying
 * when playback ends. The class remembers the attached HYMVideoLayout and reattaches it when a
 * source is opened. Speed, volume, surface and video size are accepted but have no effect, or
 * return fixed values.
 */
package com.dallevex.niko.common.player.base.impl;

import android.view.Surface;
import android.widget.FrameLayout;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.player.base.NikoBasePlayer;
import com.dallevex.niko.common.player.bean.NikoPlayerState;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYVODPlayer;
import com.dallevex.sdk.api.HYVodPlayerListenerAdapter;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import java.util.Map;

/**
 * 基于HYVODPlayer的播放器封装
 */

public class NikoHuyaPlayer extends NikoBasePlayer {

    /**
     * Replaced by each initPlayer call, both at construction and on reset. It has no initializer,
     * so the instance created during the superclass constructor survives.
     */
    private HYVODPlayer player;
    private int bufferPercent;
    private HYMVideoLayout videoLayout;
    private boolean looping;

    public NikoHuyaPlayer(boolean hardwareDecoder) {
        super(hardwareDecoder);
    }

    @Override
    protected void initPlayer() {
        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableAudioMode = false;
        // The one flag controls both the regular and the HEVC hardware decoder.
        param.enableHardwareDecoder = hardwareDecoder;
        param.enableHevcHardwareDecoder = hardwareDecoder;
        param.viewType = HYConstant.PlayerViewType.TextureView;
        player = HYVODPlayer.create(param);
    }


    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    protected void openSource(String source, Map<String, String> headers) {
        // The base class field url is used rather than the source parameter. A null url returns
        // without any state change.
        if (url == null) {
            return;
        }
        try {
            // After reset the new engine has no view, so the remembered layout is attached again
            // before playback starts.
            if (videoLayout != null) {
                player.addVideoView(videoLayout.getContext(), videoLayout);
            }
            player.startPlay(url);
        } catch (Exception e) {
            setState(NikoPlayerState.ERROR);
            e.printStackTrace();
        }
    }

    @Override
    protected void playInternal() {
        // From PAUSE the engine resumes. From PREPARED the url is started again from its
        // beginning.
        if (state == NikoPlayerState.PAUSE) {
            player.resume();
        } else {
            player.startPlay(url);
        }
    }

    @Override
    protected void pauseInternal() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stopPlay();
        // STOP is set directly, so a later engine Stop callback is dropped by setState as no
        // change.
        setState(NikoPlayerState.STOP);
    }

    private void onPlayStateChanged(HYConstant.VodPlayState state) {
        KLog.info("HuyaPlayer:" + state);
        switch (state) {
            case Ready:
                setState(NikoPlayerState.PREPARED);
                break;
            case Start:
                // The listener receives two transitions here: FIRST_RENDER_START, then PLAYING.
                setState(NikoPlayerState.FIRST_RENDER_START);
                setState(NikoPlayerState.PLAYING);
                break;
            case Buffering:
                setState(NikoPlayerState.BUFFER_START);
                break;
            case Playing:
                setState(NikoPlayerState.PLAYING);
                break;
            case Paused:
                setState(NikoPlayerState.PAUSE);
                break;
            case Stop:
                setState(NikoPlayerState.STOP);
                break;
            case Ended:
                // With looping on, playback restarts at position 0 and COMPLETED is never
                // reported.
                if (looping) {
                    player.rePlay(url, 0L);
                    break;
                }
                setState(NikoPlayerState.COMPLETED);
                break;
            case Error:
                setState(NikoPlayerState.ERROR);
                break;
        }
    }

    @Override
    public void setVideoLayout(FrameLayout videoView) {
        // Views of other types are ignored. Any earlier layout is detached before the new one is
        // attached.
        if (videoView instanceof HYMVideoLayout) {
            if (videoLayout != null) {
                player.removeVideoView(videoLayout);
            }
            videoLayout = (HYMVideoLayout) videoView;
            player.addVideoView(videoView.getContext(), videoLayout);
        }
    }

    @Override
    public long getDuration() {
        return player.getTotalTime();
    }

    @Override
    public long getCurrentPosition() {
        return player.getPlaybackTime();
    }

    @Override
    public void setSurface(Surface surface) {

    }

    @Override
    protected void setupListener() {
        player.setPlayerListener(new HYVodPlayerListenerAdapter() {
            @Override
            public void onBufferingChanged(HYVODPlayer mp, int percent) {
                // Stored only for getBufferPercent; notifyBufferingUpdate is not called from here.
                bufferPercent = percent;
            }

            @Override
            public void onStateChanged(HYVODPlayer player, HYConstant.VodPlayState state) {
                onPlayStateChanged(state);
            }

            @Override
            public void onVideoSizeChanged(HYVODPlayer mp, int width, int height) {
                notifyVideoSizeChanged(width, height);
            }
        });
    }

    @Override
    public int getBufferPercent() {
        return bufferPercent;
    }

    @Override
    protected void doSeek(long targetTime) {
        // The cast keeps only the low 32 bits, so targets above Integer.MAX_VALUE become different
        // values.
        player.seekTo((int) targetTime);
    }

    @Override
    public void stopAndRelease() {
        // The view is detached, then playback is stopped and the engine released, leaving the
        // state IDLE.
        if (videoLayout != null) {
            player.removeVideoView(videoLayout);
        }
        player.stopPlay();
        player.release();

        setState(NikoPlayerState.IDLE);
    }

    @Override
    public void setPlaybackSpeed(float speed) {

    }

    @Override
    public float adjustSpeed(float speed) {
        // Always reports 1, whatever speed is requested.
        return 1;
    }

    @Override
    protected void applyVolume(int progress) {

    }

    @Override
    public int getVideoWidth() {
        // Video width and height are always reported as 0.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }
}
