/*
 * Runs a whole box scenario through the app under Robolectric. RoomJobs starts the app, puts the
 * host's peer in his room and opens that room on screen. Each giftConsume call from the peer then
 * makes a box widget appear in the room's view tree. The test finds the widget with shown, waits
 * until its countdown reads the common click string, then taps it and reads the result from the
 * latest toast or the showing dialog. Every wait is a launcher.runUntil with a millisecond limit,
 * so a step that never comes fails its assertTrue instead of hanging.
 */
package com.dallevex.niko.livingroom.widget;

import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GiftConsumeNewReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Treasure box / lottery: Mia is in Leo's room; Leo gives the castle, a box gift, and a magic box
 * comes to the room over the tube; when its countdown is over Mia taps the box and draws its prize
 * (the data file's castle box: 20 diamonds). Then Leo gives the chest, a lottery-box gift: the room's
 * lottery box shows its countdown to Mia, she draws its prize once it opens, a second draw is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class TreasureBoxJobTest {

    @Test
    public void aBoxGiftLeavesABoxToDraw() {
        Launcher launcher = new Launcher(System.out, "box");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        // The host's peer is in his own room before the screen opens it, so the gifts it sends
        // later are made from inside the shown room.
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.LEO_ROOM, RoomJobs.LEO);

        // give only sends the request. The box appears once the room hears of the gift, hence the
        // wait that follows.
        give(leo, 3);
        // the magic box of the room shows
        assertTrue(launcher.runUntil(() -> shown(room.getWindow().getDecorView(), MagicBoxView.class) != null, 5000));
        // Found again after the wait, because runUntil only tells whether the condition held, not
        // which view it found.
        MagicBoxView box = shown(room.getWindow().getDecorView(), MagicBoxView.class);

        // the countdown (3 s) ends, the box lights up and its lottery opens
        TextView countdown = box.findViewById(R.id.tv_treasure_countdown);
        String click = room.getString(R.string.common_click);
        // The 10 s limit leaves room for the 3 s countdown. contentEquals compares the TextView's
        // CharSequence without making a String.
        assertTrue(launcher.runUntil(() -> click.contentEquals(countdown.getText()), 10000));
        launcher.idleFor(1500);
        StartApp.tap(box.findViewById(R.id.iv_magic_box));

        String diamonds = room.getString(R.string.common_diamond2);
        // Built from the same format resource with 20 and the diamond word, so the expected text
        // follows whatever the translation puts around them.
        String won = room.getString(R.string.gift_box_lottery_wined, 20, diamonds);
        assertTrue(launcher.runUntil(() -> won.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // the prize toast reads the amount and the currency
        assertTrue(won, won.endsWith(" 20 " + diamonds));
        // drawn: the box no longer takes taps
        assertEquals(false, box.findViewById(R.id.iv_magic_box).isClickable());

        // Leo gives the chest, a lottery-box gift: the room's lottery box shows, counting down its 3 s
        give(leo, 4);
        assertTrue(launcher.runUntil(() -> shown(room.getWindow().getDecorView(), GiftBoxView.class) != null, 5000));
        GiftBoxView lottery = shown(room.getWindow().getDecorView(), GiftBoxView.class);
        TextView lotteryCountdown = lottery.findViewById(R.id.tv_treasure_countdown);
        // minutes and seconds, as the user reads them
        assertEquals("00:03", lotteryCountdown.getText().toString());

        // it opens; Mia taps it, and taps again before the answer comes: the prize shows (the data
        // file's chest: the Golden dice), the second draw is refused
        assertTrue(launcher.runUntil(() -> click.contentEquals(lotteryCountdown.getText()), 10000));
        StartApp.touch(lottery.findViewById(R.id.iv_magic_box), 2);
        // This prize shows in a dialog, not a toast, so the wait reads every text in the showing
        // dialog's window.
        assertTrue(launcher.runUntil(() -> Launcher.showingDialog() != null
                && Launcher.textsOf(Launcher.showingDialog().getWindow().getDecorView()).contains("Golden dice"), 5000));
        String refused = room.getString(R.string.gift_box_lottery_params_error);
        // showedToast looks through all toasts shown, not just the latest, so the refusal counts
        // even if another toast came after it.
        assertTrue(launcher.runUntil(() -> ShadowToast.showedToast(refused), 5000));
        leo.offline();
        launcher.closeAll();
    }

    /** Leo gives one of the gift to his own room. */
    private static void give(Peer leo, int itemType) {
        GiftConsumeNewReq gift = new GiftConsumeNewReq();
        gift.lRoomId = RoomJobs.LEO_ROOM;
        gift.lPresenterUid = RoomJobs.LEO;
        gift.iItemType = itemType;
        gift.iItemCount = 1;
        leo.call("giftConsume", gift, null);
    }

    /**
     * Depth-first search for the first view of that type. A match that isn't VISIBLE returns null,
     * so the search goes on with its siblings and skips its children. Only the match's own flag is
     * read, so a VISIBLE box inside a GONE parent is still returned.
     */
    private static <T extends View> T shown(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return v.getVisibility() == View.VISIBLE ? type.cast(v) : null;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T b = shown(((android.view.ViewGroup) v).getChildAt(i), type);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
