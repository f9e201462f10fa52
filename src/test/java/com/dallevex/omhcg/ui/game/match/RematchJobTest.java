/*
 * Plays a matched Dice Duel between Mia and Leo, a second client of the backend, then drives the
 * rematch button on the chat's result card twice. Leo declines the first invite and accepts the
 * second, and a new game screen with Leo opens. The helper answer waits for the button, clears
 * Leo's pushed list, taps the button and lets Leo answer through ImJobs.answerInvite. The helper
 * again returns the button only while it is shown. Leo's client stays online from before the match
 * until the end and goes offline before closeAll.
 */
package com.dallevex.omhcg.ui.game.match;

import android.animation.ValueAnimator;
import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.MatchReq;
import com.dallevex.omhcg.hcg.MatchRsp;
import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.PkGameActivity;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.cocos2dx.lib.HYGameCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Rematch: Mia and Leo (a second client of the backend) are matched in Dice Duel; after the game
 * the chat with Leo shows the result card, Mia taps its rematch button and Leo declines (the chat
 * tells her), she taps it again, Leo takes the invite and a new game with Leo opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RematchJobTest {

    @Test
    public void theOpponentTakesTheRematchAndANewGameOpens() {
        ShadowChoreographer.setPaused(true);
        ValueAnimator.setDurationScale(0f);
        Launcher launcher = new Launcher(System.out, "rematch");
        MainActivity main = GameJobs.startAsMia(launcher);
        Peer leo = new Peer(ImJobs.LEO).online();

        // Leo looks for a Dice Duel game too, so the two are matched
        GameJobs.tapGame(launcher, main, GameJobs.DUEL);
        launcher.runUntilScreen(GameMatchActivity.class, 10000);
        MatchReq match = new MatchReq();
        match.gameId = GameJobs.DUEL;
        // Leo asks for a match in the same game while Mia's match screen waits, so the backend
        // pairs the two; the uid check below confirms it.
        leo.call("match", match, new MatchRsp());
        PkGameActivity first = launcher.runUntilScreen(PkGameActivity.class, 20000);
        // The opponent in the game context must be Leo rather than the bot.
        assertEquals(ImJobs.LEO, ((Game1v1Context) GameLauncher.getInstance().getGameContext()).playerInfo.uid);
        assertTrue(launcher.runUntil(HYGameCall::isGameRunning, 5000));
        GameJobs.gameCalls("gameStart", 0, "{}");
        launcher.idleFor(500);
        // winnerUid 10001 makes Mia the winner, so the result card comes to her chat with Leo.
        GameJobs.gameCalls("setGameResultData", 0, "{\"winnerUid\":10001,\"state\":\"NormalFinish\"}");
        GameJobs.gameCalls("gameFinish", 0, "{\"finishCode\":0}");

        // The chat with Leo gets the result card (once the result dialog has closed)
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 10000);
        // The rematch button shows only once the result dialog has closed, so the test waits on
        // the button, not on the chat.
        assertTrue(launcher.runUntil(() -> again(chat) != null, 10000));

        // Leo declines: the chat tells Mia that her invite to Dice Duel was declined
        answer(launcher, chat, leo, 0);
        // The expected line is built from the app's own string resource with the game name, so it
        // follows the resource's wording.
        String declined = chat.getString(R.string.im_message_invitation_is_rejected, "Dice Duel");
        assertTrue(ImJobs.awaitText(launcher, chat, declined, 10000));
        launcher.shoot(chat);

        // she asks again; Leo takes it
        answer(launcher, chat, leo, 1);

        PkGameActivity second = launcher.runUntilScreen(PkGameActivity.class, 10000);
        // The accepted rematch must open a new game screen instance, not bring back the first one.
        assertNotSame(first, second);
        Game1v1Context context = (Game1v1Context) GameLauncher.getInstance().getGameContext();
        assertEquals(GameJobs.DUEL, context.game.gameId);
        assertEquals(ImJobs.LEO, context.playerInfo.uid);
        leo.offline();
        launcher.closeAll();
    }

    /** Mia taps the rematch button; Leo is told, pulls the invite and answers it (1 accept, 0 decline). */
    private static void answer(Launcher launcher, IMSessionActivity chat, Peer leo, int accept) {
        assertTrue(launcher.runUntil(() -> again(chat) != null, 10000));
        // Leo's pushed list is cleared before the tap, so what answerInvite waits for comes from
        // this tap and not from an earlier invite.
        leo.pushed.clear();
        StartApp.tap(again(chat));
        ImJobs.answerInvite(launcher, leo, ImJobs.MIA, GameJobs.DUEL, accept);
    }

    /** The rematch button of the result card in the chat, once it shows. */
    private static View again(IMSessionActivity chat) {
        View v = chat.findViewById(R.id.tv_match_again);
        // Returns null unless the button exists and is shown, so polling treats a hidden button as
        // absent.
        return v != null && v.isShown() ? v : null;
    }
}
