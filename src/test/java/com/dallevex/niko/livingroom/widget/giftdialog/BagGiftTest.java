package com.dallevex.niko.livingroom.widget.giftdialog;

import android.view.View;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.duowan.Show.SendItemSubBroadcastPacket;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Gifts from the bag: Ana (data file: 15 balloons in her bag) gives 10 balloons in Leo's room, then
 * taps the combo; only the 5 left can go.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class BagGiftTest {

    private static final int GIFT_NOTICE = 100000 + 9000;

    @Test
    public void theComboGivesOnlyWhatIsLeftInTheBag() {
        Launcher launcher = new Launcher(System.out, "bag");
        MainActivity main = RoomJobs.start(launcher, "5550003");
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.LEO_ROOM, RoomJobs.LEO);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.LEO_ROOM, RoomJobs.LEO);

        View root = RoomJobs.giftPanel(launcher, room).getView();
        StartApp.touch(RoomJobs.viewWithText(root, room.getString(R.string.tab_Baggage)));
        // the bag page picks its first gift, the balloons (its text shows); a tap on it asks for 10
        assertTrue(launcher.runUntil(() -> RoomJobs.shows(root, "A balloon from the bag"), 5000));
        RoomJobs.tapItem(RoomJobs.viewWithText(root, "Balloon"));
        launcher.idleFor(1000);
        // frames run only as the clock moves (Robolectric's frames otherwise move it on and end the
        // combo's countdown at once)
        ShadowChoreographer.setPaused(true);
        StartApp.tap(root.findViewById(R.id.give_gift_button).findViewById(R.id.tv_give));
        assertTrue(launcher.runUntil(() -> leo.notice(GIFT_NOTICE, new SendItemSubBroadcastPacket()) != null, 5000));
        assertEquals(10, leo.notice(GIFT_NOTICE, new SendItemSubBroadcastPacket()).iItemCount);
        leo.pushed.clear();

        // the combo button over the room gives the same count again, as far as the bag holds
        View decor = room.getWindow().getDecorView();
        assertTrue(launcher.runUntil(() -> decor.findViewWithTag("GiftComboView") != null, 5000));
        StartApp.tap(decor.findViewWithTag("GiftComboView").findViewById(R.id.ivBG));
        assertTrue(launcher.runUntil(() -> leo.notice(GIFT_NOTICE, new SendItemSubBroadcastPacket()) != null, 5000));
        assertEquals(5, leo.notice(GIFT_NOTICE, new SendItemSubBroadcastPacket()).iItemCount);
        leo.offline();
        launcher.closeAll();
    }
}
