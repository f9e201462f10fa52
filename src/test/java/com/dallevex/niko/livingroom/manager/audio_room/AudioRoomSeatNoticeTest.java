/*
 * Feeds hand-built NoticeRoomMcEvent objects through EventBusManager to the AudienceAudioRoomMgr
 * singleton. It checks both the seat state the manager keeps and the callbacks a recording
 * listener appends to heard. Each test first calls initRoom and adds the listener, and finally
 * destroys the room, because the same instance serves every test. In the assertions the type codes
 * act like this: 1 puts a user up, 2 takes them down, 5 and 6 lock and unlock, 7 and 8 mute and
 * unmute, and 9 moves a user. An up with operationType 1 fills nothing.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;

import huya.com.libcommon.eventbus.EventBusManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The seats of an audio room follow the server's mic notices (NoticeRoomMcEvent on the event bus):
 * a user goes up, down or changes seat, a seat is locked or muted; listeners hear each change once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class AudioRoomSeatNoticeTest {

    private static final long ROOM = 7001L;
    private static final long GUEST = 880001L;
    private static final long OTHER_GUEST = 880002L;

    /**
     * A shared singleton, which is why leaveRoom must destroy it between tests.
     */
    private final AudienceAudioRoomMgr room = AudienceAudioRoomMgr.getInstance();
    /**
     * An ordered log of listener calls. Its strings are compared exactly, so changing their
     * wording breaks the assertions.
     */
    private final List<String> heard = new ArrayList<>();

    private final SimpleAudioRoomEventListener listener = new SimpleAudioRoomEventListener() {
        @Override
        public void onSeatOccupied(SeatInfo seat) {
            // The user is read when the callback fires, so an occupied seat must already carry its
            // mcUser at that point.
            heard.add("occupied " + seat.index + " by " + seat.mcUser.lUid);
        }

        @Override
        public void onSeatEmptied(SeatInfo seat) {
            heard.add("emptied " + seat.index);
        }

        @Override
        public void onSeatLocked(SeatInfo seat) {
            heard.add((seat.isLocked ? "locked " : "unlocked ") + seat.index);
        }

        @Override
        public void onSeatForbidden(SeatInfo seat) {
            heard.add((seat.isForbidSpeak ? "muted " : "unmuted ") + seat.index);
        }
    };

    @Before
    public void enterRoom() {
        room.initRoom(ROOM);
        room.addEventListener(listener);
    }

    @After
    public void leaveRoom() {
        room.destroy();
    }

    /**
     * Every notice is for ROOM, and sName is only filler. operationType and oldIndex keep Java's
     * default 0 unless a test sets them.
     */
    private static NoticeRoomMcEvent notice(int type, int index, long uid) {
        NoticeRoomMcEvent event = new NoticeRoomMcEvent();
        event.type = type;
        event.iIndex = index;
        event.lUid = uid;
        event.sName = "guest" + uid;
        event.lRoomId = ROOM;
        return event;
    }

    private static void receive(NoticeRoomMcEvent event) {
        // The assertions read the manager's state straight after posting, so delivery is expected
        // to finish before post returns.
        EventBusManager.post(event);
    }

    @Test
    public void upAndDownNoticesFillAndEmptyTheSeat() {
        receive(notice(1, 3, GUEST));

        SeatInfo seat = room.getMicSeatByIndex(3);
        assertFalse(seat.isEmptySeat);
        assertEquals(GUEST, seat.mcUser.lUid);
        assertTrue(room.isUidOnMic(GUEST));

        receive(notice(2, 3, GUEST));

        assertTrue(room.getMicSeatByIndex(3).isEmptySeat);
        assertFalse(room.isUidOnMic(GUEST));
        // Two changes give exactly two callbacks, with nothing extra in between.
        assertEquals(2, heard.size());
        assertEquals("occupied 3 by " + GUEST, heard.get(0));
        assertEquals("emptied 3", heard.get(1));
    }

    @Test
    public void upNoticesForASeatedUserOrATakenSeatChangeNothing() {
        receive(notice(1, 4, GUEST));
        // GUEST already sits on 4, so the up for 5 is dropped. Seat 4 is taken, so OTHER_GUEST's
        // up is dropped too. Only the first up is heard.
        receive(notice(1, 5, GUEST));
        receive(notice(1, 4, OTHER_GUEST));

        assertEquals(GUEST, room.getMicSeatByIndex(4).mcUser.lUid);
        assertTrue(room.getMicSeatByIndex(5).isEmptySeat);
        assertFalse(room.isUidOnMic(OTHER_GUEST));
        assertEquals(1, heard.size());
    }

    @Test
    public void theFirstHalfOfASeatChangeDoesNotFillTheSeat() {
        NoticeRoomMcEvent up = notice(1, 6, GUEST);
        // With operationType 1, seat 6 stays empty and no listener fires.
        up.operationType = 1;
        receive(up);

        assertTrue(room.getMicSeatByIndex(6).isEmptySeat);
        assertTrue(heard.isEmpty());
    }

    @Test
    public void aChangeSeatNoticeMovesTheUser() {
        receive(notice(1, 2, GUEST));
        NoticeRoomMcEvent move = notice(9, 7, GUEST);
        // oldIndex tells the manager which seat to empty. The move is heard as emptied 2 and then
        // occupied 7, after the first up at heard index 0.
        move.oldIndex = 2;
        receive(move);

        assertTrue(room.getMicSeatByIndex(2).isEmptySeat);
        assertEquals(GUEST, room.getMicSeatByIndex(7).mcUser.lUid);
        assertEquals(7, room.findSeatByUid(GUEST).index);
        assertEquals("emptied 2", heard.get(1));
        assertEquals("occupied 7 by " + GUEST, heard.get(2));
    }

    @Test
    public void aLockStaysOnTheSeatWhenItsUserLeaves() {
        receive(notice(1, 8, GUEST));
        // Lock notices carry uid 0. The second, identical lock must change nothing.
        receive(notice(5, 8, 0));
        receive(notice(5, 8, 0));

        assertTrue(room.isSeatLocked(8));
        // The user leaving empties the seat, but the seat keeps its lock.
        receive(notice(2, 8, GUEST));
        assertTrue(room.getMicSeatByIndex(8).isEmptySeat);
        assertTrue(room.isSeatLocked(8));

        receive(notice(6, 8, 0));
        assertFalse(room.isSeatLocked(8));
        // the repeated lock notice is not heard twice
        assertEquals("occupied 8 by " + GUEST, heard.get(0));
        assertEquals("locked 8", heard.get(1));
        assertEquals("emptied 8", heard.get(2));
        assertEquals("unlocked 8", heard.get(3));
        assertEquals(4, heard.size());
    }

    @Test
    public void muteNoticesFollowTheSeatAndEndWithItsUser() {
        receive(notice(1, 5, GUEST));
        receive(notice(7, 5, 0));

        assertTrue(room.isSeatForbidSpeak(5));
        // The seat's mute is mirrored as isForbidden 1 on the user sitting there.
        assertEquals(1, room.getMicSeatByIndex(5).mcUser.isForbidden);

        receive(notice(2, 5, GUEST));
        // The mute ends when the user leaves: heard is now occupied, muted, emptied.
        assertFalse(room.isSeatForbidSpeak(5));
        assertEquals("muted 5", heard.get(1));

        receive(notice(8, 5, 0));
        // The unmute for a seat with no mute left adds nothing, so heard stays at three entries.
        assertEquals(3, heard.size());
    }

    @Test
    public void aDownNoticeForSomeoneNotSeatedIsIgnored() {
        // OTHER_GUEST never sat down, so the down touches no seat.
        receive(notice(2, 3, OTHER_GUEST));

        assertTrue(heard.isEmpty());
        assertNull(room.findSeatByUid(OTHER_GUEST));
    }
}
