/*
 * Checks a chat ban from several sides after Mia, as host, bans Leo from his data card. Leo's own
 * message gives the chat line whose sender is tapped. Afterwards the card's ban label must switch
 * to the lift text, Leo's peer must receive the forbid notice and the room's chat must show the
 * ban line. Finally, the server's checkUserMessageState answer for Leo in Mia's room must have
 * bIsForbid set.
 */
package com.dallevex.niko.common.widget;

import android.widget.TextView;

import com.dallevex.niko.livingroom.RoomJobs;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CheckUserMessageStateReq;
import com.dallevex.omhcg.hcg.CheckUserMessageStateRsp;
import com.dallevex.omhcg.hcg.SendPublicMessageReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.duowan.Nimo.ForbidUserMessageNotice;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Moderate: Mia, the host, taps Leo's name on his chat line in her room and bans him from the
 * chat on his data card; the room hears it, the card offers to lift the ban, and the server holds
 * Leo banned (what his app asks before he sends).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ChatBanJobTest {

    @Test
    public void theHostBansAGuestFromTheChat() {
        Launcher launcher = new Launcher(System.out, "chatban");
        MainActivity main = RoomJobs.start(launcher, "5550001");
        Peer leo = RoomJobs.inRoom(RoomJobs.LEO, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        NikoLivingRoomActivity room = RoomJobs.openRoom(launcher, main, RoomJobs.MIA_ROOM, RoomJobs.MIA);
        SendPublicMessageReq say = new SendPublicMessageReq();
        say.lRoomId = RoomJobs.MIA_ROOM;
        say.sContent = "spam spam";
        leo.call("sendPublicMessage", say, null);
        assertTrue(RoomJobs.awaitText(launcher, room, "spam spam", 5000));

        assertTrue(RoomJobs.tapSender(room.getWindow().getDecorView(), "Leo"));
        assertTrue(launcher.runUntil(() -> RoomJobs.fragment(room, NikoDataCardDialog.class) != null, 5000));
        // taps closer than the fast-click guard (1 s) are dropped
        launcher.idleFor(1000);
        NikoDataCardDialog card = RoomJobs.fragment(room, NikoDataCardDialog.class);
        // The label and the lift text are read before the tap, so the wait compares the live
        // TextView against a fixed resource string.
        TextView label = card.getView().findViewById(R.id.tv_forbid_chat);
        String lift = room.getString(R.string.living_room_data_card_release_speak);
        StartApp.tap(card.getView().findViewById(R.id.v_forbid_chat));
        // contentEquals compares the characters only, so a styled label still matches the plain
        // string.
        assertTrue(launcher.runUntil(() -> lift.contentEquals(label.getText()), 5000));

        // The forbid notice, uri 1500 plus 100000, must carry Leo as lForbidUid.
        assertTrue(launcher.runUntil(() -> leo.notice(100000 + 1500, new ForbidUserMessageNotice()) != null, 5000));
        assertEquals(RoomJobs.LEO, leo.notice(100000 + 1500, new ForbidUserMessageNotice()).lForbidUid);
        String line = room.getString(R.string.living_room_data_card_ban_speak_broastcast, "Leo");
        assertTrue(RoomJobs.awaitText(launcher, room, line, 5000));
        CheckUserMessageStateReq ask = new CheckUserMessageStateReq();
        ask.lUid = RoomJobs.LEO;
        ask.lRoomId = RoomJobs.MIA_ROOM;
        // The call's response is decoded into CheckUserMessageStateRsp; the server must report Leo
        // as banned in Mia's room.
        assertTrue(leo.call("checkUserMessageState", ask, new CheckUserMessageStateRsp()).bIsForbid);
        leo.offline();
        launcher.closeAll();
    }
}
