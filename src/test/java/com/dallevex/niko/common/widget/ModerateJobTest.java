/*
 * Drives a whole moderation flow under Robolectric. The backend and app start with the phone login
 * "5550001", a second user Leo joins Mia's room through a Peer and takes seat 1, and then the room
 * screen is opened as the logged-in user. The test waits until the audio-room manager sees Leo on
 * the mic and finds his seat view by its nickname. It then taps through his data card and the
 * confirm dialog, and waits for two things: a seat notice pushed to Leo and the manager dropping
 * him from the mic. Each tap is followed by a runUntil wait for the next view, because cards and
 * dialogs show on later looper turns.
 */
package com.dallevex.niko.common.widget;

import android.view.View;
import android.view.ViewGroup;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.widget.roomseat.SeatView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;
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
 * Moderate: Leo sits on a mic seat of Mia's room; Mia, the host, taps his seat, takes him off the
 * mic from his data card and confirms; the server tells the room he left the seat.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ModerateJobTest {

    @Test
    public void theHostTakesAGuestOffTheMic() {
        Launcher launcher = new Launcher(System.out, "moderate");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        RoomJobs.takeSeat(leo, RoomJobs.MIA_ROOM, 1, "Leo");
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        // Leo's seat request goes through the backend, so the test polls for up to 5000 ms until
        // the manager lists him on the mic; the extra 500 ms idle lets pending main-looper work
        // run before the views are searched.
        assertTrue(launcher.runUntil(() -> AudienceAudioRoomMgr.getInstance().isUidOnMic(RoomJobs.LEO), 5000));
        launcher.idleFor(500);

        // Searches the whole window tree for a visible SeatView whose nickname reads exactly
        // "Leo"; the result is null if no seat shows that name yet.
        SeatView seat = seatOf(room.getWindow().getDecorView(), "Leo");
        assertNotNull(seat);
        StartApp.tap(seat);
        // The card is a fragment that shows asynchronously, so the test waits up to 5000 ms for
        // it, and for its view, before reading it.
        assertTrue(launcher.runUntil(() -> RoomJobs.fragment(room, NikoDataCardDialog.class) != null, 5000));
        launcher.idleFor(500);
        NikoDataCardDialog card = RoomJobs.fragment(room, NikoDataCardDialog.class);
        // the seat button of another user's card takes a seated user off the mic, after a confirm
        StartApp.tap(card.getView().findViewById(R.id.v_seat));
        // The confirm is a plain dialog, not a fragment, so it is found through
        // Launcher.showingDialog and is only ready once its positive button exists.
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null
                && Launcher.showingDialog().findViewById(R.id.btn_positive) != null, 3000));
        StartApp.tap(Launcher.showingDialog().findViewById(R.id.btn_positive));

        // Both waits are needed: the first proves the server pushed a type 2 event about Leo to
        // his peer, and the second proves Mia's client state followed it.
        assertTrue(launcher.runUntil(() -> hasSeatNotice(leo, 2), 5000));
        assertTrue(launcher.runUntil(() -> !AudienceAudioRoomMgr.getInstance().isUidOnMic(RoomJobs.LEO), 5000));
        // Ends the peer's session and closes the screens the test opened.
        leo.offline();
        launcher.closeAll();
    }

    /**
     * Scans every packet pushed to the peer so far for uri 100000 + 2001, decodes its body as a
     * NoticeRoomMcEvent, and needs both the given type and Leo's uid to match. It returns false
     * when nothing has been pushed yet. Since runUntil calls it repeatedly, each call rescans the
     * whole list from the start.
     */
    private static boolean hasSeatNotice(Peer peer, int type) {
        for (com.dallevex.omhcg.hcg.DOWN_PACKET d : peer.pushed) {
            if (d.iUri == 100000 + 2001) {
                NoticeRoomMcEvent e = new NoticeRoomMcEvent();
                e.readFrom(new com.duowan.taf.jce.JceInputStream(d.sMsg));
                if (e.type == type && e.lUid == RoomJobs.LEO) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The seat showing that name. */
    private static SeatView seatOf(View v, String name) {
        // An invisible view hides its whole subtree, so a seat inside a hidden container is never
        // returned.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof SeatView) {
            android.widget.TextView nick = v.findViewById(R.id.tv_nick);
            // A SeatView ends the search on that branch: its children are not searched, and a seat
            // with another name gives null so the loop in the caller moves on to the next sibling.
            return nick != null && name.contentEquals(nick.getText()) ? (SeatView) v : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SeatView s = seatOf(((ViewGroup) v).getChildAt(i), name);
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }
}
