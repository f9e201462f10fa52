/*
 * Checks a group master muting a member. ImJobs opens the info screen of "Dice lovers" for Mia,
 * and tapMember opens GroupMemberActivity on Leo. The action menu is then read as the latest popup
 * of the application shadow. Its ban item leads to GroupChatBannedOptionActivity, whose radio
 * group holds the ban lengths. After submitting, Leo's row must show the ban label with the chosen
 * length. Mia's member query on the server must then give 60 in Leo's forbitDuration.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetGroupMembersReq;
import com.dallevex.omhcg.hcg.GetGroupMembersRsp;
import com.dallevex.omhcg.hcg.GroupMemberInfo;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Manage a group, mute a member: Mia, master of "Dice lovers", opens the group's info, all members,
 * taps Leo, picks the ban setting, chooses the second ban length (60 minutes) and confirms; Leo's
 * row shows the ban with its length, "1 h", and the server keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GroupBanJobTest {

    /**
     * Server id of "Dice lovers". The UI finds the group by name, and only the closing member
     * query needs the id.
     */
    static final long DICE_LOVERS = 30001;

    @Test
    public void theMasterBansAMember() {
        Launcher launcher = new Launcher(System.out, "groupban");
        MainActivity main = ImJobs.startAsMia(launcher);
        GroupInfoActivity info = ImJobs.openGroupInfo(launcher, main, "Dice lovers");
        TextView members = (TextView) info.findViewById(R.id.memberTextView);
        // The members row is empty until the group's info has loaded. Waiting for text makes sure
        // the member list is opened from a loaded row.
        assertTrue(launcher.runUntil(() -> members.getText().length() > 0, 5000));

        GroupMemberActivity list = ImJobs.tapMember(launcher, members, "Leo");
        View root = list.getWindow().getDecorView();
        // The latest popup of the application is expected to be the menu that tapping Leo opened.
        // The null check stops the test early if no menu appeared.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        // The menu item is found by its localized text, group_operation_banned_setting, not by an
        // id.
        View banItem = ImJobs.viewWithText(menu.getContentView(), list.getString(R.string.group_operation_banned_setting));
        assertNotNull(banItem);
        StartApp.tap(banItem);

        GroupChatBannedOptionActivity option = launcher.runUntilScreen(GroupChatBannedOptionActivity.class, 5000);
        // A short idle lets the option screen lay out its radio buttons before they are counted.
        launcher.idleFor(300);
        RadioGroup lengths = (RadioGroup) option.findViewById(R.id.radioGroup);
        // Three lengths are expected. Index 1, the second, is tapped, and its label must read "1
        // h".
        assertEquals(3, lengths.getChildCount());
        StartApp.tap(lengths.getChildAt(1));
        assertEquals("1 h", ((TextView) lengths.getChildAt(1)).getText().toString());
        StartApp.tap(option.findViewById(R.id.submitButton));
        // The option screen finishing shows the submit was handled, and the member list then
        // returns to the front.
        assertTrue(launcher.runUntil(option::isFinishing, 5000));
        launcher.runUntilScreen(GroupMemberActivity.class, 3000);
        assertTrue(launcher.runUntil(() -> {
            View leo = ImJobs.viewWithText(root, "Leo");
            // While the list reloads, Leo's name view can be missing. The null short-circuit keeps
            // the poll going instead of throwing.
            TextView banned = leo == null ? null : (TextView) ImJobs.rowOf(leo).findViewById(R.id.bannedTextView);
            // the label shows the ban's words with its length as the ban screen showed it
            return banned != null && banned.getText().toString().equals(list.getString(R.string.banned_n_time, "1 h"));
        }, 5000));

        GetGroupMembersReq req = new GetGroupMembersReq();
        req.groupId = DICE_LOVERS;
        GetGroupMembersRsp rsp = new Peer(ImJobs.MIA).call("getGroupMembers", req, new GetGroupMembersRsp());
        // -1 stays if Leo is absent from the response, so the check fails rather than passing on a
        // default value.
        int minutes = -1;
        for (GroupMemberInfo m : rsp.list) {
            if (m.uid == ImJobs.LEO) {
                minutes = m.forbitDuration;
            }
        }
        // The "1 h" choice must be stored on the server as 60 minutes.
        assertEquals(60, minutes);
        launcher.closeAll();
    }
}
