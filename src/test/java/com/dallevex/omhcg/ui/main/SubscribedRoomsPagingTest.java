/*
 * Starts the backend, builds SubscribeRoomsListsActivity straight from Robolectric and takes its
 * PartyRelatedListViewModel. It then idles the main looper by hand until the first page event
 * arrives. After the empty state is checked, hand-made SubscribeRoomsUIEvent pages are pushed into
 * the model's LiveData, and the test checks how AccessRecordAdapter and LoadingTip react. This
 * tests the paging rule without more server calls. BackendServer.stop runs after the test whether
 * it passes or fails.
 */
package com.dallevex.omhcg.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomMini;
import com.dallevex.omhcg.model.viewmodels.PartyRelatedListViewModel;
import com.dallevex.omhcg.model.viewmodels.PartyRelatedListViewModel.SubscribeRoomsUIEvent;
import com.dallevex.omhcg.ui.adapter.AccessRecordAdapter;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * The subscribed-rooms list page by page: an empty first page shows the empty tip; a first page
 * replaces the rows, a later page adds to them, an empty later page keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class SubscribedRoomsPagingTest {

    @After
    public void stopBackend() {
        // Runs even when an assertion fails, so a started server never outlives the test.
        BackendServer.stop();
    }

    @Test
    public void pagesReplaceAddAndEndTheList() {
        BackendServer.start();
        SubscribeRoomsListsActivity screen = Robolectric.buildActivity(SubscribeRoomsListsActivity.class).setup().get();
        PartyRelatedListViewModel model = ViewModelProviders.of(screen).get(PartyRelatedListViewModel.class);
        // A 15 second deadline: the loop fails instead of hanging if the first page never comes.
        long end = System.currentTimeMillis() + 15000;
        while (model.getSubscribeRoomsEvents().getValue() == null) {
            if (System.currentTimeMillis() > end) {
                fail("the first page never came");
            }
            // Idling the main looper delivers posted updates. The 20 ms sleep gives the backend
            // thread time to answer between idles.
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        LoadingTip tip = screen.findViewById(R.id.loadingTip);
        IRecyclerView list = screen.findViewById(R.id.recycler_view);
        AccessRecordAdapter rows = (AccessRecordAdapter) list.getIAdapter();
        // nobody is logged in: no subscribed room
        assertEquals(LoadingTip.LoadStatus.empty, tip.getLoadStatus());
        assertEquals(0, rows.getItemCount());

        @SuppressWarnings("unchecked")
        MutableLiveData<SubscribeRoomsUIEvent> pages = (MutableLiveData<SubscribeRoomsUIEvent>) model.getSubscribeRoomsEvents();
        // setValue on the main thread reaches active observers at once, so the checks that follow
        // need no idling.
        pages.setValue(page(model, false, 1, 2));
        assertEquals(LoadingTip.LoadStatus.finish, tip.getLoadStatus());
        // First page with ids 1 and 2: the rows are replaced, giving 2 items, and the tip is
        // finished.
        assertEquals(2, rows.getItemCount());
        pages.setValue(page(model, true, 3));
        // A later page with id 3 appends: 2 + 1 = 3 rows, and the new one sits at index 2.
        assertEquals(3, rows.getItemCount());
        assertEquals(3L, rows.getRecord(2).getLiveRoomMini().lId);
        pages.setValue(page(model, true));
        // An empty later page leaves the three rows as they were.
        assertEquals(3, rows.getItemCount());
        pages.setValue(page(model, false, 4));
        // A new first page with id 4 replaces all three rows, leaving one row with id 4 at index
        // 0.
        assertEquals(1, rows.getItemCount());
        assertEquals(4L, rows.getRecord(0).getLiveRoomMini().lId);
    }

    /** A page as the model hands it on: later pages have hasMore set. */
    private static SubscribeRoomsUIEvent page(PartyRelatedListViewModel model, boolean later, long... ids) {
        // SubscribeRoomsUIEvent is an inner class, so it is created through the model instance.
        SubscribeRoomsUIEvent page = model.new SubscribeRoomsUIEvent();
        page.hasMore = later;
        for (long id : ids) {
            LiveRoomMini room = new LiveRoomMini();
            room.lId = id;
            // Each room's anchor id and title come from its id. For example, id 3 gets anchor 1003
            // and the title "room 3".
            room.lAnchorId = id + 1000;
            room.sRoomTheme = "room " + id;
            page.rooms.add(room);
        }
        return page;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
