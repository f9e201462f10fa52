/*
 * Leo's Peer goes online and quits "Dice lovers" through the server, so he can be invited again.
 * Mia then invites him through GroupInfoActivity and GroupInviteFriendsActivity. Leo's side is
 * driven only by server calls: await notice 1003, pull his peer-to-peer messages, and parse the
 * invite with the same entity classes and JsonUtils the app uses. He answers it with
 * handleEntryInvite, using the inviteId the message carries. Mia's member query must then contain
 * Leo, and his Peer goes offline before the launcher closes.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetGroupMembersReq;
import com.dallevex.omhcg.hcg.GetGroupMembersRsp;
import com.dallevex.omhcg.hcg.GroupMemberInfo;
import com.dallevex.omhcg.hcg.HandleEntryInviteReq;
import com.dallevex.omhcg.hcg.IMData;
import com.dallevex.omhcg.hcg.P2PMsgRsp;
import com.dallevex.omhcg.hcg.PullP2PMsgReq;
import com.dallevex.omhcg.hcg.QuitGroupReq;
import com.dallevex.omhcg.model.entity.GroupInviteMsgEntity;
import com.dallevex.omhcg.model.entity.TemplateMessage;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.duowan.ark.util.json.JsonUtils;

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
 * Manage a group, invite a friend: Leo has left "Dice lovers"; Mia, its master, opens the group's
 * info, taps invite, picks Leo among her friends and sends; Leo gets the group invite (a template
 * message naming the group) and, accepting it, is a member again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GroupInviteJobTest {

    /**
     * Server id of "Dice lovers", used for the quit, the parsed invite check, the answer and the
     * member query.
     */
    static final long DICE_LOVERS = 30001;

    @Test
    public void theMasterInvitesAFriend() {
        Launcher launcher = new Launcher(System.out, "groupinvite");
        MainActivity main = ImJobs.startAsMia(launcher);
        // Leo's Peer is online before the invite is sent, so the notice awaited later can reach
        // it; it goes offline again at the end.
        Peer leo = new Peer(ImJobs.LEO).online();
        QuitGroupReq quit = new QuitGroupReq();
        quit.groupId = DICE_LOVERS;
        leo.call("quitGroup", quit, null);

        GroupInfoActivity info = ImJobs.openGroupInfo(launcher, main, "Dice lovers");
        View invite = info.findViewById(R.id.inviteTextView);
        // The invite entry is polled until it becomes visible, so the info screen has set it up
        // before the tap.
        assertTrue(launcher.runUntil(() -> invite.getVisibility() == View.VISIBLE, 5000));
        StartApp.tap(invite);

        GroupInviteFriendsActivity pick = launcher.runUntilScreen(GroupInviteFriendsActivity.class, 5000);
        View root = pick.getWindow().getDecorView();
        assertTrue(ImJobs.awaitIn(launcher, root, "Leo", 5000));
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(root, "Leo")));
        View send = pick.findViewById(R.id.confirm);
        // Picking Leo must have enabled the send button; a disabled button would ignore the tap.
        assertTrue(send.isEnabled());
        StartApp.tap(send);
        assertTrue(launcher.runUntil(pick::isFinishing, 5000));

        // Leo's side: told of a new message (1003), his messages hold the group invite as the app reads it
        assertTrue(leo.awaitNotice(1003, 3000));
        // All of Leo's peer-to-peer messages are pulled and scanned. The loop keeps the last one
        // from Mia that matches.
        P2PMsgRsp inbox = leo.call("pullP2PMsg", new PullP2PMsgReq(), new P2PMsgRsp());
        GroupInviteMsgEntity got = null;
        for (IMData d : inbox.data) {
            // Only messages whose msgType is 7 are parsed as TemplateMessage; all others give null
            // and are skipped. A template with templateId 8 has its payload parsed a second time,
            // as GroupInviteMsgEntity.
            TemplateMessage t = d.msgType == 7 ? JsonUtils.parseJson(d.value, TemplateMessage.class) : null;
            if (d.uid == ImJobs.MIA && t != null && t.templateId == 8) {
                got = JsonUtils.parseJson(t.payload, GroupInviteMsgEntity.class);
            }
        }
        assertNotNull(got);
        // Both the group id and the name carried in the invite must match "Dice lovers".
        assertEquals(DICE_LOVERS, got.group.groupId);
        assertEquals("Dice lovers", got.group.ename);

        HandleEntryInviteReq accept = new HandleEntryInviteReq();
        accept.groupId = DICE_LOVERS;
        accept.accept = 4;
        // The inviteId taken from the parsed message ties this answer to that invite; accept
        // carries 4, as the code sets it.
        accept.inviteId = got.inviteId;
        leo.call("handleEntryInvite", accept, null);
        GetGroupMembersReq req = new GetGroupMembersReq();
        req.groupId = DICE_LOVERS;
        boolean leoIn = false;
        // Mia's member query runs right after Leo's answer with no wait. The answer must already
        // count when that call returns.
        for (GroupMemberInfo m : new Peer(ImJobs.MIA).call("getGroupMembers", req, new GetGroupMembersRsp()).list) {
            leoIn |= m.uid == ImJobs.LEO;
        }
        assertTrue(leoIn);
        leo.offline();
        launcher.closeAll();
    }
}
