/*
 * Runs a whole cold-start scenario on Launcher. After a first start, every screen is closed, and
 * an FCM chat message is delivered to PokoFireBaseMessageService. The last posted notification
 * must carry the sender's nickname as its title. Its tap must then start SplashActivity,
 * MainActivity and IMSessionActivity in that order, with the chat opened on the sender's uid.
 * Animations are frozen before the tap so the looper can go idle.
 */
package com.dallevex.omhcg.manager.push;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dallevex.omhcg.manager.push.firebaseMessage.service.PokoFireBaseMessageService;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import host.Launcher;
import host.StartApp;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * A chat message pushed while the app is closed: the notification shows the sender; a tap on it
 * starts the app (splash, main screen) and, once the main screen is up, opens the chat with the
 * sender.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class NotificationTapJobTest {

    @Test
    public void aTapOnAChatPushStartsTheAppThenOpensTheChat() throws Exception {
        Launcher launcher = new Launcher(System.out, "notificationtap");
        launcher.startBackend();
        Context app = launcher.createApplication();
        // The first start signs in with the given phone number and returns once the main screen is
        // up.
        StartApp.firstStart(launcher, "phone", "5550006");
        // All screens are closed, so the push arrives while the app shows nothing and the tap has
        // to start it from scratch.
        launcher.closeAll();

        // The chat payload carries the sender's uid and nickname. The app should show that
        // nickname and open a chat with that uid.
        JSONObject im = new JSONObject().put("msgType", 0).put("uid", 10002L).put("nickName", "Leo")
                .put("value", "are you there?");
        // The wrapper carries the whole chat JSON as one string in its value field, and that
        // string goes into the msg extra.
        JSONObject custom = new JSONObject().put("msgType", 3).put("value", im.toString());
        // The intent takes the shape of the broadcast FCM sends: a message id plus the data keys
        // as string extras.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra(FirebaseMessagingService.EXTRA_MESSAGE_ID, "0:1700000000000002")
                .putExtra("messagetype", "1")
                .putExtra("pushId", "push-2")
                .putExtra("msg", custom.toString());
        // The service goes through create, one start command and destroy, as for a single
        // delivered message.
        Robolectric.buildService(PokoFireBaseMessageService.class, message).create().startCommand(0, 1).destroy();
        // Gives the service's work time to post the notification before the notification list is
        // read.
        launcher.idleFor(300);
        NotificationManager system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(system).getAllNotifications();
        // The newest notification is taken, because the first start may already have posted
        // others.
        Notification notification = shown.get(shown.size() - 1);
        assertEquals("Leo", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // endless animations (a loading spinner, a screen's effects) would keep the looper's idle
        // busy for ever: frames come only as the clock moves, and animators end at once
        ShadowChoreographer.setPaused(true);
        // A duration scale of 0 makes every animator finish as soon as it starts.
        ValueAnimator.setDurationScale(0f);
        // The list is cleared so it records only the screens started by the tap, which makes the
        // order check exact.
        launcher.started.clear();
        notification.contentIntent.send();
        // The wait allows 20 seconds because the tap starts the app from cold through the splash
        // screen first.
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 20000);
        assertEquals(Arrays.asList(SplashActivity.class, MainActivity.class, IMSessionActivity.class), launcher.started);
        // EXTRA_UID must hold the uid from the chat payload, 10002, and defaults to 0 if it is
        // missing.
        assertEquals(10002L, chat.getIntent().getLongExtra("EXTRA_UID", 0));
        launcher.idleFor(500);
        launcher.shoot(chat);
    }
}
