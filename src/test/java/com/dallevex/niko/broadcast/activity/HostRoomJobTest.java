/*
 * Runs the create-room flow end to end against the launcher's backend. It signs in, grants the
 * microphone, puts Leo in Mia's room as a peer and opens the party tab, then taps the create
 * button and waits for LivingRoomManager to report Mia's room id. Leo is placed first because he
 * must already be in the room to receive Mia's enter notice.
 */
package com.dallevex.niko.broadcast.activity;

import android.Manifest;

import com.dallevex.niko.homepage.ui.fragment.PartyFragmentK;
import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.UserEnterRoomNotice;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Open my room: Mia, who has a room, taps the create-room button of the party tab; the server
 * gives her room and it opens with her as its host; Leo, already in it, is told she came in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class HostRoomJobTest {

    @Test
    public void theCreateButtonOpensMyOwnRoom() {
        Launcher launcher = new Launcher(System.out, "host");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        PartyFragmentK party = RoomJobs.partyTab(launcher, main);

        StartApp.tap(party.getView().findViewById(R.id.iv_create_live_room));
        // runUntil returns whether the condition came true within 10000 ms; the result is asserted
        // only after the extra 1500 ms idle has let the room finish opening.
        boolean entered = launcher.runUntil(() -> LivingRoomManager.getInstance().getRoomId() == RoomJobs.MIA_ROOM, 10000);
        launcher.idleFor(1500);
        assertTrue(entered);
        assertTrue(launcher.current() instanceof NikoLivingRoomActivity);
        RoomJobs.dump(launcher.current());
        assertTrue(LivingRoomManager.getInstance().checkIsOwnRoom());
        // The notice uri 1512 plus 100000 is what Leo's peer waits for; decoded as
        // UserEnterRoomNotice, it must name Mia as the user who came in.
        assertTrue(leo.awaitNotice(100000 + 1512, 5000));
        assertEquals(RoomJobs.MIA, leo.notice(100000 + 1512, new UserEnterRoomNotice()).lUserId);
        // Leo goes offline and the launcher closes its screens, so nothing carries into the next
        // test.
        leo.offline();
        launcher.closeAll();
    }
}
