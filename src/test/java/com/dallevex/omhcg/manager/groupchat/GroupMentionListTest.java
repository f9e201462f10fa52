/*
 * Sends texts through GroupDataManager.sendTextMsg and reads the at field of the message handed to
 * the chat listener's onMessageSending, the only callback that does anything here. The listener is
 * set in inAChat and removed in leave, so the singleton keeps no listener from one test to the
 * next.
 */
package com.dallevex.omhcg.manager.groupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.model.db.table.GroupMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The at list a group text carries (the users picked with @ in the chat): the uids joined by
 * commas, only the at-all id when everyone is picked, none when nobody is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class GroupMentionListTest {

    private static final long ROOM = 30001L;

    private GroupDataManager groups;
    /** The at list of the message as it went out (a successful send clears it afterwards). */
    private String sentAt;

    @Before
    public void inAChat() {
        groups = GroupDataManager.getInstance();
        UserPrefUtils.setServerId(10001L);
        groups.setChatListener(new GroupDataManager.ChatListener() {
            @Override
            public void onMessagesReceived(long groupId, List<GroupMessage> messages) {
            }

            @Override
            public void onMessageStatusChanged(long groupId, GroupMessage message) {
            }

            @Override
            public void onMessageSending(long groupId, GroupMessage message) {
                sentAt = message.at;
            }
        });
    }

    @After
    public void leave() {
        groups.clearChatListener();
    }

    /** The at list of a text as it goes out (a chat room's, type 2: kept in no store). */
    private String atOf(Long... picked) {
        // Reset to a marker before each send, so a send that never reaches onMessageSending shows
        // as "none sent" rather than as the previous list.
        sentAt = "none sent";
        // A LinkedHashSet keeps the order of the picks, and the joined list follows it.
        groups.sendTextMsg(ROOM, 2, "hi", new LinkedHashSet<>(Arrays.asList(picked)));
        return sentAt;
    }

    @Test
    public void pickedUsersAreJoinedAndAllWins() {
        assertEquals("10002", atOf(10002L));
        // Two uids are joined by a comma with no spaces, in the order they were picked.
        assertEquals("10002,10003", atOf(10002L, 10003L));
        // AT_ALL_UID anywhere among the picks replaces the whole list with that id alone.
        assertEquals(String.valueOf(GroupDataManager.AT_ALL_UID), atOf(10002L, GroupDataManager.AT_ALL_UID, 10003L));
        // No picks give a null at field, not an empty string.
        assertNull(atOf());
    }
}
