/*
 * Stand-in for the SVGAPlayer library (not served by the registry): the playback callback.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
