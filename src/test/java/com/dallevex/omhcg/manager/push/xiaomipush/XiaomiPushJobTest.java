/*
 * Simulates a tap on a MiPush notification by broadcasting MiPush's RECEIVE_MESSAGE action with a
 * MiPushMessage and kind "clicked". No notification is posted first. The test then waits up to 5
 * seconds for OmhcgWebActvitiy, checks that its WebView shows the pushed URL, and checks that the
 * push's id reached the screen's intent.
 */
package com.dallevex.omhcg.manager.push.xiaomipush;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;
import com.dallevex.omhcg.ui.web.Page;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import host.Launcher;
import host.StartApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * A tap on a Xiaomi push notification of a web page, as MiPush hands it to the app (its
 * RECEIVE_MESSAGE broadcast with the clicked message): the app opens the page in its web screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class XiaomiPushJobTest {

    @Test
    public void aClickedXiaomiPushOpensItsPage() throws Exception {
        Launcher launcher = new Launcher(System.out, "xiaomipush");
        String backend = launcher.startBackend();
        Context app = launcher.createApplication();
        StartApp.firstStart(launcher, "phone", "5550007");

        String page = backend + "/events/lucky-draw.html";
        // The content JSON carries the same keys as an FCM web push: the URL in action, type 2 and
        // the stat fields, plus servicetype. It goes into the message as a string.
        JSONObject content = new JSONObject().put("pushId", "mi-1").put("messagetype", "2")
                .put("title", "Lucky draw").put("action", page)
                .put("statMsgType", "5").put("statMsgSubType", "1").put("servicetype", "op");
        // Setting the package limits delivery to this app's receivers. The kind extra marks the
        // message as clicked rather than merely received.
        Intent click = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(app.getPackageName())
                .putExtra("message", new MiPushMessage("sdm-1", content.toString()))
                .putExtra("kind", "clicked");
        app.sendBroadcast(click);

        OmhcgWebActvitiy web = launcher.runUntilScreen(OmhcgWebActvitiy.class, 5000);
        WebView view = Page.of(web);
        assertEquals(page, Page.url(view));
        // The pushId from the content JSON has to be passed on in the web screen's intent extras.
        assertEquals("mi-1", web.getIntent().getStringExtra("pushId"));
        launcher.closeAll();
    }
}
