/*
 * Holds only a log tag constant and declares no behavior.
 */
package com.dallevex.omhcg.ui.game;

public class AppGameApi {
    private static final String TAG = "AppGameApi";

}
