/*
 * Drives the whole app against a local backend through one in-app notice flow. A second user,
 * played by a Peer, calls server methods that push notices to the signed-in user. The test then
 * polls with Launcher.runUntil until the popup window Robolectric last saw is showing and holds
 * the expected text. The friend banner's button must complete the relation before the game invite
 * is sent. The withdraw message needs the battle id that the invite call returned, so the steps
 * only work in this order.
 */
package com.dallevex.omhcg.uimanager;

import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.SendBattleMsgReq;
import com.dallevex.omhcg.hcg.SendBattleMsgRsp;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.hcg.UserRelaListRsp;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.model.entity.BattleInfo;
import com.dallevex.omhcg.model.entity.TemplateMessage;
import com.dallevex.omhcg.ui.game.GameJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.duowan.ark.util.json.JsonUtils;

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
 * accepts, and the two are friends on the server. The friend's game invite then shows in the
 * banner too, and goes as soon as he withdraws it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class InAppNoticeJobTest {

    @Test
    public void aFriendRequestShowsAsABannerWhoseButtonAccepts() {
        Launcher launcher = new Launcher(System.out, "inappnotice");
        // The backend must be up before the application is created and signed in with firstStart,
        // since sign-in talks to it.
        launcher.startBackend();
        Application app = launcher.createApplication();
        StartApp.firstStart(launcher, "phone", "5550008");
        // The id the server gave this phone login; every peer call below targets it.
        long me = UserManager.getUserId();

        // The peer acts as a second user with id 10002, so his calls reach the server as his own.
        Peer leo = new Peer(10002L);
        UserRelaReq apply = new UserRelaReq();
        apply.fuid = me;
        // No response object is passed: the test waits for the notice this call causes, not for
        // its answer.
        leo.call("userRelaAdd", apply, null);

        // Polls for up to 5 s because the notice arrives asynchronously; a window that exists but
        // is not yet showing doesn't count.
        assertTrue(launcher.runUntil(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing(), 5000));
        PopupWindow banner = shadowOf(app).getLatestPopupWindow();
        View view = banner.getContentView();
        assertEquals("Leo", ((TextView) view.findViewById(R.id.name)).getText().toString());
        assertEquals(app.getString(R.string.invite_you_friend), ((TextView) view.findViewById(R.id.content)).getText().toString());
        // Saves a screenshot of the current screen with the banner on it.
        launcher.shoot(launcher.current());

        StartApp.tap(view.findViewById(R.id.btn_join));
        // Acceptance is checked on the server side, by listing the peer's friends, not through the
        // UI.
        assertTrue(launcher.runUntil(() -> friendsOf(leo).contains(me), 5000));

        // Leo invites the user to Dice Duel
        SendBattleMsgReq invite = new SendBattleMsgReq();
        invite.base = new SendIMMsgReq();
        invite.base.uid = me;
        invite.base.value = String.valueOf(GameJobs.DUEL);
        // The filled response carries the battle the server created; its id is reused below to
        // withdraw the invite.
        SendBattleMsgRsp sent = leo.call("sendBattleMsg", invite, new SendBattleMsgRsp());
        // The friend banner can still be the latest popup, so the wait asks for a different window
        // that is showing.
        assertTrue(launcher.runUntil(() -> shadowOf(app).getLatestPopupWindow() != banner
                && shadowOf(app).getLatestPopupWindow().isShowing(), 10000));
        PopupWindow invitation = shadowOf(app).getLatestPopupWindow();
        View inviteView = invitation.getContentView();
        assertEquals("Leo", ((TextView) inviteView.findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) inviteView.findViewById(R.id.content)).getText().toString().contains("Dice Duel"));

        // He withdraws it (the cancel message his app sends): the banner goes before its 10 s are up
        BattleInfo info = new BattleInfo();
        // The withdraw message names the same battle, game and both users as the invite it
        // cancels.
        info.battleId = sent.battle.battleId;
        info.gameId = GameJobs.DUEL;
        info.invitorUid = leo.uid;
        info.inviteeUid = me;
        TemplateMessage cancel = new TemplateMessage();
        cancel.templateId = 3;
        // JSON nests inside JSON here: the battle info is the template's payload, and the template
        // is the request's value.
        cancel.payload = JsonUtils.toJson(info);
        SendIMMsgReq withdraw = new SendIMMsgReq();
        withdraw.type = 7;
        withdraw.value = JsonUtils.toJson(cancel);
        withdraw.uid = me;
        leo.call("sendIMMsg", withdraw, null);
        // The 7 s limit is shorter than the banner's own display time, so its disappearance comes
        // from the withdraw and not from expiry.
        assertTrue(launcher.runUntil(() -> !invitation.isShowing(), 7000));
        launcher.closeAll();
    }

    /**
     * Asks the server for the peer's relation list and collects the uids in it. A null vData, as
     * before any friend exists, gives an empty list, so the runUntil above simply polls again.
     */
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
