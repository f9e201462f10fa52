/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource): a source of media for the player.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    /**
     * ExoPlayer's own MediaSource has no getUri.
     */
    Uri getUri();
}
