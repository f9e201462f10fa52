/*
 * Drives MediaPlayController.play2 on Robolectric's ShadowMediaPlayer and checks both the player
 * states and the callbacks its listener receives. Before each test, clips registers two 3000 ms
 * clips and a create listener that records every shadow player, so tests can see how many players
 * the controller made and what state each is in. A clip starts only when the main looper runs, so
 * each play2 that should start playback is followed by an idle.
 */
package com.dallevex.omhcg.manager;

import android.media.MediaPlayer;
import android.os.Looper;

import com.dallevex.omhcg.CoreTestApp;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * How a chat plays its voice messages, one at a time (MediaPlayController over the device's player):
 * a tap on the clip that plays stops it, a tap on another clip stops the first and plays the second,
 * and the end of a clip is told apart from a stop (the chat then moves on to the next unheard one).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class VoicePlaybackRulesTest {

    /**
     * Two data source keys registered with the shadow player in clips; they are only keys for the
     * fake media.
     */
    private static final String A = "https://files.example/voice/im/a.aac", B = "https://files.example/voice/im/b.aac";

    /** What the chat heard: message id, seconds played (0 at a stop or the end), 1 when the clip ended. */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * Every ShadowMediaPlayer created, in order, so index 0 is the player made first.
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
    /**
     * The listener turns each callback into id/played/finish text; for example, 1/0/1 means clip 1
     * ended.
     */
    private final MediaPlayController controller =
            new MediaPlayController((id, played, finish) -> heard.add(id + "/" + played + "/" + (finish ? 1 : 0)));

    @Before
    public void clips() {
        // MediaInfo(3000, 0) gives a 3000 ms clip with no preparation delay, so playback starts on
        // the first idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(A), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(B), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
    }

    @Test
    public void aTapOnThePlayingClipStopsItAndTheNextTapPlaysItAgain() {
        controller.play2(1, A);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.isPlaying());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // A second tap on the playing id stops and ends the player at once, with no looper run,
        // and reports a stop with finish 0.
        controller.play2(1, A);
        assertFalse(controller.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertTrue(heard.toString(), heard.contains("1/0/0"));
        // The stop makes no new player.
        assertEquals(1, players.size());

        // A third tap creates a fresh player, because a player in the END state can't be used
        // again.
        controller.play2(1, A);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
    }

    @Test
    public void aTapOnAnotherClipStopsTheFirstAndPlaysTheSecond() {
        controller.play2(1, A);
        shadowOf(Looper.getMainLooper()).idle();
        controller.play2(2, B);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        assertEquals(DataSource.toDataSource(B), players.get(1).getDataSource());
        // getPlayId now reports the second clip's id, 2.
        assertEquals(2, controller.getPlayId());
        assertTrue(controller.isPlaying());
    }

    @Test
    public void theEndOfAClipIsToldApartFromAStop() {
        controller.play2(1, A);
        shadowOf(Looper.getMainLooper()).idle();
        // Running the looper for 3100 ms, past the 3000 ms clip, lets the shadow player complete;
        // the controller reports that as finish 1, not as a stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(controller.isPlaying());
        assertTrue(heard.toString(), heard.contains("1/0/1"));
        assertFalse(heard.toString(), heard.contains("1/0/0"));
    }
}
