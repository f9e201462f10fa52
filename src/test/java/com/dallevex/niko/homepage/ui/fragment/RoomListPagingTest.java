/*
 * Checks the paging of one voice-room tab against a backend server started before each test and
 * stopped after it. openTab adds the tab fragment to a bare FragmentActivity, records every load
 * callback in loads, and waits for the first one. Each later step waits for one more entry before
 * reading the tab's items. The first test drives real requests (first page, load more, refresh).
 * The second calls onRoomListLoaded directly to check deduplication across pages, the single
 * trailing LoadMore footer, and the empty case.
 */
package com.dallevex.niko.homepage.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.dallevex.niko.homepage.ui.fragment.adapter.LoadMore;
import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.hcg.LiveRoomMini;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer;
import kotlin.Unit;

/**
 * A tab of the party page lists its rooms page by page (WUP liveRoomListTab over the backend
 * stand-in): the first page fills the list, a later page adds only rooms not shown yet, a refresh
 * starts again from the first page, and the load-more footer always closes the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class RoomListPagingTest {

    private VoiceRoomListChildFragmentK tab;
    /**
     * Holds one entry per load-state callback, in arrival order. In these tests the value is true
     * after the first real page and false after an empty list.
     */
    private final List<Boolean> loads = new ArrayList<>();

    @Before
    public void openTab() {
        BackendServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = VoiceRoomListChildFragmentK.Companion.newInstance(1, null);
        // The callback is set before the fragment is committed, so a load that finishes during
        // commitNow is still recorded.
        tab.setLoadStateCallback(shown -> {
            loads.add(shown);
            return Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        // Blocks until the first page's callback arrives, so every test starts with at least one
        // entry in loads.
        awaitLoads(1);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Lets the request run on its thread and its answer reach the main thread. */
    private void awaitLoads(int count) {
        // The request runs on another thread, so the main looper is idled in a loop, with a 20 ms
        // sleep between turns, until loads holds count entries; the loop fails after 15 seconds.
        // count is a total, so awaitLoads(2) after the first load waits for just one more. The
        // final idle runs work posted by the last callback.
        long end = System.currentTimeMillis() + 15000;
        while (loads.size() < count) {
            if (System.currentTimeMillis() > end) {
                fail("the room list never arrived (" + loads.size() + " of " + count + " loads)");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<LiveRoomMini> rooms() {
        List<LiveRoomMini> rooms = new ArrayList<>();
        // Filters the tab's mixed item list down to rooms, leaving out the LoadMore footer and any
        // other item type.
        for (Object item : tab.getItems()) {
            if (item instanceof LiveRoomMini) {
                rooms.add((LiveRoomMini) item);
            }
        }
        return rooms;
    }

    /**
     * The list must not be empty, since its last index is read directly; the footer must be that
     * last item and the only LoadMore in the list.
     */
    private void assertFooterLast() {
        List<Object> items = tab.getItems();
        assertTrue(items.get(items.size() - 1) instanceof LoadMore);
        int footers = 0;
        for (Object item : items) {
            if (item instanceof LoadMore) {
                footers++;
            }
        }
        assertEquals(1, footers);
    }

    /**
     * Builds a room whose anchor id is id + 1000 and whose theme is "room " + id; for example,
     * room(2) has lId 2, lAnchorId 1002 and theme "room 2".
     */
    private static LiveRoomMini room(long id) {
        LiveRoomMini room = new LiveRoomMini();
        room.lId = id;
        room.lAnchorId = id + 1000;
        room.sRoomTheme = "room " + id;
        return room;
    }

    @Test
    public void browsingATabLoadsItsRoomsPageByPage() {
        assertTrue(loads.get(0));
        int firstPage = rooms().size();
        assertTrue("the first page shows the server's rooms", firstPage > 0);
        Set<Long> ids = new HashSet<>();
        for (LiveRoomMini room : rooms()) {
            ids.add(room.lId);
        }
        // Equal sizes mean no room id repeats within the first page.
        assertEquals(firstPage, ids.size());
        assertFooterLast();

        tab.loadMore();
        awaitLoads(2);
        // The count is expected to stay unchanged after the second page, so every room that page
        // returns must already be listed.
        assertEquals("a later page adds no room twice", firstPage, rooms().size());
        assertFooterLast();

        tab.refresh();
        awaitLoads(3);
        // After a refresh the list holds the first page alone, so the count returns to firstPage
        // instead of growing.
        assertEquals("a refresh starts from the first page", firstPage, rooms().size());
        assertFooterLast();
    }

    @Test
    public void overlappingPagesShowEachRoomOnceAndAnEmptyTabShowsNothing() {
        ArrayList<LiveRoomMini> first = new ArrayList<>();
        first.add(room(1));
        first.add(room(2));
        // The has-more flag is set before each page is loaded, so the footer that comes last
        // carries the value set for that page.
        tab.setHasMore(true);
        tab.onRoomListLoaded(first, true);
        ArrayList<LiveRoomMini> second = new ArrayList<>();
        second.add(room(2));
        second.add(room(3));
        tab.setHasMore(false);
        // Traced: [1, 2] with true gives rooms 1 and 2; [2, 3] with false adds only 3, giving 1,
        // 2, 3 in that order.
        tab.onRoomListLoaded(second, false);

        List<LiveRoomMini> rooms = rooms();
        assertEquals(3, rooms.size());
        assertEquals(1L, rooms.get(0).lId);
        assertEquals(3L, rooms.get(2).lId);
        assertFooterLast();
        assertFalse("the footer tells there is no further page",
                ((LoadMore) tab.getItems().get(tab.getItems().size() - 1)).getHasMore());

        // An empty list passed with true leaves no items at all, footer included, and the last
        // callback reports false.
        tab.onRoomListLoaded(new ArrayList<>(), true);
        assertTrue(tab.getItems().isEmpty());
        assertFalse(loads.get(loads.size() - 1));
    }
}
