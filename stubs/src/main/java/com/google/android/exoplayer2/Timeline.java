/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource): what is being played. The stand-in plays one item.
 */
package com.google.android.exoplayer2;

public class Timeline {
    /**
     * Always one window here, unlike ExoPlayer's abstract Timeline, whose window count comes from
     * the media.
     */
    public int getWindowCount() {
        return 1;
    }
}
