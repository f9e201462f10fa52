/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource): where media bytes come from.
 */
package com.google.android.exoplayer2.upstream;

/**
 * No open, read or close here, unlike ExoPlayer's DataSource.
 */
public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
