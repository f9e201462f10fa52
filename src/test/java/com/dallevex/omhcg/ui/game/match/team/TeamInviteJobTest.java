/*
 * Runs a friend's team invite end to end. Leo, a second client of the backend, creates a Word Race
 * team and sends Mia a battle message that carries the team id. Mia opens her chat with Leo from
 * the contacts page, joins on the invite card and lands on the team screen. The test waits until
 * no dialog is showing and the team list shows both names. It then opens the team chat's input
 * dialog, sends a line and waits for that line in the message list.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CreateMatchTeamReq;
import com.dallevex.omhcg.hcg.CreateMatchTeamRsp;
import com.dallevex.omhcg.hcg.SendBattleMsgReq;
import com.dallevex.omhcg.hcg.SendBattleMsgRsp;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * A friend's team invite: Leo (a second client of the backend) makes a Word Race team and invites
 * Mia to it in their chat; Mia accepts on the chat's invite card, the team screen shows Leo's team
 * with both of them, and a line Mia types in its chat shows there.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class TeamInviteJobTest {

    @Test
    public void theInviteeJoinsTheTeamAndChatsInIt() {
        Launcher launcher = new Launcher(System.out, "teaminvite");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer leo = new Peer(ImJobs.LEO).online();
        CreateMatchTeamReq create = new CreateMatchTeamReq();
        create.gameId = GameJobs.WORDS;
        SendBattleMsgReq invite = new SendBattleMsgReq();
        invite.base = new SendIMMsgReq();
        invite.base.uid = ImJobs.MIA;
        // The invite carries the game id as text and, below, the id of the team Leo just made, so
        // the card leads Mia into that team.
        invite.base.value = String.valueOf(GameJobs.WORDS);
        // The team is created first because the invite needs its id.
        invite.teamId = leo.call("createMatchTeam", create, new CreateMatchTeamRsp()).team.teamId;
        leo.call("sendBattleMsg", invite, new SendBattleMsgRsp());

        // Page 1 of the messages tab is the contacts page, where Leo is listed.
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        assertTrue(ImJobs.awaitText(launcher, main, "Leo", 10000));
        IMSessionActivity chat = MeJobs.open(launcher, ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), "Leo")), IMSessionActivity.class);
        View accept = chat.findViewById(R.id.layout_invite_container);
        // The join button is touched only once it exists inside the invite card and is shown.
        assertTrue(launcher.runUntil(() -> accept.findViewById(R.id.btn_join) != null && accept.findViewById(R.id.btn_join).isShown(), 10000));
        StartApp.touch(accept.findViewById(R.id.btn_join));

        TeamGameMatchActivity team = launcher.runUntilScreen(TeamGameMatchActivity.class, 15000);
        // Leo's team with both of them, as the screen shows it once loaded
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() == null && team.findViewById(R.id.iv_msg) != null
                && team.findViewById(R.id.iv_msg).getWidth() > 0
                && ImJobs.shows(team.findViewById(R.id.player_list_layout), "Leo")
                && ImJobs.shows(team.findViewById(R.id.player_list_layout), "Mia"), 10000));
        launcher.shoot(team);

        // Mia types a line in the team's chat and sends it
        StartApp.touch(team.findViewById(R.id.iv_msg));
        // Touching the message button brings up the input strip; its text field must be shown
        // before it is touched.
        assertTrue(launcher.runUntil(() -> team.findViewById(R.id.text).isShown(), 5000));
        StartApp.touch(team.findViewById(R.id.text));
        // Touching the text field opens an input dialog. Typing waits until that dialog's send
        // button exists, is shown and is laid out.
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null && Launcher.showingDialog().findViewById(R.id.iv_send) != null
                && Launcher.showingDialog().findViewById(R.id.iv_send).isShown() && Launcher.showingDialog().findViewById(R.id.iv_send).getWidth() > 0, 5000));
        Dialog input = Launcher.showingDialog();
        ((EditText) input.findViewById(R.id.edit_text)).setText("Ready when you are");
        StartApp.touch(input.findViewById(R.id.iv_send));
        // The sent line must show in the team's message list within 10 s.
        assertTrue(ImJobs.awaitIn(launcher, team.findViewById(R.id.rv_message_list), "Ready when you are", 10000));
        leo.offline();
        launcher.closeAll();
    }
}
