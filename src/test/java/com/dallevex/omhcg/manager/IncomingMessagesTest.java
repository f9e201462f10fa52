/*
 * Runs a local BackendServer and has a Peer send four messages of server types 0, 6, 3 and 7 to
 * the logged-in user. It then pulls them through IMService and compares the page its listener
 * receives with what MsgDao keeps. The server id is set before the user store is opened, and the
 * sender is saved in UserDao first. A second pull checks that the first one acknowledged the
 * messages, and stopBackend shuts the server down after each test.
 */
package com.dallevex.omhcg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.ui.im.Peer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;

/**
 * A friend's messages pulled from the server: each kind becomes its local content type, kinds
 * the app doesn't know are dropped, an emoticon magic is shown but not kept, and a pull after the
 * acknowledgement brings nothing again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class IncomingMessagesTest {

    private static final long MIA = 10001L, LEO = 10002L;

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void pulledMessagesAreMappedKeptOrDroppedAndComeOnce() {
        BackendServer.start();
        UserPrefUtils.setServerId(MIA);
        DBManager.getInstance().openUserBoxStore();
        UserInfo leoUser = new UserInfo();
        leoUser.id = LEO;
        leoUser.nickName = "Leo";
        UserDao.getInstance().saveUser(leoUser);

        Peer leo = new Peer(LEO);
        send(leo, 0, "hi Mia");
        // Server type 6 is sent with an empty value and arrives as content type 5.
        send(leo, 6, "");
        send(leo, 3, "a kind the app doesn't know");
        // Type 7 carries a JSON value; it is shown as content type 15 but never stored.
        send(leo, 7, "{\"templateId\":7,\"payload\":\"fireworks\"}");

        // The list is thread-safe because the listener may be called off the test thread, and each
        // call adds a copy of its page so later changes to the passed list don't alter it.
        List<List<Message>> pages = new CopyOnWriteArrayList<>();
        IMService.getInstance().addListener(new IMService.ListenerAdapter() {
            @Override
            public void onMessagesPulled(List<Message> messages, long serverTime, boolean isRefresh) {
                pages.add(new ArrayList<>(messages));
            }
        });
        IMService.getInstance().pullMessages(true);
        // Passes once the listener has delivered at least one page within runUntil's 10-second
        // limit.
        assertTrue("first pull", runUntil(() -> pages.size() >= 1));

        List<Integer> shown = new ArrayList<>();
        for (Message m : pages.get(0)) {
            shown.add(m.msgContentType);
        }
        // text 1, like 5, emoticon magic 15; the unknown kind is gone
        assertEquals("[1, 5, 15]", shown.toString());

        List<Integer> kept = new ArrayList<>();
        for (Message m : MsgDao.getInstance().loadMessages(LEO, 0, 20)) {
            kept.add(m.msgContentType);
        }
        // Only 2 of the 3 shown messages are stored: the emoticon magic is left out, and nothing
        // at all is stored for the unknown kind.
        assertEquals(2, kept.size());
        assertTrue(kept.contains(1) && kept.contains(5));
        assertEquals("a friend's chat", 2, MsgSessionDao.getInstance().getSessionById(LEO).sessionType);

        // acknowledged: the next pull is empty and nothing is stored twice
        IMService.getInstance().pullMessages(true);
        assertTrue("second pull", runUntil(() -> pages.size() >= 2));
        assertEquals(0, pages.get(1).size());
        assertEquals(2, MsgDao.getInstance().loadMessages(LEO, 0, 20).size());
    }

    /**
     * Builds a SendIMMsgReq addressed to MIA with the given server type and value, and sends it as
     * the peer through the backend's sendIMMsg call.
     */
    private static void send(Peer from, int type, String value) {
        SendIMMsgReq req = new SendIMMsgReq();
        req.uid = MIA;
        req.type = type;
        req.value = value;
        from.call("sendIMMsg", req, null);
    }

    /**
     * Polls a condition for up to 10 seconds. Each round runs 50 ms of the main looper so posted
     * callbacks fire, checks the condition, then sleeps 50 ms of real time so background threads
     * can progress. Returns false on timeout; an interrupt sets the flag again and the loop goes
     * on.
     */
    private static boolean runUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }
}
