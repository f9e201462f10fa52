/*
 * Answers from the native side reach streamManagement.handleStreamEvent as an event type, a
 * request id and marshalled bytes. A callback registered with addReqCb for that id gets the
 * decoded answer once, synchronously, and is then removed. Later answers for the id are posted to
 * the push handlers with the event type as what. Events of type 2000 carry an error code and text
 * for the callback, and unknown types reach no one.
 */
package com.dallevex.sdk.live.streamManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.live.yyproto.Marshallable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Answers of the stream management module reach their request's callback once, then broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamManagementTest {

    /** The room list as the native module hands it over. */
    private static byte[] roomWithOneStream(final String roomId, final String streamName, final long uid) {
        // Fields must be pushed in the order the parser reads them; the test reads 77 back as the
        // stream id, 4 as a key of singleInfo and 1200 as its first H264 bit rate.
        return new Marshallable() {
            @Override
            protected void marshallFields() {
                pushString(roomId);
                pushString("group-" + roomId);
                pushInt(1);
                pushString(streamName);
                pushInt64(uid);
                pushInt(1);
                pushInt64(77L);
                pushInt(1);
                pushInt(4);
                pushInt(1);
                pushInt(1200);
                pushInt(-1);
            }
        }.marshall();
    }

    @Test
    public void streamListGoesToTheRequestCallbackOnceThenToTheHandlers() {
        // A fresh instance per test, so no callback or handler carries over.
        streamManagement management = new streamManagement();
        final List<Object> answers = new ArrayList<>();
        // Keyed by request id 9, the id the first event carries.
        management.addReqCb(9, new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object obj) {
                answers.add(resCode);
                answers.add(obj);
            }
        });
        final List<Message> broadcast = new ArrayList<>();
        // Broadcasts are posted to this handler on the main looper, so they arrive only once the
        // looper is idled.
        management.addPushMsgHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A copy is kept because the looper recycles the original message after
                // handleMessage returns.
                broadcast.add(Message.obtain(msg));
            }
        });

        // Event type 1 with request 9; the callback runs during this call, with no looper idle
        // needed.
        management.handleStreamEvent(1, 9, roomWithOneStream("1001", "s-1", 42L));
        assertEquals(2, answers.size());
        // Result code 0 for a decoded stream list.
        assertEquals(0, answers.get(0));
        SMObject.StreamInfoList list = (SMObject.StreamInfoList) answers.get(1);
        assertEquals("1001", list.roomID);
        assertEquals("group-1001", list.roomGroupID);
        SMObject.SingleStreamInfo info = list.streamInfoList.get("s-1");
        assertEquals(42L, info.uid);
        assertEquals(77L, info.getStreamID());
        assertEquals(1200, info.singleInfo.get(4).getBitRateList().get(0).H264BitRate);

        // The callback was used up: the same request id now reaches the handlers.
        management.handleStreamEvent(1, 9, roomWithOneStream("1002", "s-2", 43L));
        // Runs the broadcast posted for the second event.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, answers.size());
        assertEquals(1, broadcast.size());
        // The broadcast's what is the event type, and obj is the decoded list.
        assertEquals(1, broadcast.get(0).what);
        assertEquals("1002", ((SMObject.StreamInfoList) broadcast.get(0).obj).roomID);
    }

    @Test
    public void requestExceptionHandsTheErrorTypeAndMessageToTheCallback() {
        streamManagement management = new streamManagement();
        final Object[] answer = new Object[2];
        management.addReqCb(3, new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object obj) {
                answer[0] = resCode;
                answer[1] = obj;
            }
        });
        byte[] error = new Marshallable() {
            @Override
            protected void marshallFields() {
                pushInt(408);
                pushString("timeout");
            }
        }.marshall();

        // Type 2000 is decoded as an int code and a string, handed over as resCode and obj.
        management.handleStreamEvent(2000, 3, error);
        assertEquals(408, answer[0]);
        assertEquals("timeout", answer[1]);

        // An unknown event type is only logged.
        answer[0] = null;
        management.addReqCb(4, new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object obj) {
                answer[0] = resCode;
            }
        });
        // Type 77 is unknown, so the callback for request 4 is never called.
        management.handleStreamEvent(77, 4, error);
        assertNull(answer[0]);
    }
}
