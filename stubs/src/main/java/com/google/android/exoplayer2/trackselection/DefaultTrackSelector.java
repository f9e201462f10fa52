/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource): picks the tracks to play; the stand-in plays the one audio track.
 */
package com.google.android.exoplayer2.trackselection;

/**
 * Empty here, so it selects no tracks.
 */
public class DefaultTrackSelector {
}
