/*
 * Checks two hall popups after a phone login. The first is the room recommendation dialog the
 * backend pushes; joining it dismisses the dialog, switches the main screen to the rooms tab and
 * opens the recommended room with its id in the intent. The second is the holiday activity entry,
 * which appears once the backend sends it and opens its page in a dialog holding a WebView.
 * shownWith finds the showing dialog by a view id it contains.
 */
package com.dallevex.omhcg.ui.main;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The popups of the hall: the voice-room recommendation the server pushes when the hall opens
 * (joining it opens that room and takes the main screen to the rooms tab), and the holiday activity entry, whose page
 * opens in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class HallPopupsJobTest {

    @Test
    public void roomRecommendationAndHolidayActivity() {
        Launcher launcher = new Launcher(System.out, "popups");
        launcher.startBackend();
        launcher.createApplication();
        // Mia (data file), who hosts room 10001: the server recommends Leo's room 10002
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        // The return value of the wait is ignored; the assertNotNull below gives a clear message
        // if the popup never showed.
        launcher.runUntil(() -> shownWith(R.id.tv_notice_content) != null, 5000);
        Dialog recommendation = shownWith(R.id.tv_notice_content);
        assertNotNull("no room recommendation popup", recommendation);
        launcher.shoot(main);
        assertEquals("Leo: Leo plays pool",
                ((TextView) recommendation.findViewById(R.id.tv_notice_content)).getText().toString());
        StartApp.tap(recommendation.findViewById(R.id.tv_join));
        // One second lets the dialog dismiss, the tab switch and the room start all run before
        // they are checked.
        launcher.idleFor(1000);
        assertFalse(recommendation.isShowing());
        assertEquals(MainActivity.GROUP_TAB_INDEX, main.getCurrentTab());
        // the recommended room opens (a room screen without its id closes at once)
        NikoLivingRoomActivity room = launcher.runUntilScreen(NikoLivingRoomActivity.class, 5000);
        // A missing extra reads as 0, which would fail against the recommended room's id.
        assertEquals(10002L, room.getIntent().getLongExtra(NikoLivingRoomActivity.KEY_ROOM_ID, 0));
        room.finish();
        // Finishing the room brings the main screen back before the hall tab is tapped.
        launcher.runUntilScreen(MainActivity.class, 5000);

        // back on the hall: the holiday activity entry (server: activityEntry) opens its page
        StartApp.tap(main.findViewById(R.id.rb_tab_hall));
        View entry = main.findViewById(R.id.holiday_activity_container);
        // The entry stays hidden until the backend's activity entry arrives, so the test waits for
        // it to become visible.
        launcher.runUntil(() -> entry.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, entry.getVisibility());
        StartApp.tap(entry);
        launcher.idleFor(500);
        Dialog page = shownWith(R.id.web_view);
        assertNotNull("no activity page", page);
        // The Robolectric WebView shadow records the last URL loaded, so the page is checked
        // without rendering it.
        assertEquals("https://web.example/activity/holiday.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        launcher.closeAll();
    }

    /** The showing dialog that holds a view of the id, or null. */
    private static Dialog shownWith(int id) {
        // The shadow's list can still hold dialogs shown earlier and since dismissed, so only
        // showing ones count; the first match in that list is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }
}
