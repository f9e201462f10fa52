/*
 * Opens the voice-room level screen from the level row of the Me tab and checks that it shows the
 * level the test backend serves for Mia, and the level after it. The current level arrives
 * asynchronously, so the test polls tv_level_from for up to 10 s and only then reads tv_level_to,
 * which it expects to be filled once the "from" label is.
 */
package com.dallevex.omhcg.ui.user;

import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The voice-room level of the "me" tab: the level the server answers for the user, and the next
 * one to reach.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RoomLevelJobTest {

    @Test
    public void theLevelScreenShowsTheServersLevel() {
        Launcher launcher = new Launcher(System.out, "roomlevel");
        MainActivity main = MeJobs.startAsMia(launcher);
        UserLivingRoomLevelActivity level = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.level_layout), UserLivingRoomLevelActivity.class);
        TextView from = level.findViewById(R.id.tv_level_from);
        // contentEquals compares against any CharSequence, so a styled text with the same
        // characters also matches.
        assertTrue(launcher.runUntil(() -> "Lv3".contentEquals(from.getText()), 10000));
        assertEquals("Lv4", ((TextView) level.findViewById(R.id.tv_level_to)).getText().toString());
        launcher.closeAll();
    }
}
