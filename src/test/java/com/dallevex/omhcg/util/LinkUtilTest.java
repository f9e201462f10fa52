/*
 * Feeds LinkUtil.openUrl one link of each kind and reads the Intent it started from Robolectric's
 * queue of started activities. Activity links are JSON after the scheme: body.activity names the
 * screen and extra holds its extras. The app's own scheme is routed to an explicit package, while
 * other schemes leave the package unset.
 */
package com.dallevex.omhcg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dallevex.omhcg.CoreTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * The links of pushes, banners and popups: activity:// links start the named screen with their
 * extras, the app's own poko:// links stay inside the app, other schemes go to the system.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class LinkUtilTest {

    /**
     * The Robolectric application; openUrl starts activities from it, so their intents land in its
     * shadow's queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void activityLinkStartsTheNamedScreenWithItsExtras() {
        // As the server sends it, with escaped quotes.
        String link = "activity://{\\\"body\\\":{\\\"activity\\\":\\\"com.dallevex.omhcg.ui.main.MainActivity\\\"},"
                + "\\\"extra\\\":{\\\"tab\\\":\\\"2\\\",\\\"from\\\":\\\"push\\\"}}";
        final Map<String, String> reported = new HashMap<>();
        // The callback receives the link's extras as a map, so callers can read fields such as
        // from.
        LinkUtil.openUrl(app, link, new Callback<Map<String, String>>() {
            @Override
            public void onCallback(Map<String, String> value) {
                reported.putAll(value);
            }
        });

        // getNextStartedActivity removes the intent from the queue, so each test reads exactly
        // what its own call started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.dallevex.omhcg.ui.main.MainActivity", started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("tab"));
        assertEquals("push", started.getStringExtra("from"));
        assertEquals("push", reported.get("from"));
    }

    @Test
    public void roomLinkCarriesTheIdsAsTheRoomScreenReadsThem() {
        // The hall's room recommendation: its "Join" link, as the server sends it.
        LinkUtil.openUrl(app, "activity://{\"body\":{\"activity\":\"com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity\"},"
                + "\"extra\":{\"roomId\":\"20002\",\"anchorId\":\"10002\"}}");
        // The ids arrive as strings in the JSON, but they must be readable with getLongExtra; with
        // a string extra the default 0 would come back.
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(20002L, room.getLongExtra("roomId", 0));
        assertEquals(10002L, room.getLongExtra("anchorId", 0));
    }

    @Test
    public void activityLinkWithoutScreenStartsNothing() {
        // A link with extras but no body.activity starts no activity.
        LinkUtil.openUrl(app, "activity://{\"extra\":{\"tab\":\"2\"}}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void appLinksStayInTheAppAndOthersGoToTheSystem() {
        LinkUtil.openUrl(app, "poko://game?gameId=12");
        Intent own = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, own.getAction());
        // Setting the package restricts the VIEW intent to this app's own components.
        assertEquals(app.getPackageName(), own.getPackage());
        assertEquals("12", own.getData().getQueryParameter("gameId"));

        LinkUtil.openUrl(app, "market://details?id=other");
        Intent system = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        // No package: the system chooses the handler for the market link.
        assertNull(system.getPackage());
    }
}
