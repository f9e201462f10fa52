/*
 * Taps each bottom-bar button in turn and checks five things: the pager's page, MainActivity's
 * current tab, which radio button is checked, the fragment type at that pager position, and that
 * the fragment is resumed. The button ids, page indexes and fragment types are three parallel
 * arrays read at the same index. On the me tab the test also checks the logged-in nickname.
 */
package com.dallevex.omhcg.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dallevex.niko.homepage.ui.fragment.PartyFragmentK;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** The main screen after a login: the bottom bar's four tabs, each showing its page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class MainTabsJobTest {

    @Test
    public void bottomBarSwitchesBetweenTheFourTabs() {
        Launcher launcher = new Launcher(System.out, "tabs");
        launcher.startBackend();
        launcher.createApplication();
        // Mia (data file)
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        ViewPager pager = main.findViewById(R.id.vp_main);
        // The hall is the page the main screen opens on, and it sits at pager position 0.
        assertEquals(MainActivity.HALL_TAB_INDEX, pager.getCurrentItem());
        assertTrue(pageAt(main, 0) instanceof HallFragment);

        // The hall comes last, so every tab is entered from another tab and the loop ends back on
        // the hall.
        int[] buttons = {R.id.rb_tab_group, R.id.rb_tab_msg, R.id.rb_tab_me, R.id.rb_tab_hall};
        int[] pages = {MainActivity.GROUP_TAB_INDEX, MainActivity.MSG_TAB_INDEX, MainActivity.ME_TAB_INDEX,
                MainActivity.HALL_TAB_INDEX};
        Class<?>[] types = {PartyFragmentK.class, FriendMsgFragment.class, MeFragment.class, HallFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            StartApp.tap(main.findViewById(buttons[i]));
            // Half a second lets the pager settle and the new page's fragment resume.
            launcher.idleFor(500);
            assertEquals(pages[i], pager.getCurrentItem());
            assertEquals(pages[i], main.getCurrentTab());
            assertTrue(((RadioButton) main.findViewById(buttons[i])).isChecked());
            Fragment page = pageAt(main, pages[i]);
            assertTrue(types[i].getSimpleName() + " expected, got " + page, types[i].isInstance(page));
            // A pager keeps neighbouring pages created, so only being resumed shows that this page
            // is the one in front.
            assertTrue(page.isResumed());
            if (pages[i] == MainActivity.ME_TAB_INDEX) {
                // the me tab shows who is logged in
                launcher.shoot(main);
                assertEquals("Mia", ((TextView) page.getView().findViewById(R.id.nickname)).getText().toString());
            }
        }
        launcher.closeAll();
    }

    /** The page the tab pager shows at a position (FragmentPagerAdapter names it by its position). */
    private static Fragment pageAt(MainActivity main, int position) {
        // Returns null when the pager hasn't created the page at that position.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + position);
    }
}
