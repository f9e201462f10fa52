/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource): the tracks picked.
 */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length;

    /**
     * ExoPlayer takes the selections themselves, not a count.
     */
    public TrackSelectionArray(int length) {
        this.length = length;
    }
}
