package com.dallevex.niko.livingroom.activity;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.EnterRoomReq;
import com.dallevex.omhcg.hcg.EnterRoomRsp;
import com.dallevex.omhcg.hcg.RoomLockPwdReq;
import com.dallevex.omhcg.hcg.UserEnterRoomNotice;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;
import com.dallevex.omhcg.view.RoomPasswordDialog;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Enter a locked voice room: Leo is in his room and has locked it; Mia taps it in the party list,
 * is asked for the password, types it, and the room opens with its name; Leo is told that
 * Mia came in. While she stays in the room, the room's recommendation pops up (after its delay);
 * a tap on it opens the screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class EnterRoomJobTest {

    @Test
    public void theLockedRoomOpensWithItsPassword() {
        Launcher launcher = new Launcher(System.out, "enter");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        Peer leo = new Peer(RoomJobs.LEO).online();
        EnterRoomReq enter = new EnterRoomReq();
        enter.roomId = RoomJobs.LEO_ROOM;
        enter.anchorId = RoomJobs.LEO;
        leo.call("enterRoom", enter, new EnterRoomRsp());
        RoomLockPwdReq lock = new RoomLockPwdReq();
        lock.roomId = RoomJobs.LEO_ROOM;
        lock.lockPwd = "2468";
        leo.call("setRoomLockPwd", lock, null);

        RoomJobs.partyTab(launcher, main);
        assertTrue(RoomJobs.awaitText(launcher, main, "Leo plays pool", 8000));
        StartApp.tap(RoomJobs.rowOf(RoomJobs.viewWithText(main.getWindow().getDecorView(), "Leo plays pool")));
        assertTrue(launcher.runUntil(() -> passwordDialog(main) != null, 5000));
        RoomPasswordDialog dialog = passwordDialog(main);
        StartApp.findEdit(dialog.getView().findViewById(R.id.password_view)).setText("2468");
        StartApp.tap(dialog.getView().findViewById(R.id.confirm));

        NikoLivingRoomActivity room = launcher.runUntilScreen(NikoLivingRoomActivity.class, 8000);
        launcher.idleFor(1500);
        RoomJobs.dump(room);
        assertEquals(RoomJobs.LEO_ROOM, LivingRoomManager.getInstance().getRoomId());
        TextView title = (TextView) InRoom.byId(room.getWindow().getDecorView(), "tv_title_name");
        assertTrue(launcher.runUntil(() -> "Leo plays pool".contentEquals(title.getText()), 5000));
        assertTrue(leo.awaitNotice(100000 + 1512, 5000));
        assertEquals(RoomJobs.MIA, leo.notice(100000 + 1512, new UserEnterRoomNotice()).lUserId);

        // a minute in the room
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue("the room's recommendation pops up", launcher.runUntil(() -> recommendation() != null, 10000));
        launcher.shoot(room);
        StartApp.tap(recommendation().findViewById(R.id.iv_game_icon));
        launcher.runUntilScreen(GiftTaskCenterActivity.class, 8000);
        leo.offline();
        launcher.closeAll();
    }

    /** The recommendation popup showing, or null. */
    private static Dialog recommendation() {
        Dialog d = Launcher.showingDialog();
        return d != null && d.findViewById(R.id.iv_game_icon) != null ? d : null;
    }

    private static RoomPasswordDialog passwordDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RoomPasswordDialog && ((DialogFragment) f).getView() != null) {
                return (RoomPasswordDialog) f;
            }
        }
        return null;
    }
}
