/*
 * Sets up a room where Leo is present and is an admin before Mia's app opens it. Leo joins as a
 * Peer, and a Peer for Mia calls operLiveRoomAdmin on the server. Mia then goes from the room
 * title to RoomInfoActivity, long-presses Leo's row in the admin list and taps the remove entry of
 * the popup menu. The result is checked three ways: Leo's peer got a matching
 * RoomAdminUpdateNotice push, his row leaves the list, and LivingRoomManager no longer counts him
 * as an admin.
 */
package com.dallevex.omhcg.ui.room;

import android.view.View;
import android.widget.PopupWindow;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.OperLiveRoomAdminReq;
import com.dallevex.omhcg.hcg.RoomAdminUpdateNotice;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Moderate: Leo is an admin of Mia's room; Mia, the host, opens the room's info page from the
 * room title, long-presses Leo in the admin list and removes him; the room hears he is no admin.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RemoveAdminJobTest {

    @Test
    public void theHostRemovesAnAdmin() {
        Launcher launcher = new Launcher(System.out, "removeadmin");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        // Leo is put in the room before any change, so his peer collects the pushes that removed
        // scans later.
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        // Mia made Leo an admin before (from another phone)
        OperLiveRoomAdminReq make = new OperLiveRoomAdminReq();
        make.roomId = RoomJobs.MIA_ROOM;
        make.liveId = RoomJobs.MIA_ROOM;
        make.adminUdbId = RoomJobs.LEO;
        make.operType = 1;
        // The admin is made on the server through a separate peer, not through the app's screens,
        // before the room is opened.
        new Peer(RoomJobs.MIA).call("operLiveRoomAdmin", make, null);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        // The change was made outside the app, so opening the room must have loaded the admin list
        // from the server.
        assertTrue(LivingRoomManager.getInstance().isAdminUser(RoomJobs.LEO));

        StartApp.tap(com.dallevex.niko.livingroom.InRoom.byId(room.getWindow().getDecorView(), "tv_title_name"));
        RoomInfoActivity info = launcher.runUntilScreen(RoomInfoActivity.class, 5000);
        View admins = info.findViewById(R.id.rv_admins);
        assertTrue(launcher.runUntil(() -> RoomJobs.viewWithText(admins, "Leo") != null, 5000));
        View row = RoomJobs.rowOf(RoomJobs.viewWithText(admins, "Leo"));
        // performLongClick returns true only when a listener handled the press, so this proves the
        // row has a long-press handler.
        assertTrue(row.performLongClick());
        // the menu shows (is laid out) as the looper runs
        launcher.idleFor(300);
        // The menu is taken from the shadow application as the latest popup shown, not searched in
        // the view tree.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        // The remove entry is found by the text of its string resource.
        View remove = RoomJobs.viewWithText(menu.getContentView(), info.getString(R.string.btn_remove_admin));
        StartApp.tap(remove);

        assertTrue(launcher.runUntil(() -> removed(leo), 5000));
        assertTrue(launcher.runUntil(() -> RoomJobs.viewWithText(admins, "Leo") == null, 5000));
        assertTrue(launcher.runUntil(() -> !LivingRoomManager.getInstance().isAdminUser(RoomJobs.LEO), 5000));
        leo.offline();
        launcher.closeAll();
    }

    /** Whether Leo heard he is no admin of the room any more. */
    private static boolean removed(Peer leo) {
        // Scans every push Leo received. runUntil calls this again until a match appears or 5
        // seconds pass.
        for (com.dallevex.omhcg.hcg.DOWN_PACKET d : leo.pushed) {
            // Only packets with this uri are decoded; all others are skipped.
            if (d.iUri == 100000 + 4019) {
                RoomAdminUpdateNotice n = new RoomAdminUpdateNotice();
                // The notice body is in sMsg and is read through a JceInputStream.
                n.readFrom(new com.duowan.taf.jce.JceInputStream(d.sMsg));
                // A match needs operType 2, Leo's id as udbId and Leo missing from adminUdbIds.
                // Any other notice lets the scan go on.
                if (n.operType == 2 && n.udbId == RoomJobs.LEO && !n.adminUdbIds.contains(RoomJobs.LEO)) {
                    return true;
                }
            }
        }
        return false;
    }
}
