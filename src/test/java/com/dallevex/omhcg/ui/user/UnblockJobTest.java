/*
 * Sets up the block on the server first: a Peer speaking as Mia calls userRelaBlack with Leo's id
 * before any screen opens, so the block list loads with him in it. The test then goes from the Me
 * tab to the settings and the block list, taps the remove icon on Leo's row and waits for the row
 * to vanish. Finally it asks the server again through the same Peer, so the check covers the
 * stored relation and not just what the list displays.
 */
package com.dallevex.omhcg.ui.user;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.UserRelaListRsp;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.main.SettingActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Unblock a user: Mia has blocked Leo; in her block list (from the settings) she taps the remove
 * button on his row, the row goes and the server no longer keeps him blocked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class UnblockJobTest {

    @Test
    public void anUnblockedUserLeavesTheBlockList() {
        Launcher launcher = new Launcher(System.out, "unblock");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer mia = new Peer(ImJobs.MIA);
        UserRelaReq block = new UserRelaReq();
        block.fuid = ImJobs.LEO;
        // Null is passed as the response object; only the block's effect on the server is used.
        mia.call("userRelaBlack", block, null);

        SettingActivity settings = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.setting_layout), SettingActivity.class);
        BlockListActivity blocked = MeJobs.open(launcher, settings.findViewById(R.id.layout_block), BlockListActivity.class);
        assertTrue(ImJobs.awaitText(launcher, blocked, "Leo", 5000));
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(blocked.getWindow().getDecorView(), "Leo")).findViewById(R.id.iv_remove));
        // The row goes only after the app has handled the tap, so the test polls for its absence,
        // and the assertFalse below reports a timeout.
        launcher.runUntil(() -> !ImJobs.shows(blocked.getWindow().getDecorView(), "Leo"), 5000);
        assertFalse(ImJobs.shows(blocked.getWindow().getDecorView(), "Leo"));
        UserRelaListRsp left = mia.call("userRelaBlackList", new UserRelaReq(), new UserRelaListRsp());
        // An empty block list may come back as either a null vData or an empty one, so both are
        // accepted.
        assertTrue(left.vData == null || left.vData.isEmpty());
        launcher.closeAll();
    }
}
