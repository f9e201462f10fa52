/*
 * Checks that the host can make a guest an admin through the chat. Leo joins Mia's room through a
 * Peer and sends a public message; the room screen waits until that text shows and confirms Leo is
 * not an admin yet. The test then taps his name span on the chat line, opens the card's menu,
 * picks the admin item and confirms. Finally it waits for Leo's peer to receive a
 * RoomAdminUpdateNotice and for the room manager to list him as an admin. Every step after a tap
 * waits with runUntil, since each dialog shows on a later looper turn.
 */
package com.dallevex.niko.common.widget;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.RoomAdminUpdateNotice;
import com.dallevex.omhcg.hcg.SendPublicMessageReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Moderate: Mia, the host, taps Leo's name on his chat line in her room, opens the host's menu of
 * his data card and makes him an admin; the room hears the new admin list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RoomAdminJobTest {

    @Test
    public void theHostMakesAGuestAnAdmin() {
        Launcher launcher = new Launcher(System.out, "admin");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        SendPublicMessageReq say = new SendPublicMessageReq();
        say.lRoomId = RoomJobs.MIA_ROOM;
        say.sContent = "can I help";
        // The message gives the room's chat a line whose sender span leads to Leo's data card; no
        // response object is passed, so nothing is read back.
        leo.call("sendPublicMessage", say, null);
        assertTrue(RoomJobs.awaitText(launcher, room, "can I help", 5000));
        // Checking this before the promotion makes the final isAdminUser wait prove a change
        // rather than a state Leo already had.
        assertTrue(!LivingRoomManager.getInstance().isAdminUser(RoomJobs.LEO));

        assertTrue(RoomJobs.tapSender(room.getWindow().getDecorView(), "Leo"));
        assertTrue(launcher.runUntil(() -> RoomJobs.fragment(room, NikoDataCardDialog.class) != null, 5000));
        launcher.idleFor(1000);
        NikoDataCardDialog card = RoomJobs.fragment(room, NikoDataCardDialog.class);
        // the host's card menu: make admin, report
        StartApp.tap(card.getView().findViewById(R.id.btn_report));
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null
                && Launcher.showingDialog().findViewById(R.id.tv_admin) != null, 3000));
        StartApp.tap(Launcher.showingDialog().findViewById(R.id.tv_admin));
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null
                && Launcher.showingDialog().findViewById(R.id.btn_positive) != null, 3000));
        StartApp.tap(Launcher.showingDialog().findViewById(R.id.btn_positive));

        // Polls the peer's pushed notices for uri 100000 + 4019, decoded into a fresh
        // RoomAdminUpdateNotice. It then reads the notice once more to check its fields: target
        // uid Leo, operType 1, and an admin list that holds Leo.
        assertTrue(launcher.runUntil(() -> leo.notice(100000 + 4019, new RoomAdminUpdateNotice()) != null, 5000));
        RoomAdminUpdateNotice made = leo.notice(100000 + 4019, new RoomAdminUpdateNotice());
        assertEquals(RoomJobs.LEO, made.udbId);
        assertEquals(1, made.operType);
        assertTrue(made.adminUdbIds.contains(RoomJobs.LEO));
        // A notice reaching the peer does not show that the host's client applied it, so the
        // manager's own state is polled separately.
        assertTrue(launcher.runUntil(() -> LivingRoomManager.getInstance().isAdminUser(RoomJobs.LEO), 5000));
        leo.offline();
        launcher.closeAll();
    }
}
