/*
 * Starts as Mia and opens the groups page (index 2) and its create button. It fills in the name
 * and description, ticks Leo's row and taps done, then waits for the group chat. Leo's group list
 * is then read through the backend, so the check is that the server stored him as a member, not
 * only that the chat opened.
 */
package com.dallevex.omhcg.ui.friendmsg;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetUserGroupsReq;
import com.dallevex.omhcg.hcg.GetUserGroupsRsp;
import com.dallevex.omhcg.hcg.GroupComInfo;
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

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Create a group: from the groups page Mia starts a new group, names and describes it, picks her
 * friend Leo and creates it; the new group's chat opens and Leo is in the group.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class CreateGroupJobTest {

    @Test
    public void aGroupWithAFriendIsCreated() {
        Launcher launcher = new Launcher(System.out, "creategroup");
        MainActivity main = ImJobs.startAsMia(launcher);
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 2);
        StartApp.tap(tab.getView().findViewById(R.id.button));
        CreateGroupActivity create = launcher.runUntilScreen(CreateGroupActivity.class, 5000);
        launcher.idleFor(1000);
        ImJobs.dump(create);
        View done = create.findViewById(R.id.toolbar_tv_right);
        StartApp.findEdit(create.findViewById(R.id.nameEdit)).setText("Chess club");
        // With only a name, done stays disabled; it is enabled once the description is filled as
        // well. The two asserts check that order.
        assertFalse(done.isEnabled());
        StartApp.findEdit(create.findViewById(R.id.descriptionEdit)).setText("Weekend chess");
        assertTrue(done.isEnabled());
        // Leo's row shows only once the friend list loads. After the wait he is looked up again,
        // and rowOf gives the row to tap.
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(create.getWindow().getDecorView(), "Leo") != null, 5000));
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(create.getWindow().getDecorView(), "Leo")));
        StartApp.tap(done);
        GroupChatActivity chat = launcher.runUntilScreen(GroupChatActivity.class, 5000);
        launcher.idleFor(1000);
        ImJobs.dump(chat);

        // The ename of each group Leo belongs to is collected, and the name list serves as the
        // assert's message, so a failure shows which groups he is in.
        GetUserGroupsRsp leos = new Peer(ImJobs.LEO).call("getUserGroups", new GetUserGroupsReq(), new GetUserGroupsRsp());
        List<String> names = new ArrayList<>();
        for (GroupComInfo g : leos.list) {
            names.add(g.groupInfo.ename);
        }
        assertTrue(names.toString(), names.contains("Chess club"));
        launcher.closeAll();
    }
}
