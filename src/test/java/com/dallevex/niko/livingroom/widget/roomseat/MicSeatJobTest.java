/*
 * Takes a mic seat from the room screen and follows it through the server and back. Every SeatView
 * shown is collected from the decor view, and seats are found by the text of their tv_nick, which
 * reads a number when the seat is empty and the holder's name when taken. The host's peer checks
 * the seat notice, AudienceAudioRoomMgr confirms the user is on the mic, and a second peer's seat
 * shows up on the same screen. RxJava's new-thread scheduler is swapped for a TestScheduler before
 * the tap, so the seat's heartbeat can be moved a minute on at will; it is put back before the
 * clean-up.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;
import com.dallevex.omhcg.hcg.SetAudioForbiddenReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Take a mic seat: Mia is in Leo's room and taps the empty guest seat No 5 (a finger at its middle:
 * nothing of the room lies on it); the server seats her there and tells the room (Leo hears the
 * seat notice), and her own room shows her on the mic, her name on that seat. Ana, in the room
 * too, takes another seat: Mia's screen shows Ana's name on it. A minute later (of the clock her
 * seat's heartbeat ticks on) she still holds the seat; Leo mutes it, and her screen shows it muted.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class MicSeatJobTest {

    @Test
    public void anEmptySeatTakesTheViewerOnTheMic() {
        Launcher launcher = new Launcher(System.out, "seat");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        // Granted before the room opens, so taking the mic meets no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        // The user is off the mic before the tap, so the later isUidOnMic check shows the tap put
        // her on.
        assertFalse(AudienceAudioRoomMgr.getInstance().isUidOnMic(RoomJobs.MIA));

        List<SeatView> seats = new ArrayList<>();
        collect(room.getWindow().getDecorView(), seats);
        System.out.println("seats: " + seats.size());
        assertTrue(!seats.isEmpty());
        // the seat's heartbeat runs on the app's new-thread scheduler: here a clock the test moves on
        TestScheduler clock = new TestScheduler();
        // Installed before the tap, so the heartbeat scheduled once she sits runs on this clock
        // and not on a real thread.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> clock);
        SeatView five = seatOf(seats, "No 5");
        StartApp.touch(five);
        launcher.idleFor(500);

        // awaitNotice waits up to 5 s for a notice of that id. notice then reads it into the
        // packet passed in.
        assertTrue(leo.awaitNotice(100000 + 2001, 5000));
        NoticeRoomMcEvent up = leo.notice(100000 + 2001, new NoticeRoomMcEvent());
        assertEquals(1, up.type);
        assertEquals(RoomJobs.MIA, up.lUid);
        // The notice names her uid and seat 5, the seat that was touched.
        assertEquals(5, up.iIndex);
        assertTrue(launcher.runUntil(() -> AudienceAudioRoomMgr.getInstance().isUidOnMic(RoomJobs.MIA), 5000));
        View screen = room.getWindow().getDecorView();
        // Compared with ==, so it must be the same SeatView found earlier, now showing her name,
        // and not some other seat.
        assertTrue("her seat shows her name", launcher.runUntil(() -> seatOf(seatsOf(screen), "Mia") == five, 5000));

        // Ana, in the room since Mia came in, takes seat 2: Mia sees her on it
        Peer ana = RoomJobs.inRoom(RoomJobs.ANA, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        RoomJobs.takeSeat(ana, RoomJobs.LEO_ROOM, 2, "Ana");
        assertTrue("Ana's seat shows her name", launcher.runUntil(() -> seatOf(seatsOf(screen), "Ana") != null, 5000));
        launcher.shoot(room);

        // Six steps of 10 s make the minute. Each step also idles a second of app time, so
        // main-thread work the heartbeat posts runs before the next tick.
        for (int beat = 1; beat <= 6; beat++) {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            launcher.idleFor(1000);
        }
        assertTrue("a minute on, the seat is still hers", AudienceAudioRoomMgr.getInstance().isUidOnMic(RoomJobs.MIA));

        // Leo, the host, mutes her seat: her own screen shows it muted
        SetAudioForbiddenReq mute = new SetAudioForbiddenReq();
        mute.lRoomId = RoomJobs.LEO_ROOM;
        mute.iIndex = 5;
        mute.isForbidden = 1;
        // The host's peer sends the mute for seat 5. The user's screen learns of it only through
        // the room.
        leo.call("setAudioForbidden", mute, null);
        ImageView state = five.findViewById(R.id.iv_state);
        // isShown needs the icon and all its parents visible. getCreatedFromResId tells which
        // drawable resource the icon was set from.
        assertTrue("her seat shows muted", launcher.runUntil(() -> state.isShown()
                && shadowOf(state.getDrawable()).getCreatedFromResId() == R.drawable.livingroom_icon_mute, 5000));
        RxJavaPlugins.setNewThreadSchedulerHandler(null);
        ana.offline();
        leo.offline();
        launcher.closeAll();
    }

    /** The shown seats. */
    private static List<SeatView> seatsOf(View root) {
        List<SeatView> seats = new ArrayList<>();
        collect(root, seats);
        return seats;
    }

    /** The seat showing that name (an empty seat shows its number, "No 5"), or null. */
    private static SeatView seatOf(List<SeatView> seats, String name) {
        // Returns the first seat in tree order whose own nick view matches exactly; findViewById
        // looks in the seat and its children.
        for (SeatView seat : seats) {
            TextView nick = seat.findViewById(R.id.tv_nick);
            if (nick != null && name.contentEquals(nick.getText())) {
                return seat;
            }
        }
        return null;
    }

    /**
     * A hidden view is skipped along with its children, unlike the box test's search, so seats in
     * a hidden container are not collected.
     */
    private static void collect(View v, List<SeatView> into) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof SeatView) {
            into.add((SeatView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }
}
