package com.dallevex.omhcg.uimanager;

import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.UserRelaListRsp;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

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
 * A notice the server pushes over the websocket while the app is in front: another user's friend
 * request shows as the in-app banner at the top of the screen with the user's name; its button
 * accepts, and the two are friends on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class InAppNoticeJobTest {

    @Test
    public void aFriendRequestShowsAsABannerWhoseButtonAccepts() {
        Launcher launcher = new Launcher(System.out, "inappnotice");
        launcher.startBackend();
        Application app = launcher.createApplication();
        StartApp.firstStart(launcher, "phone", "5550008");
        long me = UserManager.getUserId();

        Peer leo = new Peer(10002L);
        UserRelaReq apply = new UserRelaReq();
        apply.fuid = me;
        leo.call("userRelaAdd", apply, null);

        assertTrue(launcher.runUntil(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing(), 5000));
        PopupWindow banner = shadowOf(app).getLatestPopupWindow();
        View view = banner.getContentView();
        assertEquals("Leo", ((TextView) view.findViewById(R.id.name)).getText().toString());
        assertEquals(app.getString(R.string.invite_you_friend), ((TextView) view.findViewById(R.id.content)).getText().toString());
        launcher.shoot(launcher.current());

        StartApp.tap(view.findViewById(R.id.btn_join));
        assertTrue(launcher.runUntil(() -> friendsOf(leo).contains(me), 5000));
        launcher.closeAll();
    }

    private static java.util.List<Long> friendsOf(Peer peer) {
        java.util.List<Long> uids = new java.util.ArrayList<>();
        UserRelaListRsp rsp = peer.call("userRelaList", new UserRelaReq(), new UserRelaListRsp());
        if (rsp.vData != null) {
            for (com.dallevex.omhcg.hcg.UserRelaInfo info : rsp.vData) {
                uids.add(info.uid);
            }
        }
        return uids;
    }
}
