/*
 * Bare constants with no data or transitions of their own; whichever player reports them decides
 * the order in which they come.
 */
package com.dallevex.niko.common.player.bean;

/**
 * The states a NikoIPlayer reports to its listener, from idle through buffering and playing to
 * stopped, completed or failed.
 */
public enum NikoPlayerState {
    IDLE, PREPARED, FIRST_RENDER_START, BUFFER_START, PLAYING, PAUSE, STOP, COMPLETED, ERROR
}
