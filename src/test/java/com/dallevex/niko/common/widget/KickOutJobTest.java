/*
 * Follows a host's kick from the tap to both ends. Leo, a peer in Mia's room, sends a chat line so
 * his name can be tapped. His card's kick button asks for confirmation, and the positive button
 * sends the kick. Leo's peer must then receive a kick notice naming him and Mia's room, and Mia's
 * own chat must show the kick line formatted with his name.
 */
package com.dallevex.niko.common.widget;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Moderate: Mia, the host, taps Leo's name on his chat line in her room, kicks him out from his
 * data card and confirms; Leo hears he was kicked and Mia's chat tells the room.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class KickOutJobTest {

    @Test
    public void theHostKicksAGuestOutOfTheRoom() {
        Launcher launcher = new Launcher(System.out, "kickout");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        SendPublicMessageReq say = new SendPublicMessageReq();
        say.lRoomId = RoomJobs.MIA_ROOM;
        say.sContent = "hello there";
        leo.call("sendPublicMessage", say, null);
        assertTrue(RoomJobs.awaitText(launcher, room, "hello there", 5000));

        assertTrue(RoomJobs.tapSender(room.getWindow().getDecorView(), "Leo"));
        assertTrue(launcher.runUntil(() -> RoomJobs.fragment(room, NikoDataCardDialog.class) != null, 5000));
        // taps closer than the fast-click guard (1 s) are dropped
        launcher.idleFor(1000);
        NikoDataCardDialog card = RoomJobs.fragment(room, NikoDataCardDialog.class);
        StartApp.tap(card.getView().findViewById(R.id.v_kick_out));
        // The confirm dialog is found through Launcher.showingDialog; the wait needs its positive
        // button as well as the dialog itself.
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null
                && Launcher.showingDialog().findViewById(R.id.btn_positive) != null, 3000));
        StartApp.tap(Launcher.showingDialog().findViewById(R.id.btn_positive));

        // Leo's app leaves the room on this notice
        assertTrue(launcher.runUntil(() -> leo.notice(100000 + 1514, new AnchorKickUserNotice()) != null, 5000));
        AnchorKickUserNotice kicked = leo.notice(100000 + 1514, new AnchorKickUserNotice());
        assertEquals(RoomJobs.LEO, kicked.lUid);
        // The notice names both the user and the room, so each is checked against Leo and Mia's
        // room.
        assertEquals(RoomJobs.MIA_ROOM, kicked.lRoomId);
        // The chat line is the kick string formatted with the nick Leo.
        String line = room.getString(R.string.living_room_data_card_kick_broastcast_content, "Leo");
        assertTrue(RoomJobs.awaitText(launcher, room, line, 5000));
        leo.offline();
        launcher.closeAll();
    }
}
