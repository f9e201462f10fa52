/*
 * Stand-in for the JavaScript bridge of the cocos2d-x Lua/JS engine build; it works like the mini
 * game engine's bridge (org.cocos2dx.lib.js.Cocos2dxJavascriptJavaBridge), whose functions it
 * shares.
 */
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge extends org.cocos2dx.lib.js.Cocos2dxJavascriptJavaBridge {
}
