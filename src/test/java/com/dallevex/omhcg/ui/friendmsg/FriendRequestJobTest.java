/*
 * Exercises friend requests across users and a relogin. Peer objects make server calls as Ana and
 * as user 10004, and Mia's app reacts in its chats page. openRequests is the shared way into
 * ApplyActivity: it waits until the chats page shows both the friend-requests row and the
 * requester's name, taps that row, and waits for the name on the request screen. After Mia
 * accepts, Ana's friend list on the server must hold Mia. The clear-all step must then hold
 * through a logout, another account's login and Mia's login again.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.UserRelaInfo;
import com.dallevex.omhcg.hcg.UserRelaListRsp;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Friend requests: Ana asks Mia to be friends; the request reaches Mia over the websocket and shows
 * in her chats; she opens the requests and accepts, and the server then counts them as friends.
 * Bot Rex asks too, and she clears all her requests: they stay cleared when a later login of hers
 * syncs the requests.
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

        ApplyActivity apply = openRequests(launcher, main, "Ana");
        View accept = apply.findViewById(R.id.tv_accept);
        assertNotNull(accept);
        StartApp.tap(accept);
        // The accepted label is the screen's confirmation. Only after it appears is the server
        // asked for Ana's friends.
        assertTrue(ImJobs.awaitText(launcher, apply, apply.getString(R.string.label_apply_accepted), 5000));

        UserRelaListRsp friends = ana.call("userRelaList", new UserRelaReq(), new UserRelaListRsp());
        List<Long> uids = new ArrayList<>();
        for (UserRelaInfo f : friends.vData) {
            uids.add(f.uid);
        }
        // The collected uid list is the failure message, so a failed check prints whom Ana's
        // friend list did hold.
        assertTrue(uids.toString(), uids.contains(ImJobs.MIA));

        // Bot Rex asks too; Mia clears all her requests
        apply.onBackPressed();
        // The request object built for Ana is reused as it is. It still targets Mia, but it is
        // sent by user 10004, whom the name check below expects as Bot Rex.
        Peer rex = new Peer(10004);
        rex.call("userRelaAdd", add, null);
        ApplyActivity cleared = openRequests(launcher, main, "Bot Rex");
        StartApp.touch(cleared.findViewById(R.id.toolbar_iv_right));
        // The dialog's OK button must be shown and laid out with a width before it is touched. The
        // null check covers the time before any dialog exists.
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null && shown(Launcher.showingDialog().findViewById(R.id.btn_ok)), 3000));
        StartApp.touch(Launcher.showingDialog().findViewById(R.id.btn_ok));
        // The clear has taken effect on screen once no view of the request screen shows Bot Rex.
        assertTrue(launcher.runUntil(() -> !ImJobs.shows(cleared.getWindow().getDecorView(), "Bot Rex"), 5000));
        cleared.onBackPressed();
        // Bot Rex asks again while she is logged out; Ana logs in and out on the phone, then Mia
        // again (her kept account): the sync of that login brings his request alone
        MeJobs.logOut(launcher, main);
        // This request is sent while Mia is logged out, so it can reach her only through the
        // request sync at her next login.
        rex.call("userRelaAdd", add, null);
        // The dialog showing after the logout is closed through its closeTextView before the phone
        // login starts.
        StartApp.touch(Launcher.showingDialog().findViewById(R.id.closeTextView));
        StartApp.phoneLogin(launcher, "5550003");
        MeJobs.logOut(launcher, StartApp.afterLogin(launcher));
        // The view labelled Mia inside the dialog's container is touched to pick her kept account.
        StartApp.touch(MeJobs.viewWithText(Launcher.showingDialog().findViewById(R.id.container), "Mia"));
        ApplyActivity synced = openRequests(launcher, StartApp.afterLogin(launcher), "Bot Rex");
        // Ana's earlier request was accepted, so it must not come back with the sync; only Bot
        // Rex's newer one should show.
        assertFalse(ImJobs.shows(synced.getWindow().getDecorView(), "Ana"));
        launcher.closeAll();
    }

    /**
     * True only for a non-null view that is shown in a visible hierarchy and has been laid out to
     * a positive width. A view that exists but is not yet measured fails.
     */
    private static boolean shown(View v) {
        return v != null && v.isShown() && v.getWidth() > 0;
    }

    /** The friend requests, opened from their row of the chats once it shows name, showing name. */
    private static ApplyActivity openRequests(Launcher launcher, MainActivity main, String name) {
        // Page 0 of the messages tab is the chats list that holds the friend-requests row.
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 0);
        String requests = main.getString(R.string.base_session_friend_requests);
        // Both conditions are polled together, since the requests row can show before the
        // requester's name does. The dump runs before the assert, so a timeout still leaves the
        // screen's views in the output.
        boolean shown = launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), requests) != null
                && ImJobs.shows(tab.getView(), name), 10000);
        ImJobs.dump(main);
        assertTrue(shown);
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), requests)));
        ApplyActivity apply = launcher.runUntilScreen(ApplyActivity.class, 5000);
        assertTrue(ImJobs.awaitText(launcher, apply, name, 5000));
        return apply;
    }
}
