/*
 * Logs in with phone 5550003 through RoomJobs, opens Leo's room and leaves it with back. The test
 * then opens the access records from the party tab. It waits for the visited room's title and
 * checks that the title of a room never visited is absent.
 */
package com.dallevex.omhcg.ui.main;

import com.dallevex.niko.homepage.ui.fragment.PartyFragmentK;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;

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
 * Recent rooms: Ana visits Leo's room and goes back; the party tab's record button lists the
 * rooms she visited (WUP getAccessRooms): Leo's room, and not Mia's, where she never was.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RecentRoomsJobTest {

    @Test
    public void theVisitedRoomIsListed() {
        Launcher launcher = new Launcher(System.out, "recent");
        MainActivity main = RoomJobs.start(launcher, "5550003");
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        // Pressing back leaves the room, and the idle lets the main screen come back before the
        // party tab is used.
        room.onBackPressed();
        launcher.idleFor(500);

        PartyFragmentK party = RoomJobs.partyTab(launcher, main);
        StartApp.tap(party.getView().findViewById(R.id.iv_assert_record));
        AccessRecordsActivity records = launcher.runUntilScreen(AccessRecordsActivity.class, 5000);
        // The wait's result is kept and the screen is dumped before asserting, so the screen's
        // contents are logged even when the title never appears.
        boolean shown = RoomJobs.awaitText(launcher, records, "Leo plays pool", 5000);
        RoomJobs.dump(records);
        assertTrue(shown);
        // This negative check runs after the positive wait, so the list has loaded and the missing
        // title isn't just a list still loading.
        assertFalse(RoomJobs.shows(records.getWindow().getDecorView(), "Mia's party room"));
        launcher.closeAll();
    }
}
