/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource): the player and what it tells its listeners, under the one-letter
 * names the app uses: a(Timeline, Object) timeline changed, a(TrackGroupArray, TrackSelectionArray)
 * tracks changed, a(boolean, int) player state changed (1 idle, 2 buffering, 3 ready, 4 ended),
 * a() position discontinuity, a(boolean) loading changed, a(ExoPlaybackException) error.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface ExoPlayer {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        void a(Timeline timeline, Object manifest);

        void a(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void a(boolean playWhenReady, int playbackState);

        void a();

        void a(boolean isLoading);

        void a(ExoPlaybackException error);
    }
}
