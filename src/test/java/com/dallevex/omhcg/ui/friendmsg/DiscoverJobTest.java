/*
 * Drives the discover flow end to end under Robolectric. A Launcher starts the app logged in as
 * Mia, and the test taps through the hall into DiscoverActivity and reads the texts of the player
 * list. It then changes the gender filter through the popup of the toolbar's right icon, and
 * finally opens a row into PersonalHomeActivity. Each screen change and list load is awaited by
 * polling the launcher with a timeout, because these updates arrive asynchronously.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;

import host.Launcher;
import host.StartApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Discover players: from the hall Mia opens "discover", which lists the other players (Leo and
 * Ana, not herself nor the bot); she keeps only women with the filter of the toolbar (picking men
 * first and women before the men's page is back), and the list holds Ana alone; she opens Ana's
 * card and gets Ana's profile.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class DiscoverJobTest {

    @Test
    public void otherPlayersAreListedFilteredAndOpen() {
        Launcher launcher = new Launcher(System.out, "discover");
        MainActivity main = ImJobs.startAsMia(launcher);
        // The hall's discover entry may not exist yet right after start, so the test polls up to
        // five seconds for it before tapping.
        assertTrue(launcher.runUntil(() -> main.findViewById(R.id.rl_discover) != null, 5000));
        StartApp.tap(main.findViewById(R.id.rl_discover));
        DiscoverActivity discover = launcher.runUntilScreen(DiscoverActivity.class, 5000);
        View rows = discover.findViewById(R.id.recyclerview);
        // Ana's row appearing shows that the list data has arrived. Only then is the exact order,
        // Leo then Ana, checked against every row text.
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(rows, "Ana") != null, 8000));
        assertEquals(Arrays.asList("Leo", "Ana"), Launcher.textsOf(rows));

        // she picks men, then women before the men's page is back: only the women's page is shown
        StartApp.tap(discover.findViewById(R.id.toolbar_iv_right));
        // The popup appears only once the tap is processed. Idling first makes
        // getLatestPopupWindow return this menu rather than an older one.
        launcher.idleFor(300);
        StartApp.tap(shadowOf(discover.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item2));
        StartApp.tap(discover.findViewById(R.id.toolbar_iv_right));
        launcher.idleFor(300);
        StartApp.tap(shadowOf(discover.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item3));
        // Leo's row vanishing shows the women's page is on screen. If the men's page were applied
        // after it, Leo would stay listed and the check below would fail.
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(rows, "Leo") == null, 8000));
        assertEquals(Arrays.asList("Ana"), Launcher.textsOf(rows));
        ImJobs.dump(discover);

        // The tap goes to the row that rowOf finds for Ana's name, not to the name text itself.
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(rows, "Ana")));
        PersonalHomeActivity home = launcher.runUntilScreen(PersonalHomeActivity.class, 5000);
        assertTrue(ImJobs.awaitText(launcher, home, "Ana", 5000));
        ImJobs.dump(home);
        launcher.closeAll();
    }
}
