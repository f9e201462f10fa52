/*
 * Follows a voice room into the background. The user with phone 5550001 enters Leo's room and
 * opens the room info screen on top of it; the test then checks that the app asked to start
 * LivingKeepAliveService with the notification action and the room's title. It runs that service
 * once from the captured intent, returns to the room, and presses back to reach the main screen.
 * There it finds the float ball and taps the ball's parent with a raw down/up pair, expecting the
 * room screen to open again for the same room id.
 */
package com.dallevex.niko.floatview;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.service.LivingKeepAliveService;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.room.RoomInfoActivity;

import host.Launcher;
import host.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * A voice room plays on in the background: behind another screen it keeps a foreground
 * notification with the room's name; left with back, it shrinks to the float ball on the main
 * screen, and a tap on the ball brings the room back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class FloatBallJobTest {

    @Test
    public void theRoomPlaysOnBehindOtherScreensAndInTheFloatBall() {
        Launcher launcher = new Launcher(System.out, "floatball");
        // The backend and the application are brought up by hand because InRoom.enter only logs in
        // and opens the room.
        launcher.startBackend();
        launcher.createApplication();
        Application app = RuntimeEnvironment.getApplication();
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.LEO_ROOM, InRoom.LEO);

        // another screen over the room (its info page): the room keeps playing with a notification
        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "tv_title_name"));
        launcher.runUntilScreen(RoomInfoActivity.class, 5000);
        Intent keepAlive = null;
        // Every service intent the app started is scanned, and the last one naming
        // LivingKeepAliveService is kept, so a later request for it overrides an earlier one.
        List<Intent> services = shadowOf(app).getAllStartedServices();
        for (Intent i : services) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(LivingKeepAliveService.class.getName())) {
                keepAlive = i;
            }
        }
        assertNotNull("the room asked for its keep-alive service", keepAlive);
        // getIntExtra falls back to 0 when ACTION_TYPE is missing, so the intent must carry the
        // action value the service exposes.
        assertEquals(LivingKeepAliveService.buildNotificationActionType, keepAlive.getIntExtra("ACTION_TYPE", 0));
        assertEquals("its notification names the room", "Leo plays pool", keepAlive.getStringExtra("NOTIFICATION_TITLE"));
        // the service takes the request (its foreground notification waits for the host's picture)
        ServiceController<LivingKeepAliveService> service = Robolectric.buildService(LivingKeepAliveService.class, keepAlive)
                .create().startCommand(0, 1);
        service.destroy();

        // back to the room, then back out of it: the float ball on the main screen
        launcher.current().finish();
        launcher.runUntilScreen(NikoLivingRoomActivity.class, 5000);
        room.onBackPressed();
        MainActivity main = launcher.runUntilScreen(MainActivity.class, 5000);
        launcher.idleFor(500);
        View ball = main.findViewById(R.id.audio_room_float_ball);
        assertNotNull("the room shrank to the float ball", ball);
        // Takes a snapshot of the main screen through the launcher; no assertion depends on it.
        launcher.shoot(main);

        // a tap on the ball: the room again
        View magnetic = (View) ball.getParent();
        long t = SystemClock.uptimeMillis();
        magnetic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        magnetic.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        NikoLivingRoomActivity again = launcher.runUntilScreen(NikoLivingRoomActivity.class, 10000);
        // The reopened screen must carry the same roomId extra; getLongExtra gives 0 when the
        // extra is missing.
        assertTrue(again.getIntent().getLongExtra("roomId", 0) == InRoom.LEO_ROOM);
        launcher.closeAll();
    }
}
