/*
 * Exercises SearchActivity from two entry points: the hall's search icon, reached after forcing
 * the hall group to B, and the search bar of InviteFriendsActivity. textsIn reads results as a
 * flat list of texts by walking the view tree and keeping only visible, non-empty TextViews.
 * itemWith applies it to each attached RecyclerView child to find the row to tap. The searches run
 * in order (no word, an unknown name, a known name) to check that the empty view and the rows
 * switch correctly on one screen.
 */
package com.dallevex.omhcg.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.manager.ABTestConfigManager;
import com.dallevex.omhcg.ui.friendmsg.InviteFriendsActivity;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;

import host.Launcher;
import host.StartApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Searching users and voice rooms: from the (new) hall's search icon an empty word sends nothing,
 * a name nobody has shows "nothing found", a name finds the user and the room it names, and a tap
 * on the user opens the user's page; Invite friends (the messages tab's "add friend") has the same
 * search in its search bar.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class SearchJobTest {

    @Test
    public void findsTheUserAndTheRoomAndOpensTheUser() {
        Launcher launcher = new Launcher(System.out, "search");
        launcher.startBackend();
        launcher.createApplication();
        // the new hall (hall A/B test group B) has the search entry; the app's own debug switch
        ABTestConfigManager.getInstance().setDebugHallAB(ABTestConfigManager.TYPE_B);
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        launcher.shoot(main);
        SearchActivity search = MeJobs.open(launcher, main.findViewById(R.id.iv_search), SearchActivity.class);

        RecyclerView results = search.findViewById(R.id.rv_search);
        TextView nothingFound = search.findViewById(R.id.tv_empty);
        // no word: nothing is asked, so neither rows nor "nothing found"
        StartApp.tap(search.findViewById(R.id.tv_search));
        // A fixed wait, since nothing is sent and there is no result to wait for.
        launcher.idleFor(1500);
        assertTrue(textsIn(results).isEmpty());
        assertEquals(View.GONE, nothingFound.getVisibility());
        // a name nobody has: no rows, "nothing found"
        StartApp.findEdit(search.findViewById(R.id.et_search)).setText("Zorro");
        StartApp.tap(search.findViewById(R.id.tv_search));
        assertTrue(launcher.runUntil(nothingFound::isShown, 5000));
        assertEquals(search.getString(R.string.search_nothing_found), nothingFound.getText().toString());
        // A positive height shows the empty text was laid out, not only marked visible.
        assertTrue(nothingFound.getHeight() > 0);
        assertTrue(textsIn(results).toString(), textsIn(results).isEmpty());

        StartApp.findEdit(search.findViewById(R.id.et_search)).setText("Leo");
        StartApp.tap(search.findViewById(R.id.tv_search));
        // Waits on the room title, then reads the whole list once.
        launcher.runUntil(() -> textsIn(results).contains("Leo plays pool"), 5000);
        launcher.shoot(search);
        List<String> shown = textsIn(results);
        // Leo (data file user 10002) and his room "Leo plays pool" under their titles; not Mia, who asked
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(search.getString(R.string.search_title_user), "Leo",
                search.getString(R.string.search_title_room), "Leo plays pool")));
        assertTrue(shown.toString(), !shown.contains("Mia"));
        assertTrue(nothingFound.getVisibility() != View.VISIBLE);

        // itemWith returns null if no attached row holds "Leo"; the checks above make sure one
        // does.
        StartApp.tap(itemWith(results, "Leo"));
        PersonalHomeActivity home = launcher.runUntilScreen(PersonalHomeActivity.class, 5000);
        assertTrue(MeJobs.awaitText(launcher, home.getWindow().getDecorView(), "Leo", 5000));
        // Back from the user page returns to the search screen, and its back icon then leads to
        // MainActivity.
        home.onBackPressed();
        launcher.idleFor(500);
        StartApp.tap(search.findViewById(R.id.iv_back));
        launcher.runUntilScreen(MainActivity.class, 5000);

        // the messages tab's "add friend", then the search bar of Invite friends
        StartApp.tap(main.findViewById(R.id.rb_tab_msg));
        // The idle lets the messages tab build before its add-friend button is looked up on main.
        launcher.idleFor(800);
        InviteFriendsActivity invite = MeJobs.open(launcher, main.findViewById(R.id.btn_add_friend), InviteFriendsActivity.class);
        launcher.shoot(invite);
        SearchActivity again = MeJobs.open(launcher, invite.findViewById(R.id.search_layout), SearchActivity.class);
        StartApp.findEdit(again.findViewById(R.id.et_search)).setText("Ana");
        StartApp.tap(again.findViewById(R.id.tv_search));
        // A new SearchActivity instance, so its own result list is looked up.
        RecyclerView found = again.findViewById(R.id.rv_search);
        assertTrue(launcher.runUntil(() -> textsIn(found).contains("Ana"), 5000));
        launcher.closeAll();
    }

    /** Every text of the list's rows, in order. */
    static List<String> textsIn(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with all its children. The walk is
        // depth first, so texts come in view-tree order.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so a blank label adds nothing to the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** The row of the list that shows the text. */
    static View itemWith(RecyclerView list, String text) {
        // Only children attached to the RecyclerView are checked, so a row scrolled off is not
        // found; null means no match.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textsIn(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
