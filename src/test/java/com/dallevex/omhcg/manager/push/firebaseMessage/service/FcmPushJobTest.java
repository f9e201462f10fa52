/*
 * Runs a web-page push from start to finish on Launcher. It starts a backend and the app, then
 * delivers the same FCM intent to PokoFireBaseMessageService twice with the same message id. Only
 * one new notification may appear, carrying the push's title and body. Sending that notification's
 * content intent must open OmhcgWebActvitiy, and the WebView found through Page must be on the
 * pushed URL.
 */
package com.dallevex.omhcg.manager.push.firebaseMessage.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;
import com.dallevex.omhcg.ui.web.Page;
import com.google.firebase.messaging.FirebaseMessagingService;

import host.Launcher;
import host.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * An FCM data message of a web-page push: the app's messaging service turns it into a system
 * notification with the push's title and text (the same message delivered again makes none); a
 * tap on it opens the pushed page in the app's web screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class FcmPushJobTest {

    @Test
    public void aWebPagePushBecomesANotificationThatOpensThePage() throws Exception {
        Launcher launcher = new Launcher(System.out, "fcmpush");
        // startBackend returns the backend's base URL, and the pushed page is served under it.
        String backend = launcher.startBackend();
        Context app = launcher.createApplication();
        StartApp.firstStart(launcher, "phone", "5550005");
        NotificationManager system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications posted during the first start are counted beforehand, so only those from
        // this push are checked.
        int before = shadowOf(system).getAllNotifications().size();

        String page = backend + "/events/weekend.html";
        // The action extra carries the page URL that the web screen has to load after the tap.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra(FirebaseMessagingService.EXTRA_MESSAGE_ID, "0:1700000000000001")
                .putExtra("messagetype", "2")
                .putExtra("statMsgType", "5")
                .putExtra("statMsgSubType", "1")
                .putExtra("pushId", "push-1")
                .putExtra("title", "Weekend event")
                .putExtra("body", "Double gold all weekend")
                .putExtra("action", page);
        Robolectric.buildService(PokoFireBaseMessageService.class, message).create().startCommand(0, 1).destroy();
        // A second delivery with the same message id but the next start id must not post another
        // notification. That is why the count below expects before + 1.
        Robolectric.buildService(PokoFireBaseMessageService.class, message).create().startCommand(0, 2).destroy();
        // Gives both deliveries time to finish before the notifications are read.
        launcher.idleFor(300);

        List<Notification> shown = shadowOf(system).getAllNotifications();
        assertEquals(before + 1, shown.size());
        // The newest notification is the one from this push.
        Notification notification = shown.get(shown.size() - 1);
        assertEquals("Weekend event", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Double gold all weekend", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sends the notification's content intent, as a user tap would.
        notification.contentIntent.send();
        OmhcgWebActvitiy web = launcher.runUntilScreen(OmhcgWebActvitiy.class, 5000);
        WebView view = Page.of(web);
        // Page.url reads the URL the WebView loaded, which must be exactly the action URL.
        assertEquals(page, Page.url(view));
        launcher.closeAll();
    }
}
