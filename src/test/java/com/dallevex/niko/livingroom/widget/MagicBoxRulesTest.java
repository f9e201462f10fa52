/*
 * Drives a real MagicBoxView inside a plain Robolectric activity, with the local BackendServer
 * running. It feeds the view CoreGift boxes and RaffleCoreGiftRsp results directly and advances
 * the main looper so the countdown can run. Open times are offsets from NOW, the server clock
 * passed in every gift: NOW + 3000 opens three seconds later, and NOW − 2000 is already open.
 * LivingRoomUtil's followed marks record which boxes have been drawn, and a new box checks them.
 */
package com.dallevex.niko.livingroom.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CoreGift;
import com.dallevex.omhcg.hcg.RaffleCoreGiftRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.BackendServer;

/**
 * The magic box of a room (core gifts): a box of another room is ignored; a box counts down, then
 * its lottery opens and it takes a tap; a box that arrives while its lottery is open takes taps at
 * once, unless it was drawn before; a draw that ends (won, repeated) turns the box off, one that
 * came too early doesn't.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class MagicBoxRulesTest {

    private static final long ROOM = 7101L;
    /**
     * Server time for every gift; each finish time is counted from it.
     */
    private static final long NOW = 1_000_000L;

    private Activity screen;
    private MagicBoxView box;

    @Before
    public void openTheRoomsBox() {
        BackendServer.start();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        box = newBox();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private MagicBoxView newBox() {
        // Built in code and GONE at first, so onFinishInflate is called by hand. Only a box of
        // ROOM can make it visible.
        MagicBoxView view = new MagicBoxView(screen, null);
        view.setVisibility(View.GONE);
        FrameLayout parent = new FrameLayout(screen);
        parent.addView(view);
        screen.setContentView(parent);
        view.onFinishInflate();
        view.loadGifts(ROOM);
        // 100 ms of looper time lets loadGifts settle before any box arrives.
        idle(Duration.ofMillis(100));
        return view;
    }

    @Test
    public void aBoxCountsDownThenOpensItsLottery() {
        // ROOM + 1 is another room, so its box leaves the view hidden.
        box.onReceivedNewCoreGift(gift(1, ROOM + 1, NOW + 3000));
        assertEquals(View.GONE, box.getVisibility());

        box.onReceivedNewCoreGift(gift(2, ROOM, NOW + 3000));
        assertEquals(View.VISIBLE, box.getVisibility());
        idle(Duration.ofMillis(1200));
        // At 1.2 s into a 3 s countdown the label is still counting, not showing the click prompt.
        assertNotEquals(click(), countdown().getText().toString());

        // Three more seconds go past the open time: the label turns to the click prompt and the
        // ball takes taps.
        idle(Duration.ofSeconds(3));
        assertEquals(click(), countdown().getText().toString());
        assertTrue(ball().isClickable());
    }

    @Test
    public void anOpenLotteryTakesTapsAtOnceUnlessDrawnBefore() {
        // Opened 2 s ago, well inside its 10 s, so it takes taps at once.
        box.onReceivedNewCoreGift(gift(3, ROOM, NOW - 2000));
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(click(), countdown().getText().toString());
        assertTrue(ball().isClickable());

        // Box 4 is marked as drawn before it arrives. A fresh view takes it, so the first box's
        // state plays no part.
        LivingRoomUtil.markFollowed(4);
        MagicBoxView other = newBox();
        other.onReceivedNewCoreGift(gift(4, ROOM, NOW - 2000));
        assertFalse(other.findViewById(R.id.iv_magic_box).isClickable());
    }

    @Test
    public void drawsThatEndTheLotteryTurnTheBoxOff() {
        box.onReceivedNewCoreGift(gift(5, ROOM, NOW - 2000));
        // Code −1 with no win leaves the ball tappable and box 5 unmarked.
        box.handleLotteryResult(result(-1, false, 0));
        assertTrue(ball().isClickable());
        assertFalse(LivingRoomUtil.isFollowed(5));

        // Code 0 with a win of 20 ends the draw: the ball stops taking taps and box 5 is marked.
        box.handleLotteryResult(result(0, true, 20));
        assertFalse(ball().isClickable());
        assertTrue(LivingRoomUtil.isFollowed(5));

        box.onReceivedNewCoreGift(gift(6, ROOM, NOW - 2000));
        // After 12 s of looper time the ball still takes taps; only the −4 result then turns it
        // off and marks box 6.
        idle(Duration.ofSeconds(12));
        assertTrue(ball().isClickable());
        box.handleLotteryResult(result(-4, false, 0));
        assertFalse(ball().isClickable());
        assertTrue(LivingRoomUtil.isFollowed(6));
    }

    /** A box as the server sends it: its lottery opens at finish and lasts 10 s; the server's clock is NOW. */
    private static CoreGift gift(long id, long roomId, long finish) {
        return new CoreGift(id, 3, roomId, finish, 60, 10, NOW);
    }

    private static RaffleCoreGiftRsp result(int code, boolean won, int amount) {
        RaffleCoreGiftRsp rsp = new RaffleCoreGiftRsp();
        rsp.code = code;
        rsp.lottery = won;
        rsp.prizeType = 1;
        rsp.amount = amount;
        return rsp;
    }

    private TextView countdown() {
        return box.findViewById(R.id.tv_treasure_countdown);
    }

    private View ball() {
        return box.findViewById(R.id.iv_magic_box);
    }

    private String click() {
        return screen.getString(R.string.common_click);
    }

    private static void idle(Duration d) {
        // Runs the main looper's posted work due within d, which is what moves the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
