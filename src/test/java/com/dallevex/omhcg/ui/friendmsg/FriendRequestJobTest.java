package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.UserRelaInfo;
import com.dallevex.omhcg.hcg.UserRelaListRsp;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Friend requests: Ana asks Mia to be friends; the request reaches Mia over the websocket and shows
 * in her chats; she opens the requests and accepts, and the server then counts them as friends.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class FriendRequestJobTest {

    @Test
    public void aRequestShowsAndIsAccepted() {
        Launcher launcher = new Launcher(System.out, "apply");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer ana = new Peer(ImJobs.ANA);
        UserRelaReq add = new UserRelaReq();
        add.fuid = ImJobs.MIA;
        add.source = 1;
        ana.call("userRelaAdd", add, null);

        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 0);
        String requests = main.getString(R.string.base_session_friend_requests);
        boolean shown = launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), requests) != null
                && ImJobs.shows(tab.getView(), "Ana"), 10000);
        ImJobs.dump(main);
        assertTrue(shown);
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), requests)));
        ApplyActivity apply = launcher.runUntilScreen(ApplyActivity.class, 5000);
        assertTrue(ImJobs.awaitText(launcher, apply, "Ana", 5000));
        View accept = apply.findViewById(R.id.tv_accept);
        assertNotNull(accept);
        StartApp.tap(accept);
        assertTrue(ImJobs.awaitText(launcher, apply, apply.getString(R.string.label_apply_accepted), 5000));

        UserRelaListRsp friends = ana.call("userRelaList", new UserRelaReq(), new UserRelaListRsp());
        List<Long> uids = new ArrayList<>();
        for (UserRelaInfo f : friends.vData) {
            uids.add(f.uid);
        }
        assertTrue(uids.toString(), uids.contains(ImJobs.MIA));
        launcher.closeAll();
    }
}
