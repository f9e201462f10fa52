/*
 * Runs a game invite in the chat end to end. Mia opens her chat with Leo from the contacts page,
 * expands the game list and taps the Dice Duel row. Leo, a second client of the backend, accepts
 * through ImJobs.answerInvite. The game screen must then open with a context that names Dice Duel
 * and Leo.
 */
package com.dallevex.omhcg.ui.im;

import android.view.View;

import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.PkGameActivity;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Inviting a friend to a game in the chat: Mia picks a game in her chat with Leo, Leo (a second
 * client of the backend) gets the invite and accepts it, and Mia's game opens with Leo.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GameInviteJobTest {

    @Test
    public void theFriendAcceptsAndTheGameOpens() {
        Launcher launcher = new Launcher(System.out, "invite");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer leo = new Peer(ImJobs.LEO).online();

        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        assertTrue(ImJobs.awaitText(launcher, main, "Leo", 10000));
        // rowOf climbs from Leo's name to the list row, which is the view that takes the tap.
        IMSessionActivity chat = MeJobs.open(launcher, ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), "Leo")), IMSessionActivity.class);
        StartApp.tap(chat.btnExpandGameList);
        // the game list slides in
        launcher.runUntil(() -> ImJobs.viewWithText(chat.rvMoreGameList, "Dice Duel") != null && chat.rvMoreGameList.isShown(), 5000);
        View card = ImJobs.viewWithText(chat.rvMoreGameList, "Dice Duel");
        assertNotNull(card);
        // The tap goes to the row that holds the "Dice Duel" text, not to the text view itself.
        StartApp.tap(ImJobs.rowOf(card));

        // Leo is told, pulls the invite and accepts it
        ImJobs.answerInvite(launcher, leo, ImJobs.MIA, GameJobs.DUEL, 1);

        launcher.runUntilScreen(PkGameActivity.class, 10000);
        Game1v1Context context = (Game1v1Context) GameLauncher.getInstance().getGameContext();
        assertEquals(GameJobs.DUEL, context.game.gameId);
        assertEquals(ImJobs.LEO, context.playerInfo.uid);
        leo.offline();
        launcher.closeAll();
    }
}
