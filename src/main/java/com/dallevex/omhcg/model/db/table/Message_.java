/*
 * Describes the Message entity to ObjectBox: its names, entity id 6, the cursor factory whose
 * cursors write messages, an id reader, and one Property per stored field. Queries use the
 * Property fields, and MessageCursor copies their model ids into its own constants. The store
 * reaches everything through __INSTANCE and the EntityInfo getters, which return the static fields
 * as they are. Because static fields initialize in textual order, __INSTANCE must precede the
 * properties, and those must precede __ALL_PROPERTIES and __ID_PROPERTY.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Message". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Message_ implements EntityInfo<Message> {

    public static final String __DB_NAME = "Message";

    /**
     * Store model entity id that ties this class to the stored Message rows.
     */
    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "Message";

    public static final Class<Message> __ENTITY_CLASS = Message.class;

    public static final CursorFactory<Message> __CURSOR_FACTORY = new MessageCursor.Factory();

    @Internal
    static final MessageIdGetter __ID_GETTER = new MessageIdGetter();

    public final static Message_ __INSTANCE = new Message_();

    /**
     * The arguments are owner, ordinal, model property id, type and name, and the trailing true
     * and "id" mark the id property and its database name. The 18 properties use each id from 1 to
     * 18 exactly once.
     */
    public final static Property<Message> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Message> createTime = new Property<>(__INSTANCE, 1, 2, long.class, "createTime");
    public final static Property<Message> userId = new Property<>(__INSTANCE, 2, 3, long.class, "userId");
    public final static Property<Message> nickName = new Property<>(__INSTANCE, 3, 4, String.class, "nickName");
    public final static Property<Message> avatarUrl = new Property<>(__INSTANCE, 4, 5, String.class, "avatarUrl");
    /**
     * faceFrame has ordinal 5 but id 17, so from sendFrom to aiType each id equals its ordinal (6
     * to 16). nobleLevel then has ordinal 17 and id 18.
     */
    public final static Property<Message> faceFrame = new Property<>(__INSTANCE, 5, 17, String.class, "faceFrame");
    public final static Property<Message> sendFrom = new Property<>(__INSTANCE, 6, 6, int.class, "sendFrom");
    public final static Property<Message> msgType = new Property<>(__INSTANCE, 7, 7, int.class, "msgType");
    public final static Property<Message> msgContentType = new Property<>(__INSTANCE, 8, 8, int.class, "msgContentType");
    public final static Property<Message> msgContent = new Property<>(__INSTANCE, 9, 9, String.class, "msgContent");
    public final static Property<Message> payloadJson = new Property<>(__INSTANCE, 10, 10, String.class, "payloadJson");
    public final static Property<Message> sendState = new Property<>(__INSTANCE, 11, 11, int.class, "sendState");
    public final static Property<Message> unread = new Property<>(__INSTANCE, 12, 12, int.class, "unread");
    public final static Property<Message> clientTimestamp = new Property<>(__INSTANCE, 13, 13, long.class, "clientTimestamp");
    public final static Property<Message> serverMsgId = new Property<>(__INSTANCE, 14, 14, String.class, "serverMsgId");
    public final static Property<Message> groupInviteState = new Property<>(__INSTANCE, 15, 15, int.class, "groupInviteState");
    public final static Property<Message> aiType = new Property<>(__INSTANCE, 16, 16, int.class, "aiType");
    public final static Property<Message> nobleLevel = new Property<>(__INSTANCE, 17, 18, int.class, "nobleLevel");

    /**
     * Each entry's index must match its ordinal; for example, payloadJson is at index 10 with
     * ordinal 10.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Message>[] __ALL_PROPERTIES = new Property[]{
            id,
            createTime,
            userId,
            nickName,
            avatarUrl,
            faceFrame,
            sendFrom,
            msgType,
            msgContentType,
            msgContent,
            payloadJson,
            sendState,
            unread,
            clientTimestamp,
            serverMsgId,
            groupInviteState,
            aiType,
            nobleLevel
    };

    public final static Property<Message> __ID_PROPERTY = id;

    @Override
    public Class<Message> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<Message>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Message> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Message> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Message> getCursorFactory() {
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
    static final class MessageIdGetter implements IdGetter<Message> {


        @Override
        public long getId(Message entity) {
            // MessageCursor.getMessageId goes through this, and it returns 0 for a message the
            // store has not yet given an id.
            return entity.id;
        }

    }
}
