package com.dallevex.niko.ranking;

import android.view.View;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.EnterRoomReq;
import com.dallevex.omhcg.hcg.GiftConsumeNewReq;
import com.dallevex.omhcg.ui.im.Peer;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The ranking of a voice room: after another user sends the host gifts in the room, the room's
 * ranking shows her among the contributors and the host among the most given.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RoomRankingJobTest {

    @Test
    public void theRankingShowsWhoGaveAndWhoGot() {
        Launcher launcher = new Launcher(System.out, "ranking");
        launcher.startBackend();
        launcher.createApplication();
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.LEO_ROOM, InRoom.LEO);
        // Ana, in the room on her phone, sends Leo five roses
        Peer ana = new Peer(InRoom.ANA).online();
        EnterRoomReq enter = new EnterRoomReq();
        enter.roomId = InRoom.LEO_ROOM;
        enter.anchorId = InRoom.LEO;
        ana.call("enterRoom", enter, null);
        GiftConsumeNewReq gift = new GiftConsumeNewReq();
        gift.lRoomId = InRoom.LEO_ROOM;
        gift.lPresenterUid = InRoom.LEO;
        gift.lRoomHostUid = InRoom.LEO;
        gift.iItemType = 1;
        gift.iItemCount = 5;
        ana.call("giftConsume", gift, null);
        launcher.idleFor(500);

        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "ll_diamond_panel"));
        launcher.runUntil(() -> InRoom.showing(room, AudioRankingDialogFragment.class) != null, 5000);
        AudioRankingDialogFragment ranking = InRoom.showing(room, AudioRankingDialogFragment.class);
        assertNotNull("the room's ranking is open", ranking);
        View v = ranking.getDialog().getWindow().getDecorView();
        launcher.runUntil(() -> InRoom.texts(v).contains("Ana"), 8000);
        System.out.println("[ranking] " + InRoom.texts(v));
        launcher.shoot(room);
        assertTrue("Ana leads the contributors: " + InRoom.texts(v), InRoom.texts(v).contains("Ana"));
        assertTrue("the user's own row, unranked: " + InRoom.texts(v), InRoom.texts(v).contains("Mia"));

        launcher.idleFor(1100);
        StartApp.tap(v.findViewById(R.id.tv_attractive));
        launcher.runUntil(() -> InRoom.texts(v).contains("Leo"), 8000);
        System.out.println("[ranking] " + InRoom.texts(v));
        assertTrue("Leo leads the most given: " + InRoom.texts(v), InRoom.texts(v).contains("Leo"));
        ana.offline();
        launcher.closeAll();
    }
}
