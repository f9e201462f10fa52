/*
 * Maintains the rows behind the messages tab from the message stream: addMessageToSession runs
 * after a message is stored and refreshSessionForMessage after one is deleted. Both route every
 * change to a stranger or bottle row through refreshFolderOf, so each folder entry stays a rebuilt
 * summary of its members. The remaining methods read pages and unread state for display, or
 * rewrite names, flags and counters, and any write that can touch a folder member ends with a
 * folder rebuild. The two message hooks are synchronized on the singleton because each one reads a
 * row, changes its counters and writes the row back.
 */
package com.dallevex.omhcg.model.db.dao;

import android.text.TextUtils;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.db.table.MessageSession_;
import com.dallevex.omhcg.util.EventBusUtil;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The conversation list of the current user, one {@link MessageSession} row per entry of the
 * messages tab. Process-wide singleton; every call resolves the box through DBManager, so it
 * follows whichever user store is open.
 *
 * <p>Session ids: a one-to-one conversation is keyed on the peer's uid and a group chat (type 7)
 * on its group id. The entries that gather many senders have fixed ids: {@link #APPLY_SESSION_ID}
 * for friend requests (type 4), {@link #STRANGER_FOLDER_ID} for the strangers folder (type 5),
 * {@link #BOTTLE_FOLDER_ID} for the bottles folder (type 10), {@link #SUBSCRIPTION_SESSION_ID} for
 * room subscriptions (type 11) and {@link #ATTENTION_SESSION_ID} for attention notices (type 12).
 *
 * <p>Session types: 1 official, 2 friend chat, 3 stranger chat, 4 friend requests, 5 strangers
 * folder, 6 friend with game records, 7 group, 8 bottle chat, 9 bottle friend chat, 10 bottles
 * folder, 11 subscriptions, 12 attention. Types 3 and 8 are not listed on the first level; their
 * folders (5 and 10) stand for them there. A new message in a folder member raises both the
 * member's unread and its unvisibleUnread (not yet seen through the folder); the folder's own
 * unvisibleUnread is the sum of its members' and is rebuilt after every member change.
 */
public class MsgSessionDao {

    public static final long APPLY_SESSION_ID = 1L;
    public static final long STRANGER_FOLDER_ID = 2L;
    public static final long BOTTLE_FOLDER_ID = 3L;
    public static final long SUBSCRIPTION_SESSION_ID = 4L;
    public static final long ATTENTION_SESSION_ID = 5L;

    public static final int TYPE_OFFICIAL = 1;
    public static final int TYPE_FRIEND = 2;
    public static final int TYPE_STRANGER = 3;
    public static final int TYPE_APPLY = 4;
    public static final int TYPE_STRANGER_FOLDER = 5;
    public static final int TYPE_GAME_RECORD = 6;
    public static final int TYPE_GROUP = 7;
    public static final int TYPE_BOTTLE = 8;
    public static final int TYPE_BOTTLE_FRIEND = 9;
    public static final int TYPE_BOTTLE_FOLDER = 10;
    public static final int TYPE_SUBSCRIPTION = 11;
    public static final int TYPE_ATTENTION = 12;

    /** Rows per page of {@link #querySessionsByPage(int)} and {@link #querySessionsByTypePage}. */
    public static final int PAGE_SIZE = 20;

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads. The lock is only taken while the field is still null.
     */
    private static volatile MsgSessionDao instance;

    public static MsgSessionDao getInstance() {
        if (instance == null) {
            synchronized (MsgSessionDao.class) {
                if (instance == null) {
                    instance = new MsgSessionDao();
                }
            }
        }
        return instance;
    }

    private MsgSessionDao() {
    }

    private Box<MessageSession> getBox() {
        return DBManager.getInstance().getUserBox(MessageSession.class);
    }

    // ---- single rows ----

    public MessageSession getSessionById(long id) {
        return getBox().get(id);
    }

    /**
     * Inserts or replaces the row with the session's id. A folder member also rebuilds its folder,
     * so clearing a stranger's unread shows in the strangers entry.
     */
    public void addSession(MessageSession session) {
        if (session == null) {
            return;
        }
        getBox().put(session);
        // refreshFolderOf ignores every type except 3 and 8, so for all other types only the put
        // happens.
        refreshFolderOf(session.sessionType);
    }

    /** Same as {@link #addSession}. */
    public void saveSession(MessageSession session) {
        addSession(session);
    }

    public void saveSessions(Collection<MessageSession> sessions) {
        if (sessions == null || sessions.isEmpty()) {
            return;
        }
        // Stored in one put, after which each folder is rebuilt at most once. For example, fifty
        // stranger rows cause one stranger-folder rebuild instead of fifty.
        getBox().put(new ArrayList<>(sessions));
        boolean strangers = false;
        boolean bottles = false;
        for (MessageSession session : sessions) {
            strangers |= session.sessionType == TYPE_STRANGER;
            bottles |= session.sessionType == TYPE_BOTTLE;
        }
        if (strangers) {
            refreshFolder(TYPE_STRANGER);
        }
        if (bottles) {
            refreshFolder(TYPE_BOTTLE);
        }
    }

    /** Writes the session only when a row with its id already exists. */
    public void updateSession(MessageSession session) {
        if (session == null) {
            return;
        }
        // Read first so that the old type is known, and so that this method never creates a row
        // that was missing.
        MessageSession old = getBox().get(session.id);
        if (old == null) {
            return;
        }
        getBox().put(session);
        // The type may have changed, e.g. a stranger who became a friend leaves the folder.
        refreshFolderOf(old.sessionType);
        // When the type changed between member types, both folders are refreshed; for example, a
        // type 3 row saved as type 8 updates both the strangers and the bottles entries.
        if (old.sessionType != session.sessionType) {
            refreshFolderOf(session.sessionType);
        }
    }

    public void removeSession(MessageSession session) {
        if (session == null) {
            return;
        }
        deleteSession(session.id);
    }

    /** Removes the row and rebuilds the folder it belonged to. */
    public void deleteSession(long id) {
        // Fetched before removal because the old type decides what else must change. An unknown id
        // removes nothing further.
        MessageSession old = getBox().get(id);
        getBox().remove(id);
        if (old != null) {
            if (old.sessionType == TYPE_STRANGER_FOLDER || old.sessionType == TYPE_BOTTLE_FOLDER) {
                // Removing a folder removes what it stands for.
                removeByType(old.sessionType == TYPE_STRANGER_FOLDER ? TYPE_STRANGER : TYPE_BOTTLE);
            } else {
                refreshFolderOf(old.sessionType);
            }
        }
    }

    /** Removes only the row itself; used for group sessions, which belong to no folder. */
    public void deleteSessionWithoutReset(long id) {
        getBox().remove(id);
    }

    /**
     * {@link #deleteSession(long)}, then asks the messages tab to reload (event 53) at once rather
     * than waiting for the table observer.
     */
    public void deleteSessionAndRefresh(long id) {
        deleteSession(id);
        EventBusUtil.postEvent(53);
    }

    /**
     * Writes a new name and avatar into the one-to-one session with this uid. Nothing happens for
     * a non-positive uid, null values, a group or fixed entry, or when nothing changed.
     */
    public void updateSessionUserInfo(long uid, String nickName, String avatarUrl) {
        if (uid <= 0 || nickName == null || avatarUrl == null) {
            return;
        }
        // A peer session's id is the peer's uid (see sessionIdOf), so the uid doubles as the row
        // key.
        MessageSession session = getBox().get(uid);
        if (session == null || !isPeerSession(session.sessionType)) {
            return;
        }
        if (nickName.equals(session.nickName) && avatarUrl.equals(session.avatarUrl)) {
            return;
        }
        session.nickName = nickName;
        session.avatarUrl = avatarUrl;
        // Going through addSession rebuilds the stranger or bottle folder, whose avatar is copied
        // from its newest member.
        addSession(session);
    }

    // ---- pages ----

    /**
     * One page of the first level of the messages tab, newest first: everything except folder
     * members (types 3 and 8). Page numbering starts at 0.
     */
    public List<MessageSession> querySessionsByPage(int page) {
        // The (long) cast applies before the multiplication, so the offset is computed in long. A
        // negative page reads as 0, and page 2 starts at row 40 and returns at most 20 rows.
        return getBox().query()
                .notEqual(MessageSession_.sessionType, TYPE_STRANGER)
                .and().notEqual(MessageSession_.sessionType, TYPE_BOTTLE)
                .order(MessageSession_.createTime, QueryBuilder.DESCENDING)
                .build().find((long) Math.max(page, 0) * PAGE_SIZE, PAGE_SIZE);
    }

    /** One page of the sessions of one type, newest first. Page numbering starts at 0. */
    public List<MessageSession> querySessionsByTypePage(int type, int page) {
        return getBox().query()
                .equal(MessageSession_.sessionType, type)
                .order(MessageSession_.createTime, QueryBuilder.DESCENDING)
                .build().find((long) Math.max(page, 0) * PAGE_SIZE, PAGE_SIZE);
    }

    /** The newest session of the type, or null. */
    public MessageSession getFirstSessionByType(int type) {
        return getBox().query()
                .equal(MessageSession_.sessionType, type)
                .order(MessageSession_.createTime, QueryBuilder.DESCENDING)
                .build().findFirst();
    }

    /**
     * Ordered newest first; refreshFolder relies on this when it takes element 0 as the newest
     * member.
     */
    private List<MessageSession> findByType(int type) {
        return getBox().query()
                .equal(MessageSession_.sessionType, type)
                .order(MessageSession_.createTime, QueryBuilder.DESCENDING)
                .build().find();
    }

    // ---- unread ----

    /**
     * Sum of the unread counts that the messages tab shows as a number: official, friend, friend
     * request, game record, group and bottle-friend sessions. Folders, their members and the
     * subscription / attention entries only light a dot (see the has* checks).
     */
    public Long getTotalUnreadCount() {
        // Only rows with unread above zero are fetched. The sum is built in a long and boxed on
        // return, so an empty result gives 0.
        List<MessageSession> sessions = getBox().query()
                .in(MessageSession_.sessionType, new int[]{TYPE_OFFICIAL, TYPE_FRIEND, TYPE_APPLY,
                        TYPE_GAME_RECORD, TYPE_GROUP, TYPE_BOTTLE_FRIEND})
                .and().greater(MessageSession_.unread, 0L)
                .build().find();
        long total = 0;
        for (MessageSession session : sessions) {
            total += session.unread;
        }
        return total;
    }

    /** True when some stranger conversation still has unread messages. */
    public boolean hasUnreadStrangerSession() {
        return hasUnread(TYPE_STRANGER);
    }

    /** True when some stranger conversation has messages not yet seen through the folder. */
    public boolean hasUnvisibleUnreadType3() {
        // Unlike hasUnread, this tests unvisibleUnread, which clearUnvisibleUnreadForType3 resets
        // while leaving unread in place.
        return getBox().query()
                .equal(MessageSession_.sessionType, TYPE_STRANGER)
                .and().greater(MessageSession_.unvisibleUnread, 0L)
                .build().findFirst() != null;
    }

    public boolean hasUnreadType8Session() {
        return hasUnread(TYPE_BOTTLE);
    }

    public boolean hasUnreadType11Session() {
        return hasUnread(TYPE_SUBSCRIPTION);
    }

    public boolean hasUnreadType12Session() {
        return hasUnread(TYPE_ATTENTION);
    }

    private boolean hasUnread(int type) {
        // findFirst stops at one match, because only existence matters here and not the count.
        return getBox().query()
                .equal(MessageSession_.sessionType, type)
                .and().greater(MessageSession_.unread, 0L)
                .build().findFirst() != null;
    }

    /**
     * Marks every folder member (stranger and bottle conversations) read, unread and
     * unvisibleUnread alike, then rebuilds both folders. Used by "mark read" on a folder.
     */
    public void clearUnreadForType3() {
        clearMembers(true);
    }

    /**
     * Clears only unvisibleUnread of the folder members: the user has opened the folder and seen
     * which conversations are new, but has not read them yet.
     */
    public void clearUnvisibleUnreadForType3() {
        clearMembers(false);
    }

    private void clearMembers(boolean alsoUnread) {
        List<MessageSession> changed = new ArrayList<>();
        for (int type : new int[]{TYPE_STRANGER, TYPE_BOTTLE}) {
            for (MessageSession session : findByType(type)) {
                // Rows already at zero are skipped so that only changed rows are written. With
                // alsoUnread false, a row with unread 3 and unvisibleUnread 0 is left untouched.
                if (session.unvisibleUnread > 0 || (alsoUnread && session.unread > 0)) {
                    session.unvisibleUnread = 0;
                    if (alsoUnread) {
                        session.unread = 0;
                    }
                    changed.add(session);
                }
            }
        }
        if (!changed.isEmpty()) {
            getBox().put(changed);
        }
        // Both folders are rebuilt even when nothing changed, so their unvisibleUnread sums are
        // recomputed from the stored members every time.
        refreshFolder(TYPE_STRANGER);
        refreshFolder(TYPE_BOTTLE);
    }

    /** The group session no longer shows the "@me" mark. */
    public void clearAtMeFlag(long groupId) {
        MessageSession session = getBox().get(groupId);
        // Writes only when the flag is set, so clearing an already cleared session causes no
        // write.
        if (session != null && session.isAtMe) {
            session.isAtMe = false;
            getBox().put(session);
        }
    }

    /** Sessions with an AI peer (aiType != 0) are marked read. */
    public void markAiSessionsRead() {
        List<MessageSession> sessions = getBox().query()
                .notEqual(MessageSession_.aiType, 0L)
                .build().find();
        List<MessageSession> changed = new ArrayList<>();
        for (MessageSession session : sessions) {
            if (session.unread > 0 || session.unvisibleUnread > 0) {
                session.unread = 0;
                session.unvisibleUnread = 0;
                changed.add(session);
            }
        }
        // Folders are rebuilt only when some row changed. The query matches any session type, so
        // stranger or bottle rows can be among the changed ones, and their unvisibleUnread feeds
        // the folder sums.
        if (!changed.isEmpty()) {
            getBox().put(changed);
            refreshFolder(TYPE_STRANGER);
            refreshFolder(TYPE_BOTTLE);
        }
    }

    // ---- messages ----

    /**
     * Brings the session of a just stored message up to date: creates it if needed, takes over the
     * message as last message when it is not older than the current one, and counts it as unread
     * when it came from the peer. Friend requests recount their unread from the stored requests.
     */
    public synchronized void addMessageToSession(Message msg) {
        if (msg == null) {
            return;
        }
        // The type is worked out before the id because the id depends on it: friend requests,
        // subscriptions and attention notices share one fixed row each, and every other type uses
        // the message's userId.
        int type = sessionTypeOf(msg);
        long id = sessionIdOf(msg, type);
        MessageSession session = getBox().get(id);
        boolean isNew = session == null;
        if (isNew) {
            session = new MessageSession();
            session.id = id;
        } else if ((session.sessionType == TYPE_GAME_RECORD || session.sessionType == TYPE_BOTTLE_FRIEND)
                && (type == TYPE_FRIEND || type == TYPE_STRANGER || type == TYPE_BOTTLE)) {
            // A conversation already promoted (game records, bottle friend) keeps its kind.
            type = session.sessionType;
        }
        // An oldType of 0 marks a new row. For example, an existing stranger row (3) that receives
        // a message mapping to 2 leaves the stranger folder, so the folder of the old type and the
        // folder of the new type are both refreshed below.
        int oldType = isNew ? 0 : session.sessionType;
        session.sessionType = type;

        // Equal times count as newer, so of two messages stamped alike the later call wins. An
        // older message still counts toward unread but does not replace the preview.
        boolean latest = isNew || msg.createTime >= session.createTime;
        if (latest) {
            session.createTime = msg.createTime;
            session.userId = msg.userId;
            session.msgType = msg.msgType;
            session.msgContentType = msg.msgContentType;
            session.sendFrom = msg.sendFrom;
            session.aiType = msg.aiType;
            fillDisplay(session, msg, type);
        }

        // Friend-request unread is recounted from the stored requests rather than incremented, so
        // it matches MsgDao's count after every request. Other types add one per peer message, and
        // the user's own messages leave the counters unchanged.
        if (type == TYPE_APPLY) {
            session.unread = MsgDao.getInstance().countUnreadApplies();
        } else if (msg.sendFrom == Message.SEND_FROM_PEER) {
            session.unread++;
            if (type == TYPE_STRANGER || type == TYPE_BOTTLE) {
                session.unvisibleUnread++;
            }
        }
        // Written before the folder refresh, because refreshFolder reads the members back from the
        // box.
        getBox().put(session);
        if (oldType != 0 && oldType != type) {
            refreshFolderOf(oldType);
        }
        // For friends, groups and fixed entries, refreshFolderOf does nothing.
        refreshFolderOf(type);
    }

    /**
     * After a message was deleted: the session takes over the newest remaining message of the
     * conversation, or disappears when none is left. A null message changes nothing.
     */
    public synchronized void refreshSessionForMessage(Message msg) {
        if (msg == null) {
            return;
        }
        int type = sessionTypeOf(msg);
        long id = sessionIdOf(msg, type);
        MessageSession session = getBox().get(id);
        // If there is no row for the conversation, there is nothing to refresh and no row is
        // created.
        if (session == null) {
            return;
        }
        Message last = findLastMessage(session);
        // When no message is left, the row goes through deleteSession, which also rebuilds a
        // stranger or bottle folder.
        if (last == null) {
            deleteSession(id);
            return;
        }
        session.createTime = last.createTime;
        session.userId = last.userId;
        session.msgType = last.msgType;
        session.msgContentType = last.msgContentType;
        session.sendFrom = last.sendFrom;
        fillDisplay(session, last, session.sessionType);
        // Friend requests recount unread as in addMessageToSession; other types keep their
        // counters after a deletion.
        if (session.sessionType == TYPE_APPLY) {
            session.unread = MsgDao.getInstance().countUnreadApplies();
        }
        getBox().put(session);
        refreshFolderOf(session.sessionType);
    }

    /**
     * Each fixed entry looks up its latest message by the same msgType and msgContentType pairs
     * that sessionTypeOf maps to it (4, 5 with 26, 5 with 25). Every other row reads one message
     * of its own conversation, keyed by session id.
     */
    private Message findLastMessage(MessageSession session) {
        switch (session.sessionType) {
            case TYPE_APPLY:
                return first(MsgDao.getInstance().loadByType(4, false, 1));
            case TYPE_SUBSCRIPTION:
                return first(MsgDao.getInstance().loadByTypeAndContent(5, 26));
            case TYPE_ATTENTION:
                return first(MsgDao.getInstance().loadByTypeAndContent(5, 25));
            default:
                List<Message> page = MsgDao.getInstance().loadMessages(session.id, 0, 1);
                // With a limit of 1, the last element is the only one. A null or empty page means
                // the conversation has no messages.
                return page == null || page.isEmpty() ? null : page.get(page.size() - 1);
        }
    }

    private static Message first(List<Message> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The session type a message belongs to, after MsgDao.prepareMessage has settled msgType. */
    static int sessionTypeOf(Message msg) {
        // For example, msgType 5 with msgContentType 26 gives type 11, with 25 gives type 12, and
        // with any other content type gives type 2; unknown msgTypes also fall to 2. Types 6, 7
        // and 9 are never returned here.
        switch (msg.msgType) {
            case 1:
                return TYPE_OFFICIAL;
            case 3:
                return TYPE_STRANGER;
            case 4:
                return TYPE_APPLY;
            case 5:
                if (msg.msgContentType == 26) {
                    return TYPE_SUBSCRIPTION;
                } else if (msg.msgContentType == 25) {
                    return TYPE_ATTENTION;
                }
                return TYPE_FRIEND;
            case 20:
                // A bottle from someone who is not a friend (friends' bottles became type 2).
                return TYPE_BOTTLE;
            default:
                return TYPE_FRIEND;
        }
    }

    /**
     * Only the three fixed entries ignore the message. Every other type, including strangers and
     * bottles, shares the id space of user ids.
     */
    static long sessionIdOf(Message msg, int type) {
        switch (type) {
            case TYPE_APPLY:
                return APPLY_SESSION_ID;
            case TYPE_SUBSCRIPTION:
                return SUBSCRIPTION_SESSION_ID;
            case TYPE_ATTENTION:
                return ATTENTION_SESSION_ID;
            default:
                return msg.userId;
        }
    }

    /**
     * Fixed entries (4, 5, 10, 11, 12) and groups (7) are excluded, so profile updates never
     * rename them.
     */
    private static boolean isPeerSession(int type) {
        return type == TYPE_OFFICIAL || type == TYPE_FRIEND || type == TYPE_STRANGER
                || type == TYPE_GAME_RECORD || type == TYPE_BOTTLE || type == TYPE_BOTTLE_FRIEND;
    }

    private void fillDisplay(MessageSession session, Message msg, int type) {
        // Fixed entries take a localized title and drop faceFrame, while one-to-one rows take the
        // message's profile.
        switch (type) {
            case TYPE_APPLY:
                session.nickName = getString(R.string.base_session_friend_requests);
                session.msgContent = getString(R.string.base_notification_friend_request, msg.nickName);
                // Overrides the msgContentType that the caller has just copied from the message.
                session.msgContentType = 1;
                session.avatarUrl = msg.avatarUrl;
                session.faceFrame = null;
                break;
            case TYPE_SUBSCRIPTION:
                session.nickName = getString(R.string.base_session_subscriptions);
                session.msgContent = getString(R.string.base_session_subscription_content, msg.nickName);
                session.avatarUrl = msg.avatarUrl;
                session.faceFrame = null;
                break;
            case TYPE_ATTENTION:
                session.nickName = getString(R.string.base_session_attention);
                session.msgContent = msg.msgContent;
                session.avatarUrl = msg.avatarUrl;
                session.faceFrame = null;
                break;
            default:
                // One-to-one: the message carries the peer's profile, in both directions.
                if (!TextUtils.isEmpty(msg.nickName)) {
                    session.nickName = msg.nickName;
                }
                if (!TextUtils.isEmpty(msg.avatarUrl)) {
                    session.avatarUrl = msg.avatarUrl;
                }
                if (msg.faceFrame != null) {
                    session.faceFrame = msg.faceFrame;
                }
                // Unlike the name and avatar above, which keep their stored values when the
                // message's are empty, the content is replaced even when it is null or empty.
                session.msgContent = msg.msgContent;
                break;
        }
    }

    // ---- folders ----

    private void refreshFolderOf(int memberType) {
        if (memberType == TYPE_STRANGER || memberType == TYPE_BOTTLE) {
            refreshFolder(memberType);
        }
    }

    /**
     * Rebuilds the folder entry of a member type from its members: the newest member's last
     * message and time, and the sum of the members' unvisibleUnread. The folder is removed when it
     * has no members left.
     */
    private void refreshFolder(int memberType) {
        // For example, members with unvisibleUnread 2, 0 and 3, whose newest member has nickName
        // "Ann" and content "hi", give a folder with unvisibleUnread 5, unread 0 and preview "Ann:
        // hi". A null content gives "Ann: ", and an empty nickName gives just the content.
        long folderId = memberType == TYPE_STRANGER ? STRANGER_FOLDER_ID : BOTTLE_FOLDER_ID;
        int folderType = memberType == TYPE_STRANGER ? TYPE_STRANGER_FOLDER : TYPE_BOTTLE_FOLDER;
        List<MessageSession> members = findByType(memberType);
        // With no members left, the folder row is deleted, so the folder disappears from the first
        // level.
        if (members.isEmpty()) {
            getBox().remove(folderId);
            return;
        }
        MessageSession newest = members.get(0);
        long unvisible = 0;
        for (MessageSession member : members) {
            unvisible += member.unvisibleUnread;
        }
        // An existing folder row is reused, so any field not set below keeps its stored value.
        MessageSession folder = getBox().get(folderId);
        if (folder == null) {
            folder = new MessageSession();
            folder.id = folderId;
        }
        folder.sessionType = folderType;
        folder.userId = newest.userId;
        folder.createTime = newest.createTime;
        folder.msgType = newest.msgType;
        folder.msgContentType = newest.msgContentType;
        folder.sendFrom = newest.sendFrom;
        folder.avatarUrl = newest.avatarUrl;
        folder.faceFrame = null;
        folder.nickName = getString(memberType == TYPE_STRANGER
                ? R.string.base_session_strangers : R.string.base_session_bottles);
        folder.msgContent = TextUtils.isEmpty(newest.nickName) ? newest.msgContent
                : newest.nickName + ": " + (newest.msgContent == null ? "" : newest.msgContent);
        folder.unvisibleUnread = unvisible;
        // Folder unread stays 0, and getTotalUnreadCount also skips types 5 and 10, so only the
        // members' own rows and the has* checks report their unread.
        folder.unread = 0;
        getBox().put(folder);
    }

    private void removeByType(int type) {
        List<MessageSession> sessions = findByType(type);
        if (!sessions.isEmpty()) {
            // Removed in one call. Nothing rebuilds the folder afterwards; deleteSession has
            // already removed it.
            getBox().remove(sessions);
        }
    }

    private static String getString(int resId, Object... args) {
        try {
            // Any failure in resolving or formatting the resource yields an empty string, so the
            // session is still written, only with an empty title or preview.
            return BaseApp.getInstance().getString(resId, args);
        } catch (Exception e) {
            return "";
        }
    }
}
