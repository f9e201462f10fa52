/*
 * Signs in as Leo rather than Mia and checks that a kick keeps him out. Mia is a peer hosting her
 * room, and Leo enters it from the party list. Her peer must hear him enter before she kicks him
 * through the backend. Once the kick line shows in his chat, he backs out and taps her room again;
 * the app must then show the be-kicked toast and must not open a room screen.
 */
package com.dallevex.niko.common.widget;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.KickUserReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Kicked out: Leo taps Mia's room on the Rooms list and is in it when she kicks him out (his room
 * tells it); back on the list, he taps her room again: he is told he was kicked out and stays out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class KickedOutJobTest {

    @Test
    public void theKickedUserCantEnterAgain() {
        Launcher launcher = new Launcher(System.out, "kicked");
        MainActivity main = RoomJobs.start(launcher, "5550002");
        Peer mia = RoomJobs.inRoom(RoomJobs.MIA, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        RoomJobs.partyTab(launcher, main);
        tapMiasRoom(launcher, main);
        NikoLivingRoomActivity room = launcher.runUntilScreen(NikoLivingRoomActivity.class, 8000);
        // Waiting for Mia's enter notice makes sure the server has Leo in the room before the kick
        // is sent.
        assertTrue("Mia hears him come in", mia.awaitNotice(100000 + 1512, 5000));

        KickUserReq kick = new KickUserReq();
        kick.lRoomId = RoomJobs.MIA_ROOM;
        kick.lUid = RoomJobs.LEO;
        kick.sNick = "Leo";
        mia.call("kickUser", kick, null);
        // The kicked user's chat shows the same kick line a host sees, formatted with Leo's nick.
        String line = room.getString(R.string.living_room_data_card_kick_broastcast_content, "Leo");
        assertTrue(RoomJobs.awaitText(launcher, room, line, 5000));

        // back to the room list, and Mia's room again
        room.onBackPressed();
        launcher.runUntilScreen(MainActivity.class, 5000);
        tapMiasRoom(launcher, main);
        String tip = main.getString(R.string.niko_living_room_be_kick_out_tip);
        assertTrue(launcher.runUntil(() -> tip.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse("he stays out", launcher.current() instanceof NikoLivingRoomActivity);
        mia.offline();
        launcher.closeAll();
    }

    /**
     * Waits up to 8000 ms for the room's title to show in the list, then taps the row that holds
     * it.
     */
    private static void tapMiasRoom(Launcher launcher, MainActivity main) {
        assertTrue(RoomJobs.awaitText(launcher, main, "Mia's party room", 8000));
        StartApp.tap(RoomJobs.rowOf(RoomJobs.viewWithText(main.getWindow().getDecorView(), "Mia's party room")));
    }
}
