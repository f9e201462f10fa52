/*
 * Landscape variant picked by launch for orientation 1; adds no behaviour.
 */
package com.dallevex.omhcg.ui.game;

public class TeamGameActivityLand extends TeamGameActivity {

}
