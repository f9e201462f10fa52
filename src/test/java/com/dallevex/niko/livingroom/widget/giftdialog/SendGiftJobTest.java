package com.dallevex.niko.livingroom.widget.giftdialog;

import android.view.View;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.duowan.Show.SendItemSubBroadcastPacket;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Send a gift in a voice room: Mia is in Leo's room, opens the gift panel (each gift shows once),
 * picks the rose and gives it; the server takes its price and tells the room (Leo gets the gift notice).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class SendGiftJobTest {

    @Test
    public void theRoseReachesTheRoom() {
        Launcher launcher = new Launcher(System.out, "gift");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.LEO_ROOM, RoomJobs.LEO);

        NikoLivingRoomGiftDialog2 panel = RoomJobs.giftPanel(launcher, room);
        launcher.idleFor(1000);
        View root = panel.getView();
        RoomJobs.tree(root, "");
        for (String gift : new String[]{"Rose", "Star", "Castle", "Chest"}) {
            assertEquals(gift + " shows once", 1, java.util.Collections.frequency(Launcher.textsOf(root), gift));
        }
        View rose = RoomJobs.viewWithText(root, "Rose");
        assertNotNull(rose);
        RoomJobs.tapItem(rose);
        launcher.idleFor(300);
        // the give button of the panel's bottom bar
        StartApp.tap(root.findViewById(R.id.give_gift_button).findViewById(R.id.tv_give));

        assertTrue(launcher.runUntil(() -> leo.notice(100000 + 9000, new SendItemSubBroadcastPacket()) != null, 5000));
        SendItemSubBroadcastPacket got = leo.notice(100000 + 9000, new SendItemSubBroadcastPacket());
        assertEquals(1, got.iItemType);
        assertEquals(RoomJobs.MIA, got.lSenderUid);
        leo.offline();
        launcher.closeAll();
    }
}
