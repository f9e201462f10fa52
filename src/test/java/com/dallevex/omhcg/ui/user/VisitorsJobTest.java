/*
 * Builds the visit history on the test backend before any screen is read: Leo's and Ana's Peers
 * call personHomePage with Mia as anchorId, Leo first, so Ana's is the newer visit. Mia then opens
 * Leo's profile in the app, which is what gives her one footprint. The order of checks matters:
 * the Me tab label is read while both visits are new, the visitors list is viewed, and after a
 * third visit by Leo the label must drop to one. The two helpers build the expected label and age
 * strings from the same format resource and calendar rule.
 */
package com.dallevex.omhcg.ui.user;

import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.UserCardReq;
import com.dallevex.omhcg.hcg.UserDataRsp;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeFragment;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The visitors of the own profile: Leo, then Ana (second clients of the server) look at Mia's
 * page; her Me tab tells of 2 new visitors; her visitors screen, opened from her profile, counts
 * them and lists them newest first, each with the age the app works out from the birthday; those
 * are then no longer new: after Leo looks again the tab tells of 1. Her footprints list Leo's
 * profile, which she opened from her contacts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class VisitorsJobTest {

    @Test
    public void theVisitsOfTheProfileAreListed() {
        Launcher launcher = new Launcher(System.out, "visitors");
        MainActivity main = MeJobs.startAsMia(launcher);
        UserCardReq look = new UserCardReq();
        look.anchorId = MeJobs.MIA;
        // Each personHomePage call is one visit to Mia's page; the response object only receives
        // the reply.
        new Peer(MeJobs.LEO).call("personHomePage", look, new UserDataRsp());
        new Peer(ImJobs.ANA).call("personHomePage", look, new UserDataRsp());
        // Mia looks at Leo's profile (from her contacts)
        View contacts = ImJobs.messagesTab(launcher, main, 1).getView();
        assertTrue(ImJobs.awaitIn(launcher, contacts, "Leo", 10000));
        PersonalHomeActivity leo = MeJobs.open(launcher, ImJobs.rowOf(ImJobs.viewWithText(contacts, "Leo")).findViewById(R.id.profile),
                PersonalHomeActivity.class);
        assertTrue(MeJobs.awaitText(launcher, leo.findViewById(R.id.tv_nickname), "Leo", 10000));
        // Going back returns to MainActivity, whose Me tab holds the visitors label checked next.
        leo.onBackPressed();
        launcher.runUntilScreen(MainActivity.class, 3000);

        MeFragment me = MeJobs.meTab(launcher, main);
        TextView count = me.getView().findViewById(R.id.tv_visitors);
        // The label must be visible and equal the btn_visitor format filled with 2.
        assertTrue(launcher.runUntil(() -> count.isShown() && newVisitors(main, 2).contentEquals(count.getText()), 10000));
        PersonalHomeActivity home = MeJobs.open(launcher, me.getView().findViewById(R.id.iv_profile), PersonalHomeActivity.class);
        VisitorsHistoryActivity visitors = MeJobs.open(launcher, home.findViewById(R.id.iv_visitor),
                VisitorsHistoryActivity.class);
        View root = visitors.getWindow().getDecorView();
        assertTrue(MeJobs.awaitText(launcher, root, "Leo", 10000));
        // The row's parent is the list, so textsOf gives every text of the page in order; its
        // first two entries must be the today and total headers.
        List<String> page = Launcher.textsOf((View) ImJobs.rowOf(MeJobs.viewWithText(root, "Ana")).getParent());
        assertEquals(Arrays.asList(visitors.getString(R.string.title_visitor_today, 2), visitors.getString(R.string.title_visitor_total, 2)),
                page.subList(0, 2));
        // Ana visited after Leo, so with newest first her index is lower than his.
        assertTrue(page.indexOf("Ana") < page.indexOf("Leo"));
        // age() is computed at run time, so the expected value follows the current date instead of
        // a fixed number.
        assertTrue(Launcher.textsOf(ImJobs.rowOf(MeJobs.viewWithText(root, "Ana"))).contains(age(946684800)));
        assertTrue(Launcher.textsOf(ImJobs.rowOf(MeJobs.viewWithText(root, "Leo"))).contains(age(807753600)));
        // her footprints (the second tab): Leo's page, just now, and no other
        StartApp.touch(MeJobs.viewWithText(visitors.findViewById(R.id.tab_layout), visitors.getString(R.string.title_visitor2)));
        View footprints = visitors.footprintFragment.getView();
        assertTrue(MeJobs.awaitText(launcher, footprints, "Leo", 10000));
        TextView when = ImJobs.rowOf(MeJobs.viewWithText(footprints, "Leo")).findViewById(R.id.tv_time);
        // The footprint was made moments earlier by opening Leo's profile, so its time must read
        // as the just-now string.
        assertEquals(visitors.getString(R.string.base_time_just_now), when.getText().toString());
        // Mia never opened Ana's page, so Ana must not appear among the footprints.
        assertNull(MeJobs.viewWithText(footprints, "Ana"));

        // the visits seen in the list are no longer new, Leo's next look is: back on the tab, 1
        new Peer(MeJobs.LEO).call("personHomePage", look, new UserDataRsp());
        visitors.onBackPressed();
        // Two backs are needed: from the visitors screen to Mia's profile, then from the profile
        // to MainActivity.
        launcher.runUntilScreen(PersonalHomeActivity.class, 3000).onBackPressed();
        launcher.runUntilScreen(MainActivity.class, 3000);
        assertTrue(launcher.runUntil(() -> count.isShown() && newVisitors(main, 1).contentEquals(count.getText()), 10000));
        launcher.closeAll();
    }

    /** The Me tab's new-visitors label for that count. */
    private static String newVisitors(MainActivity main, int count) {
        // The resource is a format string with one integer placeholder, filled with count.
        return String.format(main.getString(R.string.btn_visitor), count);
    }

    /** The age in years of one born at that time (the data file's birthday, seconds). */
    private static String age(long birthday) {
        // The birthday is in seconds since the epoch and is read as a UTC date, so the day does
        // not shift with the host's time zone.
        LocalDate born = Instant.ofEpochSecond(birthday).atZone(ZoneOffset.UTC).toLocalDate();
        // Period.between counts whole years, so the age rises only once the birthday's month and
        // day have passed in the current year.
        return String.valueOf(Period.between(born, LocalDate.now()).getYears());
    }
}
