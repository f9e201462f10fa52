/*
 * Feeds RemoteMessage objects straight to PushMessageDispatcher and counts the notifications
 * Robolectric's NotificationManager holds. Every message is built by one helper that varies only
 * the id, the message type and the stat type. Counts add up within a test, so each assertion is
 * the total of everything dispatched so far. The live-push rule is driven through the PrefUtil
 * flag notification_setting_audio_live.
 */
package com.dallevex.omhcg.manager.push.firebaseMessage;

import android.app.NotificationManager;
import android.content.Context;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.util.PrefUtil;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Which FCM data messages become a notification: only the three known message types, and a live
 * push (stat type 10) only while the user's live-push setting is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class PushDispatchRulesTest {

    private static RemoteMessage message(String id, String type, String statType) {
        Map<String, String> data = new HashMap<>();
        data.put("messagetype", type);
        data.put("statMsgType", statType);
        data.put("statMsgSubType", "1");
        data.put("pushId", id);
        data.put("title", "Live now");
        data.put("body", "Mia is live");
        data.put("action", "activity://{\"body\":{\"activity\":\"com.dallevex.omhcg.ui.main.MainActivity\"}}");
        return new RemoteMessage(id, data, null);
    }

    /**
     * Counts the notifications currently posted through the application's NotificationManager.
     */
    private static int shown() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void aMessageOfAnUnknownTypeShowsNothing() {
        // An unknown number, 9, and a non-numeric type, "x", must both be dropped without showing
        // anything.
        new PushMessageDispatcher.Builder().setMessage(message("m1", "9", "5")).build().dispatch();
        new PushMessageDispatcher.Builder().setMessage(message("m2", "x", "5")).build().dispatch();
        assertEquals(0, shown());
        // The total of 1 after this call shows that only m3, of type 3, was posted.
        new PushMessageDispatcher.Builder().setMessage(message("m3", "3", "5")).build().dispatch();
        assertEquals(1, shown());
    }

    @Test
    public void aLivePushShowsOnlyWhileLivePushesAreOn() {
        // With the setting off, stat type 10 is dropped even though the message type is valid.
        PrefUtil.getInstance().putBoolean("notification_setting_audio_live", false);
        new PushMessageDispatcher.Builder().setMessage(message("m4", "3", "10")).build().dispatch();
        assertEquals(0, shown());
        PrefUtil.getInstance().putBoolean("notification_setting_audio_live", true);
        // The same kind of push under a new id shows once the setting is on. The count of 1
        // confirms m4 never posted.
        new PushMessageDispatcher.Builder().setMessage(message("m5", "3", "10")).build().dispatch();
        assertEquals(1, shown());
    }
}
