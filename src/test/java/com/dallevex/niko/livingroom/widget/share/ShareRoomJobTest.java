/*
 * Drives room sharing end to end. The friend's peer is online before the user enters someone
 * else's room. tapShareItem opens the share sheet and pickShareItem taps an item by label. The
 * copy item must put an http(s) link on the clipboard and show its toast, and the IM item leads
 * through shareWithLeo's friend picker and confirm to a notice at the friend's peer. The same
 * picker is then reached from the user's own room through the chat's invite line, and sentToLeo
 * pulls the friend's messages to find the title carrying her name.
 */
package com.dallevex.niko.livingroom.widget.share;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.activity.share.ShareToIMListDialog;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.IMData;
import com.dallevex.omhcg.hcg.P2PMsgRsp;
import com.dallevex.omhcg.hcg.PullP2PMsgReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Sharing a voice room: the room's share button, then "copy link" (the short link the server made
 * lands on the clipboard), then the in-app (IM) share, the friend, the confirm; the friend gets the
 * message. Then, in her own room, the public chat's "Invite friends" shares it with him, under
 * her name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ShareRoomJobTest {

    @Test
    public void copiesTheRoomLinkAndSharesTheRoomWithAFriendOverIm() {
        Launcher launcher = new Launcher(System.out, "share");
        launcher.startBackend();
        launcher.createApplication();
        // Leo (Mia's friend in the data file) is online on his phone
        Peer leo = new Peer(InRoom.LEO).online();
        // The user enters another user's room, so the first share is of that room, not her own.
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.ANA_ROOM, InRoom.ANA);

        tapShareItem(launcher, room, room.getString(R.string.share_copy));
        ClipboardManager clipboard = (ClipboardManager) room.getSystemService(Context.CLIPBOARD_SERVICE);
        launcher.runUntil(clipboard::hasPrimaryClip, 5000);
        // The wait above isn't asserted. If nothing was copied, the empty string fails the link
        // match below with its message.
        String copied = clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : "";
        System.out.println("[share] copied " + copied);
        // The whole text must be http or https, then :// and non-space characters to the end.
        assertTrue("a link was copied: " + copied, copied.matches("https?://\\S+"));
        assertEquals(room.getString(R.string.share_copy_toast), ShadowToast.getTextOfLatestToast());

        InRoom.closeDialogs(room);
        // The share button is tapped again only after 1.1 s, the same pause pickShareItem keeps
        // between taps.
        launcher.idleFor(1100);
        // the in-app share to friends
        tapShareItem(launcher, room, room.getString(R.string.niko_share_im));
        shareWithLeo(launcher, room);

        // Waits up to 8 s for a notice of id 1003 at the friend's peer.
        assertTrue("Leo got the room in a message", leo.awaitNotice(1003, 8000));

        // Mia packs the room up and opens her own: a while in, its public chat offers "Invite
        // friends", and the room goes to Leo under her name
        room.onBackPressed();
        // Back leaves the room. runUntilScreen waits up to 3 s for the main screen that openRoom
        // starts from.
        NikoLivingRoomActivity own = RoomJobs.openRoom(launcher, launcher.runUntilScreen(MainActivity.class, 3000), InRoom.MIA_ROOM, InRoom.MIA);
        View chat = own.getWindow().getDecorView();
        String invite = own.getString(R.string.room_invite_friends);
        // The long 45 s limit is app time: the invite line only appears in the chat after she has
        // been in the room a while.
        assertTrue("the chat offers to invite", launcher.runUntil(() -> InRoom.withText(chat, invite) != null, 45000));
        StartApp.tap(InRoom.withText(chat, invite));
        pickShareItem(launcher, own, own.getString(R.string.niko_share_im));
        shareWithLeo(launcher, own);
        // The share title's format filled with her name; this is the text the friend must receive.
        String title = String.format(own.getString(R.string.livingroom_share), "Mia");
        // Unasserted wait; the assertion below pulls the messages again and prints them if the
        // title is missing.
        launcher.runUntil(() -> sentToLeo(leo).contains(title), 8000);
        assertTrue("Leo got Mia's room under her name: " + sentToLeo(leo), sentToLeo(leo).contains(title));
        leo.offline();
        launcher.closeAll();
    }

    /** In the in-app share's friend picker: Leo, then the confirm. */
    private static void shareWithLeo(Launcher launcher, NikoLivingRoomActivity room) {
        launcher.runUntil(() -> InRoom.showing(room, ShareToIMListDialog.class) != null, 5000);
        ShareToIMListDialog friends = InRoom.showing(room, ShareToIMListDialog.class);
        assertNotNull("the friend picker is open", friends);
        View list = friends.getDialog().getWindow().getDecorView();
        launcher.runUntil(() -> InRoom.withText(list, "Leo") != null, 8000);
        System.out.println("[friends] " + Launcher.textsOf(list));
        // The tap goes to the row holding the name, not to the name's text view alone.
        StartApp.tap(InRoom.rowOf(InRoom.withText(list, "Leo")));
        launcher.idleFor(300);
        // The confirm is whatever dialog shows after the tap and its short idle.
        Dialog confirm = Launcher.showingDialog();
        assertNotNull("the share asks to confirm", confirm);
        StartApp.tap(confirm.findViewById(R.id.confirm));
    }

    /** The messages waiting for Leo, as he pulls them. */
    private static String sentToLeo(Peer leo) {
        StringBuilder all = new StringBuilder();
        // Each call pulls again. The values are joined one per line, so contains finds the title
        // in any message.
        for (IMData d : leo.call("pullP2PMsg", new PullP2PMsgReq(), new P2PMsgRsp()).data) {
            all.append(d.value).append('\n');
        }
        return all.toString();
    }

    /** The room's share button, then the sheet's item of that label. */
    private static void tapShareItem(Launcher launcher, NikoLivingRoomActivity room, String label) {
        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "iv_share"));
        pickShareItem(launcher, room, label);
    }

    /** The open share sheet's item of that label. */
    private static void pickShareItem(Launcher launcher, NikoLivingRoomActivity room, String label) {
        launcher.runUntil(() -> InRoom.showing(room, ShareDialogFragment.class) != null, 5000);
        ShareDialogFragment share = InRoom.showing(room, ShareDialogFragment.class);
        assertNotNull("the share sheet is open", share);
        GridView grid = share.getDialog().findViewById(R.id.grid_share);
        // Both the layout of the sheet and the label's view must exist before the tap.
        launcher.runUntil(() -> InRoom.laidOut(grid.getRootView()) != null && InRoom.withText(grid, label) != null, 3000);
        System.out.println("[share] " + Launcher.textsOf(grid));
        // at a user's pace: the sheet drops a tap too soon after the last one
        launcher.idleFor(1100);
        RoomJobs.tapItem(InRoom.withText(grid, label));
    }
}
