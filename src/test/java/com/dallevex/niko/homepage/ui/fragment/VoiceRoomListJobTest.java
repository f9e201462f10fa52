package com.dallevex.niko.homepage.ui.fragment;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Browse the voice rooms: Leo opens the party tab and sees the rooms the server lists (WUP
 * liveRoomListTab), with their titles.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class VoiceRoomListJobTest {

    @Test
    public void thePartyTabListsTheRooms() {
        Launcher launcher = new Launcher(System.out, "rooms");
        MainActivity main = RoomJobs.start(launcher, "5550002");
        RoomJobs.partyTab(launcher, main);

        boolean shown = RoomJobs.awaitText(launcher, main, "Mia's party room", 8000);
        RoomJobs.dump(main);
        assertTrue(shown);
        assertTrue(RoomJobs.shows(main.getWindow().getDecorView(), "Leo plays pool"));
        launcher.closeAll();
    }
}
