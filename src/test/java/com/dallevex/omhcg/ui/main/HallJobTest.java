package com.dallevex.omhcg.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.game.match.GameMatchActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** The game hall after a login: the games of the server's game index, and a tap on one to play it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class HallJobTest {

    @Test
    public void hallShowsTheGamesAndATapStartsTheMatch() {
        Launcher launcher = new Launcher(System.out, "hall");
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        RecyclerView games = main.findViewById(R.id.games_view);
        List<String> expected = Arrays.asList("Dice Duel", "Pool Pro", "Word Race");
        launcher.runUntil(() -> gameNames(games).equals(expected), 5000);
        launcher.shoot(main);
        assertEquals(expected, gameNames(games));
        assertEquals(View.VISIBLE, games.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_empty).getVisibility());

        // Dice Duel, a one-to-one game: its package comes down, then the match screen
        StartApp.tap(gameItem(games, "Dice Duel"));
        GameMatchActivity match = launcher.runUntilScreen(GameMatchActivity.class, 15000);
        assertNotNull(match);
        launcher.closeAll();
    }

    /** The names of the games the hall list shows, in order. */
    static List<String> gameNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_game_name);
            if (name != null && name.getVisibility() == View.VISIBLE) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    static View gameItem(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_game_name);
            if (t != null && name.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
