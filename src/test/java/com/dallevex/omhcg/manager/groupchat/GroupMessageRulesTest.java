/*
 * Covers three GroupDataManager steps on an incoming GroupData: isAtMe, buildSessionFromData for
 * the group's conversation row, and toGroupMessage followed by GroupMsgDao.saveMessages. Each test
 * starts with the user id set, the user store open and both the group message box and the session
 * box emptied. Afterwards, the chat listener and the open group are cleared so the singleton's
 * state doesn't reach the next test. setCurrentGroup changes what isAtMe and buildSessionFromData
 * return, so tests call it only after their checks for a closed group.
 */
package com.dallevex.omhcg.manager.groupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.hcg.GroupData;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.dao.GroupMsgDao;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.db.table.MessageSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a group message does on arrival: whether it mentions me, how the group's conversation
 * counts it, and that a message that comes both pushed and pulled is stored once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class GroupMessageRulesTest {

    private static final long ME = 10001L, DICE = 30001L, OWLS = 30002L;

    private GroupDataManager groups;
    /**
     * Counter for message ids: each text call takes the next one, so every built message has its
     * own id and send time.
     */
    private long msgId = 100;

    @Before
    public void loggedInWithAnEmptyStore() {
        // the manager is made before the login (so it fetches nothing), the user id follows
        groups = GroupDataManager.getInstance();
        UserPrefUtils.setServerId(ME);
        DBManager.getInstance().openUserBoxStore();
        DBManager.getInstance().getUserBox(GroupMessage.class).removeAll();
        DBManager.getInstance().getUserBox(MessageSession.class).removeAll();
    }

    @After
    public void closeTheChat() {
        groups.clearChatListener();
        groups.resetCurrentGroup();
    }

    /**
     * Builds a type 1 text from sender 10002 in a type 1 group, with the mention list put in
     * extData2, the field isAtMe reads.
     */
    private GroupData text(long groupId, String value, String mentions) {
        GroupData d = new GroupData();
        d.group = new GroupInfo();
        d.group.groupId = groupId;
        d.group.ename = groupId == DICE ? "Dice lovers" : "Night owls";
        d.group.typeId = 1;
        d.type = 1;
        d.uid = 10002L;
        d.nickName = "Leo";
        d.value = value;
        d.extData2 = mentions;
        d.msgId = ++msgId;
        // The send time grows with msgId, so a message built later has a later send time.
        d.sendTime = 1_700_000_000_000L + msgId;
        return d;
    }

    @Test
    public void mentionsCountForMeOrAllButNotInTheOpenGroup() {
        // A mention list of only -999 counts as at me, just like a list that names ME.
        assertTrue(groups.isAtMe(text(DICE, "all", "-999")));
        // ME found among several comma-separated uids also counts.
        assertTrue(groups.isAtMe(text(DICE, "you two", "10005," + ME)));
        assertTrue(groups.isAtMe(text(DICE, "you", String.valueOf(ME))));
        // A list of other uids only, or an empty one, doesn't count.
        assertFalse(groups.isAtMe(text(DICE, "others", "10005,10006")));
        assertFalse(groups.isAtMe(text(DICE, "none", "")));
        GroupData share = text(DICE, "a share", String.valueOf(ME));
        // The same list that counts for type 1 is ignored for type 6.
        share.type = 6;
        assertFalse(groups.isAtMe(share));

        // While DICE is the open group, its mentions stop counting, but another group's still do.
        groups.setCurrentGroup(DICE, 1);
        assertFalse(groups.isAtMe(text(DICE, "you", String.valueOf(ME))));
        assertTrue(groups.isAtMe(text(OWLS, "you", String.valueOf(ME))));
    }

    @Test
    public void unreadAddsUpPerGroupAndStaysZeroWhileTheGroupIsOpen() {
        // buildSessionFromData reads the group's earlier session from this map and returns the
        // updated one; putting it back each time makes the counts add up.
        Map<Long, MessageSession> sessions = new HashMap<>();
        sessions.put(DICE, groups.buildSessionFromData(sessions, text(DICE, "hi @Mia", String.valueOf(ME))));
        sessions.put(DICE, groups.buildSessionFromData(sessions, text(DICE, "dice?", "")));
        sessions.put(OWLS, groups.buildSessionFromData(sessions, text(OWLS, "late", "")));
        MessageSession dice = sessions.get(DICE);
        // Two messages into DICE give an unread count of 2.
        assertEquals(2, dice.unread);
        // A group's session gets type 7, and its preview is the sender's nickname, a colon and the
        // latest text.
        assertEquals(7, dice.sessionType);
        assertEquals("Leo: dice?", dice.msgContent);
        assertTrue("a mention stays marked until read", dice.isAtMe);
        assertEquals(1, sessions.get(OWLS).unread);
        assertFalse(sessions.get(OWLS).isAtMe);

        // Set before setCurrentGroup; closeTheChat clears it again.
        groups.setChatListener(new GroupDataManager.ChatListener() {
            @Override
            public void onMessagesReceived(long groupId, List<GroupMessage> messages) {
            }

            @Override
            public void onMessageStatusChanged(long groupId, GroupMessage message) {
            }

            @Override
            public void onMessageSending(long groupId, GroupMessage message) {
            }
        });
        groups.setCurrentGroup(DICE, 1);
        // A message into the open group leaves unread at 0. These results aren't put back into the
        // map, so OWLS counts on from its stored 1 and reaches 2.
        assertEquals(0, groups.buildSessionFromData(sessions, text(DICE, "here", "")).unread);
        assertEquals(2, groups.buildSessionFromData(sessions, text(OWLS, "still up", "")).unread);
    }

    @Test
    public void aMessageBothPushedAndPulledIsStoredOnce() {
        GroupData pushed = text(DICE, "first", "");
        GroupData later = text(DICE, "second", "");
        GroupMsgDao store = GroupMsgDao.getInstance();
        // The first save stores only the pushed message.
        store.saveMessages(Arrays.asList(groups.toGroupMessage(pushed, 1)));
        // the pull after a reconnect brings the pushed one again, with the one after it
        store.saveMessages(Arrays.asList(groups.toGroupMessage(pushed, 1), groups.toGroupMessage(later, 1)));

        // Reads the first page of 20 for DICE: 2 rows means the repeated pushed message wasn't
        // stored again, and the rows come oldest first.
        List<GroupMessage> page = store.getMessagesPage(DICE, 0, 20);
        assertEquals(2, page.size());
        assertEquals("first", page.get(0).value);
        assertEquals("second", page.get(1).value);
    }
}
