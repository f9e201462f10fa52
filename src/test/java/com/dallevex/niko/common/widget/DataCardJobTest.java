/*
 * Unlike the RoomJobs tests, this one starts the backend and the application by hand and enters
 * Leo's room through InRoom. Ana comes online and enters the same room with a direct enterRoom
 * call, so she appears in the viewer list. Tapping the viewer count opens that list and tapping
 * her row opens her data card. The test checks her name and id on the card before following her.
 */
package com.dallevex.niko.common.widget;

import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.widget.NikoViewerListDialog;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.EnterRoomReq;
import com.dallevex.omhcg.ui.im.Peer;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The data card of a user in a voice room: a tap on someone in the audience opens their card (name,
 * id) and the user follows them from it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class DataCardJobTest {

    @Test
    public void theCardOfSomeoneInTheRoomShowsThemAndFollowsThem() {
        Launcher launcher = new Launcher(System.out, "datacard");
        launcher.startBackend();
        launcher.createApplication();
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.LEO_ROOM, InRoom.LEO);
        Peer ana = new Peer(InRoom.ANA).online();
        EnterRoomReq enter = new EnterRoomReq();
        enter.roomId = InRoom.LEO_ROOM;
        enter.anchorId = InRoom.LEO;
        ana.call("enterRoom", enter, null);

        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "ll_viewer_count"));
        launcher.runUntil(() -> InRoom.showing(room, NikoViewerListDialog.class) != null, 5000);
        View list = InRoom.showing(room, NikoViewerListDialog.class).getDialog().getWindow().getDecorView();
        // The list fills in later; the row lookup below depends on Ana's name being among its
        // texts, though this wait is not asserted.
        launcher.runUntil(() -> InRoom.texts(list).contains("Ana"), 8000);
        StartApp.tap(InRoom.rowOf(InRoom.withText(list, "Ana")));

        launcher.runUntil(() -> InRoom.showing(room, NikoDataCardDialog.class) != null, 5000);
        NikoDataCardDialog card = InRoom.showing(room, NikoDataCardDialog.class);
        assertNotNull("Ana's data card is open", card);
        View cardView = card.getDialog().getWindow().getDecorView();
        launcher.runUntil(() -> InRoom.texts(cardView).contains("Ana"), 8000);
        System.out.println("[card] " + InRoom.texts(cardView));
        launcher.shoot(room);
        assertTrue(InRoom.texts(cardView).contains("Ana"));
        // The card shows the id as "ID: " followed by Ana's uid.
        assertTrue(InRoom.texts(cardView).contains("ID: " + InRoom.ANA));

        TextView follow = cardView.findViewById(R.id.tv_follow);
        // 1100 ms keeps the follow tap beyond the one-second fast-click guard the other tests wait
        // out.
        launcher.idleFor(1100);
        StartApp.tap(cardView.findViewById(R.id.btn_follow));
        String followed = room.getString(R.string.has_follow);
        // The follow is confirmed by the label changing to the has_follow string.
        launcher.runUntil(() -> followed.contentEquals(follow.getText()), 8000);
        System.out.println("[card] " + InRoom.texts(cardView));
        assertEquals(followed, follow.getText().toString());
        ana.offline();
        launcher.closeAll();
    }
}
