package com.dallevex.niko.livingroom.activity.fragment.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Moderate: Mia, the host, taps the empty seat 1 of her room and locks it from the seat menu;
 * the room hears the seat is locked and her seat shows the lock.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class SeatLockJobTest {

    @Test
    public void theHostLocksAnEmptySeat() {
        Launcher launcher = new Launcher(System.out, "seatlock");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.MIA_ROOM, RoomJobs.MIA);

        SeatView seat = seatOf(room.getWindow().getDecorView(), "No 1");
        assertNotNull(seat);
        StartApp.tap(seat);
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null && RoomJobs.viewWithText(
                Launcher.showingDialog().getWindow().getDecorView(), room.getString(R.string.niko_lock_mic)) != null, 3000));
        View lock = RoomJobs.viewWithText(Launcher.showingDialog().getWindow().getDecorView(), room.getString(R.string.niko_lock_mic));
        StartApp.tap(RoomJobs.itemOf(lock));

        assertTrue(launcher.runUntil(() -> leo.notice(100000 + 2001, new NoticeRoomMcEvent()) != null, 5000));
        NoticeRoomMcEvent locked = leo.notice(100000 + 2001, new NoticeRoomMcEvent());
        assertEquals(5, locked.type);
        assertEquals(1, locked.iIndex);
        assertTrue(launcher.runUntil(() -> AudienceAudioRoomMgr.getInstance().isSeatLocked(1), 5000));
        launcher.idleFor(500);
        ImageView state = seat.findViewById(R.id.iv_state);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(R.drawable.livingroom_icon_lock, shadowOf(state.getDrawable()).getCreatedFromResId());
        leo.offline();
        launcher.closeAll();
    }

    /** The seat showing that name. */
    private static SeatView seatOf(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof SeatView) {
            TextView nick = v.findViewById(R.id.tv_nick);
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
