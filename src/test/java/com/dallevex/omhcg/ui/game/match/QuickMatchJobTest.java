/*
 * Runs a quick 1v1 match end to end. After Mia taps Dice Duel, the test waits for the match screen
 * and checks that the package file for game 1001 exists by then. It then waits for the game screen
 * and reads the game context held by GameLauncher to confirm the game id and that the opponent is
 * the backend's bot "Bot Rex".
 */
package com.dallevex.omhcg.ui.game.match;

import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.PkGameActivity;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Quick 1v1 match: Mia taps a game in the hall, the package is downloaded, the match screen finds
 * her an opponent (alone, the backend's bot joins), and the game screen opens with the match.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class QuickMatchJobTest {

    @Test
    public void tapInTheHallDownloadsMatchesAndOpensTheGame() {
        Launcher launcher = new Launcher(System.out, "match");
        MainActivity main = GameJobs.startAsMia(launcher);
        GameJobs.tapGame(launcher, main, GameJobs.DUEL);

        GameMatchActivity match = launcher.runUntilScreen(GameMatchActivity.class, 10000);
        // The package has to be on disk by the time the match screen shows.
        assertTrue(GameInfoManager.getInstance().getGameFile(1001).exists());
        launcher.shoot(match);
        PkGameActivity game = launcher.runUntilScreen(PkGameActivity.class, 10000);
        // The game context comes from the GameLauncher singleton, and the cast holds because a
        // quick match opens a 1v1 game.
        Game1v1Context context = (Game1v1Context) GameLauncher.getInstance().getGameContext();
        assertEquals(1001, context.game.gameId);
        assertEquals("Bot Rex", context.playerInfo.nickName);
        // One second of clock lets the game screen run before it is shot.
        launcher.idleFor(1000);
        launcher.shoot(game);
        launcher.closeAll();
    }
}
