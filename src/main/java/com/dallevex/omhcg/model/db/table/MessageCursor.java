/*
 * Writes Message objects into an ObjectBox store. Message_.__CURSOR_FACTORY hands the store a
 * Factory, which builds a MessageCursor bound to a transaction, and put() sends each object
 * through putMessage. putMessage pushes the 17 non-id fields to the native cursor in three collect
 * calls, each pairing a property id with a value, and the last call completes the row and returns
 * its id. The property ids are read from the Message_ Property fields, so the two classes must
 * agree.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Message".
 */
public final class MessageCursor extends Cursor {

    private static final Message_.MessageIdGetter idGetter = Message_.__ID_GETTER;

    private final static int __ID_createTime = Message_.createTime.id;
    private final static int __ID_userId = Message_.userId.id;
    private final static int __ID_nickName = Message_.nickName.id;
    private final static int __ID_avatarUrl = Message_.avatarUrl.id;
    private final static int __ID_faceFrame = Message_.faceFrame.id;
    private final static int __ID_sendFrom = Message_.sendFrom.id;
    private final static int __ID_msgType = Message_.msgType.id;
    private final static int __ID_msgContentType = Message_.msgContentType.id;
    private final static int __ID_msgContent = Message_.msgContent.id;
    private final static int __ID_payloadJson = Message_.payloadJson.id;
    private final static int __ID_sendState = Message_.sendState.id;
    private final static int __ID_unread = Message_.unread.id;
    private final static int __ID_clientTimestamp = Message_.clientTimestamp.id;
    private final static int __ID_serverMsgId = Message_.serverMsgId.id;
    private final static int __ID_groupInviteState = Message_.groupInviteState.id;
    private final static int __ID_aiType = Message_.aiType.id;
    private final static int __ID_nobleLevel = Message_.nobleLevel.id;

    @Override
    public long put(Object entity) {
        return putMessage((Message) entity);
    }

    @Override
    public long getId(Object entity) {
        return getMessageId((Message) entity);
    }

    public MessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Message_.__INSTANCE, boxStore);
    }

    public final long getMessageId(Message m) {
        return idGetter.getId(m);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    public final long putMessage(Message entity) {
        String nickName = entity.nickName;
        // A null string gets property id 0, so no value is written for it rather than a null under
        // a real id.
        int __id3 = nickName != null ? __ID_nickName : 0;
        String avatarUrl = entity.avatarUrl;
        int __id4 = avatarUrl != null ? __ID_avatarUrl : 0;
        String faceFrame = entity.faceFrame;
        int __id5 = faceFrame != null ? __ID_faceFrame : 0;
        String msgContent = entity.msgContent;
        int __id9 = msgContent != null ? __ID_msgContent : 0;

        // Flag 1 starts a new row. The key stays 0 because the row id is settled only by the
        // completing call, and up to four strings fit in this call.
        collect400000(cursor, 0, 1, __id3, nickName, __id4, avatarUrl, __id5,
                faceFrame, __id9, msgContent);
        String payloadJson = entity.payloadJson;
        int __id10 = payloadJson != null ? __ID_payloadJson : 0;
        String serverMsgId = entity.serverMsgId;
        int __id14 = serverMsgId != null ? __ID_serverMsgId : 0;
        // Flags 0 continue the same row. The slots are three strings, one byte array, three longs,
        // three ints, one float and one double, and each unused slot gets id 0.
        collect313311(cursor, 0, 0, __id10, payloadJson, __id14, serverMsgId, 0, null, 0, null, __ID_createTime, entity.createTime, __ID_userId, entity.userId, __ID_clientTimestamp, entity.clientTimestamp, __ID_sendFrom, entity.sendFrom, __ID_msgType, entity.msgType, __ID_msgContentType, entity.msgContentType, 0, 0, 0, 0);

        // Flag 2 completes the row keyed by entity.id; when that is 0 the store assigns a new id,
        // which is written back into the entity. sendState, unread and groupInviteState are ints
        // widened into the long slots, because the int slots take only three values.
        return entity.id = collect313311(cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null, __ID_sendState, entity.sendState, __ID_unread, entity.unread, __ID_groupInviteState, entity.groupInviteState, __ID_aiType, entity.aiType, __ID_nobleLevel, entity.nobleLevel, 0, 0, 0, 0, 0, 0);
    }

    @Internal
    static final class Factory implements CursorFactory<Message> {
        @Override
        public Cursor<Message> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MessageCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
