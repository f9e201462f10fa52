/*
 * Stand-in for cocos2d-x's Cocos2dxAudioFocusManager, which holds audio focus for a game's sound.
 * It records whether a game asked for focus; the audio manager is not asked.
 */
package org.cocos2dx.lib.js;

import android.content.Context;

public class Cocos2dxAudioFocusManager {
    private static boolean sRegistered = false;

    public static void registerAudioFocusListener(Context context) {
        sRegistered = true;
    }

    public static void unregisterAudioFocusListener(Context context) {
        sRegistered = false;
    }

    public static boolean isRegistered() {
        return sRegistered;
    }
}
