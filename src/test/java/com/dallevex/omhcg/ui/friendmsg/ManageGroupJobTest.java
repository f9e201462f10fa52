/*
 * Runs two management steps on one group in sequence. First, the info screen from
 * ImJobs.openGroupInfo is awaited until the name is loaded and the save button is laid out; then
 * the description is edited and saved. Leo's Peer must then find the new brief among his groups.
 * Second, the chat left underneath is reused through members(), which reopens the info screen and
 * waits for a member count; Leo is kicked through the member menu. The reopened list must leave
 * him out, and a fresh info screen must count 1.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Manage a group: Mia, master of "Dice lovers", opens the group's info from its chat, rewrites the
 * group's description and saves it; Leo, a member, then sees the new description. She opens the
 * info again, all members, taps Leo and removes him from the group: the member list opened again
 * leaves him out, and the info opened again counts one member.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ManageGroupJobTest {

    @Test
    public void theMasterChangesTheDescription() {
        Launcher launcher = new Launcher(System.out, "managegroup");
        MainActivity main = ImJobs.startAsMia(launcher);
        GroupInfoActivity info = ImJobs.openGroupInfo(launcher, main, "Dice lovers");
        EditText name = (EditText) info.findViewById(R.id.nameEdit);
        View save = info.findViewById(R.id.saveTextView);
        // The loaded name shows the info has arrived. Save must also be shown and sized before it
        // can be tapped.
        assertTrue(launcher.runUntil(() -> "Dice lovers".contentEquals(name.getText())
                && save.isShown() && save.getWidth() > 0 && save.getHeight() > 0, 5000));
        ImJobs.dump(info);
        ((EditText) info.findViewById(R.id.descriptionEdit)).setText("Dice every night at nine");
        // Changing the description must enable save, otherwise the tap below would do nothing.
        assertTrue(save.isEnabled());
        StartApp.tap(save);
        // Saving closes the info screen. Only after that is the server read as Leo.
        assertTrue(launcher.runUntil(info::isFinishing, 5000));

        GetUserGroupsRsp leos = new Peer(ImJobs.LEO).call("getUserGroups", new GetUserGroupsReq(), new GetUserGroupsRsp());
        List<String> briefs = new ArrayList<>();
        for (GroupComInfo g : leos.list) {
            briefs.add(g.groupInfo.brief);
        }
        assertTrue(briefs.toString(), briefs.contains("Dice every night at nine"));

        // Once the info screen is gone, the chat it was opened from is expected in front.
        GroupChatActivity chat = launcher.runUntilScreen(GroupChatActivity.class, 3000);
        // Before the kick the group holds Mia and Leo, so the members row must read a count of 2.
        TextView members = members(launcher, chat, "2");
        GroupMemberActivity list = ImJobs.tapMember(launcher, members, "Leo");
        View root = list.getWindow().getDecorView();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup is the menu over Leo's row. Its kick item is found by its localized
        // text.
        StartApp.tap(ImJobs.viewWithText(menu.getContentView(), list.getString(R.string.group_operation_kick)));
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(root, "Leo") == null, 5000));
        // finish returns to the info screen members() opened, and its members row is tapped again
        // to reopen the list.
        list.finish();
        launcher.runUntilScreen(GroupInfoActivity.class, 3000);
        StartApp.tap(members);
        GroupMemberActivity again = launcher.runUntilScreen(GroupMemberActivity.class, 5000);
        // Waiting for Mia's own row shows the reopened list has loaded, so Leo's absence below is
        // meaningful.
        assertTrue(ImJobs.awaitIn(launcher, again.getWindow().getDecorView(), "Mia", 5000));
        assertNull(ImJobs.viewWithText(again.getWindow().getDecorView(), "Leo"));
        again.finish();
        // This info screen is closed and a new one is opened from the chat. That way the count of
        // 1 comes from a fresh load.
        launcher.runUntilScreen(GroupInfoActivity.class, 3000).finish();
        launcher.runUntilScreen(GroupChatActivity.class, 3000);
        members(launcher, chat, "1");
        launcher.closeAll();
    }

    /** Opens the group's info from its chat; gives its members row once it reads the count. */
    private static TextView members(Launcher launcher, GroupChatActivity chat, String count) {
        StartApp.tap(chat.findViewById(R.id.toolbar_iv_right));
        GroupInfoActivity info = launcher.runUntilScreen(GroupInfoActivity.class, 5000);
        TextView members = (TextView) info.findViewById(R.id.memberTextView);
        String shown = info.getString(R.string.all_member_n, count);
        assertTrue(shown + " / " + members.getText(), launcher.runUntil(() -> shown.contentEquals(members.getText()), 5000));
        return members;
    }
}
