/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource): told of data transfers (the app passes none).
 */
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
    void onTransferEnd(DataSource source);
}
