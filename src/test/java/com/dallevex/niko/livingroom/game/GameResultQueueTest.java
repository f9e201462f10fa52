/*
 * Feeds game results straight to a GameContainerView through the event bus, without a backend.
 * Each posted event is handled during the post call, since the child counts are checked right
 * after each post with no idling. The view shows only results whose room kind equals its live
 * type. It keeps one child per seat, queuing a later result for a busy seat. Ending the first
 * child's SVGA animation and advancing the clock past DISPLAY_SECONDS removes it and brings in the
 * queued result.
 */
package com.dallevex.niko.livingroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import com.dallevex.niko.livingroom.game.poko.LiveGameDataManager;
import com.dallevex.niko.livingroom.game.poko.LiveGameItem;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultEvent;
import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.opensource.svgaplayer.SVGAImageView;

import huya.com.libcommon.eventbus.EventBusManager;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mic game results over the seats of a room: only the room view of the result's kind shows
 * it; a seat shows one result at a time, the next one of that seat waits until the first has
 * shown its result; another seat's result shows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class GameResultQueueTest {

    @Test
    public void aSeatShowsOneResultAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameContainerView seats = new GameContainerView(activity);
        // Live type 1 selects which results this view takes: room kind 1 is shown and room kind 2
        // is ignored.
        seats.setLiveType(1);
        activity.setContentView(seats);
        // Runs pending main-looper work from activity setup before any result is posted.
        shadowOf(Looper.getMainLooper()).idle();

        EventBusManager.post(result(0, 2));
        assertEquals("a game room's result is not shown in the audio room", 0, seats.getChildCount());

        EventBusManager.post(result(0, 1));
        View first = seats.getChildAt(0);
        // This second result for seat 0 is held back while the first is up, so the child count
        // stays 1.
        EventBusManager.post(result(0, 1));
        assertEquals("the same seat's next result waits", 1, seats.getChildCount());
        EventBusManager.post(result(1, 1));
        assertEquals("another seat's result shows at once", 2, seats.getChildCount());
        View other = seats.getChildAt(1);

        // the animation of the first ends: its result shows for DISPLAY_SECONDS, then the waiting one comes
        ((SVGAImageView) first.findViewById(R.id.svga_view)).getCallback().onFinished();
        // Two extra seconds past DISPLAY_SECONDS let the removal and the queued result both
        // happen. The first child goes, seat 0's waiting result is appended, the count stays 2,
        // and the other seat's view moves to index 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LiveGameItem.DISPLAY_SECONDS + 2));
        assertEquals(2, seats.getChildCount());
        assertEquals(-1, seats.indexOfChild(first));
        assertSame("the other seat's result is still up", other, seats.getChildAt(0));
    }

    /** A dice result of the player on that seat, posted by the seats layout of that room kind. */
    private static LiveGameResultEvent result(int seat, int roomKind) {
        // Each result is a dice game with one result image. The point x is 100 + 100 * seat, so
        // seat 0 is at (100, 300) and seat 1 at (200, 300), with a size of 60 by 60.
        LiveGameResultNotice notice = new LiveGameResultNotice();
        notice.gameId = LiveGameDataManager.GAME_TYPE_DICE;
        notice.userinfo = new RoomListUserInfo();
        notice.vList = new ArrayList<>();
        notice.vList.add(R.drawable.live_game_dice_result_1);
        return new LiveGameResultEvent(notice, seat, new Point(100 + 100 * seat, 300), roomKind, new Size(60, 60));
    }
}
