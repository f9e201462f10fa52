/*
 * Offers two layout choices; the player that reads them does the actual scaling.
 */
package com.dallevex.niko.common.player.bean;

/**
 * How a player lays the video out in its view: filling the view, or centred at its own aspect.
 */
public enum NikoPlayerMode {
    FULL_SCREEN, ALIGN_CENTER
}
