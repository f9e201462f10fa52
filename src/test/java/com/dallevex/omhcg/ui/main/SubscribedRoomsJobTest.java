/*
 * Seeds the backend before the app exists. Four peers create rooms, and Mia subscribes to those
 * and to Leo's and Ana's, so the app's first load already sees six subscriptions. The party tab's
 * more link then opens SubscribeRoomsListsActivity. Its RecyclerView is scrolled row by row to
 * gather every room title. Last, a row's background is tapped to enter Ana's room, which
 * LivingRoomManager must then report as current.
 */
package com.dallevex.omhcg.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.niko.homepage.ui.fragment.PartyFragmentK;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CreateRoomReq;
import com.dallevex.omhcg.hcg.CreateRoomRsp;
import com.dallevex.omhcg.hcg.SubscribeRoomReq;
import com.dallevex.omhcg.ui.im.Peer;

import host.Launcher;
import host.StartApp;

import java.util.ArrayList;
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
 * Subscribed rooms: Mia subscribed to six rooms (Leo's, Ana's and four new ones); the party tab
 * shows them with its "more" link (six or more), which opens the whole list (WUP
 * getSubscribeRoomsList): the subscribed rooms, not her own; a row opens its room.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class SubscribedRoomsJobTest {

    @Test
    public void theSubscribedRoomsAreListed() {
        Launcher launcher = new Launcher(System.out, "subscribed");
        // The backend must run before the peer calls below. createApplication comes only after the
        // seeding, so the app starts with the subscriptions in place.
        launcher.startBackend();
        // The four zero slots are filled below with the ids of new rooms; only the first two rooms
        // are fixed.
        long[] rooms = {RoomJobs.LEO_ROOM, RoomJobs.ANA_ROOM, 0, 0, 0, 0};
        for (int i = 2; i < rooms.length; i++) {
            CreateRoomReq create = new CreateRoomReq();
            create.sRoomTheme = "Room " + i;
            // Each new room is made by its own peer, 10012 to 10015 for i from 2 to 5. The rooms
            // are named "Room 2" to "Room 5" to match the titles checked later.
            rooms[i] = new Peer(10010 + i).call("createRoom", create, new CreateRoomRsp()).liveRoomInfo.lId;
        }
        Peer mia = new Peer(RoomJobs.MIA);
        for (long room : rooms) {
            SubscribeRoomReq subscribe = new SubscribeRoomReq();
            subscribe.roomId = room;
            subscribe.subscribeType = 1;
            // Mia subscribes to all six rooms, the two fixed ones included.
            mia.call("subscribeRoom", subscribe, null);
        }
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");

        PartyFragmentK party = RoomJobs.partyTab(launcher, main);
        View more = party.getView().findViewById(R.id.tv_attent_more);
        // Waits until the link is shown and has a width, so the tap lands on a measured view.
        launcher.runUntil(() -> more.isShown() && more.getWidth() > 0, 5000);
        assertEquals(View.VISIBLE, more.getVisibility());
        StartApp.tap(more);
        SubscribeRoomsListsActivity list = launcher.runUntilScreen(SubscribeRoomsListsActivity.class, 5000);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waiting for Leo's title makes sure the first load has arrived before the item count is
        // read.
        launcher.runUntil(() -> RoomJobs.shows(rows, "Leo plays pool"), 5000);
        // a row is taller than the screen: the user scrolls through the list
        List<String> seen = new ArrayList<>();
        // Each scroll and idle lets the RecyclerView bind that position. Texts are appended at
        // every step, so seen holds duplicates, which contains does not mind.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            launcher.idleFor(100);
            seen.addAll(Launcher.textsOf(rows));
        }
        System.out.println("[list] " + seen);
        for (String room : new String[]{"Leo plays pool", "Karaoke with Ana", "Room 2", "Room 3", "Room 4", "Room 5"}) {
            assertTrue(room, seen.contains(room));
        }
        // Mia's own room must be absent: the list holds her subscriptions, not her room.
        assertFalse(seen.contains("Mia's party room"));

        // Scrolls from the top and stops once Ana's title is bound to an attached child, since a
        // row scrolled away may no longer be attached.
        for (int i = 0; i < rows.getAdapter().getItemCount() && RoomJobs.viewWithText(rows, "Karaoke with Ana") == null; i++) {
            rows.scrollToPosition(i);
            launcher.idleFor(100);
        }
        View row = RoomJobs.rowOf(RoomJobs.viewWithText(rows, "Karaoke with Ana"));
        // The tap goes to the row's view_bg child, not to the row itself.
        StartApp.tap(row.findViewById(R.id.view_bg));
        // Entering a room gets the longest wait, 10 seconds, on the manager's room id.
        launcher.runUntil(() -> LivingRoomManager.getInstance().getRoomId() == RoomJobs.ANA_ROOM, 10000);
        assertTrue(launcher.current() instanceof NikoLivingRoomActivity);
        assertEquals(RoomJobs.ANA_ROOM, LivingRoomManager.getInstance().getRoomId());
        launcher.closeAll();
    }
}
