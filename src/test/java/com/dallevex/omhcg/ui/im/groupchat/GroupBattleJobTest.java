/*
 * Plays a group game battle from Mia's side in group 30001, with Leo acting through direct server
 * calls. First Leo creates and cancels a battle, and the tab must list it and then drop it. Then
 * Mia creates one through the game picker; Leo must get notice 1019, and Mia's chat card must show
 * the waiting text in at most two lines. Finally Leo joins with the battle id from that notice,
 * and the 1v1 game screen must open with Leo as the opponent. gameTab is shared with the other
 * group battle tests.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CancelGroupBattleReq;
import com.dallevex.omhcg.hcg.GroupGameNotice;
import com.dallevex.omhcg.hcg.JoinGroupBattleReq;
import com.dallevex.omhcg.hcg.JoinGroupBattleRsp;
import com.dallevex.omhcg.hcg.SendGroupBattleMsgReq;
import com.dallevex.omhcg.hcg.SendGroupBattleMsgRsp;
import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameContext;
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
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Group battle: in her group's chat Mia opens the game tab; a game Leo made and then cancelled
 * leaves her list. She creates a game (picks Dice Duel); the battle is listed and the group's other
 * member, Leo, is told, and her card in the chat shows it waiting; Leo joins it and Mia's game
 * opens with him.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GroupBattleJobTest {

    @Test
    public void aMemberJoinsTheBattleAndTheGameOpens() {
        Launcher launcher = new Launcher(System.out, "groupbattle");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer leo = new Peer(ImJobs.LEO).online();
        GroupChatActivity chat = ImJobs.openGroupChat(launcher, main, "Dice lovers");
        GroupGameFragment games = gameTab(launcher, chat);
        View rooms = games.getView().findViewById(R.id.rv_game_list);

        // a game its maker, Leo, cancelled is no longer listed
        SendGroupBattleMsgReq leos = new SendGroupBattleMsgReq();
        leos.groupId = 30001;
        leos.gameId = GameJobs.DUEL;
        CancelGroupBattleReq cancel = new CancelGroupBattleReq();
        cancel.groupId = 30001;
        // The battle id comes from the response to Leo's own send, so the cancel names exactly
        // that battle.
        cancel.battleId = leo.call("sendGroupBattleMsg", leos, new SendGroupBattleMsgRsp()).groupBattleData.battleId;
        // The battle must be listed before it is cancelled; otherwise its absence afterwards would
        // prove nothing.
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(rooms, "Dice Duel") != null, 10000));
        leo.call("cancelGroupBattle", cancel, null);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(rooms, "Dice Duel") == null, 5000));

        // create: the game picker lists the group's games; Dice Duel is downloaded and handed back
        StartApp.tap(games.getView().findViewById(R.id.btn_create_game));
        GroupGameChooseActivity choose = launcher.runUntilScreen(GroupGameChooseActivity.class, 5000);
        RecyclerView list = choose.findViewById(R.id.recyclerview);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(list, "Dice Duel") != null, 5000));
        // offered: the 1v1 and team games (Dice Duel, Word Race, Ludo Live), not the single-player or indie one
        assertEquals(3, list.getAdapter().getItemCount());
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(list, "Dice Duel")));
        // The long 15000 ms wait covers the game download before the picker finishes with
        // RESULT_OK.
        assertTrue(launcher.runUntil(choose::isFinishing, 15000));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());

        // the battle is listed in the tab and Leo is told of it
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(rooms, "Dice Duel") != null, 10000));
        assertTrue(leo.awaitNotice(1019, 5000));
        // The notice carries the group id, the game id and the battle id; the id is reused below
        // for Leo's join.
        GroupGameNotice opened = leo.notice(1019, new GroupGameNotice());
        assertEquals(30001, opened.group.groupId);
        assertEquals(GameJobs.DUEL, opened.groupBattleData.game.gameId);

        // Mia's card in the chat shows the game waiting, in words beside its cancel label
        ((ViewPager) chat.findViewById(R.id.view_pager)).setCurrentItem(GroupChatActivity.TAB_CHAT, false);
        String waiting = chat.getString(R.string.group_chat_game_waiting);
        assertTrue(ImJobs.awaitText(launcher, chat, waiting, 5000));
        TextView status = (TextView) ImJobs.viewWithText(chat.getWindow().getDecorView(), waiting);
        // The line count is read only after the text is shown, its layout is no longer requested,
        // and a Layout exists; before that, getLayout can be null or out of date.
        assertTrue(launcher.runUntil(() -> status.isShown() && !status.isLayoutRequested() && status.getLayout() != null, 5000));
        // The failure message carries the actual count, for example "3 lines".
        assertTrue(status.getLayout().getLineCount() + " lines", status.getLayout().getLineCount() <= 2);

        // Leo joins: both are matched and Mia's game opens with him
        JoinGroupBattleReq join = new JoinGroupBattleReq();
        join.groupId = 30001;
        join.gameId = GameJobs.DUEL;
        join.battleId = opened.groupBattleData.battleId;
        // ownerUid names Mia as the maker of the battle Leo joins.
        join.ownerUid = ImJobs.MIA;
        leo.call("joinGroupBattle", join, new JoinGroupBattleRsp());
        launcher.runUntilScreen(PkGameActivity.class, 10000);
        // The cast fails with a ClassCastException if the opened game's context is not a 1v1 one.
        Game1v1Context context = (Game1v1Context) GameLauncher.getInstance().getGameContext();
        assertEquals(GameJobs.DUEL, context.game.gameId);
        assertEquals(ImJobs.LEO, context.playerInfo.uid);
        assertEquals(GameContext.Source.CHATGROUP.desc, context.source);
        leo.offline();
        launcher.closeAll();
    }

    /** The group chat's game tab, shown: its page. */
    static GroupGameFragment gameTab(Launcher launcher, GroupChatActivity chat) {
        ((ViewPager) chat.findViewById(R.id.view_pager)).setCurrentItem(GroupChatActivity.TAB_GAME, false);
        // One second of idling lets the pager create the game page's fragment before the search.
        launcher.idleFor(1000);
        // Only the top-level fragments are searched, and the first GroupGameFragment is returned;
        // if none is there, the test fails with an AssertionError.
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupGameFragment) {
                return (GroupGameFragment) f;
            }
        }
        throw new AssertionError("no game tab in the group chat");
    }
}
