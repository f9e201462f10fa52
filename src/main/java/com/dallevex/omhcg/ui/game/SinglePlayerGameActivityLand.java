/*
 * Landscape variant of SinglePlayerGameActivity, which launch picks when screenOrientation is 1.
 */
package com.dallevex.omhcg.ui.game;

public class SinglePlayerGameActivityLand extends SinglePlayerGameActivity {
}
