/*
 * Stores chat Message rows in an ObjectBox box obtained from DBManager, and keeps MsgSessionDao in
 * step when messages are added or deleted. Every add and update first goes through prepareMessage,
 * which may rewrite msgType based on friendship and, for content type 11, create a missing
 * UserInfo. Single and batch adds then push each message into its session, while deleteMessage
 * asks MsgSessionDao to refresh. Apply records from UserRelaApply are stored as msgType 4 rows,
 * reusing an existing row for the same uid. The query helpers filter on userId, msgType,
 * msgContentType and sendFrom, and page results by createTime.
 */
package com.dallevex.omhcg.model.db.dao;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.json.JsonUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.hcg.UserRelaApply;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.Message_;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.entity.GroupInviteMsgEntity;
import com.dallevex.omhcg.presenter.FriendPresenter;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgDao {
    private static MsgDao instance = null;

    private MsgDao(){}

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static MsgDao getInstance() {
        if (instance == null) {
            synchronized (MsgDao.class) {
                if (instance == null) {
                    instance = new MsgDao();
                }
            }
        }
        return instance;
    }

    /**
     * The box is fetched from DBManager on every call instead of being cached, so each operation
     * uses whatever box DBManager returns at that moment.
     */
    private Box<Message> getMessageBox() {
        DBManager manager = DBManager.getInstance();
        return manager.getUserBox(Message.class);
    }

    /**
     * Returns null when the user has no rows; with several rows, no ordering is applied to choose
     * one.
     */
    public Message findByUserId(long userId) {
        return getMessageBox().query().equal(Message_.userId, userId).build().findFirst();
    }

    /**
     * True when at least one row for the user has sendFrom 2 and content type 1, 2 or 3;
     * hasOutgoingMessage runs the same test with sendFrom 1.
     */
    public boolean hasIncomingMessage(long userId) {
        return getMessageBox().query().equal(Message_.userId, userId)
                .and().equal(Message_.sendFrom, 2L)
                .and().in(Message_.msgContentType, new int[]{2, 1, 3})
                .build().findFirst() != null;
    }

    public boolean hasOutgoingMessage(long userId) {
        return getMessageBox().query().equal(Message_.userId, userId)
                .and().equal(Message_.sendFrom, 1L)
                .and().in(Message_.msgContentType, new int[]{2, 1, 3})
                .build().findFirst() != null;
    }

    public Message findByUserIdAndType(long userId, int type) {
        return getMessageBox().query()
                .equal(Message_.userId, userId)
                .and().equal(Message_.msgType, (long) type)
                .build().findFirst();
    }

    /**
     * Cursor paging: a positive start keeps only rows strictly older than it, sorts them newest
     * first (flag 1), takes count and reverses them to oldest first; e.g. times 10,20,30,40 with
     * start 35 and count 2 give 30,20, returned as 20,30. A start of zero or less returns the
     * newest count rows.
     */
    public List<Message> loadMessages(long userId, long start, int count) {
        QueryBuilder<Message> queryBuilder = getMessageBox().query()
                .equal(Message_.userId, userId);
        if (start > 0) {
            queryBuilder = queryBuilder.and()
                    .less(Message_.createTime, start);
        }
        List<Message> result = queryBuilder
                .order(Message_.createTime, 1)
                .build().find(0L, count);
        Collections.reverse(result);
        return result;
    }

    /**
     * Only the first row found for the user is updated, and it is written only if the name or
     * avatar actually changed; a non-positive id or null arguments make this a no-op.
     */
    public void updateUserInfo(long userId, String nickName, String headUrl) {
        if (userId > 0 && nickName != null && headUrl != null) {
            Message message = findByUserId(userId);
            if (message == null) {
                return;
            }
            boolean isSame = true;
            if (!headUrl.equals(message.avatarUrl)) {
                message.avatarUrl = headUrl;
                isSame = false;
            }
            if (!nickName.equals(message.nickName)) {
                message.nickName = nickName;
                isSame = false;
            }

            if (!isSame) {
                getMessageBox().put(message);
            }
        }
    }

    /**
     * prepareMessage runs before put so the stored msgType already reflects friendship, and the
     * session is updated after the row is saved; a null msg only logs.
     */
    public void addMessage(Message msg) {
        LogUtils.tag("dao").d("add begin");
        if (msg != null) {
            prepareMessage(msg);
            getMessageBox().put(msg);
            MsgSessionDao.getInstance().addMessageToSession(msg);
        }
        LogUtils.tag("dao").d("add end");
    }

    /**
     * msgType 20 becomes 2 for a friend, and msgType 2 becomes 3 for a non-friend unless the
     * content type is 11; the two branches are exclusive because each checks the type before it is
     * rewritten.
     */
    public void prepareMessage(Message msg) {
        if (msg == null) {
            return;
        }

        if (msg.msgType == 20
                && FriendPresenter.isFriend(msg.userId)) {
            msg.msgType = 2;
        } else if (msg.msgType == 2
                && msg.msgContentType != 11
                && !FriendPresenter.isFriend(msg.userId)) {
            msg.msgType = 3;
        }

        // For content type 11, a UserInfo is built from the message's own name, avatar and frame,
        // but only if no user with that id is stored yet.
        if (msg.msgContentType == 11) {
            if (UserDao.getInstance().getUserById(msg.userId) != null) {
                return;
            }
            UserInfo user = new UserInfo();
            user.id = msg.userId;
            user.avatarUrl = msg.avatarUrl;
            user.faceFrame = msg.faceFrame;
            user.nickName = msg.nickName;

            UserDao.getInstance().addUser(user);
        }
    }

    public void updateMessage(Message msg) {
        if (msg != null) {
            prepareMessage(msg);
            getMessageBox().put(msg);
        }
    }

    public void addMessages(List<Message> out) {
        if (out != null && !out.isEmpty()) {
            LogUtils.tag("dao").d("addAll begin");
            for (Message msg : out) {
                prepareMessage(msg);
            }
            // Every message is prepared first and then saved in a single put of the whole list.
            getMessageBox().put(out);
            // 从列表末尾开始逐条更新会话
            for (int size = out.size() - 1; size >= 0; size--) {
                MsgSessionDao.getInstance().addMessageToSession(out.get(size));
            }
            LogUtils.tag("dao").d("addAll end");
        }
    }

    /**
     * The session refresh runs even when msg is null, which also happens when deleteMessageById
     * finds no row for the id.
     */
    public void deleteMessage(Message msg) {
        if (msg != null) {
            getMessageBox().remove(msg);
        }
        MsgSessionDao.getInstance().refreshSessionForMessage(msg);
    }

    public void deleteMessageById(long id) {
        if (id > 0) {
            Message msg = getMessageBox().get(id);
            deleteMessage(msg);
        }
    }

    /**
     * Deletes every row for the user except msgType 4 apply rows; MsgSessionDao is not notified,
     * as with the other bulk removals below.
     */
    public void removeApplyMessagesByUser(long userId) {
        getMessageBox().query()
                .equal(Message_.userId, userId)
                .and().notEqual(Message_.msgType, 4L)
                .build().remove();
    }

    public void removeByMessageType(int messageType) {
        getMessageBox().query()
                .equal(Message_.msgType, (long) messageType)
                .build().remove();
    }

    public void removeByContentType(int msgType){
        getMessageBox().query()
                .equal(Message_.msgContentType, (long) msgType)
                .build().remove();
    }

    public void removeAllApplies() {
        List<Message> messageList = getMessageBox().query()
                .equal(Message_.msgType, 4L)
                .build().find();
        if (messageList != null && messageList.size() > 0) {
            getMessageBox().remove(messageList);
        }
    }

    /**
     * page is zero-based and results are newest first; page 2 with size 20 skips 40 rows.
     */
    public List<Message> loadApplyPage(int page, int size) {
        return getMessageBox().query()
                .equal(Message_.msgType, 4L)
                .order(Message_.createTime, 1)
                .build().find(page * size, size);
    }

    public long countByType(int type) {
        return getMessageBox().query()
                .equal(Message_.msgType, (long) type)
                .build().count();
    }

    /**
     * reverseOrder true sorts oldest first (the default ascending order), false sorts newest
     * first; a size of zero or less returns every match.
     */
    public List<Message> loadByType(int type, boolean reverseOrder, int size) {
        QueryBuilder<Message> builder = getMessageBox().query()
                .equal(Message_.msgType, (long) type);
        Query<Message> query = (reverseOrder ? builder
                .order(Message_.createTime) : builder
                .order(Message_.createTime, 1))
                .build();
        if (size > 0) {
            return query.find(0L, size);
        } else {
            return query.find();
        }
    }

    /**
     * isDelete equal to 1 removes the user's existing apply row, if any; otherwise the apply is
     * built and added, which also updates its session. Null entries or entries without userMini
     * are skipped.
     */
    public void saveApplies(ArrayList<UserRelaApply> applys) {
        if (applys == null || applys.isEmpty()) {
            return;
        }
        for (UserRelaApply apply : applys) {
            if (apply == null || apply.userMini == null) {
                continue;
            }
            if (apply.isDelete == 1) {
                Message msg = findByUserIdAndType(apply.userMini.uid, 4);
                if (msg != null) {
                    deleteMessage(msg);
                }
            } else {
                addMessage(buildApplyMessage(apply));
            }
        }
    }

    /**
     * Reusing the stored row keeps its id, so put overwrites it instead of adding a second apply
     * row for the same uid. unread is reset to 1 on every call, and the whole apply is kept as
     * JSON in payloadJson.
     */
    private Message buildApplyMessage(UserRelaApply apply) {
        if (apply == null || apply.userMini == null) {
            return null;
        }
        Message msg = findByUserIdAndType(apply.userMini.uid, 4);
        if (msg == null) {
            msg = new Message();
        }
        msg.unread = 1;
        msg.msgType = 4;
        msg.sendFrom = 2;
        msg.userId = apply.userMini.uid;
        msg.avatarUrl = apply.userMini.avatarUrl;
        msg.faceFrame = apply.userMini.faceFrame;
        msg.createTime = apply.applyTime;
        msg.msgContentType = 1;
        msg.nickName = apply.userMini.nickName;
        msg.payloadJson = JsonUtils.toJson(apply);
        return msg;
    }

    /**
     * Synchronized on the singleton, like the next two methods, so these counts and updates don't
     * interleave with each other.
     */
    public synchronized long countUnreadApplies() {
        return getMessageBox().query().equal(Message_.msgType, 4L)
                .and().equal(Message_.unread, 1L)
                .build().count();
    }

    public synchronized void markAppliesRead() {
        List<Message> msgs = getMessageBox().query().equal(Message_.msgType, 4L)
                .and().equal(Message_.unread, 1L)
                .build().find();
        if (msgs != null && msgs.size() > 0) {
            for (Message message : msgs) {
                message.unread = 0;
            }
            getMessageBox().put(msgs);
        }
    }

    /**
     * The stored fields cannot filter by group, so each sent-from-2 content-type-16 row's payload
     * is parsed and matched on group.groupId. Rows with an empty payload are skipped, and the
     * matches are removed in one call without a session refresh.
     */
    public synchronized void removeGroupInvites(long groupId) {
        Query<Message> query = getMessageBox().query().equal(Message_.msgType, 2L)
                .equal(Message_.msgContentType, 16L)
                .equal(Message_.sendFrom, 2L)
                .order(Message_.createTime)
                .build();
        List<Message> res = new ArrayList<>();
        List<Message> lst = query.find();
        if (CollectionUtils.isEmpty(lst)) {
            return;
        }
        for (Message msg : lst) {
            if (TextUtils.isEmpty(msg.payloadJson)) {
                continue;
            }
            GroupInviteMsgEntity e = JsonUtils.parseJson(msg.payloadJson, GroupInviteMsgEntity.class);
            if (e.group.groupId == groupId) {
                res.add(msg);
            }
        }
        if (!CollectionUtils.isEmpty(res)) {
            getMessageBox().remove(res);
        }
    }

    /**
     * Only rows with sendFrom 2 are returned, newest first.
     */
    public List<Message> loadByTypeAndContent(int type, int contentType) {
        return getMessageBox().query().equal(Message_.msgType, (long) type)
                .equal(Message_.msgContentType, (long) contentType)
                .equal(Message_.sendFrom, 2L)
                .order(Message_.createTime, 1)
                .build().find();
    }

    /**
     * A null list is ignored, and sessions are not refreshed.
     */
    public void removeMessages(List<Message> out) {
        if (out != null) {
            getMessageBox().remove(out);
        }
    }
}
