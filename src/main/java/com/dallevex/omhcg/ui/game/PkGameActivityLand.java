/*
 * Landscape variant of PkGameActivity, which launch picks when screenOrientation is 1.
 */
package com.dallevex.omhcg.ui.game;

public class PkGameActivityLand extends PkGameActivity {
}
