/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource): the container formats read; the stand-in's player leaves them to
 * android.media.MediaPlayer.
 */
package com.google.android.exoplayer2.extractor;

/**
 * Empty here, while ExoPlayer's version creates the extractors for each container format.
 */
public final class DefaultExtractorsFactory {
}
