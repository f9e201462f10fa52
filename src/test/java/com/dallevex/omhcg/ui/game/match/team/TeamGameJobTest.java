/*
 * Runs the start of a team game end to end. Mia taps Word Race in the hall, and the test waits for
 * the team screen and its matching button, then taps that button. It then waits for the team game
 * screen. The game context held by GameLauncher must name the game and hold both Mia's uid 10001
 * and 10004, a second member joined by the match.
 */
package com.dallevex.omhcg.ui.game.match.team;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.TeamGameActivity;
import com.dallevex.omhcg.ui.game.TeamGameContext;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Team game: Mia taps the team game in the hall, her team is made on the team screen, she starts
 * the match, the match result (her team and the backend's bot) comes, and the team game opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class TeamGameJobTest {

    @Test
    public void theTeamIsMatchedAndTheGameOpens() {
        Launcher launcher = new Launcher(System.out, "team");
        MainActivity main = GameJobs.startAsMia(launcher);
        GameJobs.tapGame(launcher, main, GameJobs.WORDS);
        TeamGameMatchActivity team = launcher.runUntilScreen(TeamGameMatchActivity.class, 15000);
        // The result of this wait is not asserted; if the button never shows, the tap below fails
        // on it.
        launcher.runUntil(() -> team.findViewById(R.id.btn_matching) != null
                && team.findViewById(R.id.btn_matching).isShown(), 5000);
        launcher.shoot(team);
        StartApp.tap(team.findViewById(R.id.btn_matching));

        launcher.runUntilScreen(TeamGameActivity.class, 20000);
        TeamGameContext context = (TeamGameContext) GameLauncher.getInstance().getGameContext();
        assertEquals(GameJobs.WORDS, context.game.gameId);
        // The uids are given as long literals because the collection holds Long values; a plain
        // int would box to Integer and never be equal to them.
        assertTrue(context.uids.contains(10001L));
        assertTrue(context.uids.contains(10004L));
        launcher.closeAll();
    }
}
