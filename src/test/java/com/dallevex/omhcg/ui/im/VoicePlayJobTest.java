/*
 * Tests receiving and playing voice messages. Leo sends two voice messages whose extData gives
 * durations of 5 and 9 s, and Mia's chat must show "0:05" and "0:09" with an unheard mark. The
 * test registers both clip sources with Robolectric's player and records every MediaPlayer
 * created. A tap on the first row must start a player on the first address, count the row down and
 * hide its mark. When that 5000 ms clip ends, a second player must start on the next address
 * without another tap.
 */
package com.dallevex.omhcg.ui.im;

import android.media.MediaPlayer;
import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.hcg.SendIMMsgRsp;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Voice messages, the other side: Leo sends Mia two voice messages (5 and 9 seconds); her chat shows
 * them unheard with their length, a tap plays the first clip at its address (the device's player)
 * while the row counts down and the unheard mark goes, and at its end the next one plays by itself.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class VoicePlayJobTest {

    @Test
    public void aVoiceMessageFromTheFriendShowsAndPlays() throws Exception {
        Launcher launcher = new Launcher(System.out, "voiceplay");
        MainActivity main = ImJobs.startAsMia(launcher);
        Peer leo = new Peer(ImJobs.LEO).online();
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        assertTrue(launcher.runUntil(() -> ImJobs.viewWithText(tab.getView(), "Leo") != null, 10000));
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(tab.getView(), "Leo")));
        IMSessionActivity chat = launcher.runUntilScreen(IMSessionActivity.class, 5000);
        launcher.idleFor(1000);

        // the device's player knows the clip at Leo's address only
        String url = "https://files.example/voice/im/202612/13/10002/1.aac";
        String next = "https://files.example/voice/im/202612/13/10002/2.aac";
        // MediaInfo(5000, 0) gives the clip a 5000 ms duration and no preparation delay; the next
        // clip gets 9000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(next), new ShadowMediaPlayer.MediaInfo(9000, 0));
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Records every player created from here on in creation order, so index 0 belongs to the
        // first clip and index 1 to the next.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));

        // One request is reused for both sends: only value and extData change, and Peer.call fills
        // the UserId again each time.
        SendIMMsgReq voice = new SendIMMsgReq();
        voice.uid = ImJobs.MIA;
        voice.type = 4;
        voice.value = url;
        // duration is in seconds and is what the row shows: 5 becomes "0:05", and 9 becomes
        // "0:09".
        voice.extData = "{\"url\":\"" + url + "\",\"duration\":5}";
        leo.call("sendIMMsg", voice, new SendIMMsgRsp());
        voice.value = next;
        voice.extData = "{\"url\":\"" + next + "\",\"duration\":9}";
        leo.call("sendIMMsg", voice, new SendIMMsgRsp());
        // Both messages came together, so once "0:09" is shown, a shorter wait is enough for
        // "0:05".
        assertTrue(ImJobs.awaitText(launcher, chat, "0:09", 5000));
        assertTrue(ImJobs.awaitText(launcher, chat, "0:05", 1000));
        View row = ImJobs.rowOf(ImJobs.viewWithText(chat.getWindow().getDecorView(), "0:05"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_unread).getVisibility());

        StartApp.tap(row.findViewById(R.id.voice_layout));
        assertTrue("not played", launcher.runUntil(() -> !players.isEmpty()
                && players.get(0).getState() == ShadowMediaPlayer.State.STARTED, 3000));
        assertEquals(DataSource.toDataSource(url), players.get(0).getDataSource());
        // Once playback starts, the row counts down from "0:05", so "0:04" is awaited; the row is
        // then found again by its new text.
        assertTrue(ImJobs.awaitText(launcher, chat, "0:04", 3000));
        View playing = ImJobs.rowOf(ImJobs.viewWithText(chat.getWindow().getDecorView(), "0:04"));
        assertEquals(View.GONE, playing.findViewById(R.id.iv_unread).getVisibility());
        // at its end the next unheard one plays by itself
        assertTrue("the next didn't play", launcher.runUntil(() -> players.size() == 2
                && players.get(1).getState() == ShadowMediaPlayer.State.STARTED, 15000));
        assertEquals(DataSource.toDataSource(next), players.get(1).getDataSource());
        leo.offline();
        launcher.closeAll();
    }
}
