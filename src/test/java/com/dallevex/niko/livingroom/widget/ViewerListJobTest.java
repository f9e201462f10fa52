/*
 * Checks the room's audience list from two sides. The user enters the host's room on screen, and a
 * second user's peer enters the same room through the enterRoom call. Tapping the viewer count
 * then opens NikoViewerListDialog, whose window texts must name both users. The backend is started
 * and the application created before InRoom.enter, which needs both.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.View;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.hcg.EnterRoomReq;
import com.dallevex.omhcg.ui.im.Peer;

import host.Launcher;
import host.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The audience of a voice room: the viewer count opens the list of who is in the room (another
 * user who came in is there). Its VIP (noble) entry is NobleJobTest's.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ViewerListJobTest {

    @Test
    public void theAudienceListShowsWhoIsInTheRoom() {
        Launcher launcher = new Launcher(System.out, "viewers");
        launcher.startBackend();
        launcher.createApplication();
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.LEO_ROOM, InRoom.LEO);
        // Ana comes into the room from her own phone
        Peer ana = new Peer(InRoom.ANA).online();
        EnterRoomReq enter = new EnterRoomReq();
        enter.roomId = InRoom.LEO_ROOM;
        enter.anchorId = InRoom.LEO;
        // Same room and anchor as the open screen. The null third argument passes no response
        // object, so nothing is read back.
        ana.call("enterRoom", enter, null);

        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "ll_viewer_count"));
        // The wait's result isn't asserted here; the assertNotNull below fails instead if the list
        // never opened.
        launcher.runUntil(() -> InRoom.showing(room, NikoViewerListDialog.class) != null, 5000);
        NikoViewerListDialog viewers = InRoom.showing(room, NikoViewerListDialog.class);
        assertNotNull("the audience list is open", viewers);
        View list = viewers.getDialog().getWindow().getDecorView();
        // Also unasserted, because the list can fill in after it opens; the final checks print the
        // texts either way.
        launcher.runUntil(() -> InRoom.texts(list).contains("Ana"), 8000);
        List<String> texts = InRoom.texts(list);
        System.out.println("[viewers] " + texts);
        launcher.shoot(room);
        assertTrue("Ana, who came in, is in the list: " + texts, texts.contains("Ana"));
        assertTrue("so is the user: " + texts, texts.contains("Mia"));
        ana.offline();
        launcher.closeAll();
    }
}
