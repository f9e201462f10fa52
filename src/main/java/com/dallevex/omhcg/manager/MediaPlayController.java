/*
 * Plays one audio clip at a time from a URL and reports its progress, by id, to a
 * PlayProgressListener. play2 works as a toggle. Calling it with the id that is playing stops that
 * clip. Any other call stops or releases the current player and builds a new one through
 * initPlayer, which uses ExoPlayer with an OkHttp data source below Lollipop and MediaPlayer from
 * Lollipop on. Player callbacks move playState from PREPARING to PLAYING, start a one-second tick
 * that reports counts, and on completion report finish and release the player. Most callbacks take
 * the same monitor as the public methods, directly or through startProgressTimer, because both
 * sides read and write playState, playId and the players.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import com.apkfuns.logutils.LogUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class MediaPlayController {
    public static final String TAG = "MediaPlayController";
    /**
     * Used only below Lollipop, and replaced by a new instance on every play2.
     */
    private SimpleExoPlayer exoPlayer;
    /**
     * Used only from Lollipop on; likewise rebuilt for every play2 and released on completion or
     * stop.
     */
    private MediaPlayer mediaPlayer;
    private PlayProgressListener progressListener;
    /**
     * Id of the clip last passed to play2. It is reported with every progress callback and set to
     * -1 when the same id is toggled off.
     */
    private long playId;
    /**
     * Subscription of the one-second progress tick. It is disposed before a new tick starts and
     * when playback stops or ends.
     */
    Disposable progressDisposable;
    private final static int STATE_IDLE = 0;
    private final static int STATE_PREPARING = 1;
    private final static int STATE_PLAYING = 2;
    /**
     * Moves from IDLE to PREPARING in play2 and from PREPARING to PLAYING when the player is
     * ready. It goes back to IDLE on stop or end.
     */
    private int playState = STATE_IDLE;
    /**
     * Built in initPlayer for the ExoPlayer path on the OkHttp client taken from RetrofitManager,
     * so clip downloads share that client.
     */
    DataSource.Factory dataSourceFactory;
    /**
     * Set together with playId and cleared with it when the same id is toggled off.
     */
    private String mediaUrl;

    public MediaPlayController(PlayProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Runs from play2 while play2 holds the monitor. It creates a fresh player each time and
     * releases nothing itself, so play2 must stop or release the previous player first.
     */
    private synchronized void initPlayer() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            DefaultLoadControl loadControl = new DefaultLoadControl();
            exoPlayer = ExoPlayerFactory.newSimpleInstance(BaseApp.getInstance().getApplicationContext(), trackSelector, loadControl);
            dataSourceFactory = new OkHttpDataSourceFactory(RetrofitManager.getInstance().getOkHttpClient(), Util.getUserAgent(BaseApp.getInstance(), "poko"), null);
            exoPlayer.addListener(new ExoPlayer.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                // Maps ExoPlayer states onto playState. The ENDED branch locks the controller like
                // the public methods do, because it releases the player and resets playState.
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int state) {
                    LogUtils.tag(TAG).d(state);
                    // Only idle, ready and ended change playState. Buffering leaves it as it is, so
                    // a clip that is buffering keeps its current state.
                    switch (state) {
                        case ExoPlayer.STATE_IDLE:
                            playState = STATE_IDLE;
                            break;
                        case ExoPlayer.STATE_BUFFERING:
                            break;
                        // READY comes after prepare and again when buffering ends.
                        // startProgressTimer cancels any running tick first, so each READY
                        // restarts the reported count at 1.
                        case ExoPlayer.STATE_READY:
                            playState = STATE_PLAYING;
                            startProgressTimer();
                            break;
                        case ExoPlayer.STATE_ENDED:
                            synchronized (MediaPlayController.this) {
                                cancelProgressTimer();
                                // Reports finish with a zero count before the release, so the
                                // listener learns of the end even though no more ticks will come.
                                progressListener.onProgress(playId, 0, true);
                                try {
                                    exoPlayer.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                playState = STATE_IDLE;
                            }
                            break;
                    }
                }

                @Override
                public void onPositionDiscontinuity() {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }
            });
            // Playback begins on its own once prepare in play2 has loaded enough; this path has no
            // separate start call.
            exoPlayer.setPlayWhenReady(true);
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    synchronized (MediaPlayController.this) {
                        // A prepare callback from a player that play2 has since replaced is
                        // ignored, so only the current player starts and drives playState.
                        if (mp == mediaPlayer) {
                            playState = STATE_PLAYING;
                            mediaPlayer.start();
                            startProgressTimer();
                        }
                    }
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtils.tag(TAG).d("onCompletion ");
                    synchronized (MediaPlayController.this) {
                        cancelProgressTimer();
                        // Same end sequence as the ExoPlayer ENDED case: stop the tick, report
                        // finish, release the finished player and go idle.
                        progressListener.onProgress(playId, 0, true);
                        try {
                            mp.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        playState = STATE_IDLE;
                    }
                }
            });
        }
    }

    /**
     * PREPARING counts as not playing, so a clip that is still loading returns false.
     */
    public synchronized boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public long getPlayId() {
        return playId;
    }

    /**
     * Reports a zero count with finish false, unlike a natural end. If no player was ever built,
     * it only resets playState.
     */
    public synchronized void stop() {
        LogUtils.tag(TAG).d("stop ");
        cancelProgressTimer();
        if (progressListener != null) {
            progressListener.onProgress(playId, 0, false);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (exoPlayer == null) {
                playState = STATE_IDLE;
                return;
            }
            exoPlayer.stop();
            exoPlayer.release();
        } else {
            if (mediaPlayer == null) {
                playState = STATE_IDLE;
                return;
            }

            // Each MediaPlayer call is wrapped on its own, so a failure in stop still lets release
            // run.
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        playState = STATE_IDLE;
    }

    /**
     * Trace: play2(7, a) while idle sets playId to 7 and prepares. A second play2(7, a) while
     * playing stops the clip and sets playId to -1. play2(8, b) while 7 plays stops 7 and goes on
     * to prepare 8. While 7 is still preparing, play2(7, a) releases that player and prepares
     * again instead of toggling off.
     */
    public synchronized void play2(long id, String url) {
        LogUtils.tag(TAG).d(StringUtils.formatString("play() id:%d, status:%d", id, playState));
        if (playState == STATE_PLAYING) {
            stop();

            // Only the same id toggles off; a different id falls through and starts the new clip.
            if (playId == id) {
                playId = -1;
                this.mediaUrl = null;
                return;
            }
        } else if (playState == STATE_PREPARING) {
            // A player that is still preparing is released without stop. No progress callback is
            // sent, because the tick only starts once the player is ready.
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if (exoPlayer != null)
                        exoPlayer.release();
                } else {
                    if (mediaPlayer != null)
                        mediaPlayer.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // playId is set before the new player exists, so every tick and end callback from now on
        // reports the new id.
        playId = id;
        this.mediaUrl = url;

        try {
            initPlayer();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ExtractorMediaSource audioSource = new ExtractorMediaSource(Uri.parse(url), dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                playState = STATE_PREPARING;
                // prepare returns at once; the READY event later moves playState to PLAYING.
                exoPlayer.prepare(audioSource);
            } else {
                // If setDataSource throws IOException, playState is not moved to PREPARING and no
                // prepare starts.
                mediaPlayer.setDataSource(BaseApp.getInstance(), Uri.parse(url));
                playState = STATE_PREPARING;
                // prepareAsync returns at once; onPrepared then starts playback and the tick.
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no tick has been started or it is already disposed.
     */
    private synchronized void cancelProgressTimer() {
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
    }

    @SuppressLint("CheckResult")
    private synchronized void startProgressTimer() {
        cancelProgressTimer();
        // Observable.interval with no scheduler emits on RxJava's computation scheduler, first at
        // 0 ms and then every 1000 ms. The listener gets tick + 1, so it sees 1 at once, 2 after
        // one second, and so on.
        progressDisposable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {
                progressListener.onProgress(playId, aLong + 1, false);
            }
        });
    }

    public interface PlayProgressListener {
        /**
         * duration carries the tick count while playing and 0 on stop or end. finish is true only
         * on a natural end.
         */
        void onProgress(long id, long duration, boolean finish);
    }
}
