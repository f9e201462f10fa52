package com.dallevex.niko.livingroom.widget.share;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.activity.share.ShareToIMListDialog;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.im.Peer;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Sharing a voice room with a friend: the room's share button, the in-app (IM) share, the friend,
 * the confirm; the friend gets the message.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ShareRoomJobTest {

    @Test
    public void sharesTheRoomWithAFriendOverIm() {
        Launcher launcher = new Launcher(System.out, "share");
        launcher.startBackend();
        launcher.createApplication();
        // Leo (Mia's friend in the data file) is online on his phone
        Peer leo = new Peer(InRoom.LEO).online();
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.ANA_ROOM, InRoom.ANA);

        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "iv_share"));
        launcher.runUntil(() -> InRoom.showing(room, ShareDialogFragment.class) != null, 5000);
        ShareDialogFragment share = InRoom.showing(room, ShareDialogFragment.class);
        assertNotNull("the share sheet is open", share);
        GridView grid = share.getDialog().findViewById(R.id.grid_share);
        launcher.idleFor(1100);
        // the first item: the in-app share to friends
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        launcher.runUntil(() -> InRoom.showing(room, ShareToIMListDialog.class) != null, 5000);
        ShareToIMListDialog friends = InRoom.showing(room, ShareToIMListDialog.class);
        assertNotNull("the friend picker is open", friends);
        View list = friends.getDialog().getWindow().getDecorView();
        launcher.runUntil(() -> InRoom.withText(list, "Leo") != null, 8000);
        System.out.println("[friends] " + Launcher.textsOf(list));
        StartApp.tap(InRoom.rowOf(InRoom.withText(list, "Leo")));
        launcher.idleFor(300);
        Dialog confirm = Launcher.showingDialog();
        assertNotNull("the share asks to confirm", confirm);
        StartApp.tap(confirm.findViewById(R.id.confirm));

        assertTrue("Leo got the room in a message", leo.awaitNotice(1003, 8000));
        leo.offline();
        launcher.closeAll();
    }
}
