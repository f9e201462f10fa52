/*
 * Stand-in for cocos2d-x's Cocos2dxEngineDataManager (the vendor performance hints of the engine).
 * Only the enabled flag is kept.
 */
package org.cocos2dx.lib;

public class Cocos2dxEngineDataManager {
    private static boolean sEnabled = true;

    public static void disable() {
        sEnabled = false;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }
}
