/*
 * Runs the full app under Robolectric in Mia's room, while Peer connections act as Ana, the other
 * host, and Leo, a viewer. It checks a room-vs-room PK from invite to result, and then a second,
 * accepted invite that Mia cancels. The order is fixed: Ana sits in her room before Mia's opens,
 * and the invite must reach Ana before she can answer with its sId. Both rooms must be ready
 * before the gift, and the first PK must end before the second invite. The layout checks compare
 * window or screen coordinates to show that the title strip and the PK bar cover no seat or name.
 */
package com.dallevex.niko.livingroom.widget;

import android.Manifest;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.audio_pk.fragment.AudioPkPluginFragment;
import com.dallevex.niko.broadcast.activity.AnnouncementFragmentDialog;
import com.dallevex.niko.common.widget.NikoDataCardDialog;
import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.widget.dialog.AudioRoomResultDialog;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.AgreePkOrNotReq;
import com.dallevex.omhcg.hcg.GiftConsumeNewReq;
import com.dallevex.omhcg.hcg.InvitePkNotice;
import com.dallevex.omhcg.hcg.InvitePkReq;
import com.dallevex.omhcg.hcg.ReadyOrNotReq;
import com.dallevex.omhcg.hcg.RequestAdminUpMcReq;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * A room-vs-room PK: the host, in her own room (on the host's seat, which she takes on entering:
 * a finger on it opens her user card, as it does in PK mode, where a finger on her name below the
 * room's title strip reaches her name, not the strip's notice), opens the room menu, whose PK
 * entry opens the PK invite sheet; she finds another host's room among the online ones and
 * invites it; that host gets the invite and the row shows it as sent.
 * She agrees: both hosts get the PK of their two rooms and the host's room turns to PK mode, with
 * her on the other room's host seat (both guest rows' names show whole, above the PK bar); both
 * ready (the host by a tap on Ready), the PK starts; a gift in the host's room moves its score;
 * when the PK's time (the data file's 10 s, counted by the app) is up, the host is shown her
 * room's victory and the room leaves PK mode. Then the other host invites her room: she accepts,
 * taps "Cancel the PK" while the rooms get ready and confirms; the PK ends without a result and the
 * room leaves PK mode.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RoomPkJobTest {

    private static TextView inviteOf(View sheet) {
        // The row is looked up again on every call, because the list may rebuild and an older
        // row's button would no longer be the shown one.
        return InRoom.rowOf(InRoom.withText(sheet, "Karaoke with Ana")).findViewById(R.id.tv_invite);
    }

    /** Whether v's top is at or below the bottom of the shown view above (nothing of it lies on v). */
    private static boolean below(View v, View above) {
        int[] at = new int[2];
        int[] top = new int[2];
        v.getLocationInWindow(at);
        above.getLocationInWindow(top);
        // For example, a strip at y 0 that is 120 px high and a view at y 120 give true; at y 119
        // the result is false.
        return at[1] >= top[1] + above.getHeight();
    }

    /** The menu's PK entry (its icon), or null. */
    private static View pkEntry(RecyclerView items) {
        // Matches on the icon's constant state, so the search doesn't depend on where the entry
        // sits. Only attached children are searched, so an entry not laid out gives null.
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
    public void aPkOfTwoRoomsEndsWithItsResult() {
        Launcher launcher = new Launcher(System.out, "roompk");
        // The backend and the application must be up before any Peer connects.
        launcher.startBackend();
        launcher.createApplication();
        // Ana, host of "Karaoke with Ana", is on her host's seat in her room on her phone
        Peer ana = RoomJobs.inRoom(InRoom.ANA, InRoom.ANA_ROOM, InRoom.ANA);
        RequestAdminUpMcReq hostSeat = new RequestAdminUpMcReq();
        hostSeat.lRoomId = InRoom.ANA_ROOM;
        // Ana takes seat 9 through an admin up request, which puts her on her host's seat.
        hostSeat.iIndex = 9;
        ana.call("requestAdminUpMc", hostSeat, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.MIA_ROOM, InRoom.MIA);
        TextView hostName = room.findViewById(R.id.sv_anchor).findViewById(R.id.tv_anchor_name);
        assertTrue("Mia is on the host's seat", launcher.runUntil(() -> "Mia".contentEquals(hostName.getText()), 5000));
        View strip = InRoom.byId(room.getWindow().getDecorView(), "ll_top_container");
        assertTrue("the host's seat lies below the room's title strip", below(room.findViewById(R.id.sv_anchor), strip));
        // fl_click_view is the touch target inside the host's seat.
        StartApp.touch(room.findViewById(R.id.sv_anchor).findViewById(R.id.fl_click_view));
        assertTrue("her seat opens her card", launcher.runUntil(() -> RoomJobs.fragment(room, NikoDataCardDialog.class) != null, 5000));
        InRoom.closeDialogs(room);
        // Dialogs are closed and a second passes, so the menu tap that follows is not dropped.
        launcher.idleFor(1000);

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
        // The online rooms come from the server, so the sheet is polled until Ana's room appears
        // by its title.
        launcher.runUntil(() -> InRoom.texts(v).contains("Karaoke with Ana"), 8000);
        System.out.println("[pk] " + Launcher.textsOf(v));
        // The first tab's label must appear complete, exactly as written here.
        assertTrue("the first tab reads whole", Launcher.textsOf(v).contains("Audio pk invite online"));
        launcher.shoot(room);
        View row = InRoom.rowOf(InRoom.withText(v, "Karaoke with Ana"));
        TextView invite = row.findViewById(R.id.tv_invite);
        assertTrue("Ana's room can be invited", invite.isEnabled());
        // 1.1 s clears the 500 ms guard between taps.
        launcher.idleFor(1100);
        // the row as it is now (the list may have been refreshed meanwhile)
        InRoom.texts(v);
        // The button is fetched from the current row, not the one found before the pause.
        invite = inviteOf(v);
        System.out.println("[pk] invite " + invite.getText() + " enabled " + invite.isEnabled() + " tag " + invite.getTag());
        StartApp.tap(invite);

        // The invite reaching Ana must name Mia and Mia's room, and its sId is kept for Ana's
        // answer.
        assertTrue("Ana got the PK invite", ana.awaitNotice(4029, 8000));
        InvitePkNotice notice = ana.notice(4029, new InvitePkNotice());
        assertEquals(InRoom.MIA, notice.anchorId);
        assertEquals(InRoom.MIA_ROOM, notice.roomId);
        String invited = room.getString(R.string.btn_invited);
        // The row's button turns to the invited label once the invite has gone out.
        launcher.runUntil(() -> invited.contentEquals(inviteOf(v).getText()), 5000);
        assertEquals(invited, inviteOf(v).getText().toString());

        // Ana agrees
        AgreePkOrNotReq agree = new AgreePkOrNotReq();
        // Ana's answer must carry the invite's sId.
        agree.sId = notice.sId;
        agree.agree = true;
        ana.call("agreePkOrNot", agree, null);
        // PK mode counts only when both the manager's flag is set and the plugin fragment is
        // attached.
        assertTrue("Mia's room is in PK mode", launcher.runUntil(() -> LivingRoomManager.getInstance().isPkMode()
                && RoomJobs.fragment(room, AudioPkPluginFragment.class) != null, 5000));
        // her room is linked to Ana's, with Ana on its PK host seat
        assertEquals(InRoom.ANA_ROOM, LivingRoomManager.getInstance().getLinkedRoomId());
        assertTrue("Ana on the other room's seat", launcher.runUntil(
                () -> AudienceAudioRoomMgr.getInstance().getPkSeatByUid(InRoom.ANA) != null, 5000));
        TextView other = room.findViewById(R.id.pk_other_anchor).findViewById(R.id.tv_anchor_name);
        assertTrue("the other host's seat shows Ana", launcher.runUntil(() -> "Ana".contentEquals(other.getText()), 3000));
        // her own name and seat lie below the room's title strip: a finger on them reaches them
        View mine = room.findViewById(R.id.pk_my_anchor);
        TextView myName = mine.findViewById(R.id.tv_anchor_name);
        assertTrue("her seat shows Mia", launcher.runUntil(() -> "Mia".contentEquals(myName.getText()), 3000));
        assertTrue("both hosts lie below the title strip", below(mine, strip) && below(room.findViewById(R.id.pk_other_anchor), strip));
        launcher.idleFor(1000);
        // Touching her name must not open the strip's notice, which would show up if the strip lay
        // over it.
        StartApp.touch(myName);
        launcher.idleFor(1000);
        assertNull("a finger on her name opens no notice", InRoom.showing(room, AnnouncementFragmentDialog.class));
        StartApp.touch(mine.findViewById(R.id.fl_click_view));
        assertTrue("her PK seat opens her card", launcher.runUntil(() -> RoomJobs.fragment(room, NikoDataCardDialog.class) != null, 5000));
        InRoom.closeDialogs(room);
        View plugin = RoomJobs.fragment(room, AudioPkPluginFragment.class).getView();
        // a lower guest row's name shows whole (as high as an upper row's), above the PK bar
        View guests = room.findViewById(R.id.pk_my_guest_seat);
        // These are screen rects. guest1 serves as an upper row and guest3 as a lower one.
        Rect upper = new Rect(), lower = new Rect(), bar = new Rect();
        guests.findViewById(R.id.guest1).findViewById(R.id.tv_nick).getGlobalVisibleRect(upper);
        guests.findViewById(R.id.guest3).findViewById(R.id.tv_nick).getGlobalVisibleRect(lower);
        plugin.getGlobalVisibleRect(bar);
        System.out.println("[pk] names " + upper.toShortString() + " " + lower.toShortString() + " bar " + bar.toShortString());
        // Equal heights mean the lower name is not clipped, and a bottom at or above the bar's top
        // means the bar does not cover it.
        assertTrue("a lower-row name shows whole", upper.height() > 0 && lower.height() == upper.height());
        assertTrue("a lower-row name lies above the PK bar", lower.bottom <= bar.top);
        TextView ready = plugin.findViewById(R.id.tv_button);
        assertTrue("Mia may ready her room", launcher.runUntil(() -> ready.isShown(), 3000));
        launcher.idleFor(1000);
        StartApp.touch(ready);
        String cancel = room.getString(R.string.cancel);
        // After Ready the same button reads Cancel, which shows Mia's room is ready.
        assertTrue("Mia's room is ready", launcher.runUntil(() -> cancel.contentEquals(ready.getText()), 5000));
        ReadyOrNotReq anaReady = new ReadyOrNotReq();
        anaReady.roomId = InRoom.ANA_ROOM;
        anaReady.ready = true;
        // Ana readies her room by request. With both rooms ready, our score shows 0 and the Ready
        // button hides.
        ana.call("readyOrNot", anaReady, null);
        TextView our = plugin.findViewById(R.id.tv_value_our);
        assertTrue("the PK is on", launcher.runUntil(() -> "0".contentEquals(our.getText()) && !ready.isShown(), 5000));

        // Leo, in Mia's room, gives Mia a star (10): her room's score
        Peer leo = RoomJobs.inRoom(InRoom.LEO, InRoom.MIA_ROOM, InRoom.MIA);
        GiftConsumeNewReq star = new GiftConsumeNewReq();
        star.lRoomId = InRoom.MIA_ROOM;
        star.lPresenterUid = InRoom.MIA;
        star.iItemType = 2;
        star.iItemCount = 1;
        star.extMap = new java.util.HashMap<>();
        // presenterRoomId names Mia's room as the one whose score moves, and the one item of type
        // 2 is expected to raise it from 0 to 10.
        star.extMap.put("presenterRoomId", String.valueOf(InRoom.MIA_ROOM));
        leo.call("pkGiftConsume", star, null);
        assertTrue("the gift moved Mia's score", launcher.runUntil(() -> "10".contentEquals(our.getText()), 5000));
        System.out.println("[pk] " + Launcher.textsOf(plugin));
        launcher.shoot(room);

        // the PK's time is up: Mia's room won, and it leaves PK mode
        assertTrue("the result shows", launcher.runUntil(() -> InRoom.showing(room, AudioRoomResultDialog.class) != null, 15000));
        View result = InRoom.showing(room, AudioRoomResultDialog.class).getDialog().getWindow().getDecorView();
        // Only Mia's room scored, so the victory picture shows and the failure picture is gone.
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_victory_pic).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.iv_failure_pic).getVisibility());
        launcher.shoot(room);
        // PK mode must end while the result is still on screen, and the result is confirmed only
        // after that.
        assertTrue(launcher.runUntil(() -> !LivingRoomManager.getInstance().isPkMode(), 5000));
        StartApp.touch(result.findViewById(R.id.confirm));

        // Ana invites Mia's room; Mia accepts and, while the rooms get ready, cancels the PK
        InvitePkReq invite2 = new InvitePkReq();
        invite2.inviteeAnchorId = InRoom.MIA;
        invite2.inviteeRoomId = InRoom.MIA_ROOM;
        // This time the invite comes from Ana, through the server.
        ana.call("invitePk", invite2, null);
        assertTrue("Mia is asked", launcher.runUntil(() -> InRoom.showing(room, AudioRoomPkInviteConfirmDialog.class) != null, 5000));
        launcher.idleFor(1000);
        // confirm accepts the invite.
        StartApp.touch(InRoom.showing(room, AudioRoomPkInviteConfirmDialog.class).getDialog().findViewById(R.id.confirm));
        assertTrue("Mia's room is in PK mode again", launcher.runUntil(() -> LivingRoomManager.getInstance().isPkMode()
                && RoomJobs.fragment(room, AudioPkPluginFragment.class) != null, 5000));
        View cancelPk = RoomJobs.fragment(room, AudioPkPluginFragment.class).getView().findViewById(R.id.tv_button_cancel_pk);
        assertTrue("Mia may cancel the PK", launcher.runUntil(() -> cancelPk.isShown(), 3000));
        launcher.idleFor(1000);
        StartApp.touch(cancelPk);
        // The touch on Cancel the PK is expected to have opened this confirmation.
        android.app.Dialog sure = Launcher.showingDialog();
        assertNotNull("Mia is asked to confirm", sure);
        launcher.shoot(room);
        StartApp.touch(sure.findViewById(R.id.btn_positive));
        // A cancel must clear both the mode flag and the plugin fragment.
        assertTrue("the PK is cancelled", launcher.runUntil(() -> !LivingRoomManager.getInstance().isPkMode()
                && RoomJobs.fragment(room, AudioPkPluginFragment.class) == null, 5000));
        // A PK that is cancelled shows no result dialog.
        assertNull("a cancelled PK has no result", InRoom.showing(room, AudioRoomResultDialog.class));
        // Both Peers go offline before the screens close.
        leo.offline();
        ana.offline();
        launcher.closeAll();
    }
}
