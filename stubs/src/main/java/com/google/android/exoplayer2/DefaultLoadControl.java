/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource): how much to buffer; the stand-in's player leaves buffering to
 * android.media.MediaPlayer.
 */
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
