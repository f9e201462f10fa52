/*
 * Checks an unfollow from the UI against the server. The follow is made directly with a Peer call
 * as Mia, and the Following tab must then show Ana's row. The unfollow button and its confirm
 * dialog remove the row. A final server query checks that the relation is gone. The tab and
 * fragment lookups reuse ContactsJobTest helpers, and the server is only asked once the row has
 * left, so it reads the state the confirm left behind.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.app.Dialog;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.FollowUserReq;
import com.dallevex.omhcg.hcg.GetRelationListReq;
import com.dallevex.omhcg.hcg.GetRelationListRsp;
import com.dallevex.omhcg.hcg.UserRelationItem;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Unfollow: Mia follows Ana; in her following tab she taps the button on Ana's row and confirms,
 * the row leaves the list and the server no longer has Mia following Ana.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class UnfollowJobTest {

    @Test
    public void anUnfollowedUserLeavesTheFollowingList() {
        Launcher launcher = new Launcher(System.out, "unfollow");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer mia = new Peer(ImJobs.MIA);
        // The follow is set up on the server side, not through the UI; the response object is
        // null, so no answer is read.
        mia.call("followAnchor", new FollowUserReq(null, ImJobs.ANA, 0), null);

        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        ContactsJobTest.showTab(launcher, tab, "Following");
        FollowingFragment following = ContactsJobTest.find(tab, FollowingFragment.class);
        assertTrue(ImJobs.awaitIn(launcher, following.getView(), "Ana", 10000));
        // The button with id iv_add on Ana's row is tapped here, and a confirm dialog must follow
        // before anything changes.
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(following.getView(), "Ana")).findViewById(R.id.iv_add));
        // The 300 ms idle gives the dialog time to show before showingDialog looks for it.
        launcher.idleFor(300);
        Dialog confirm = Launcher.showingDialog();
        assertNotNull(confirm);
        StartApp.tap(confirm.findViewById(R.id.confirm));
        // The result of this wait is ignored; the assertFalse after it is what fails if Ana's row
        // is still there after 5 s.
        launcher.runUntil(() -> !ImJobs.shows(following.getView(), "Ana"), 5000);
        assertFalse(ImJobs.shows(following.getView(), "Ana"));

        GetRelationListReq req = new GetRelationListReq();
        req.relation = 1;
        // The attends answer is the list checked for Ana, read after the UI has already dropped
        // her row.
        GetRelationListRsp left = mia.call("attends", req, new GetRelationListRsp());
        // A null list passes too; the test fails only if an item's uid is ANA's.
        if (left.list != null) {
            for (UserRelationItem item : left.list) {
                assertFalse(item.user.uid == ImJobs.ANA);
            }
        }
        launcher.closeAll();
    }
}
