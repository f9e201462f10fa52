/*
 * Logs in with phone 5550002, opens the party tab, and waits up to 8000 ms for two room titles
 * from the backend's list to appear. It then checks that each title's list row also shows its
 * audience figure. The result of the wait is not asserted, so a missing room shows up as a failure
 * in assertRow instead.
 */
package com.dallevex.niko.homepage.ui.fragment;

import android.view.View;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Browse the voice rooms: Leo opens the party tab and sees the rooms the server lists (WUP
 * liveRoomListTab), a row each, with its title and its audience.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class VoiceRoomListJobTest {

    @Test
    public void thePartyTabListsTheRooms() {
        Launcher launcher = new Launcher(System.out, "rooms");
        MainActivity main = RoomJobs.start(launcher, "5550002");
        RoomJobs.partyTab(launcher, main);

        View screen = main.getWindow().getDecorView();
        launcher.runUntil(() -> RoomJobs.viewWithText(screen, "Mia's party room") != null
                && RoomJobs.viewWithText(screen, "Leo plays pool") != null, 8000);
        // Prints the screen's texts so that a failed assertion can be read against what was shown.
        RoomJobs.dump(main);
        assertRow(screen, "Mia's party room", "12");
        assertRow(screen, "Leo plays pool", "5");
        launcher.closeAll();
    }

    /** The row showing the room's title shows its audience too. */
    private static void assertRow(View screen, String title, String audience) {
        // rowOf climbs from the title to the direct child of its RecyclerView, so the audience
        // must appear in that same row and not elsewhere on the screen.
        View shown = RoomJobs.viewWithText(screen, title);
        assertTrue("the room is listed: " + title, shown != null);
        List<String> row = Launcher.textsOf(RoomJobs.rowOf(shown));
        assertTrue("its row: " + row, row.contains(title) && row.contains(audience));
    }
}
