/*
 * Stand-in for cocos2d-x's Cocos2dxHelper (Lua engine): the engine's volume and audio focus
 * settings. The volume the engine would apply to its sound is kept here (0..1, 1 at start).
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    private static float sVolume = 1.0f;
    private static boolean sMuted = false;
    private static boolean sShouldGainAudioFocus = true;

    public static void muteVolume(boolean mute) {
        sMuted = mute;
    }

    public static boolean isVolumeMuted() {
        return sMuted;
    }

    public static void setShouldGainAudioFocus(boolean should) {
        sShouldGainAudioFocus = should;
    }

    public static boolean shouldGainAudioFocus() {
        return sShouldGainAudioFocus;
    }

    public static float nativeGetVolume() {
        return sVolume;
    }

    /** Values outside 0..1 are clamped. */
    public static void nativeSetVolume(float volume) {
        sVolume = Math.max(0f, Math.min(1f, volume));
    }
}
