/*
 * Checks joining a team battle in group 30001. Leo opens a Word Race battle by a direct server
 * call. Mia joins it from the game tab, found through GroupBattleJobTest.gameTab. The chat's top
 * banner must then show the multi-game waiting text. Next the team game screen must open. Its
 * context must name the game, the group as team id, the chat-group source, and both players.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.SendGroupBattleMsgReq;
import com.dallevex.omhcg.hcg.SendGroupBattleMsgRsp;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.TeamGameActivity;
import com.dallevex.omhcg.ui.game.TeamGameContext;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * A team battle in a group: Leo opens a Word Race battle (a team game) in "Dice lovers"; Mia joins
 * it from the game tab, the chat's banner shows the team waiting with both players, and when the
 * team is matched the team game opens with Leo and Mia.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GroupTeamBattleJobTest {

    @Test
    public void aMemberJoinsTheTeamAndTheTeamGameOpens() {
        Launcher launcher = new Launcher(System.out, "groupteam");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer leo = new Peer(ImJobs.LEO).online();
        GroupChatActivity chat = ImJobs.openGroupChat(launcher, main, "Dice lovers");
        GroupGameFragment games = GroupBattleJobTest.gameTab(launcher, chat);

        // Leo opens a team battle; it shows in Mia's game tab
        SendGroupBattleMsgReq open = new SendGroupBattleMsgReq();
        open.groupId = 30001;
        open.gameId = GameJobs.WORDS;
        leo.call("sendGroupBattleMsg", open, new SendGroupBattleMsgRsp());
        View rooms = games.getView().findViewById(R.id.rv_game_list);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(rooms, "Word Race") != null, 10000));

        // Mia joins: the chat's banner shows the team waiting, then the team game opens
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(rooms, "Word Race")).findViewById(R.id.action_container));
        TextView banner = (TextView) chat.findViewById(R.id.top_game_inviting);
        // Both conditions must hold at once: the top view is visible and the banner's text equals
        // the multi-game waiting string.
        assertTrue(launcher.runUntil(() -> chat.findViewById(R.id.top_view).getVisibility() == View.VISIBLE
                && chat.getString(R.string.label_group_chat_top_hint_multi_game_waiting).equals(banner.getText().toString()), 10000));
        launcher.runUntilScreen(TeamGameActivity.class, 10000);
        TeamGameContext context = (TeamGameContext) GameLauncher.getInstance().getGameContext();
        assertEquals(GameJobs.WORDS, context.game.gameId);
        // The team id equals the group's id, 30001.
        assertEquals(30001, context.teamId);
        assertEquals(GameContext.Source.CHATGROUP.desc, context.source);
        // The players' uids are gathered into a list. The check ignores their order and any
        // further players, and a failure prints the list.
        List<Long> uids = new ArrayList<>();
        for (PlayerInfo p : context.players) {
            uids.add(p.uid);
        }
        assertTrue(uids.toString(), uids.contains(ImJobs.LEO) && uids.contains(ImJobs.MIA));
        leo.offline();
        launcher.closeAll();
    }
}
