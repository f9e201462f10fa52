/*
 * Plays one Dice Duel as Mia end to end, checks that the game screen closes, and checks that the
 * chat with the opponent opens with a dialog that shows the opponent's name and the score. The
 * engine is driven by hand: gameStart, half a second of clock, a result naming uid 10001 as
 * winner, then gameFinish. The score is polled inside runUntil because the card shows it only
 * after it has been counted off the main thread.
 */
package com.dallevex.omhcg.ui.game.match;

import android.animation.ValueAnimator;
import android.app.Dialog;

import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.game.PkGameActivity;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;

import org.cocos2dx.lib.HYGameCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The result of a 1v1 game: the game starts, reports Mia as the winner and finishes; the chat with
 * the opponent opens with the result (both players, the score between them).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GameResultJobTest {

    @Test
    public void aWonGameEndsWithTheResultInTheChat() {
        // Frames run as the test's clock moves on, so an endless animation of a screen can't keep
        // the main looper busy for good; one-shot animations end at once.
        ShadowChoreographer.setPaused(true);
        ValueAnimator.setDurationScale(0f);
        Launcher launcher = new Launcher(System.out, "result");
        MainActivity main = GameJobs.startAsMia(launcher);
        GameJobs.tapGame(launcher, main, GameJobs.DUEL);
        PkGameActivity game = launcher.runUntilScreen(PkGameActivity.class, 20000);
        // Engine calls are fed only after HYGameCall reports the game running, with a wait of up
        // to 5 s.
        assertTrue(launcher.runUntil(HYGameCall::isGameRunning, 5000));

        GameJobs.gameCalls("gameStart", 0, "{}");
        launcher.idleFor(500);
        // uid 10001 is Mia, so this reports her win with a normal finish.
        GameJobs.gameCalls("setGameResultData", 0, "{\"winnerUid\":10001,\"state\":\"NormalFinish\"}");
        GameJobs.gameCalls("gameFinish", 0, "{\"finishCode\":0}");
        // The result goes to the chat with the opponent: its result card shows both players and
        // the score between them (counted off the main thread: the card shows it once counted).
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 10000);
        // Holds the texts last seen in the result dialog, so that the final assertion can print
        // what the card held if "1 : 0" never showed.
        java.util.List<String> texts = new java.util.ArrayList<>();
        boolean scored = launcher.runUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only a showing dialog that mentions "Bot Rex" counts as the result card, and
                // other dialogs are skipped. The first such dialog decides the poll by whether it
                // holds "1 : 0" as an exact text.
                if (d.isShowing() && Launcher.textsOf(d.getWindow().getDecorView()).contains("Bot Rex")) {
                    texts.clear();
                    texts.addAll(Launcher.textsOf(d.getWindow().getDecorView()));
                    return texts.contains("1 : 0");
                }
            }
            return false;
        }, 10000);
        launcher.shoot(chat);
        // By now the game screen has handed over to the chat, so it must be finishing or
        // destroyed.
        assertTrue(game.isFinishing() || game.isDestroyed());
        assertTrue(texts.toString(), scored);
        launcher.closeAll();
    }
}
