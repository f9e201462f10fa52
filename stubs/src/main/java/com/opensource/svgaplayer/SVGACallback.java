/*
 * Stand-in for the SVGAPlayer library (not served by the registry): the playback callback. The app
 * implements it under the real names in some files and the one-letter names in others; the player
 * calls the real names, whose defaults hand on to the one-letter ones.
 * a() = onPause, b() = onFinished, c() = onRepeat, a(int, double) = onStep.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {
        a();
    }

    default void onFinished() {
        b();
    }

    default void onRepeat() {
        c();
    }

    default void onStep(int frame, double percentage) {
        a(frame, percentage);
    }

    default void a() {
    }

    default void b() {
    }

    default void c() {
    }

    default void a(int frame, double percentage) {
    }
}
