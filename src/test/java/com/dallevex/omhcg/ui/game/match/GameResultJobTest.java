package com.dallevex.omhcg.ui.game.match;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.game.PkGameActivity;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;

import org.cocos2dx.lib.HYGameCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The result of a 1v1 game: the game starts, reports Mia as the winner and finishes; the result
 * screen opens with the win and the opponent.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GameResultJobTest {

    @Test
    public void aWonGameEndsOnTheResultScreen() {
        Launcher launcher = new Launcher(System.out, "result");
        MainActivity main = GameJobs.startAsMia(launcher);
        GameJobs.tapGame(launcher, main, GameJobs.DUEL);
        PkGameActivity game = launcher.runUntilScreen(PkGameActivity.class, 20000);
        assertTrue(launcher.runUntil(HYGameCall::isGameRunning, 5000));

        GameJobs.gameCalls("gameStart", 0, "{}");
        launcher.idleFor(500);
        GameJobs.gameCalls("setGameResultData", 0, "{\"winnerUid\":10001,\"state\":\"NormalFinish\"}");
        GameJobs.gameCalls("gameFinish", 0, "{\"finishCode\":0}");
        GameResultActivity result = launcher.runUntilScreen(GameResultActivity.class, 10000);
        launcher.idleFor(1000);
        launcher.shoot(result);
        assertTrue(game.isFinishing() || game.isDestroyed());
        java.util.List<String> texts = Launcher.textsOf(result.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Bot Rex"));
        launcher.closeAll();
    }
}
