/*
 * Drives the game hall as a user sees it and reads texts back from the rows a RecyclerView has
 * laid out. The first run checks the classic hall's games and module titles against the backend's
 * game index. The second run switches the hall A/B group to B, relaunches, and checks several
 * things: the header views don't overlap and sit above the list, the rooms and titles appear,
 * "more" opens the more-games screen, and tapping a game shows the download dialog before the
 * match screen. textsToTheEnd scrolls a list from its top to its end in half-height steps and
 * collects each text once; texts reads only the rows on screen. The other hall test reuses both
 * helpers.
 */
package com.dallevex.omhcg.ui.main;

import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.manager.ABTestConfigManager;
import com.dallevex.omhcg.ui.common.DownloadDialog;
import com.dallevex.omhcg.ui.game.match.GameMatchActivity;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.newhall.MoreGameActivity;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The game hall after a login: the games of the server's game index and its entrances, under their
 * modules' titles (playing one is the match jobs' test, ui/game/match); then the new hall (the
 * server's A/B setting): the balances, the search, the games and the rooms, "more" games, and a game's download.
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
        List<String> expected = Arrays.asList("Dice Duel", "Pool Pro", "Word Race", "Star Isle", "Relay Rush", "Drift bottles", "Ludo Live");
        // The list fills only after the backend's reply, so the test waits for the first four
        // games; if the wait times out, the next assertion fails instead.
        launcher.runUntil(() -> texts(games, R.id.tv_game_name).containsAll(expected.subList(0, 4)), 5000);
        launcher.shoot(main);
        // the games and the drift bottles' entrance, their names shown as a user sees them scrolling down the hall
        assertEquals(expected, textsToTheEnd(launcher, games, R.id.tv_game_name));
        assertEquals(View.VISIBLE, games.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_empty).getVisibility());
        // each module's title row above its games
        assertEquals(Arrays.asList("Games", "Play in a room", "More games"), textsToTheEnd(launcher, games, R.id.tv_label));
        launcher.closeAll();

        // the new hall (hall A/B test group B; the app's own debug switch), the app started again
        ABTestConfigManager.getInstance().setDebugHallAB(ABTestConfigManager.TYPE_B);
        launcher.launchFromHome();
        MainActivity again = launcher.runUntilScreen(MainActivity.class, 20000);
        RecyclerView hall = again.findViewById(R.id.recyclerView);
        // Room rows come after the game modules and arrive last, so the test waits for the first
        // room name before checking the header.
        launcher.runUntil(() -> !texts(hall, R.id.tv_room_name).isEmpty(), 10000);
        launcher.shoot(again);
        // Mia's diamonds and gold, the search and "new room" each show on their own, above the list
        TextView diamonds = again.findViewById(R.id.tv_balance);
        TextView gold = again.findViewById(R.id.tv_coin);
        assertEquals("500", diamonds.getText().toString());
        assertEquals("300", gold.getText().toString());
        List<Rect> header = Arrays.asList(shownRect(diamonds), shownRect(gold), shownRect(again.findViewById(R.id.iv_search)),
                shownRect(again.findViewById(R.id.iv_add)));
        // Each pair is checked once (j > i): four views give six pairs. Rect.intersects ignores
        // rects that only share an edge, so adjacent views pass.
        for (int i = 0; i < header.size(); i++) {
            for (int j = i + 1; j < header.size(); j++) {
                assertFalse(header.get(i) + " " + header.get(j), Rect.intersects(header.get(i), header.get(j)));
            }
            assertTrue(header.get(i).bottom <= shownRect(hall).top);
        }
        // the games in their modules' rows, then the rooms, each under its title
        for (String game : Arrays.asList("Dice Duel", "Pool Pro", "Ludo Live")) {
            assertTrue(game, MeJobs.viewWithText(hall, game) != null);
        }
        // The room names are read by scrolling, in list order, so this also checks the order the
        // backend sent them in.
        assertEquals(Arrays.asList("Mia's party room", "Leo plays pool", "Karaoke with Ana", "Dice Duel with Rex"), textsToTheEnd(launcher, hall, R.id.tv_room_name));
        assertEquals(Arrays.asList("Games", "Play in a room", "More games", "Filter room"), textsToTheEnd(launcher, hall, R.id.tv_title));

        // "more" on the "More games" row opens the more-games screen: its tab and all its games
        hall.scrollToPosition(0);
        launcher.idleFor(300);
        View more = null;
        // The loop stops at the first row whose tv_more is shown. A row without one, or with it
        // hidden, leaves more null and the search goes on.
        for (int i = 0; i < hall.getChildCount() && more == null; i++) {
            View row = hall.getChildAt(i).findViewById(R.id.tv_more);
            more = row != null && row.isShown() ? row : null;
        }
        assertTrue(more != null);
        StartApp.tap(more);
        MoreGameActivity moreGames = launcher.runUntilScreen(MoreGameActivity.class, 5000);
        assertEquals("More games", ((SlidingTabLayout) moreGames.findViewById(R.id.tab_layout)).getTitleView(0).getText().toString());
        RecyclerView moreList = moreGames.findViewById(R.id.view_page).findViewById(R.id.recyclerView);
        // runUntil returns whether the condition came true in time, so asserting it turns a
        // timeout into a failure, not a stale read.
        assertTrue(launcher.runUntil(() -> texts(moreList, R.id.tv_name).size() == 4, 5000));
        assertEquals(Arrays.asList("Dice Duel", "Pool Pro", "Word Race", "Star Isle"), texts(moreList, R.id.tv_name));
        launcher.shoot(moreGames);
        // The tab title's bottom must not be below the top of the last game, "Star Isle", so the
        // list starts below the tabs.
        assertTrue(shownRect(((SlidingTabLayout) moreGames.findViewById(R.id.tab_layout)).getTitleView(0)).bottom
                <= shownRect(MeJobs.viewWithText(moreList, "Star Isle")).top);
        // The screen is finished and the loop idles so the main screen is in front again before
        // the hall is tapped.
        moreGames.finish();
        launcher.idleFor(300);

        // a game: the download dialog shows its name and progress above "cancel", then the match
        hall.scrollToPosition(0);
        launcher.idleFor(300);
        // The tap goes to the row holding the name, not to the name's text view, so the row's
        // click handler runs.
        StartApp.tap(ImJobs.rowOf(MeJobs.viewWithText(hall, "Dice Duel")));
        // Besides showing, the dialog's name must be laid out with a height, because shownRect
        // below fails on views without a size.
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() instanceof DownloadDialog
                && Launcher.showingDialog().findViewById(R.id.tv_game_name).getHeight() > 0, 5000));
        Dialog download = Launcher.showingDialog();
        launcher.shoot(again);
        TextView name = download.findViewById(R.id.tv_game_name);
        assertEquals("Dice Duel", name.getText().toString());
        Rect cancel = shownRect(download.findViewById(R.id.btn_cancel));
        assertFalse(Rect.intersects(cancel, shownRect(name)));
        assertFalse(Rect.intersects(cancel, shownRect(download.findViewById(R.id.progressBar))));
        // The match screen must follow the download within 15 s, or the test fails.
        launcher.runUntilScreen(GameMatchActivity.class, 15000);
        launcher.closeAll();
    }

    /** Where a view shows on the screen (it must show, with a size). */
    private static Rect shownRect(View v) {
        // The assertion fails the test when the view is hidden, off screen or empty, so callers
        // always get a rect with a size.
        Rect r = new Rect();
        assertTrue(v.isShown() && v.getGlobalVisibleRect(r) && !r.isEmpty());
        return r;
    }

    /** The texts of the views of an id in the hall list's rows, from its top to its end as a user scrolls down it. */
    static List<String> textsToTheEnd(Launcher launcher, RecyclerView list, int id) {
        // The list starts from its top, and the 300 ms idle lets it lay out the rows for the new
        // position before they are read.
        list.scrollToPosition(0);
        launcher.idleFor(300);
        List<String> texts = new ArrayList<>();
        // Each pass adds the texts not yet seen, then scrolls by half the list's height: a 1000 px
        // list moves 500 px, so the rows at a step's edge are read twice and deduplicated. The
        // loop ends only when the list can't scroll down any further.
        while (true) {
            for (String t : texts(list, id)) {
                if (!texts.contains(t)) {
                    texts.add(t);
                }
            }
            if (!list.canScrollVertically(1)) {
                return texts;
            }
            list.scrollBy(0, list.getHeight() / 2);
            launcher.idleFor(300);
        }
    }

    /** The texts of the views of an id in the hall list's rows that show with a size, in order. */
    static List<String> texts(RecyclerView list, int id) {
        // Only the attached children count, top to bottom, so rows scrolled off or recycled are
        // absent.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Views that are shown but have no width or height yet (not laid out) are skipped, so
            // a row being bound doesn't add an empty or stale text.
            if (t != null && t.isShown() && t.getWidth() > 0 && t.getHeight() > 0) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }
}
