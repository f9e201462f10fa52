/*
 * Defines a template for video players. Subclasses supply the engine hooks (initPlayer,
 * setupListener, openSource, playInternal, pauseInternal, doSeek, applyVolume). The final public
 * methods call these hooks only in allowed states. Every state change goes through setState, which
 * notifies the listener. After reset, setState also re-applies the saved seek position once
 * PREPARED is reached. reset rebuilds the engine and reopens the url and headers stored by the
 * last load.
 */
package com.dallevex.niko.common.player.base;

import android.view.Surface;
import android.widget.FrameLayout;

import com.dallevex.niko.common.player.bean.NikoPlayerMode;
import com.dallevex.niko.common.player.bean.NikoPlayerState;

import java.util.Map;

/**
 * desc :   基础的播放器控制法方法定义
 */
public abstract class NikoBasePlayer implements NikoIPlayer {

    /**
     * Upper bound for volume: setVolume accepts 0 to 200 inclusive, and getMaxVolume reports this
     * value.
     */
    private static final int MAX_PROGRESS = 200;
    protected Surface surface;
    protected String url;
    protected Map<String, String> headers;
    protected NikoPlayerState state = NikoPlayerState.IDLE;
    protected boolean hardwareDecoder;
    private OnPlayerListener listener;
    private NikoPlayerMode playerMode = NikoPlayerMode.ALIGN_CENTER;
    /**
     * Last target accepted by seekTo. reset replays it on the rebuilt engine.
     */
    private long seekPosition;
    /**
     * Set by reset when the new engine is not yet seekable. setState clears it on PREPARED after
     * performing the seek.
     */
    private boolean pendingRestore;
    /**
     * Starts at 100, half of MAX_PROGRESS, and is applied in the constructor.
     */
    private int volume = 100;


    public NikoBasePlayer(final boolean hardwareDecoder) {
        this.hardwareDecoder = hardwareDecoder;
        // These hooks run inside the superclass constructor, before subclass field initializers. A
        // subclass field declared with an initializer would be overwritten after initPlayer
        // assigns it.
        initPlayer();
        setupListener();
        setVolume(volume);
    }

    protected abstract void initPlayer();

    /**
     * 设置播放器状态监听
     */
    protected abstract void setupListener();

    protected abstract void openSource(String url, Map<String, String> headers);

    protected abstract void playInternal();

    protected abstract void pauseInternal();

    /**
     * 快进到指定位置
     *
     * @param targetTime
     */
    protected abstract void doSeek(long targetTime);

    @Override
    public NikoPlayerState getState() {
        return state;
    }

    @Override
    public final void load(final String url) {
        loadWithHeaders(url, null);
    }

    @Override
    public final void loadWithHeaders(final String url, final Map<String, String> headers) {
        // Kept so that reset can reopen the same source with the same headers.
        this.url = url;
        this.headers = headers;

        openSource(this.url, this.headers);
    }

    @Override
    public final void release() {
        // The surface is released and nulled before the engine is stopped.
        releaseSurface();
        stopAndRelease();
    }

    @Override
    public int getVolume() {
        return volume;
    }

    @Override
    public int getMaxVolume() {
        return MAX_PROGRESS;
    }

    @Override
    public final void play() {
        // From PREPARED the state is left for engine callbacks to advance. From PAUSE it is set to
        // PLAYING at once.
        if (state == NikoPlayerState.PAUSE || state == NikoPlayerState.PREPARED) {
            playInternal();

            if (state == NikoPlayerState.PAUSE) {
                setState(NikoPlayerState.PLAYING);
            }
        }
    }

    @Override
    public final void setVolume(int progress) {
        // Out-of-range values are ignored. For example, 250 leaves volume unchanged and nothing is
        // applied.
        if (progress >= 0 && progress <= MAX_PROGRESS) {
            volume = progress;
            applyVolume(volume);
        }
    }

    protected abstract void applyVolume(int volume);

    @Override
    public final void reset() {
        // Tears down the engine and creates a fresh one, with a new listener, before reopening the
        // saved source.
        stopAndRelease();
        initPlayer();
        setupListener();

        loadWithHeaders(url, headers);
        // Seeks now if the new player already reports PAUSE or PREPARED, otherwise once it is prepared.
        pendingRestore = state != NikoPlayerState.PAUSE && state != NikoPlayerState.PREPARED;
        seekTo(seekPosition);
    }

    @Override
    public final void seekTo(long targetTime) {
        // seekPosition is recorded only in these states. Playback starts before the seek, since
        // starting from PREPARED opens the source again at its beginning.
        if (state == NikoPlayerState.PAUSE || state == NikoPlayerState.PREPARED) {
            seekPosition = targetTime;
            playInternal();
            seekImmediately(seekPosition);
        }
    }

    @Override
    public final void pause() {
        // Only PLAYING can pause. The state becomes PAUSE without waiting for an engine callback.
        if (state == NikoPlayerState.PLAYING) {
            pauseInternal();
            setState(NikoPlayerState.PAUSE);
        }
    }


    @Override
    public final void seekImmediately(long targetTime) {
        // Unlike seekTo, this has no state check and does not update seekPosition, so reset will
        // not restore this target.
        doSeek(targetTime);
    }

    @Override
    public void setPlayerListener(OnPlayerListener OnPlayerListener) {
        listener = OnPlayerListener;
    }

    @Override
    public void setPlayerMode(NikoPlayerMode mode) {
        // A null mode is ignored, and the previous mode stays in effect.
        if (mode != null) {
            playerMode = mode;
        }
    }

    @Override
    public void setVideoLayout(FrameLayout videoView) {
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return playerMode == NikoPlayerMode.FULL_SCREEN;
    }

    @Override
    public boolean isIdle() {
        return state == NikoPlayerState.IDLE;
    }

    @Override
    public boolean isError() {
        return state == NikoPlayerState.ERROR;
    }

    @Override
    public boolean isPlaying() {
        return state == NikoPlayerState.PLAYING;
    }

    @Override
    public boolean isPrepared() {
        return state == NikoPlayerState.PREPARED;
    }

    protected void setState(NikoPlayerState playerState) {
        // Null or unchanged states are dropped, so the listener hears only real transitions; for
        // example, PLAYING followed by PLAYING gives one callback.
        if (playerState != null && playerState != state) {
            state = playerState;
            if (listener != null) {
                listener.onStateChanged(state);
            }
            // This one-shot restore completes the seek deferred by reset.
            if (state == NikoPlayerState.PREPARED && pendingRestore) {
                pendingRestore = false;
                seekImmediately(seekPosition);
            }
        }
    }

    /**
     * Each notify helper does nothing when no listener is set.
     */
    protected void notifyBufferingUpdate(int percentage) {
        if (listener != null) {
            listener.onBufferingUpdate(percentage);
        }
    }

    protected void notifyVideoSizeChanged(int width, int height) {
        if (listener != null) {
            listener.onVideoSizeChanged(width, height);
        }
    }

    protected void notifySeekComplete(int position) {
        if (listener != null) {
            listener.onSeekComplete(position);
        }
    }

    /**
     * 释放Surface
     */
    private void releaseSurface() {
        // Nulling the field makes a second release skip the surface.
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
