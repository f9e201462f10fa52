/*
 * From the chats page, the group square link opens GroupSquareActivity. When "Night owls" shows
 * there, ImJobs.openGroup opens its GroupChatActivity. That screen must show the join button to
 * Mia, who is not a member, and hide it after the tap. Membership is then confirmed on the server,
 * as Ana, by group id rather than by name.
 */
package com.dallevex.omhcg.ui.friendmsg;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetGroupMembersReq;
import com.dallevex.omhcg.hcg.GetGroupMembersRsp;
import com.dallevex.omhcg.hcg.GroupMemberInfo;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.im.groupchat.GroupChatActivity;
import com.dallevex.omhcg.ui.main.MainActivity;

import android.view.View;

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
 * Public groups: Mia opens the group square from her chats, picks "Night owls" (a group she is not
 * in), joins it there, and the group's members then include her.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class JoinGroupJobTest {

    /**
     * Server id of "Night owls", used only for the member query.
     */
    static final long NIGHT_OWLS = 30002;

    @Test
    public void aPublicGroupIsJoinedFromTheSquare() {
        Launcher launcher = new Launcher(System.out, "joingroup");
        MainActivity main = ImJobs.startAsMia(launcher);
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 0);
        StartApp.tap(tab.getView().findViewById(R.id.enterGroupSquareTextView));
        GroupSquareActivity square = launcher.runUntilScreen(GroupSquareActivity.class, 5000);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(square.getWindow().getDecorView(), "Night owls") != null, 10000));
        ImJobs.dump(square);
        GroupChatActivity chat = ImJobs.openGroup(launcher, square.getWindow().getDecorView(), "Night owls");
        // The chat gets a second to load the group before the join button's visibility is read.
        // That read is done once, not polled.
        launcher.idleFor(1000);
        ImJobs.dump(chat);
        View join = chat.findViewById(R.id.btn_join_group);
        assertEquals(View.VISIBLE, join.getVisibility());
        StartApp.tap(join);
        // The join button hiding is the screen's sign that the join went through.
        assertTrue(launcher.runUntil(() -> join.getVisibility() != View.VISIBLE, 5000));

        GetGroupMembersReq req = new GetGroupMembersReq();
        req.groupId = NIGHT_OWLS;
        // The member list is asked for through Ana's Peer, not Mia's.
        GetGroupMembersRsp members = new Peer(ImJobs.ANA).call("getGroupMembers", req, new GetGroupMembersRsp());
        List<Long> uids = new ArrayList<>();
        for (GroupMemberInfo m : members.list) {
            uids.add(m.uid);
        }
        // The uid list is the failure message, so a failed check prints who the members were.
        assertTrue(uids.toString(), uids.contains(ImJobs.MIA));
        launcher.closeAll();
    }
}
