/*
 * Persists group chat messages in the current user's store. Pages are read newest-first from the
 * database and then re-sorted ascending, so each page runs oldest to newest. Saves fill in a
 * missing createTime and log unique-constraint violations instead of throwing. Batch saves fall
 * back to one-by-one puts so that one conflicting message does not block the rest. Other methods
 * select by gameStatus and sendState, delete by group, id or sender, and clear isAtMe flags.
 */
package com.dallevex.omhcg.model.db.dao;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.db.table.GroupMessage_;

import io.objectbox.Box;
import io.objectbox.exception.UniqueViolationException;

import java.util.List;

public class GroupMsgDao {
    public static final String TAG = "GroupMsgDao";


    private static GroupMsgDao instance;

    public static GroupMsgDao getInstance() {
        if (instance == null) {
            synchronized (GroupMsgDao.class) {
                if (instance == null) {
                    instance = new GroupMsgDao();
                }
            }
        }

        return instance;
    }

    private GroupMsgDao() {
    }

    private Box<GroupMessage> getBox() {
        return DBManager.getInstance().getUserBox(GroupMessage.class);
    }

    /**
     * Page 0 with pageSize 20 takes the 20 newest messages, which sortByCreateTime then orders
     * oldest first. Page 1 gives the 20 messages before those.
     */
    public List<GroupMessage> getMessagesPage(long groupId, int page, int pageSize) {
        return sortByCreateTime(getBox().query()
                .equal(GroupMessage_.groupId, groupId)
                .orderDesc(GroupMessage_.createTime)
                .build()
                .find(page * pageSize, pageSize));
    }

    /**
     * Selects rows whose gameStatus is -1. getUnsentMessages narrows this same set to rows with
     * sendState 0.
     */
    public List<GroupMessage> getUnfinishedMessages() {
        return getBox().query()
                .equal(GroupMessage_.gameStatus, -1)
                .build()
                .find();
    }

    public List<GroupMessage> getUnsentMessages() {
        return getBox().query()
                .equal(GroupMessage_.gameStatus, -1)
                .and()
                .equal(GroupMessage_.sendState, 0)
                .build()
                .find();
    }

    /**
     * In-place bubble sort, ascending by createTime, taking O(n²) time. Because it swaps only on
     * strictly greater, messages with equal times keep their order. It mutates and returns the
     * same list, and empty or single-element lists pass through unchanged.
     */
    private List<GroupMessage> sortByCreateTime(List<GroupMessage> messages) {
        int size = messages.size();
        for (int i = 0; i < size - 1; i++) {
            for (int j = 0; j < size - 1 - i; j++) {
                if (messages.get(j).createTime > messages.get(j + 1).createTime) {
                    GroupMessage temp = messages.get(j + 1);
                    messages.set(j + 1, messages.get(j));
                    messages.set(j, temp);
                }
            }
        }
        return messages;
    }

    public long saveMessage(GroupMessage message) {
        if (message != null) {
            // A zero or negative createTime is replaced with the current time. The caller's object
            // is changed as well.
            if (message.createTime <= 0) {
                message.createTime = System.currentTimeMillis();
            }
            try {
                // Returns the id that put assigned or used. Returns 0 when message is null or when
                // a unique violation was logged.
                return getBox().put(message);
            } catch (UniqueViolationException e) {
                LogUtils.tag(TAG).e(e.getMessage());
            }

        }
        return 0;
    }

    public void saveMessages(List<GroupMessage> messages) {
        if (messages != null && messages.size() > 0) {
            try {
                // If the batch hits a unique violation, each message is retried on its own through
                // saveMessage. The others still get stored, and the conflicting ones are only
                // logged.
                getBox().put(messages);
            } catch (UniqueViolationException e) {
                LogUtils.tag(TAG).e(e.getMessage());
                for (GroupMessage message : messages) {
                    saveMessage(message);
                }
            }
        }
    }

    public void deleteMessage(GroupMessage message) {
        if (message != null) {
            getBox().remove(message);
        }
    }

    /**
     * Non-positive ids are ignored. An id with no row makes get return null, which deleteMessage
     * then ignores.
     */
    public void deleteMessageById(long messageId) {
        if (messageId > 0) {
            deleteMessage(getBox().get(messageId));
        }
    }

    public void deleteByGroupId(long groupId) {
        getBox().query()
                .equal(GroupMessage_.groupId, groupId)
                .build()
                .remove();
    }

    /**
     * Loads the group's messages flagged isAtMe, clears the flag on each, and writes them all back
     * in one put. Nothing is written when none match.
     */
    public void clearAtMeByGroup(long groupId) {
        List<GroupMessage> messageList = getBox().query()
                .equal(GroupMessage_.groupId, groupId)
                .and()
                .equal(GroupMessage_.isAtMe, true)
                .build()
                .find();
        if (!CollectionUtils.isEmpty(messageList)) {
            for (GroupMessage message : messageList) {
                message.isAtMe = false;
            }

            getBox().put(messageList);
        }
    }

    /**
     * 删除指定用户的消息
     */
    public void deleteByUserIds(List<Long> toDelete) {
        // Copies the Long ids into a long array for the in() condition. Every message from any
        // listed user is removed, in all groups.
        if (getBox() != null && !CollectionUtils.isEmpty(toDelete)) {
            long[] toDeleteArray = new long[toDelete.size()];
            for (int i = 0; i < toDelete.size(); i++) {
                toDeleteArray[i] = toDelete.get(i);
            }
            try {
                getBox().query().in(GroupMessage_.userId, toDeleteArray)
                        .build().remove();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
