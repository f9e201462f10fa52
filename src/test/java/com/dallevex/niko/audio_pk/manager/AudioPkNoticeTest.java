/*
 * Drives AudioPkMgr through encoded server pushes and checks the state it keeps. Each test encodes
 * a notice struct and wraps it in a DOWN_PACKET and then a TubePacket. It hands the packet to a
 * fresh MessageDispatcher and drains the main looper, so the delivery has landed before the
 * asserts read the manager. AudioPkMgr is a shared instance, so enterRoom initialises it for
 * ROOM_ID and registers a listener that records score notices, and leaveRoom releases it so no
 * round state carries into the next test.
 */
package com.dallevex.niko.audio_pk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevex.niko.audio_pk.PkTeam;
import com.dallevex.niko.audio_pk.manager.listener.BaseAudioPkEventImpl;
import com.dallevex.niko.common.websocket.MessageDispatcher;
import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.hcg.DOWN_PACKET;
import com.dallevex.websocket.packet.TubePacket;
import com.duowan.Show.NoticeAudioPkApply;
import com.duowan.Show.NoticeAudioPkStart;
import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.Show.NoticeAudioPkTeamEvent;
import com.duowan.Show.NoticeAutioPkScoreChange;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A voice room's PK as the websocket notices drive it: each notice comes in as the tube's
 * DOWN_PACKET (command 301, uri + 100000), goes through the app's MessageDispatcher to the bus and
 * from there to AudioPkMgr, which keeps the round's scores, teams and status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class AudioPkNoticeTest {

    private static final long ROOM_ID = 5001L;
    private static final long PK_ID = 77L;

    private final AudioPkMgr pk = AudioPkMgr.getInstance();
    private final MessageDispatcher dispatcher = new MessageDispatcher();
    /**
     * Filled by the listener in order of arrival, so index 0 is the first score notice pushed;
     * JUnit builds a new test instance for each test, so each test starts with an empty list.
     */
    private final List<NoticeAutioPkScoreChange> scoreNotices = new ArrayList<>();

    @Before
    public void enterRoom() {
        // Every notice built below carries ROOM_ID, the same id the manager is initialised with
        // here.
        pk.init(ROOM_ID);
        pk.addEventListener(new BaseAudioPkEventImpl() {
            @Override
            public void onAudioPkScoreChange(NoticeAutioPkScoreChange notice) {
                scoreNotices.add(notice);
            }
        });
    }

    @After
    public void leaveRoom() {
        pk.release();
    }

    /** Sends the struct as the server's push of that uri and lets the main thread deliver it. */
    private void push(int uri, JceStruct notice) {
        JceOutputStream out = new JceOutputStream();
        notice.writeTo(out);
        // The command id is the notice's uri plus 100000: for the score notice, 2112 becomes
        // 102112.
        DOWN_PACKET downPacket = new DOWN_PACKET(100000 + uri, out.toByteArray());
        JceOutputStream packetOut = new JceOutputStream();
        downPacket.writeTo(packetOut);
        TubePacket packet = new TubePacket();
        // 301 is the tube command that carries DOWN_PACKETs; a false return from dispatchMessage
        // fails the test with the uri in the message.
        packet.serviceId = 301;
        packet.payload = packetOut.toByteArray();
        assertTrue("uri " + uri + " not taken", dispatcher.dispatchMessage(packet));
        // Delivery runs on the main looper; without idling it, the asserts would read the manager
        // before the notice reached it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NoticeAudioPkApply apply() {
        NoticeAudioPkApply apply = new NoticeAudioPkApply();
        apply.lRoomId = ROOM_ID;
        apply.lPkId = PK_ID;
        apply.iDurTime = 300;
        apply.isPunish = true;
        apply.iPunDurTime = 60;
        apply.iRedTeamNum = 2;
        apply.iBlueTeamNum = 2;
        return apply;
    }

    private static NoticeAutioPkScoreChange score(long red, long blue) {
        NoticeAutioPkScoreChange change = new NoticeAutioPkScoreChange();
        change.lRoomId = ROOM_ID;
        change.lPkId = PK_ID;
        change.lRedScore = red;
        change.lBlueScore = blue;
        return change;
    }

    private static NoticeAudioPkTeamEvent teamEvent(int event, long uid, PkTeam team) {
        NoticeAudioPkTeamEvent notice = new NoticeAudioPkTeamEvent();
        notice.lRoomId = ROOM_ID;
        notice.lPkId = PK_ID;
        notice.iEvent = event;
        notice.iOptUid = uid;
        notice.iTeam = team.getValue();
        notice.iStatus = 1;
        return notice;
    }

    @Test
    public void scoreNoticesUpdateTheRunningRound() {
        // After the apply notice the manager is inviting, holds the pk id and has a room info
        // whose red score starts at 0.
        push(2109, apply());
        assertTrue(pk.isInviting());
        assertEquals(PK_ID, pk.getPkId());
        assertNotNull(pk.getRoomInfo());
        assertEquals(0L, pk.getRoomInfo().redScore);

        NoticeAudioPkStart start = new NoticeAudioPkStart();
        start.lRoomId = ROOM_ID;
        start.lPkId = PK_ID;
        push(2111, start);
        assertTrue(pk.isPkIng());

        // Two score pushes: the manager keeps only the latest (45 red, 60 blue), while the
        // listener sees both in order, the first still holding 30.
        push(2112, score(30L, 12L));
        push(2112, score(45L, 60L));
        assertEquals(45L, pk.getRoomInfo().redScore);
        assertEquals(60L, pk.getRoomInfo().blueScore);
        assertEquals(2, scoreNotices.size());
        assertEquals(30L, scoreNotices.get(0).lRedScore);
    }

    @Test
    public void scoreNoticeWithoutARoundIsOnlyPassedOn() {
        // No apply came first, so there is no room info to update, yet the listener still receives
        // the notice.
        push(2112, score(10L, 20L));

        assertNull(pk.getRoomInfo());
        assertEquals(1, scoreNotices.size());
        assertEquals(20L, scoreNotices.get(0).lBlueScore);
    }

    @Test
    public void teamNoticesMoveMembersAndTheStopNoticeEndsTheRound() {
        push(2109, apply());
        push(2110, teamEvent(AudioPkConst.ACTION_CODE_1, 7L, PkTeam.RED));
        push(2110, teamEvent(AudioPkConst.ACTION_CODE_1, 8L, PkTeam.BLUE));
        // a member who joins again switches team instead of standing twice
        push(2110, teamEvent(AudioPkConst.ACTION_CODE_4, 7L, PkTeam.BLUE));
        // Members 7 and 8 joined; the second event for 7 moved him to blue rather than adding a
        // third entry, so two remain.
        assertEquals(2, pk.getTeamInfos().size());
        assertEquals(PkTeam.BLUE.getValue(), pk.findTeamInfo(7L).team);

        push(2110, teamEvent(AudioPkConst.ACTION_CODE_0, 8L, PkTeam.BLUE));
        assertNull(pk.findTeamInfo(8L));

        NoticeAudioPkStop stop = new NoticeAudioPkStop();
        stop.lRoomId = ROOM_ID;
        stop.lPkId = PK_ID;
        stop.iReson = 3;
        // The stop empties the teams, resets the pk id to 0 and leaves the status property at
        // PK_END.
        push(2113, stop);
        assertTrue(pk.getTeamInfos().isEmpty());
        assertEquals(0L, pk.getPkId());
        assertFalse(pk.isPkIng());
        assertEquals(PKStatus.PK_END, pk.getStatusProperty().getPropertiesValue());
    }
}
