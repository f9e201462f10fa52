/*
 * Drives the public chat of Leo's room between the app, where Mia is signed in, and a Peer acting
 * as Leo. Mia's line is typed into the input dialog and checked twice: as the MessageNotice Leo
 * receives and as text in her own room. Leo's answer goes through the backend and must show in
 * Mia's room. Finally, the list rows are checked in window coordinates against the chat list's
 * bounds, the guest row and the bottom bar.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.SendPublicMessageReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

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
 * Public chat in a voice room: Mia is in Leo's room, taps the message button, types a line and
 * sends it; her line shows in her room and Leo (in the room) gets it; Leo's answer shows in Mia's
 * room. The lines that show, show whole, between the seats and the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class PublicChatJobTest {

    @Test
    public void aLineGoesToTheRoomAndTheAnswerShows() {
        Launcher launcher = new Launcher(System.out, "chat");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        // Leo is placed in the room before Mia opens it, so his peer gets her chat notice.
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        RoomJobs.dump(room);

        StartApp.tap(room.findViewById(R.id.btn_message));
        launcher.idleFor(500);
        // the input bar (LivingLandDialogFragment) shows as a dialog window
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null, 3000));
        // The input is a separate dialog window, so its fields are found under the dialog's decor
        // view, not the activity's.
        View input = Launcher.showingDialog().getWindow().getDecorView();
        StartApp.findEdit(input.findViewById(R.id.et_input)).setText("hi all");
        // taps closer than the room's fast-click guard are dropped
        launcher.idleFor(1000);
        StartApp.tap(input.findViewById(R.id.tv_send));
        // the app's answers come on the main looper: run it while waiting
        assertTrue(launcher.runUntil(() -> leo.notice(100000 + 1400, new MessageNotice()) != null, 5000));
        // 1400 plus the offset is the chat uri, the same 101400 the dispatcher routes to chat.
        MessageNotice got = leo.notice(100000 + 1400, new MessageNotice());
        assertEquals("hi all", got.sContent);
        // The sender uid is filled in by the app, not the test, so this checks that the line is
        // sent as Mia.
        assertEquals(RoomJobs.MIA, got.tUserInfo.lUid);
        assertTrue("the sender sees her own line", RoomJobs.awaitText(launcher, room, "hi all", 5000));

        SendPublicMessageReq answer = new SendPublicMessageReq();
        answer.lRoomId = RoomJobs.LEO_ROOM;
        answer.sContent = "welcome Mia";
        // Leo sends as a peer through the backend; Mia's room only sees it through the server's
        // chat notice.
        leo.call("sendPublicMessage", answer, null);
        // The result is kept so the view tree is dumped before the assertion can fail.
        boolean shown = RoomJobs.awaitText(launcher, room, "welcome Mia", 5000);
        RoomJobs.dump(room);
        assertTrue(shown);
        launcher.idleFor(1000);
        launcher.shoot(room);
        assertLinesWhole(room);
        leo.offline();
        launcher.closeAll();
    }

    /** Each line of the chat that shows (in the list's bounds) shows whole, below the guest row under the seats and above the bottom bar. */
    private static void assertLinesWhole(NikoLivingRoomActivity room) {
        // Both limits are in window coordinates: the bottom edge of the guest row and the top edge
        // of the bottom bar.
        int seats = boundsOf(room.findViewById(R.id.ll_guest)).bottom;
        int bar = boundsOf(room.findViewById(R.id.bottom_panel_container)).top;
        ViewGroup list = room.findViewById(R.id.list_view);
        Rect area = boundsOf(list);
        // Only rows that overlap the list are checked. A row scrolled fully out is skipped, but
        // one cut by the list edge fails area.contains.
        for (int i = 0; i < list.getChildCount(); i++) {
            Rect line = boundsOf(list.getChildAt(i));
            if (Rect.intersects(area, line)) {
                assertTrue("line " + i + " " + line + ": whole in the chat " + area + ", between the seats (" + seats + ") and the bar (" + bar + ")",
                        area.contains(line) && line.top >= seats && line.bottom <= bar);
            }
        }
    }

    private static Rect boundsOf(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // getLocationInWindow puts every view in the same coordinates, so rects of views under
        // different parents can be compared.
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }
}
