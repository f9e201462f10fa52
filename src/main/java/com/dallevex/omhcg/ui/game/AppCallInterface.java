/*
 * Delivers a data string back under a callbackId, with an optional integer error code.
 */
package com.dallevex.omhcg.ui.game;

public interface AppCallInterface {
    void invokeCallback(String callbackId, String data);
    void invokeCallback(String callbackId, int errorCode, String data);
}
