/*
 * Checks how MessageDispatcher routes websocket packets to the open room. Each test wraps a
 * JCE-serialized notice in a serialized DOWN_PACKET carrying a uri, and sends it through dispatch.
 * dispatch also drains the main looper, so bus events have reached the RoomMessages subscriber
 * before the assertions run. Setup enters room ROOM through the LivingRoomManager singleton and
 * registers the subscriber, and teardown undoes both. Assertions compare the posted events with
 * the message list the manager keeps for the room.
 */
package com.dallevex.niko.livingroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dallevex.niko.common.websocket.MessageDispatcher;
import com.dallevex.niko.common.websocket.ProtoMapper;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.hcg.DOWN_PACKET;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.SenderInfo;
import com.dallevex.websocket.packet.TubePacket;
import com.duowan.Nimo.ForbidUserMessageNotice;
import com.duowan.Show.AnchorKickUserNotice;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import huya.com.libcommon.eventbus.EventBusManager;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Room notices pushed over the websocket: the dispatcher unwraps the down packet (uri offset
 * 100000), routes chat, mute and kick notices of the open room to the room's message list and the
 * event bus, and drops packets it cannot route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class RoomNoticeRoutingTest {

    /**
     * ROOM is the room entered in setup; notices are built with ROOM or ROOM + 1 to hit or miss
     * the open room.
     */
    private static final long ROOM = 7101L;
    private static final long ANCHOR = 7102L;
    private static final long VIEWER = 7103L;

    /** A bus subscriber for the room's message events (EventBus needs a public class). */
    public static class RoomMessages {
        /**
         * Events are kept in arrival order, so the tests can check mute before kick by index.
         */
        final List<LivingRoomMessageEvent> events = new ArrayList<>();

        @Subscribe
        public void onRoomMessage(LivingRoomMessageEvent event) {
            // Runs when the bus delivers, which is only after dispatch has idled the main looper.
            events.add(event);
        }
    }

    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh dispatcher and
     * subscriber.
     */
    private final MessageDispatcher dispatcher = new MessageDispatcher();
    private final RoomMessages subscriber = new RoomMessages();
    /**
     * Same list object as subscriber.events, so whatever the subscriber appends is visible here.
     */
    private final List<LivingRoomMessageEvent> posted = subscriber.events;

    @Before
    public void enterRoom() {
        // The room must be open before any dispatch, because routing compares each notice's room
        // id with the open room.
        LivingRoomManager.getInstance().enterRoom(ROOM, ANCHOR, true);
        EventBusManager.register(subscriber);
    }

    @After
    public void leaveRoom() {
        // The bus and the room manager outlive the test instance, so both registrations are undone
        // here to keep one test from seeing another's events.
        EventBusManager.unregister(subscriber);
        LivingRoomManager.getInstance().leaveRoom();
    }

    /**
     * Serializes the struct through its own writeTo into a fresh JCE stream.
     */
    private static byte[] bytes(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        struct.writeTo(out);
        return out.toByteArray();
    }

    /**
     * Builds two layers: the notice is serialized and wrapped in a DOWN_PACKET with the uri, then
     * that DOWN_PACKET becomes the payload. serviceId selects the down-packet path in the
     * dispatcher.
     */
    private static TubePacket downPacket(int uri, JceStruct notice) {
        TubePacket packet = new TubePacket();
        packet.serviceId = ProtoMapper.COMMAND_DOWN_PACKET;
        packet.payload = bytes(new DOWN_PACKET(uri, bytes(notice)));
        return packet;
    }

    /**
     * Builds a chat line whose sender uid is what the routing tests vary; the nickname is fixed.
     */
    private static MessageNotice chat(long roomId, long senderUid, String text) {
        MessageNotice notice = new MessageNotice();
        notice.tUserInfo = new SenderInfo();
        notice.tUserInfo.lUid = senderUid;
        notice.tUserInfo.sNickName = "viewer";
        notice.lRoomId = roomId;
        notice.sContent = text;
        return notice;
    }

    /** Delivery happens on the main looper. */
    private boolean dispatch(TubePacket packet) {
        // The return value only says whether the packet was routed; delivery to the bus is queued
        // on the main looper.
        boolean accepted = dispatcher.dispatchMessage(packet);
        // Without this idle, posted would still be empty when the assertions run.
        ShadowLooper.idleMainLooper();
        return accepted;
    }

    @Test
    public void aChatLineOfTheOpenRoomReachesTheRoom() {
        // 101400 is chat uri 1400 plus the 100000 offset.
        assertTrue(dispatch(downPacket(101400, chat(ROOM, VIEWER, "hello"))));

        assertEquals(1, posted.size());
        LivingRoomMessageEvent event = posted.get(0);
        // The type is read straight from the event; the same routing gives type 1 to a uid -1
        // sender in the next test.
        assertEquals(2, event.type);
        assertEquals(ROOM, event.roomId);
        assertEquals("hello", event.messageNotice.sContent);
        List<LivingRoomMessageEvent> kept = LivingRoomManager.getInstance().getRoomMessages(ROOM);
        // assertSame shows that the room's list holds the very event that was posted, as its last
        // element.
        assertSame(event, kept.get(kept.size() - 1));
    }

    @Test
    public void chatOfOtherRoomsAndHiddenSendersIsDropped() {
        // The manager is a singleton, so its list may already hold messages; only the size change
        // is checked.
        int kept = LivingRoomManager.getInstance().getRoomMessages(ROOM).size();
        // The packet is still reported as accepted even though the line is dropped, because its
        // uri is routable.
        assertTrue(dispatch(downPacket(101400, chat(ROOM + 1, VIEWER, "elsewhere"))));
        assertTrue(dispatch(downPacket(101400, chat(ROOM, -3, "hidden"))));

        assertTrue(posted.isEmpty());
        assertEquals(kept, LivingRoomManager.getInstance().getRoomMessages(ROOM).size());

        // A uid of -1 is posted, unlike -3; posted was empty before this line, so index 0 is this
        // event.
        dispatch(downPacket(101400, chat(ROOM, -1, "system")));
        assertEquals(1, posted.get(0).type);
    }

    @Test
    public void muteAndKickNoticesBecomeRoomMessages() {
        ForbidUserMessageNotice mute = new ForbidUserMessageNotice();
        mute.lRoomId = ROOM;
        mute.lForbidUid = VIEWER;
        mute.lTimeS = 600;
        mute.sForbidNick = "noisy";
        AnchorKickUserNotice kick = new AnchorKickUserNotice();
        kick.lRoomId = ROOM;
        kick.lUid = VIEWER;
        kick.sNick = "noisy";
        int kept = LivingRoomManager.getInstance().getRoomMessages(ROOM).size();

        // Uris 1500 and 1514 plus the offset; both are posted in dispatch order.
        dispatch(downPacket(101500, mute));
        dispatch(downPacket(101514, kick));

        assertEquals(2, posted.size());
        assertEquals(8, posted.get(0).type);
        // lTimeS maps to forbidSeconds and sForbidNick to targetName; for the kick, lUid becomes
        // userId.
        assertEquals(600, posted.get(0).forbidSeconds);
        assertEquals("noisy", posted.get(0).targetName);
        assertEquals(15, posted.get(1).type);
        assertEquals(VIEWER, posted.get(1).userId);
        // Both notices are also appended to the room's kept list, not only posted.
        assertEquals(kept + 2, LivingRoomManager.getInstance().getRoomMessages(ROOM).size());
    }

    @Test
    public void packetsThatCannotBeRoutedAreRefused() {
        // a down packet uri under 10000 (no offset), an unmapped uri and an unknown command
        assertFalse(dispatch(downPacket(1400, chat(ROOM, VIEWER, "raw"))));
        // 109999 has the offset, but 9999 maps to no notice, so the dispatcher returns false.
        assertFalse(dispatch(downPacket(109999, chat(ROOM, VIEWER, "unmapped"))));
        TubePacket unknown = downPacket(101400, chat(ROOM, VIEWER, "x"));
        // The payload stays valid and only the command changes, so the refusal comes from
        // serviceId alone.
        unknown.serviceId = 99999;
        assertFalse(dispatch(unknown));

        // None of the three refused packets reached the bus.
        assertTrue(posted.isEmpty());
    }
}
