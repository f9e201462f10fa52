package com.dallevex.omhcg.ui.game;

import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;

import org.cocos2dx.lib.HYGameCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Single-player game: Mia taps the single-player game in the hall, it is downloaded and opens in
 * the game screen; the game saves her score, and asking for it later gives the saved score.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class SinglePlayerGameJobTest {

    @Test
    public void theGameOpensAndItsScoreIsSavedAndReadBack() {
        Launcher launcher = new Launcher(System.out, "single");
        MainActivity main = GameJobs.startAsMia(launcher);
        GameJobs.tapGame(launcher, main, GameJobs.POOL);
        SinglePlayerGameActivity game = launcher.runUntilScreen(SinglePlayerGameActivity.class, 15000);
        GameContext context = GameLauncher.getInstance().getGameContext();
        assertTrue(context instanceof SinglePlayerGameContext);
        assertTrue(GameInfoManager.getInstance().isAvailable(context.game));
        assertTrue(launcher.runUntil(HYGameCall::isGameRunning, 5000));
        launcher.shoot(game);

        GameJobs.listen("notifyGetUserScore");
        GameJobs.gameCalls("saveUserScore", 1, "{\"score\":1200}");
        launcher.idleFor(1000);
        GameJobs.gameCalls("getUserScore", 2, "{}");
        String answer = GameJobs.received(launcher, "notifyGetUserScore", 5000);
        assertNotNull(answer);
        assertTrue(answer, answer.contains("\"score\":1200"));
        assertEquals(GameJobs.POOL, context.game.gameId);
        launcher.closeAll();
    }
}
