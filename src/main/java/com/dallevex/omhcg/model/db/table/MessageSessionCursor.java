/*
 * Writes MessageSession objects into the store, following the same path MessageCursor uses for
 * messages. The Factory from MessageSession_ builds the cursor, put() goes to putSession, and
 * putSession sends the 15 non-id fields in three collect calls. The last of those calls completes
 * the row and returns its id, which is written back into the entity.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "MessageSession".
 */
public final class MessageSessionCursor extends Cursor {

    private static final MessageSession_.MessageSessionIdGetter idGetter = MessageSession_.__ID_GETTER;

    private final static int __ID_createTime = MessageSession_.createTime.id;
    private final static int __ID_userId = MessageSession_.userId.id;
    private final static int __ID_nickName = MessageSession_.nickName.id;
    private final static int __ID_avatarUrl = MessageSession_.avatarUrl.id;
    private final static int __ID_faceFrame = MessageSession_.faceFrame.id;
    private final static int __ID_aiType = MessageSession_.aiType.id;
    private final static int __ID_sessionType = MessageSession_.sessionType.id;
    private final static int __ID_msgType = MessageSession_.msgType.id;
    private final static int __ID_msgContentType = MessageSession_.msgContentType.id;
    private final static int __ID_msgContent = MessageSession_.msgContent.id;
    private final static int __ID_sendFrom = MessageSession_.sendFrom.id;
    private final static int __ID_sendFromMe = MessageSession_.sendFromMe.id;
    private final static int __ID_unread = MessageSession_.unread.id;
    private final static int __ID_unvisibleUnread = MessageSession_.unvisibleUnread.id;
    private final static int __ID_isAtMe = MessageSession_.isAtMe.id;

    @Override
    public long put(Object entity) {
        return putSession((MessageSession) entity);
    }

    @Override
    public long getId(Object entity) {
        return getSessionId((MessageSession) entity);
    }

    public MessageSessionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MessageSession_.__INSTANCE, boxStore);
    }

    public final long getSessionId(MessageSession m) {
        return idGetter.getId(m);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    public final long putSession(MessageSession entity) {
        String nickName = entity.nickName;
        // A null string gets property id 0, so no value is written for it.
        int __id3 = nickName != null ? __ID_nickName : 0;
        String avatarUrl = entity.avatarUrl;
        int __id4 = avatarUrl != null ? __ID_avatarUrl : 0;
        String faceFrame = entity.faceFrame;
        int __id5 = faceFrame != null ? __ID_faceFrame : 0;
        String msgContent = entity.msgContent;
        int __id11 = msgContent != null ? __ID_msgContent : 0;

        // Flag 1 starts the row with up to four strings, and the key stays 0 until the completing
        // call.
        collect400000(cursor, 0, 1, __id3, nickName, __id4, avatarUrl, __id5,
                faceFrame, __id11, msgContent);
        // No strings remain, so every string and byte-array slot is 0. unread is a long and fills
        // the third long slot, while aiType, sessionType and msgType fill the three int slots.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_createTime, entity.createTime, __ID_userId, entity.userId, __ID_unread, entity.unread, __ID_aiType, entity.aiType, __ID_sessionType, entity.sessionType, __ID_msgType, entity.msgType, 0, 0, 0, 0);

        // Flag 2 completes the row, keyed by entity.id, which the caller may assign.
        // msgContentType and sendFrom are ints widened into long slots. isAtMe has no boolean slot
        // and is passed as 1 or 0.
        return entity.id = collect313311(cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null, __ID_unvisibleUnread, entity.unvisibleUnread, __ID_msgContentType, entity.msgContentType, __ID_sendFrom, entity.sendFrom, __ID_sendFromMe, entity.sendFromMe, __ID_isAtMe, entity.isAtMe ? 1 : 0, 0, 0, 0, 0, 0, 0);
    }

    @Internal
    static final class Factory implements CursorFactory<MessageSession> {
        @Override
        public Cursor<MessageSession> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MessageSessionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
