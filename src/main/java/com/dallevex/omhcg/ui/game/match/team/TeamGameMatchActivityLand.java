/*
 * Adds nothing to TeamGameMatchActivity; it reuses all of that class's behavior as a separate
 * class.
 */
package com.dallevex.omhcg.ui.game.match.team;

public class TeamGameMatchActivityLand extends TeamGameMatchActivity {

}
