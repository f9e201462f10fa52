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
 * (the data file's castle box: 20 diamonds).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class TreasureBoxJobTest {

    @Test
    public void aBoxGiftLeavesABoxToDraw() {
        Launcher launcher = new Launcher(System.out, "box");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.LEO_ROOM, RoomJobs.LEO);

        GiftConsumeNewReq castle = new GiftConsumeNewReq();
        castle.lRoomId = RoomJobs.LEO_ROOM;
        castle.lPresenterUid = RoomJobs.LEO;
        castle.iItemType = 3;
        castle.iItemCount = 1;
        leo.call("giftConsume", castle, null);
        // the magic box of the room shows
        assertTrue(launcher.runUntil(() -> shownBox(room.getWindow().getDecorView()) != null, 5000));
        MagicBoxView box = shownBox(room.getWindow().getDecorView());

        // the countdown (3 s) ends, the box lights up and its lottery opens
        TextView countdown = box.findViewById(R.id.tv_treasure_countdown);
        String click = room.getString(R.string.common_click);
        assertTrue(launcher.runUntil(() -> click.contentEquals(countdown.getText()), 10000));
        launcher.idleFor(1500);
        StartApp.tap(box.findViewById(R.id.iv_magic_box));

        String won = room.getString(R.string.gift_box_lottery_wined, 20, room.getString(R.string.common_diamond2));
        assertTrue(launcher.runUntil(() -> won.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // drawn: the box no longer takes taps
        assertEquals(false, box.findViewById(R.id.iv_magic_box).isClickable());
        leo.offline();
        launcher.closeAll();
    }

    private static MagicBoxView shownBox(View v) {
        if (v instanceof MagicBoxView) {
            return v.getVisibility() == View.VISIBLE ? (MagicBoxView) v : null;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                MagicBoxView b = shownBox(((android.view.ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
