/*
 * Plays the room-notice flow in two rooms, first as host and then as viewer. As host, the test
 * opens the announcement card, simulates Home and return with homeAndBack, then edits and saves
 * through the same card instance, which shows the card survived the lifecycle. Leo's peer must
 * receive the update and the app must show its success toast. As viewer, the test returns to
 * MainActivity, enters Leo's room from the party list and has Leo change his notice through the
 * backend, then checks the chat line and a read-only card.
 */
package com.dallevex.niko.broadcast.activity;

import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.RoomAnnouncementUpdateNotice;
import com.dallevex.omhcg.hcg.UpdateAnnouncementReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The room notice: Mia, the host, taps her room's notice line, presses Home and comes back to the
 * app with the card still open, edits the notice and saves it; Leo, in her room, hears the new one.
 * Mia goes to Leo's room from the room list, where she is a viewer; Leo changes his room's notice:
 * her chat shows the notice line, and her tap on the room's notice line shows his new notice to
 * read, not to edit.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RoomNoticeJobTest {

    @Test
    public void theHostEditsTheNoticeAndAViewerReadsIt() {
        Launcher launcher = new Launcher(System.out, "roomnotice");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.MIA_ROOM, RoomJobs.MIA);

        AnnouncementFragmentDialog notice = openNotice(launcher, room);
        homeAndBack(launcher, room);
        // The card opened before Home is reused, and its text field is looked up again after the
        // restart.
        EditText text = notice.getDialog().findViewById(R.id.ed_announcement);
        assertTrue("the host can edit the notice", text.isShown());
        assertEquals("Be kind, have fun", text.getText().toString());
        text.setText("Dice at nine");
        // A short idle lets the text change settle before the screenshot and the save tap.
        launcher.idleFor(300);
        launcher.shoot(room);
        StartApp.tap(notice.getDialog().findViewById(R.id.tv_save));
        // Leo's peer must receive the update notice, uri 4015 plus 100000, carrying exactly the
        // saved text.
        assertTrue("the room hears the new notice", launcher.runUntil(
                () -> leo.notice(100000 + 4015, new RoomAnnouncementUpdateNotice()) != null, 5000));
        assertEquals("Dice at nine", leo.notice(100000 + 4015, new RoomAnnouncementUpdateNotice()).announcement);
        // Resolved before waiting, so the lambda compares against a fixed string from the room's
        // resources.
        String saved = room.getString(R.string.success);
        assertTrue("the app tells it saved", launcher.runUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()), 5000));

        // back to the room list (the room goes on in the float ball), and into Leo's room
        room.onBackPressed();
        launcher.runUntilScreen(MainActivity.class, 5000);
        RoomJobs.partyTab(launcher, main);
        assertTrue(RoomJobs.awaitText(launcher, main, "Leo plays pool", 8000));
        StartApp.tap(RoomJobs.rowOf(RoomJobs.viewWithText(main.getWindow().getDecorView(), "Leo plays pool")));
        // Both conditions must hold together: the manager has switched to Leo's room and a room
        // screen is current; this result is not asserted.
        launcher.runUntil(() -> LivingRoomManager.getInstance().getRoomId() == RoomJobs.LEO_ROOM
                && launcher.current() instanceof NikoLivingRoomActivity, 8000);
        NikoLivingRoomActivity leosRoom = launcher.runUntilScreen(NikoLivingRoomActivity.class, 3000);
        launcher.idleFor(1500);

        // Leo changes his own room's notice through the backend, so the viewer's app can learn of
        // it only from the server's push.
        UpdateAnnouncementReq update = new UpdateAnnouncementReq();
        update.roomId = RoomJobs.LEO_ROOM;
        update.announcement = "Pool tips at eight";
        leo.call("updateAnnouncement", update, null);
        // The expected chat line is the notice_announcement string formatted with the host name
        // Leo.
        String line = leosRoom.getString(R.string.notice_announcement, "Leo");
        assertTrue("the viewer's chat shows the notice line", RoomJobs.awaitText(launcher, leosRoom, line, 5000));
        notice = openNotice(launcher, leosRoom);
        View card = notice.getDialog().getWindow().getDecorView();
        launcher.shoot(leosRoom);
        assertTrue("the viewer reads the new notice: " + Launcher.textsOf(card), Launcher.textsOf(card).contains("Pool tips at eight"));
        // The save button exists in the viewer's card but must not be shown.
        assertFalse("a viewer can't edit it", notice.getDialog().findViewById(R.id.tv_save).isShown());
        leo.offline();
        launcher.closeAll();
    }

    /**
     * Home pressed, then the app brought back: the screen is paused, stopped and its state saved,
     * then restarted and resumed, as the system does (the steps of Robolectric's ActivityController).
     */
    private static void homeAndBack(Launcher launcher, NikoLivingRoomActivity room) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        ActivityReflector screen = reflector(ActivityReflector.class, room);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // runPaused keeps the main looper from running posted work between these calls, so they
        // happen back to back as one system transition; the idle that follows lets what they
        // posted run.
        looper.runPaused(() -> {
            system.callActivityOnUserLeaving(room);
            system.callActivityOnPause(room);
            screen.performStop(true, "home");
            // State is saved after the stop, into a new Bundle that nothing reads back.
            system.callActivityOnSaveInstanceState(room, new Bundle());
        });
        launcher.idleFor(1000);
        looper.runPaused(() -> {
            // The same activity instance is restarted and resumed, as when the app returns from
            // Home without its process being recreated.
            screen.performRestart(true);
            screen.performResume(true, "back");
        });
        launcher.idleFor(1000);
    }

    /** The room's notice line, tapped: the notice card. */
    private static AnnouncementFragmentDialog openNotice(Launcher launcher, NikoLivingRoomActivity room) {
        // at a user's pace: the room drops a tap too soon after the last one
        launcher.idleFor(1000);
        // The notice line is found by its resource entry name among the window's views.
        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "tv_announcement"));
        // The wait's result is not asserted; the assertNotNull below reports a missing card with a
        // message.
        launcher.runUntil(() -> InRoom.showing(room, AnnouncementFragmentDialog.class) != null, 5000);
        AnnouncementFragmentDialog notice = InRoom.showing(room, AnnouncementFragmentDialog.class);
        assertNotNull("the notice card is open", notice);
        launcher.idleFor(500);
        return notice;
    }
}
