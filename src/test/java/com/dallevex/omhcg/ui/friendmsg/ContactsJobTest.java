/*
 * Starts as Mia, has Ana follow her through the backend, then checks three pages of the messages
 * tab's contacts page (index 1). Friends shows Leo, followers shows Ana, and following does not
 * show her. showTab changes the pager's page by tapping its title and drawing frames. find digs
 * the wanted page fragment out of nested child fragment managers.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dallevex.omhcg.hcg.FollowUserReq;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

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
 * Contacts: Mia's contacts page lists her friend Leo; Ana follows Mia, and when Mia turns to the
 * followers tab Ana is listed there (and not among those Mia follows).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ContactsJobTest {

    @Test
    public void friendsAndANewFollowerShow() {
        Launcher launcher = new Launcher(System.out, "contacts");
        MainActivity main = ImJobs.startAsMia(launcher);
        // The follow is made before the tab opens, so the followers page loads with Ana already on
        // the backend.
        new Peer(ImJobs.ANA).call("followAnchor", new FollowUserReq(null, ImJobs.MIA, 0), null);

        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        FriendFragment friends = find(tab, FriendFragment.class);
        assertTrue(ImJobs.awaitIn(launcher, friends.getView(), "Leo", 10000));

        showTab(launcher, tab, "Followers");
        FollowerFragment followers = find(tab, FollowerFragment.class);
        assertTrue(ImJobs.awaitIn(launcher, followers.getView(), "Ana", 10000));

        showTab(launcher, tab, "Following");
        FollowingFragment following = find(tab, FollowingFragment.class);
        // An absence cannot be awaited, so 2000 ms of clock let the page load before the check
        // that Ana is missing.
        launcher.idleFor(2000);
        assertFalse(ImJobs.shows(following.getView(), "Ana"));
        launcher.closeAll();
    }

    /**
     * Taps a tab title; its page slides in as the screen draws frames (the pager's scroll moves on
     * in each drawing), which the test does here as the display would.
     */
    static void showTab(Launcher launcher, Fragment tab, String title) {
        StartApp.tap(ImJobs.viewWithText(tab.getView(), title));
        View screen = tab.getView().getRootView();
        // The bitmap matches the root view's size. Drawing into it on each poll moves the pager's
        // scroll as display frames would, and the lambda returns false so the drawing goes on for
        // the whole 1500 ms.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        launcher.runUntil(() -> {
            screen.draw(canvas);
            return false;
        }, 1500);
    }

    /** The fragment of that type under the given one (its pages, their pages). */
    static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f, type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
