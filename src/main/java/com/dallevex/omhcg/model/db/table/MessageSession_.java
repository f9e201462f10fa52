/*
 * Describes the MessageSession entity to ObjectBox: its names, entity id 7, the cursor factory
 * that writes sessions, an id reader, and one Property per stored field for queries and
 * MessageSessionCursor. The store reaches it through __INSTANCE and the EntityInfo getters, which
 * return the static fields unchanged. Static fields initialize in textual order. So __INSTANCE
 * must come before the Property fields, and those before __ALL_PROPERTIES and __ID_PROPERTY, or
 * they would hold null.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MessageSession". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MessageSession_ implements EntityInfo<MessageSession> {

    public static final String __DB_NAME = "MessageSession";

    /**
     * Store model entity id, which ties this class to the stored MessageSession rows.
     */
    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "MessageSession";

    public static final Class<MessageSession> __ENTITY_CLASS = MessageSession.class;

    public static final CursorFactory<MessageSession> __CURSOR_FACTORY = new MessageSessionCursor.Factory();

    @Internal
    static final MessageSessionIdGetter __ID_GETTER = new MessageSessionIdGetter();

    public final static MessageSession_ __INSTANCE = new MessageSession_();

    /**
     * The second argument is the ordinal, which is the index in __ALL_PROPERTIES. The third is the
     * model property id under which values are stored, and MessageSessionCursor passes it to its
     * collect calls.
     */
    public final static Property<MessageSession> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<MessageSession> createTime = new Property<>(__INSTANCE, 1, 2, long.class, "createTime");
    public final static Property<MessageSession> userId = new Property<>(__INSTANCE, 2, 3, long.class, "userId");
    public final static Property<MessageSession> nickName = new Property<>(__INSTANCE, 3, 4, String.class, "nickName");
    public final static Property<MessageSession> avatarUrl = new Property<>(__INSTANCE, 4, 5, String.class, "avatarUrl");
    /**
     * Ordinal and property id differ here: faceFrame is ordinal 5 but stored under id 16. aiType
     * (ordinal 6, id 15) and isAtMe (ordinal 15, id 17) are the same kind of case. Renumbering
     * these ids to follow the listing order would make the cursor write under ids other than the
     * ones the stored rows hold.
     */
    public final static Property<MessageSession> faceFrame = new Property<>(__INSTANCE, 5, 16, String.class, "faceFrame");
    public final static Property<MessageSession> aiType = new Property<>(__INSTANCE, 6, 15, int.class, "aiType");
    /**
     * From sessionType to unvisibleUnread, each id is one above the one before, running 6 to 13
     * while ordinals run 7 to 14.
     */
    public final static Property<MessageSession> sessionType = new Property<>(__INSTANCE, 7, 6, int.class, "sessionType");
    public final static Property<MessageSession> msgType = new Property<>(__INSTANCE, 8, 7, int.class, "msgType");
    public final static Property<MessageSession> msgContentType = new Property<>(__INSTANCE, 9, 8, int.class, "msgContentType");
    public final static Property<MessageSession> msgContent = new Property<>(__INSTANCE, 10, 9, String.class, "msgContent");
    public final static Property<MessageSession> sendFrom = new Property<>(__INSTANCE, 11, 10, int.class, "sendFrom");
    public final static Property<MessageSession> sendFromMe = new Property<>(__INSTANCE, 12, 11, int.class, "sendFromMe");
    public final static Property<MessageSession> unread = new Property<>(__INSTANCE, 13, 12, long.class, "unread");
    public final static Property<MessageSession> unvisibleUnread = new Property<>(__INSTANCE, 14, 13, long.class, "unvisibleUnread");
    public final static Property<MessageSession> isAtMe = new Property<>(__INSTANCE, 15, 17, boolean.class, "isAtMe");

    /**
     * Each entry's index must equal that property's ordinal; for example, isAtMe is last, at index
     * 15.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MessageSession>[] __ALL_PROPERTIES = new Property[]{
            id,
            createTime,
            userId,
            nickName,
            avatarUrl,
            faceFrame,
            aiType,
            sessionType,
            msgType,
            msgContentType,
            msgContent,
            sendFrom,
            sendFromMe,
            unread,
            unvisibleUnread,
            isAtMe
    };

    public final static Property<MessageSession> __ID_PROPERTY = id;

    @Override
    public Class<MessageSession> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<MessageSession>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MessageSession> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MessageSession> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MessageSession> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class MessageSessionIdGetter implements IdGetter<MessageSession> {


        @Override
        public long getId(MessageSession entity) {
            // Returns the field as it stands, including an id the caller assigned before the first
            // put. MessageSessionCursor.getSessionId reads ids through this.
            return entity.id;
        }

    }
}
