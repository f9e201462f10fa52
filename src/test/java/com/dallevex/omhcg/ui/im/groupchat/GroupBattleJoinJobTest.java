/*
 * Checks joining a battle someone else opened, in group 30001. Leo opens a Dice Duel battle by a
 * direct server call. Mia's game tab, found through GroupBattleJobTest.gameTab, must list it.
 * Tapping the row's action area must open the 1v1 game screen with Leo as the opponent. Afterwards
 * the tab's adapter must be emptied.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.SendGroupBattleMsgReq;
import com.dallevex.omhcg.hcg.SendGroupBattleMsgRsp;
import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.PkGameActivity;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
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
 * Joining a group battle: Leo opens a Dice Duel battle in the group "Dice lovers"; Mia, in the
 * group's game tab, sees it and joins (the game is downloaded first); both are matched and Mia's
 * game opens with Leo.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GroupBattleJoinJobTest {

    @Test
    public void aMemberJoinsAnOpenBattle() {
        Launcher launcher = new Launcher(System.out, "groupjoin");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer leo = new Peer(ImJobs.LEO).online();
        GroupChatActivity chat = ImJobs.openGroupChat(launcher, main, "Dice lovers");
        GroupGameFragment games = GroupBattleJobTest.gameTab(launcher, chat);

        // Leo opens a battle; it shows in Mia's game tab
        SendGroupBattleMsgReq open = new SendGroupBattleMsgReq();
        open.groupId = 30001;
        open.gameId = GameJobs.DUEL;
        SendGroupBattleMsgRsp opened = leo.call("sendGroupBattleMsg", open, new SendGroupBattleMsgRsp());
        // The response must name Leo as the battle's owner, so the battle Mia joins is his.
        assertEquals(ImJobs.LEO, opened.groupBattleData.owner.uid);
        View rooms = games.getView().findViewById(R.id.rv_game_list);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(rooms, "Dice Duel") != null, 10000));

        // Mia joins it
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(rooms, "Dice Duel")).findViewById(R.id.action_container));
        // The 20000 ms wait covers the game download before the game screen opens.
        launcher.runUntilScreen(PkGameActivity.class, 20000);
        Game1v1Context context = (Game1v1Context) GameLauncher.getInstance().getGameContext();
        assertEquals(GameJobs.DUEL, context.game.gameId);
        assertEquals(ImJobs.LEO, context.playerInfo.uid);
        // the battle is taken: gone from the tab's list
        GroupGameFragment tabPage = games;
        // Reads the fragment's gameRoomAdapter field directly and waits up to 5000 ms for it to
        // hold no items.
        assertTrue(launcher.runUntil(() -> tabPage.gameRoomAdapter.getItemCount() == 0, 5000));
        leo.offline();
        launcher.closeAll();
    }
}
