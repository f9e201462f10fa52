/*
 * Mia, as host of her room, moderates seats while a Peer acting as Leo sits in the room as a
 * viewer. Seats are found by the nickname text of each SeatView through the recursive seatOf.
 * Locking seat 1 from its dialog must send Leo a room event and set the audience manager's lock
 * state and lock icon. Inviting from seat 5's menu must send Leo an invite; his McReqResult names
 * no seat, and the test checks that the same SeatView object for seat 5 then shows his name.
 */
package com.dallevex.niko.livingroom.activity.fragment.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.widget.roomseat.SeatView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.McReqResult;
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
 * the room hears the seat is locked and her seat shows the lock. Then, from seat No 5's menu, she
 * invites Leo, one of her room's viewers; he accepts as his app does (an answer with no seat in
 * it) and her room shows him on seat No 5.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class SeatLockJobTest {

    @Test
    public void theHostLocksAnEmptySeat() {
        Launcher launcher = new Launcher(System.out, "seatlock");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        // Leo joins Mia's room with Mia as anchor, so he is a viewer who both hears seat events
        // and can be invited.
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.MIA_ROOM, RoomJobs.MIA);

        // An empty seat is found by its label text, here "No 1".
        SeatView seat = seatOf(room.getWindow().getDecorView(), "No 1");
        assertNotNull(seat);
        StartApp.tap(seat);
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null && RoomJobs.viewWithText(
                Launcher.showingDialog().getWindow().getDecorView(), room.getString(R.string.niko_lock_mic)) != null, 3000));
        View lock = RoomJobs.viewWithText(Launcher.showingDialog().getWindow().getDecorView(), room.getString(R.string.niko_lock_mic));
        // itemOf turns the label into the menu item that takes the tap.
        StartApp.tap(RoomJobs.itemOf(lock));

        assertTrue(launcher.runUntil(() -> leo.notice(100000 + 2001, new NoticeRoomMcEvent()) != null, 5000));
        NoticeRoomMcEvent locked = leo.notice(100000 + 2001, new NoticeRoomMcEvent());
        assertEquals(5, locked.type);
        // Type 5 with index 1 is checked, where index 1 matches the locked seat No 1.
        assertEquals(1, locked.iIndex);
        // The manager's lock state may lag the notice, so it is polled.
        assertTrue(launcher.runUntil(() -> AudienceAudioRoomMgr.getInstance().isSeatLocked(1), 5000));
        launcher.idleFor(500);
        ImageView state = seat.findViewById(R.id.iv_state);
        assertEquals(View.VISIBLE, state.getVisibility());
        // The shadow drawable tells which resource the state icon was made from.
        assertEquals(R.drawable.livingroom_icon_lock, shadowOf(state.getDrawable()).getCreatedFromResId());

        // seat No 5's menu: invite, then Leo's row of the viewer sheet
        SeatView five = seatOf(room.getWindow().getDecorView(), "No 5");
        launcher.idleFor(1000);
        StartApp.touch(five);
        String invite = room.getString(R.string.niko_invite);
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null && RoomJobs.viewWithText(
                Launcher.showingDialog().getWindow().getDecorView(), invite) != null, 3000));
        StartApp.tap(RoomJobs.itemOf(RoomJobs.viewWithText(Launcher.showingDialog().getWindow().getDecorView(), invite)));
        assertTrue("the viewer sheet lists Leo", launcher.runUntil(() -> Launcher.showingDialog() != null
                && RoomJobs.viewWithText(InRoom.laidOut(Launcher.showingDialog().getWindow().getDecorView()), "Leo") != null, 8000));
        // at a user's pace: the sheet drops a tap within a second of the last one
        launcher.idleFor(1000);
        View leoRow = RoomJobs.rowOf(RoomJobs.viewWithText(Launcher.showingDialog().getWindow().getDecorView(), "Leo"));
        StartApp.touch(leoRow.findViewById(R.id.tvAction));
        // 2002 plus the offset is the notice Leo gets when he is invited.
        assertTrue("Leo is invited", leo.awaitNotice(100000 + 2002, 5000));
        McReqResult yes = new McReqResult();
        yes.lRoomId = RoomJobs.MIA_ROOM;
        yes.isOk = true;
        // The answer names only the room, the user and isOk, with no seat index, so the app must
        // place him from its own invite.
        yes.lUId = RoomJobs.LEO;
        yes.sName = "Leo";
        leo.call("sendMcReqResult", yes, null);
        // Identity with five shows that Leo landed on seat No 5's own view, not on any seat that
        // shows his name.
        assertTrue("Leo sits on seat No 5", launcher.runUntil(() -> seatOf(room.getWindow().getDecorView(), "Leo") == five, 5000));
        leo.offline();
        launcher.closeAll();
    }

    /** The seat showing that name. */
    private static SeatView seatOf(View v, String name) {
        // Searches depth-first in child order and returns the first match. Invisible subtrees are
        // skipped. A SeatView whose tv_nick does not match returns null, and its children are not
        // searched.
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
