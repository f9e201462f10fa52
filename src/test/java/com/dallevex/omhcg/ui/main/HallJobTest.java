package com.dallevex.omhcg.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;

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
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The game hall after a login: the games of the server's game index, under their modules' titles
 * (playing one is the match jobs' test, ui/game/match).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class HallJobTest {

    @Test
    public void hallShowsTheGamesOfTheServersIndex() {
        Launcher launcher = new Launcher(System.out, "hall");
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        RecyclerView games = main.findViewById(R.id.games_view);
        List<String> expected = Arrays.asList("Dice Duel", "Pool Pro", "Word Race", "Star Isle", "Ludo Live");
        launcher.runUntil(() -> gameNames(games).equals(expected), 5000);
        launcher.shoot(main);
        assertEquals(expected, gameNames(games));
        assertEquals(View.VISIBLE, games.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_empty).getVisibility());
        // each module's title row above its games
        assertEquals(Arrays.asList("Games", "Play in a room"), texts(games, R.id.tv_label));
        launcher.closeAll();
    }

    /** The names of the games the hall list shows, in order. */
    static List<String> gameNames(RecyclerView list) {
        return texts(list, R.id.tv_game_name);
    }

    /** The texts of the views of an id in the hall list's rows, in order. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getVisibility() == View.VISIBLE) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }
}
