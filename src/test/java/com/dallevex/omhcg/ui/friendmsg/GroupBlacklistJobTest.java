/*
 * Checks blacklisting a member from the member list. ImJobs opens the info screen of "Dice
 * lovers", and the test waits for its blacklist row, which is expected to show only for the
 * master. tapMember opens Leo's menu, whose add-to-blacklist item brings a confirm dialog that
 * Launcher.showingDialog returns. Once Leo leaves the list, the list is finished so the same info
 * screen returns. Its blacklist row then opens GroupBlacklistActivity, which must name Leo.
 * Finally the server's member list must leave him out.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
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

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Manage a group, blacklist a member: Mia, master of "Dice lovers", opens all members from the
 * group's info, taps Leo, puts him on the blacklist and confirms; Leo is out of the group and the
 * group's blacklist (from the info screen) lists him.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class GroupBlacklistJobTest {

    /**
     * Server id of "Dice lovers", used only by the member query at the end.
     */
    static final long DICE_LOVERS = 30001;

    @Test
    public void theMasterBlacklistsAMember() {
        Launcher launcher = new Launcher(System.out, "groupblacklist");
        MainActivity main = ImJobs.startAsMia(launcher);
        GroupInfoActivity info = ImJobs.openGroupInfo(launcher, main, "Dice lovers");
        // The blacklist row is kept from the first info screen and tapped again after the member
        // list closes. That same activity returns to the front.
        View blacklist = info.findViewById(R.id.blacklistLayout);
        // the master manages the group: the blacklist row is hers
        assertTrue(launcher.runUntil(() -> blacklist.getVisibility() == View.VISIBLE, 5000));
        TextView members = (TextView) info.findViewById(R.id.memberTextView);

        GroupMemberActivity list = ImJobs.tapMember(launcher, members, "Leo");
        View root = list.getWindow().getDecorView();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        StartApp.tap(ImJobs.viewWithText(menu.getContentView(), list.getString(R.string.group_operation_add_to_blacklist)));
        // The confirm dialog appears once the tap is handled. Idling first lets showingDialog
        // return it.
        launcher.idleFor(300);
        Dialog confirm = Launcher.showingDialog();
        assertNotNull(confirm);
        StartApp.tap(confirm.findViewById(R.id.confirm));
        // Leo leaves the member list
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(root, "Leo") == null, 5000));
        // finish closes the member list directly, bringing back the info screen whose blacklist
        // row was captured above.
        list.finish();

        launcher.runUntilScreen(GroupInfoActivity.class, 3000);
        StartApp.tap(blacklist);
        GroupBlacklistActivity black = launcher.runUntilScreen(GroupBlacklistActivity.class, 5000);
        // awaitText polls the blacklist screen, whose list loads asynchronously, until Leo's name
        // appears.
        assertTrue(ImJobs.awaitText(launcher, black, "Leo", 5000));

        GetGroupMembersReq req = new GetGroupMembersReq();
        req.groupId = DICE_LOVERS;
        GetGroupMembersRsp rsp = new Peer(ImJobs.MIA).call("getGroupMembers", req, new GetGroupMembersRsp());
        boolean leoIn = false;
        for (GroupMemberInfo m : rsp.list) {
            // The flag is OR-ed over every member, so any matching uid makes it true. An empty
            // list leaves it false.
            leoIn |= m.uid == ImJobs.LEO;
        }
        assertFalse(leoIn);
        launcher.closeAll();
    }
}
