/*
 * Runs the whole app under Robolectric through the host Launcher and RoomJobs helpers, with a Peer
 * acting as Leo against the backend. Leo enters his room and locks it before Mia opens the party
 * list, so her tap meets a locked room and the password dialog. After the room opens, the test
 * flips the shadow ConnectivityManager off and on and watches the loading view. It then advances
 * the main looper past a minute for the recommendation dialog, whose icon leads to
 * GiftTaskCenterActivity.
 */
package com.dallevex.niko.livingroom.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Enter a locked voice room: Leo is in his room and has locked it; Mia taps it in the party list,
 * is asked for the password, types it, and the room opens with its name; Leo is told that
 * Mia came in. When her phone loses its network, the loading view covers the room, and goes once
 * the network is back. While she stays in the room, the room's recommendation pops up (after its
 * delay); a tap on it opens the screen it leads to.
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
        // Leo enters as anchor of his own room, so his peer is present to receive Mia's enter
        // notice later.
        leo.call("enterRoom", enter, new EnterRoomRsp());
        RoomLockPwdReq lock = new RoomLockPwdReq();
        lock.roomId = RoomJobs.LEO_ROOM;
        // This must equal the text Mia types into the dialog below.
        lock.lockPwd = "2468";
        leo.call("setRoomLockPwd", lock, null);

        RoomJobs.partyTab(launcher, main);
        assertTrue(RoomJobs.awaitText(launcher, main, "Leo plays pool", 8000));
        StartApp.tap(RoomJobs.rowOf(RoomJobs.viewWithText(main.getWindow().getDecorView(), "Leo plays pool")));
        // The dialog counts as found only once its fragment has a view, since the password field
        // is looked up inside that view.
        assertTrue(launcher.runUntil(() -> passwordDialog(main) != null, 5000));
        RoomPasswordDialog dialog = passwordDialog(main);
        StartApp.findEdit(dialog.getView().findViewById(R.id.password_view)).setText("2468");
        StartApp.tap(dialog.getView().findViewById(R.id.confirm));

        NikoLivingRoomActivity room = launcher.runUntilScreen(NikoLivingRoomActivity.class, 8000);
        launcher.idleFor(1500);
        RoomJobs.dump(room);
        assertEquals(RoomJobs.LEO_ROOM, LivingRoomManager.getInstance().getRoomId());
        TextView title = (TextView) InRoom.byId(room.getWindow().getDecorView(), "tv_title_name");
        // contentEquals is used because getText returns a CharSequence, not necessarily a String.
        assertTrue(launcher.runUntil(() -> "Leo plays pool".contentEquals(title.getText()), 5000));
        // 1512 plus the 100000 offset is the uri of UserEnterRoomNotice; its lUserId must be Mia's
        // id.
        assertTrue(leo.awaitNotice(100000 + 1512, 5000));
        assertEquals(RoomJobs.MIA, leo.notice(100000 + 1512, new UserEnterRoomNotice()).lUserId);

        // the phone loses its network for a moment: the room is covered by its loading view, and
        // uncovered once the network is back
        View decor = room.getWindow().getDecorView();
        network(false);
        // Each assertion message describes the state seen if the wait fails, not the expected
        // state.
        assertTrue("offline, the loading view covers the room", launcher.runUntil(() -> loadingShown(decor), 5000));
        network(true);
        assertTrue("back online, the loading view still covers the room", launcher.runUntil(() -> !loadingShown(decor), 5000));
        // The title must still be shown once the loading view is gone, so the room is really
        // uncovered.
        assertTrue(title.isShown());

        // a minute in the room
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The clock was already moved 61 seconds; runUntil then allows up to 10000 ms more for the
        // dialog to show.
        assertTrue("the room's recommendation pops up", launcher.runUntil(() -> recommendation() != null, 10000));
        launcher.shoot(room);
        // The icon tapped is the same view that recommendation() uses to tell this dialog from
        // others.
        StartApp.tap(recommendation().findViewById(R.id.iv_game_icon));
        launcher.runUntilScreen(GiftTaskCenterActivity.class, 8000);
        leo.offline();
        launcher.closeAll();
    }

    /** The phone goes online (on wifi) or offline, and the system tells the apps so. */
    private static void network(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online sets a connected wifi NetworkInfo as the active network; offline sets none.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Setting the shadow state alone notifies nobody; the broadcast makes the app's
        // connectivity receivers read the new state.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The room's loading view (its text) showing over the window under root. */
    private static boolean loadingShown(View root) {
        View text = root.findViewById(R.id.tv_loading);
        // isShown needs the view and all its ancestors visible, so a hidden parent also counts as
        // not loading.
        return text != null && text.isShown();
    }

    /** The recommendation popup showing, or null. */
    private static Dialog recommendation() {
        Dialog d = Launcher.showingDialog();
        // Any other showing dialog yields null, because only this popup contains iv_game_icon.
        return d != null && d.findViewById(R.id.iv_game_icon) != null ? d : null;
    }

    private static RoomPasswordDialog passwordDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment without a view has not been created yet, and its password field would not
            // be there.
            if (f instanceof RoomPasswordDialog && ((DialogFragment) f).getView() != null) {
                return (RoomPasswordDialog) f;
            }
        }
        return null;
    }
}
