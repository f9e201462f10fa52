/*
 * Verifies that the avatar picked while creating a group reaches the server. The test opens
 * CreateGroupActivity from the button on page 2 of the messages tab, then goes into
 * ChooseGroupAvatarActivity. There it taps the second cell of the grid and expects the chooser to
 * finish with RESULT_OK. Back on the create screen it sets a name and description and submits.
 * Last, it queries Mia's groups through a Peer and compares the icon of the group named Painters.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetUserGroupsReq;
import com.dallevex.omhcg.hcg.GetUserGroupsRsp;
import com.dallevex.omhcg.hcg.GroupComInfo;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.im.groupchat.GroupChatActivity;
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
 * Create a group with a chosen avatar: on the create screen Mia taps the avatar, picks the second
 * icon of the group config in ChooseGroupAvatarActivity and creates the group; the group the
 * server keeps has that icon.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GroupAvatarJobTest {

    @Test
    public void theChosenAvatarIsTheGroupsIcon() {
        Launcher launcher = new Launcher(System.out, "groupavatar");
        MainActivity main = ImJobs.startAsMia(launcher);
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 2);
        StartApp.tap(tab.getView().findViewById(R.id.button));
        CreateGroupActivity create = launcher.runUntilScreen(CreateGroupActivity.class, 5000);
        // Half a second of queued work runs before the avatar is tapped, so the create screen is
        // fully set up.
        launcher.idleFor(500);

        StartApp.tap(create.findViewById(R.id.avatar));
        ChooseGroupAvatarActivity choose = launcher.runUntilScreen(ChooseGroupAvatarActivity.class, 5000);
        RecyclerView grid = (RecyclerView) choose.findViewById(R.id.recyclerView);
        // getChildAt sees only attached children, so the test waits until at least three cells are
        // bound. Only then does index 1, the second icon, exist.
        assertTrue(launcher.runUntil(() -> grid.getChildCount() >= 3, 5000));
        StartApp.tap(grid.getChildAt(1));
        assertTrue(launcher.runUntil(choose::isFinishing, 3000));
        // RESULT_OK, read from the shadow, shows the chooser returned a pick and was not closed by
        // back.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        launcher.runUntilScreen(CreateGroupActivity.class, 3000);

        // findEdit gives the editable field inside each view, and the text is set directly rather
        // than typed.
        StartApp.findEdit(create.findViewById(R.id.nameEdit)).setText("Painters");
        StartApp.findEdit(create.findViewById(R.id.descriptionEdit)).setText("Sketch and guess");
        StartApp.tap(create.findViewById(R.id.toolbar_tv_right));
        // Reaching GroupChatActivity marks the creation as done, so the server can now be queried.
        launcher.runUntilScreen(GroupChatActivity.class, 5000);

        GetUserGroupsRsp mine = new Peer(ImJobs.MIA).call("getUserGroups", new GetUserGroupsReq(), new GetUserGroupsRsp());
        String icon = null;
        // The loop keeps the last group named Painters. If none exists, icon stays null and the
        // check fails.
        for (GroupComInfo g : mine.list) {
            if ("Painters".equals(g.groupInfo.ename)) {
                icon = g.groupInfo.iconUrl;
            }
        }
        // The expected icon is the second entry of the group config, the one grid index 1 showed.
        assertEquals("https://cdn.example/group/icon2.png", icon);
        launcher.closeAll();
    }
}
