package com.dallevex.omhcg.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.manager.ABTestConfigManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;

import host.Launcher;
import host.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Searching users and voice rooms from the (new) hall's search: a name nobody has shows the empty
 * view, a name finds the user and the room it names, and a tap on the user opens the user's page.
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
        StartApp.tap(main.findViewById(R.id.iv_search));
        SearchActivity search = launcher.runUntilScreen(SearchActivity.class, 5000);

        RecyclerView results = search.findViewById(R.id.rv_search);
        View nothingFound = search.findViewById(R.id.tv_empty);
        // a name nobody has: no rows, the empty view
        StartApp.findEdit(search.findViewById(R.id.et_search)).setText("Zorro");
        StartApp.tap(search.findViewById(R.id.tv_search));
        assertTrue(launcher.runUntil(() -> nothingFound.getVisibility() == View.VISIBLE, 5000));
        assertTrue(textsIn(results).toString(), textsIn(results).isEmpty());

        StartApp.findEdit(search.findViewById(R.id.et_search)).setText("Leo");
        StartApp.tap(search.findViewById(R.id.tv_search));
        launcher.runUntil(() -> textsIn(results).contains("Leo plays pool"), 5000);
        launcher.shoot(search);
        List<String> shown = textsIn(results);
        // Leo (data file user 10002) and his room "Leo plays pool"; not Mia, who asked
        assertTrue(shown.toString(), shown.contains("Leo"));
        assertTrue(shown.toString(), shown.contains("Leo plays pool"));
        assertTrue(shown.toString(), !shown.contains("Mia"));
        assertTrue(nothingFound.getVisibility() != View.VISIBLE);

        StartApp.tap(itemWith(results, "Leo"));
        PersonalHomeActivity home = launcher.runUntilScreen(PersonalHomeActivity.class, 5000);
        assertNotNull(home);
        launcher.closeAll();
    }

    /** Every text of the list's rows, in order. */
    static List<String> textsIn(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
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
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textsIn(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
