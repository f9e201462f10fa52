/*
 * Signs in, enters Leo's room through InRoom, and taps the room's subscribe button. Success is
 * read from the latest toast and from the room manager's cohost-enabled flag, which this test
 * treats as the subscription state. The flag is then cleared by hand, so only the room info page
 * loading the server's state can set it again. Cancelling on the info page through
 * NikoCancelSubscribeDialog must clear it once more.
 */
package com.dallevex.niko.livingroom.focus_guide;

import android.view.View;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.room.RoomInfoActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Subscribing to a voice room from inside it: the room's subscribe button, the server keeps the
 * subscription (the room's info page shows it), and it is ended there again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class FollowHostJobTest {

    @Test
    public void subscribesToTheRoomAndEndsItOnItsInfoPage() {
        Launcher launcher = new Launcher(System.out, "follow");
        // The backend and application are started by hand, since the room is entered through
        // InRoom and not through RoomJobs.start.
        launcher.startBackend();
        launcher.createApplication();
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.LEO_ROOM, InRoom.LEO);
        View subscribe = InRoom.byId(room.getWindow().getDecorView(), "iv_sub_room");
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        StartApp.tap(subscribe);
        String done = room.getString(R.string.living_room_sub_room_success);
        // The wait's result is not asserted; the assertEquals that follows checks it.
        launcher.runUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        assertTrue(LivingRoomManager.getInstance().isCohostEnabled());

        // the room's info page, as the server has it: subscribed
        LivingRoomManager.getInstance().setCohostEnabled(false);
        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "tv_title_name"));
        RoomInfoActivity info = launcher.runUntilScreen(RoomInfoActivity.class, 5000);
        launcher.runUntil(() -> LivingRoomManager.getInstance().isCohostEnabled(), 5000);
        assertTrue("the server kept the subscription", LivingRoomManager.getInstance().isCohostEnabled());
        View infoButton = info.findViewById(R.id.iv_sub_room);
        // After subscribing, the info page button uses the unsubscribe drawable.
        assertEquals(R.drawable.ic_unsub_room, shadowOf(infoButton.getBackground()).getCreatedFromResId());
        launcher.shoot(info);

        // ended there: the confirm, then the server drops it
        launcher.idleFor(1100);
        StartApp.tap(infoButton);
        launcher.idleFor(300);
        // The cancel goes through a confirm dialog; the subscription ends only after its positive
        // button.
        NikoCancelSubscribeDialog confirm = InRoom.showing(info, NikoCancelSubscribeDialog.class);
        StartApp.tap(confirm.getDialog().findViewById(R.id.niko_cross_room_dialog_pk_invited_positive));
        launcher.runUntil(() -> !LivingRoomManager.getInstance().isCohostEnabled(), 5000);
        assertFalse("the subscription ended", LivingRoomManager.getInstance().isCohostEnabled());
        launcher.closeAll();
    }
}
