/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource): the tracks a source has.
 */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length;

    /**
     * ExoPlayer builds this from track groups, not from a count.
     */
    public TrackGroupArray(int length) {
        this.length = length;
    }
}
