package com.dallevex.niko.livingroom.widget;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.InvitePkNotice;
import com.dallevex.omhcg.ui.bottle.LiveRoomMenuDialog;
import com.dallevex.omhcg.ui.im.Peer;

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
 * A room-vs-room PK: the host, in her own room (on the host's seat, which she takes on entering),
 * opens the room menu, whose PK entry opens the PK invite sheet; she finds another host's room
 * among the online ones and invites it; that host gets the invite and the row shows it as sent.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RoomPkJobTest {

    private static TextView inviteOf(View sheet) {
        return InRoom.rowOf(InRoom.withText(sheet, "Karaoke with Ana")).findViewById(R.id.tv_invite);
    }

    /** The menu's PK entry (its icon), or null. */
    private static View pkEntry(RecyclerView items) {
        Object pkIcon = items.getResources().getDrawable(R.drawable.audio_live_bottom_btn_pk).getConstantState();
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof ImageView && ((ImageView) item).getDrawable() != null
                    && pkIcon.equals(((ImageView) item).getDrawable().getConstantState())) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void theHostInvitesAnotherRoomToAPk() {
        Launcher launcher = new Launcher(System.out, "roompk");
        launcher.startBackend();
        launcher.createApplication();
        // Ana, host of "Karaoke with Ana", is online on her phone
        Peer ana = new Peer(InRoom.ANA).online();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.MIA_ROOM, InRoom.MIA);

        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "btn_menu"));
        launcher.runUntil(() -> InRoom.showing(room, LiveRoomMenuDialog.class) != null, 5000);
        LiveRoomMenuDialog menu = InRoom.showing(room, LiveRoomMenuDialog.class);
        assertNotNull("the room menu is open", menu);
        RecyclerView items = menu.getDialog().findViewById(R.id.rv_menu);
        launcher.runUntil(() -> InRoom.laidOut(items.getRootView()) != null && pkEntry(items) != null, 3000);
        View pk = pkEntry(items);
        assertNotNull("the host's menu offers a PK", pk);
        // at a user's pace: the room drops a tap within 500 ms of the last one
        launcher.idleFor(1000);
        StartApp.tap(pk);
        launcher.runUntil(() -> InRoom.showing(room, AudioRoomPkInviteDialog.class) != null, 5000);
        AudioRoomPkInviteDialog sheet = InRoom.showing(room, AudioRoomPkInviteDialog.class);
        assertNotNull("the PK invite sheet is open", sheet);
        View v = sheet.getDialog().getWindow().getDecorView();
        launcher.runUntil(() -> InRoom.texts(v).contains("Karaoke with Ana"), 8000);
        System.out.println("[pk] " + Launcher.textsOf(v));
        assertTrue("the first tab reads whole", Launcher.textsOf(v).contains("Audio pk invite online"));
        launcher.shoot(room);
        View row = InRoom.rowOf(InRoom.withText(v, "Karaoke with Ana"));
        TextView invite = row.findViewById(R.id.tv_invite);
        assertTrue("Ana's room can be invited", invite.isEnabled());
        launcher.idleFor(1100);
        // the row as it is now (the list may have been refreshed meanwhile)
        InRoom.texts(v);
        invite = inviteOf(v);
        System.out.println("[pk] invite " + invite.getText() + " enabled " + invite.isEnabled() + " tag " + invite.getTag());
        StartApp.tap(invite);

        assertTrue("Ana got the PK invite", ana.awaitNotice(4029, 8000));
        InvitePkNotice notice = ana.notice(4029, new InvitePkNotice());
        assertEquals(InRoom.MIA, notice.anchorId);
        assertEquals(InRoom.MIA_ROOM, notice.roomId);
        String invited = room.getString(R.string.btn_invited);
        launcher.runUntil(() -> invited.contentEquals(inviteOf(v).getText()), 5000);
        assertEquals(invited, inviteOf(v).getText().toString());
        ana.offline();
        launcher.closeAll();
    }
}
