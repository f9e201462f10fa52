/*
 * Stores chats and friend requests through MsgDao and reads the resulting sessions back through
 * MsgSessionDao. This shows that MsgDao keeps the conversation list up to date as a side effect of
 * each add, delete or save. Whether a peer is a friend depends on a saved UserInfo: friends get a
 * session of type 2, strangers get type 3 behind one folder of type 5, and requests get one entry
 * of type 4. Each test starts from empty boxes. A shared clock gives every message and request a
 * later time than the one before, so "newest" follows the order in which they were built.
 */
package com.dallevex.omhcg.model.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserRelaApply;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.db.table.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list of the messages tab, built from the messages MsgDao stores: one entry per
 * peer, unread counts, strangers gathered in a folder, friend requests in one entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class ConversationListTest {

    private static final long FRIEND = 100L;

    /**
     * Both DAOs are singletons shared across tests, which is why emptyStore clears their boxes
     * before each one.
     */
    private final MsgDao messages = MsgDao.getInstance();
    private final MsgSessionDao sessions = MsgSessionDao.getInstance();
    /**
     * Each message or request advances the clock by a second, so the first one built gets
     * 1_700_000_001_000 and the next 1_700_000_002_000.
     */
    private long clock = 1_700_000_000_000L;

    @Before
    public void emptyStore() {
        // The user store has to be open before getUserBox can return its boxes.
        DBManager.getInstance().openUserBoxStore();
        // Messages, sessions and friends are all removed, so no test sees another test's
        // conversations or friendships.
        DBManager.getInstance().getUserBox(Message.class).removeAll();
        DBManager.getInstance().getUserBox(MessageSession.class).removeAll();
        DBManager.getInstance().getUserBox(UserInfo.class).removeAll();
    }

    /**
     * Builds a text chat message for peer. sendFrom says who wrote it, and only messages from the
     * peer count as unread.
     */
    private Message chat(long peer, int sendFrom, String text) {
        Message msg = new Message();
        msg.userId = peer;
        msg.nickName = "user" + peer;
        msg.msgType = 2;
        msg.msgContentType = 1;
        msg.msgContent = text;
        msg.sendFrom = sendFrom;
        msg.createTime = clock += 1000;
        return msg;
    }

    /**
     * Saving a UserInfo for uid is what makes that peer a friend here. Peers never saved, as in
     * strangersAreGatheredInOneFolder, become strangers.
     */
    private void befriend(long uid) {
        UserInfo user = new UserInfo();
        user.id = uid;
        user.nickName = "user" + uid;
        UserDao.getInstance().saveUser(user);
    }

    @Test
    public void friendChatShowsLastMessageAndCountsOnlyIncoming() {
        befriend(FRIEND);
        messages.addMessage(chat(FRIEND, Message.SEND_FROM_PEER, "hi"));
        messages.addMessage(chat(FRIEND, Message.SEND_FROM_PEER, "are you there"));
        messages.addMessage(chat(FRIEND, Message.SEND_FROM_ME, "yes"));

        // Two messages from the peer and one from me: the session shows the latest content, "yes",
        // and counts only the two incoming ones as unread.
        MessageSession session = sessions.getSessionById(FRIEND);
        assertNotNull(session);
        assertEquals(2, session.sessionType);
        assertEquals("yes", session.msgContent);
        assertEquals(2, session.unread);
        assertEquals(Long.valueOf(2), sessions.getTotalUnreadCount());

        // Page 0 of the top-level list holds this one session, keyed by the peer's id.
        List<MessageSession> page = sessions.querySessionsByPage(0);
        assertEquals(1, page.size());
        assertEquals(FRIEND, page.get(0).id);
    }

    @Test
    public void aPulledPageCountsEveryUnreadMessageAndShowsTheNewest() {
        befriend(FRIEND);
        befriend(FRIEND + 1);
        Message older = chat(FRIEND, Message.SEND_FROM_PEER, "older");
        Message newer = chat(FRIEND, Message.SEND_FROM_PEER, "newer");
        // Friend 100's page comes oldest first.
        messages.addMessages(new ArrayList<>(java.util.Arrays.asList(older, newer)));
        Message first = chat(FRIEND + 1, Message.SEND_FROM_PEER, "first");
        Message last = chat(FRIEND + 1, Message.SEND_FROM_PEER, "last");
        // Friend 101's page comes newest first. The session must still show "last", the message
        // with the later createTime, not whichever came last in the list.
        messages.addMessages(new ArrayList<>(java.util.Arrays.asList(last, first)));

        // a page may come oldest or newest first
        for (long peer : new long[]{FRIEND, FRIEND + 1}) {
            MessageSession session = sessions.getSessionById(peer);
            assertEquals(2, session.unread);
            assertEquals(peer == FRIEND ? "newer" : "last", session.msgContent);
        }
        // The total unread is 2 + 2 across both friends.
        assertEquals(Long.valueOf(4), sessions.getTotalUnreadCount());
    }

    @Test
    public void strangersAreGatheredInOneFolder() {
        // Neither peer is saved as a friend, so both chats become stranger conversations.
        messages.addMessage(chat(200L, Message.SEND_FROM_PEER, "hello"));
        messages.addMessage(chat(201L, Message.SEND_FROM_PEER, "hey"));

        // Non-friends' chats become stranger conversations (type 3), listed behind the folder.
        List<MessageSession> firstLevel = sessions.querySessionsByPage(0);
        assertEquals(1, firstLevel.size());
        MessageSession folder = firstLevel.get(0);
        // The folder's unread shows up only in unvisibleUnread, and the total below stays 0, so
        // stranger messages never add to the total unread.
        assertEquals(5, folder.sessionType);
        assertEquals(2, folder.unvisibleUnread);
        assertEquals(2, sessions.querySessionsByTypePage(3, 0).size());
        assertEquals(Long.valueOf(0), sessions.getTotalUnreadCount());

        // Opening the folder: the new ones were seen, but are not read yet.
        sessions.clearUnvisibleUnreadForType3();
        assertEquals(0, sessions.getSessionById(folder.id).unvisibleUnread);
        assertFalse(sessions.hasUnvisibleUnreadType3());
        assertTrue(sessions.hasUnreadStrangerSession());

        // "Mark read" on the folder.
        sessions.clearUnreadForType3();
        assertFalse(sessions.hasUnreadStrangerSession());
    }

    @Test
    public void friendRequestsShareOneEntryCountingTheUnreadOnes() {
        ArrayList<UserRelaApply> applies = new ArrayList<>();
        // Two live requests with isDelete 0 create one request entry at APPLY_SESSION_ID with an
        // unread count of 2.
        applies.add(apply(300L, 0));
        applies.add(apply(301L, 0));
        messages.saveApplies(applies);

        MessageSession requests = sessions.getSessionById(MsgSessionDao.APPLY_SESSION_ID);
        assertNotNull(requests);
        assertEquals(4, requests.sessionType);
        assertEquals(2, requests.unread);

        ArrayList<UserRelaApply> withdrawn = new ArrayList<>();
        withdrawn.add(apply(300L, 1));
        // A later save that marks request 300 deleted lowers the count on the same entry to 1
        // instead of adding a new entry.
        messages.saveApplies(withdrawn);
        assertEquals(1, sessions.getSessionById(MsgSessionDao.APPLY_SESSION_ID).unread);
    }

    private UserRelaApply apply(long uid, int isDelete) {
        UserRelaApply apply = new UserRelaApply();
        apply.userMini = new UserMini();
        apply.userMini.uid = uid;
        apply.userMini.nickName = "user" + uid;
        // Requests use the same clock, so each one is later than the last.
        apply.applyTime = clock += 1000;
        apply.isDelete = isDelete;
        return apply;
    }

    @Test
    public void deletingTheLastMessageRemovesTheConversation() {
        befriend(FRIEND);
        Message first = chat(FRIEND, Message.SEND_FROM_PEER, "first");
        Message second = chat(FRIEND, Message.SEND_FROM_PEER, "second");
        messages.addMessage(first);
        messages.addMessage(second);

        // Deleting the newest message makes the session show the one before it.
        messages.deleteMessage(second);
        assertEquals("first", sessions.getSessionById(FRIEND).msgContent);

        // When its last message is deleted, the session is removed entirely, so the lookup returns
        // null.
        messages.deleteMessage(first);
        assertNull(sessions.getSessionById(FRIEND));
    }
}
