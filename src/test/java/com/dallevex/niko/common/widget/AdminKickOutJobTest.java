/*
 * Checks that the kick action on a data card follows the viewer's admin rights. Leo and Ana are
 * peers in Leo's room, and Ana's chat line gives anasCard a sender to tap once Mia has opened the
 * room. The first card must hide the kick. After Leo's operLiveRoomAdmin call, the test waits
 * until LivingRoomManager lists Mia as an admin, then opens a new card, kicks Ana and confirms,
 * and Ana's peer must receive a kick notice naming her.
 */
package com.dallevex.niko.common.widget;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.OperLiveRoomAdminReq;
import com.dallevex.omhcg.hcg.SendPublicMessageReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.duowan.Show.AnchorKickUserNotice;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Moderate as an admin: in Leo's room Mia, a viewer, taps Ana's name on Ana's chat line: Ana's card
 * offers her no kick. Leo makes Mia an admin of his room; her next tap on Ana's name gives a card
 * with the kick, and she kicks Ana out; the server lets the admin do it (the app asks first) and
 * Ana hears it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class AdminKickOutJobTest {

    @Test
    public void anAdminKicksAGuestOutOfTheRoom() {
        Launcher launcher = new Launcher(System.out, "adminkick");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        Peer ana = RoomJobs.inRoom(RoomJobs.ANA, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        SendPublicMessageReq say = new SendPublicMessageReq();
        say.lRoomId = RoomJobs.LEO_ROOM;
        say.sContent = "buy cheap coins";
        ana.call("sendPublicMessage", say, null);
        // Ana's message must be on screen before tapSender can find her name on its line.
        assertTrue(RoomJobs.awaitText(launcher, room, "buy cheap coins", 5000));

        NikoDataCardDialog card = anasCard(launcher, room);
        assertFalse("a viewer can't kick", card.getView().findViewById(R.id.v_kick_out).isShown());
        // The first card is dismissed, so the next anasCard call opens and returns a new card
        // built with Mia's new rights.
        card.dismissAllowingStateLoss();
        launcher.idleFor(500);

        OperLiveRoomAdminReq make = new OperLiveRoomAdminReq();
        make.roomId = RoomJobs.LEO_ROOM;
        make.liveId = RoomJobs.LEO_ROOM;
        make.adminUdbId = RoomJobs.MIA;
        make.operType = 1;
        // Sent from Leo's peer as the room owner; roomId and liveId both take his room id.
        leo.call("operLiveRoomAdmin", make, null);
        // The app learns of the change through the server; waiting for isAdminUser keeps the next
        // card from being built with the old rights.
        assertTrue(launcher.runUntil(() -> LivingRoomManager.getInstance().isAdminUser(RoomJobs.MIA), 5000));
        card = anasCard(launcher, room);
        StartApp.tap(card.getView().findViewById(R.id.v_kick_out));
        // The kick asks for confirmation first, so the wait needs both a showing dialog and its
        // positive button.
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null
                && Launcher.showingDialog().findViewById(R.id.btn_positive) != null, 3000));
        StartApp.tap(Launcher.showingDialog().findViewById(R.id.btn_positive));

        assertTrue(launcher.runUntil(() -> ana.notice(100000 + 1514, new AnchorKickUserNotice()) != null, 5000));
        // The kick notice, uri 1514 plus 100000, must name Ana as the user removed.
        assertEquals(RoomJobs.ANA, ana.notice(100000 + 1514, new AnchorKickUserNotice()).lUid);
        leo.offline();
        ana.offline();
        launcher.closeAll();
    }

    /** Ana's name on her chat line, tapped: her data card. */
    private static NikoDataCardDialog anasCard(Launcher launcher, NikoLivingRoomActivity room) {
        // taps closer than the fast-click guard (1 s) are dropped
        launcher.idleFor(1000);
        assertTrue(RoomJobs.tapSender(room.getWindow().getDecorView(), "Ana"));
        assertTrue(launcher.runUntil(() -> RoomJobs.fragment(room, NikoDataCardDialog.class) != null, 5000));
        // A second idle after the card appears lets it finish loading before callers look up its
        // views.
        launcher.idleFor(1000);
        return RoomJobs.fragment(room, NikoDataCardDialog.class);
    }
}
