/*
 * Stand-in for the media SDK's GL error check (glGetError after a GL step, logging the step that
 * failed). No GL context runs, so there is never an error: the check returns false.
 */
package com.dallevex.sdk.live.video.util.glutils.utils;

public class CatchError {

    /** true when the last GL call failed */
    public static boolean catchError(String step) {
        return false;
    }
}
