/*
 * Runs a two-way chat between Mia in the app and Leo as a Peer. Leo's first message must make the
 * messages tab draw red pixels. Mia's reply must reach Leo, who pulls it after the notice. Leo's
 * answer must then show in Mia's chat. Finally the Gift button's panel sends a rose, which Leo
 * sees as a pushed broadcast. Every wait pumps the app's loop through launcher.runUntil or
 * ImJobs.awaitText with a time limit.
 */
package com.dallevex.omhcg.ui.im;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoLivingRoomGiftDialog2;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.IMData;
import com.dallevex.omhcg.hcg.P2PMsgRsp;
import com.dallevex.omhcg.hcg.PullP2PMsgReq;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.hcg.SendIMMsgRsp;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.duowan.Show.SendItemSubBroadcastPacket;

import host.Launcher;
import host.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Private chat: Leo (a second client of the backend) writes to Mia, and her main screen's messages
 * tab draws its unread badge; Mia opens Leo from her contacts, sees his text, sends one, and Leo is
 * told and pulls it; Leo answers, and the answer shows on Mia's screen. Her Gift button opens the gift
 * panel for Leo, and the rose she gives there reaches him.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class PrivateChatJobTest {

    @Test
    public void textGoesToTheFriendAndTheAnswerShows() {
        Launcher launcher = new Launcher(System.out, "chat");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer leo = new Peer(ImJobs.LEO).online();

        // Leo writes first: the messages tab of the main screen draws its unread badge
        View msgTab = main.findViewById(R.id.rb_tab_msg);
        // With no message yet, the tab draws no red pixel, so any red that appears later comes
        // from the badge.
        assertEquals(0, badgePixels(msgTab));
        SendIMMsgReq first = new SendIMMsgReq();
        first.uid = ImJobs.MIA;
        first.value = "are you there?";
        // uid names Mia as the recipient; the sender is taken from the UserId field that Peer.call
        // fills with Leo's uid.
        leo.call("sendIMMsg", first, new SendIMMsgRsp());
        // The tab is redrawn into a fresh bitmap on every check, so the badge is seen as soon as
        // the app draws it.
        assertTrue(launcher.runUntil(() -> badgePixels(msgTab) > 0, 5000));
        launcher.shoot(main);

        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        assertTrue(ImJobs.awaitText(launcher, main, "Leo", 10000));
        View leoRow = ImJobs.viewWithText(tab.getView(), "Leo");
        assertNotNull(leoRow);
        StartApp.tap(ImJobs.rowOf(leoRow));
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 5000);
        launcher.idleFor(1000);
        ImJobs.dump(chat);
        assertTrue(ImJobs.awaitText(launcher, chat, "are you there?", 5000));

        StartApp.findEdit(chat.findViewById(R.id.edit_text)).setText("hello Leo");
        StartApp.tap(chat.findViewById(R.id.btn_send));
        assertTrue(ImJobs.awaitText(launcher, chat, "hello Leo", 3000));
        // The notice only says there is something to fetch; the pull that follows returns the
        // messages themselves.
        assertTrue(leo.awaitNotice(1003, 5000));
        P2PMsgRsp got = leo.call("pullP2PMsg", new PullP2PMsgReq(), new P2PMsgRsp());
        List<String> texts = new ArrayList<>();
        // Every pulled message must come from Mia, and the list must hold exactly one text, so a
        // duplicate or an earlier message fails the test.
        for (IMData d : got.data) {
            assertEquals(ImJobs.MIA, d.uid);
            texts.add(d.value);
        }
        assertEquals(java.util.Collections.singletonList("hello Leo"), texts);

        SendIMMsgReq answer = new SendIMMsgReq();
        answer.uid = ImJobs.MIA;
        answer.value = "hi Mia";
        leo.call("sendIMMsg", answer, new SendIMMsgRsp());
        assertTrue(ImJobs.awaitText(launcher, chat, "hi Mia", 5000));
        ImJobs.dump(chat);

        // the Gift button: the gift panel for Leo; the rose given there reaches him
        StartApp.tap(chat.findViewById(R.id.btn_send_gift));
        // The panel appears asynchronously and its items load later, so both the fragment and its
        // Rose item are awaited.
        assertTrue(launcher.runUntil(() -> giftPanel(chat) != null
                && ImJobs.viewWithText(giftPanel(chat).getView(), "Rose") != null, 5000));
        View panel = giftPanel(chat).getView();
        RoomJobs.tapItem(ImJobs.viewWithText(panel, "Rose"));
        StartApp.tap(panel.findViewById(R.id.give_gift_button).findViewById(R.id.tv_give));
        // Each poll reads into a new struct. notice returns the first push with uri 100000 + 4025,
        // and null while none has arrived.
        assertTrue(launcher.runUntil(() -> leo.notice(100000 + 4025, new SendItemSubBroadcastPacket()) != null, 5000));
        // After the wait, the same push is read once more into a fresh struct for the checks.
        SendItemSubBroadcastPacket gift = leo.notice(100000 + 4025, new SendItemSubBroadcastPacket());
        assertEquals(1, gift.iItemType);
        assertEquals(ImJobs.MIA, gift.lSenderUid);
        leo.offline();
        launcher.closeAll();
    }

    private static NikoLivingRoomGiftDialog2 giftPanel(IMSessionActivity chat) {
        // Looks the dialog up anew on each call; the result is null while the panel isn't shown.
        return RoomJobs.fragment(chat, NikoLivingRoomGiftDialog2.class);
    }

    /** The red pixels of the view as it draws itself (the unread badge is the red in a tab). */
    static int badgePixels(View v) {
        // Draws the view at its current size into an ARGB bitmap. A pixel counts when red is above
        // 200 and green and blue are both below 100. For example, (255, 0, 0) counts, but white
        // (255, 255, 255) and orange (255, 165, 0) don't.
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shot));
        int red = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                int c = shot.getPixel(x, y);
                red += Color.red(c) > 200 && Color.green(c) < 100 && Color.blue(c) < 100 ? 1 : 0;
            }
        }
        return red;
    }
}
