/*
 * Calls JumpManager.handleUri with a freshly set-up Activity and inspects the intent it starts
 * through that Activity's shadow, and also calls JumpManager.isGameUri directly. assertGoesToMain
 * holds the shared check: the next started intent must target MainActivity with ACTION_VIEW and
 * carry the same link as its data, and the source screen must be finishing.
 */
package com.dallevex.omhcg.manager.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Where JumpManager sends an opened link: game links (poko:// game, invite, checkin, ...) and every
 * link it can't place (a competition link without a numeric id, another scheme) go to the main screen
 * with the link, and the screen that got it closes; a screen already closing starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class JumpLinkRulesTest {

    private static void assertGoesToMain(String link) {
        // A new Activity for every link, so getNextStartedActivity only sees what this one call
        // started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpManager.handleUri(from, Uri.parse(link));
        Intent next = shadowOf(from).getNextStartedActivity();
        // The link is the assertion message, so a failure names the link that went elsewhere.
        assertEquals(link, MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse(link), next.getData());
        assertTrue(link, from.isFinishing());
    }

    @Test
    public void gameLinksAndLinksItCantPlaceGoToTheMainScreen() {
        assertGoesToMain("poko://checkin");
        assertGoesToMain("poko://teamgame?gameId=1001");
        assertGoesToMain("poko://competition");
        // The competitionId here is not a number, so the link can't be placed and falls back to
        // the main screen.
        assertGoesToMain("poko://competition?competitionId=spring");
        assertGoesToMain("https://example.com/page");
    }

    @Test
    public void onlyPokoGameHostsAreGameLinks() {
        assertTrue(JumpManager.isGameUri(Uri.parse("poko://invite?roomId=1")));
        // A competition link is not a game link, even with a numeric id.
        assertFalse(JumpManager.isGameUri(Uri.parse("poko://competition?competitionId=50001")));
        // Another scheme is rejected, even with a host named game.
        assertFalse(JumpManager.isGameUri(Uri.parse("https://game/1001")));
    }

    @Test
    public void aClosingScreenStartsNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Finishing the screen first makes handleUri start nothing, so no intent is queued.
        from.finish();
        JumpManager.handleUri(from, Uri.parse("poko://checkin"));
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
