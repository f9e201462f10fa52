/*
 * Runs the whole app against the local backend with the test's user in Ana's room, while a second
 * client, Leo's Peer, makes server calls that reach the room through the backend. Each check waits
 * with launcher.runUntil for the screen to reflect a server change. First the family score
 * fragment appears after Leo's first gift, then the ranking dialog is opened from the diamond
 * panel and both its tabs are read, and last the score fragment is removed after the second gift.
 * The same gift request is reused, with only its item type changed.
 */
package com.dallevex.niko.ranking;

import android.view.View;

import com.dallevex.niko.livingroom.InRoom;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.EnterRoomReq;
import com.dallevex.omhcg.hcg.GiftConsumeNewReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.room.FamilyScoreFragment;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The ranking and the family score of a voice room. Ana's room is in a family PK, to 50, of Mia's
 * and Leo's family (Red Foxes) against Ana's (Blue Owls). Leo, in the room on his phone, sends Ana
 * gifts: the room shows both families' scores (Leo's gifts score for his family), the room's
 * ranking shows him among the contributors and Ana among the most given, and when his family
 * reaches 50 the PK is over and its score goes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RoomRankingJobTest {

    @Test
    public void theRankingAndTheFamilyScoreShowWhoGaveAndWhoGot() {
        Launcher launcher = new Launcher(System.out, "ranking");
        launcher.startBackend();
        launcher.createApplication();
        // The room is entered by the user that InRoom.enter logs in; the ranking's own row later
        // shows this user as Mia.
        NikoLivingRoomActivity room = InRoom.enter(launcher, "5550001", InRoom.ANA_ROOM, InRoom.ANA);
        Peer leo = new Peer(InRoom.LEO).online();
        EnterRoomReq enter = new EnterRoomReq();
        enter.roomId = InRoom.ANA_ROOM;
        enter.anchorId = InRoom.ANA;
        leo.call("enterRoom", enter, null);
        // five roses (5)
        GiftConsumeNewReq gift = new GiftConsumeNewReq();
        gift.lRoomId = InRoom.ANA_ROOM;
        gift.lPresenterUid = InRoom.ANA;
        gift.lRoomHostUid = InRoom.ANA;
        gift.iItemType = 1;
        gift.iItemCount = 5;
        leo.call("giftConsume", gift, null);

        // The second family's name appearing means the PK data has reached the fragment, not just
        // that the fragment exists.
        launcher.runUntil(() -> RoomJobs.fragment(room, FamilyScoreFragment.class) != null
                && "Blue Owls".contentEquals(RoomJobs.fragment(room, FamilyScoreFragment.class).getTvNameTwo().getText()), 8000);
        FamilyScoreFragment score = RoomJobs.fragment(room, FamilyScoreFragment.class);
        assertNotNull("the family score shows", score);
        launcher.shoot(room);
        // Leo's family is listed first with the 5 points of his gift, Ana's family second with
        // none.
        assertEquals("Red Foxes", score.getTvNameOne().getText().toString());
        assertEquals("5", score.getTvScoreOne().getText().toString());
        assertEquals("Blue Owls", score.getTvNameTwo().getText().toString());
        assertEquals("0", score.getTvScoreTwo().getText().toString());

        // Tapping the diamond panel opens the ranking dialog, which starts on the contributors
        // list.
        StartApp.tap(InRoom.byId(room.getWindow().getDecorView(), "ll_diamond_panel"));
        launcher.runUntil(() -> InRoom.showing(room, AudioRankingDialogFragment.class) != null, 5000);
        AudioRankingDialogFragment ranking = InRoom.showing(room, AudioRankingDialogFragment.class);
        assertNotNull("the room's ranking is open", ranking);
        // Texts are read from the dialog's own window, because a dialog is not part of the room's
        // view tree.
        View v = ranking.getDialog().getWindow().getDecorView();
        launcher.runUntil(() -> InRoom.texts(v).contains("Leo"), 8000);
        System.out.println("[ranking] " + InRoom.texts(v));
        launcher.shoot(room);
        assertTrue("Leo leads the contributors: " + InRoom.texts(v), InRoom.texts(v).contains("Leo"));
        assertTrue("the user's own row, unranked: " + InRoom.texts(v), InRoom.texts(v).contains("Mia"));

        launcher.idleFor(1100);
        // The tv_attractive tab switches the list to the receivers, where Ana, the gifted host,
        // must appear.
        StartApp.tap(v.findViewById(R.id.tv_attractive));
        launcher.runUntil(() -> InRoom.texts(v).contains("Ana"), 8000);
        System.out.println("[ranking] " + InRoom.texts(v));
        assertTrue("Ana leads the most given: " + InRoom.texts(v), InRoom.texts(v).contains("Ana"));
        InRoom.closeDialogs(room);

        // five stars (50) more: the Red Foxes reach 55 and the PK is over
        gift.iItemType = 2;
        leo.call("giftConsume", gift, null);
        // Waits for the fragment to go, then idles 500 ms and checks again, so a score that comes
        // back shortly afterwards fails the test.
        launcher.runUntil(() -> RoomJobs.fragment(room, FamilyScoreFragment.class) == null, 8000);
        launcher.idleFor(500);
        assertNull("the family score goes with the PK", RoomJobs.fragment(room, FamilyScoreFragment.class));
        // Leo's client goes offline before the launcher closes the app.
        leo.offline();
        launcher.closeAll();
    }
}
