/*
 * Describes the GroupMessage entity to ObjectBox: its names, entity id 16, eighteen Property
 * handles, the id property, an id getter and the cursor factory. GroupMessageCursor reads each
 * Property's id from here to label the values it puts, and queries use the same static handles.
 * Every EntityInfo method returns a static constant, so any instance gives the same answers.
 * __INSTANCE is created before the properties because each Property is built with it.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GroupMessage". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GroupMessage_ implements EntityInfo<GroupMessage> {

    public static final String __DB_NAME = "GroupMessage";

    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "GroupMessage";

    public static final Class<GroupMessage> __ENTITY_CLASS = GroupMessage.class;

    // Leave INSTANCE above the properties: they rely on INSTANCE being initialized by JVM.
    public static final GroupMessage_ __INSTANCE = new GroupMessage_();

    /**
     * The arguments are this info object, the position in __ALL_PROPERTIES, the model property id,
     * the Java type and the name; only id adds true and its column name, which marks it as the id
     * property.
     */
    public static final Property<GroupMessage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<GroupMessage> createTime = new Property<>(__INSTANCE, 1, 2, long.class, "createTime");

    public static final Property<GroupMessage> userId = new Property<>(__INSTANCE, 2, 3, long.class, "userId");

    public static final Property<GroupMessage> nickName = new Property<>(__INSTANCE, 3, 4, String.class, "nickName");

    public static final Property<GroupMessage> avatarUrl = new Property<>(__INSTANCE, 4, 5, String.class, "avatarUrl");

    /**
     * From here on, position and model id differ: faceFrame is at position 5 with id 15,
     * memberType is at 7 with id 16, and at and isAtMe use ids 17 and 19. Cursors label values by
     * id, not by position.
     */
    public static final Property<GroupMessage> faceFrame = new Property<>(__INSTANCE, 5, 15, String.class, "faceFrame");

    public static final Property<GroupMessage> sex = new Property<>(__INSTANCE, 6, 6, int.class, "sex");

    public static final Property<GroupMessage> memberType = new Property<>(__INSTANCE, 7, 16, int.class, "memberType");

    public static final Property<GroupMessage> groupId = new Property<>(__INSTANCE, 8, 8, long.class, "groupId");

    public static final Property<GroupMessage> msgId = new Property<>(__INSTANCE, 9, 9, long.class, "msgId");

    public static final Property<GroupMessage> msgType = new Property<>(__INSTANCE, 10, 10, int.class, "msgType");

    public static final Property<GroupMessage> value = new Property<>(__INSTANCE, 11, 11, String.class, "value");

    public static final Property<GroupMessage> payloadJson = new Property<>(__INSTANCE, 12, 12, String.class, "payloadJson");

    public static final Property<GroupMessage> gameStatus = new Property<>(__INSTANCE, 13, 13, int.class, "gameStatus");

    public static final Property<GroupMessage> sendState = new Property<>(__INSTANCE, 14, 14, int.class, "sendState");

    public static final Property<GroupMessage> at = new Property<>(__INSTANCE, 15, 17, String.class, "at");

    public static final Property<GroupMessage> isAtMe = new Property<>(__INSTANCE, 16, 19, boolean.class, "isAtMe");

    public static final Property<GroupMessage> nobleLevel = new Property<>(__INSTANCE, 17, 20, int.class, "nobleLevel");

    /**
     * The array order equals each Property's position argument, from 0 for id up to 17 for
     * nobleLevel. The three transient fields of GroupMessage have no entry here and are never
     * stored.
     */
    @SuppressWarnings("unchecked")
    public static final Property<GroupMessage>[] __ALL_PROPERTIES = new Property[]{
            id,
            createTime,
            userId,
            nickName,
            avatarUrl,
            faceFrame,
            sex,
            memberType,
            groupId,
            msgId,
            msgType,
            value,
            payloadJson,
            gameStatus,
            sendState,
            at,
            isAtMe,
            nobleLevel
    };

    public static final Property<GroupMessage> __ID_PROPERTY = id;

    @Internal
    static final GroupMessage_.GroupMessageIdGetter __ID_GETTER = new GroupMessage_.GroupMessageIdGetter();

    @Internal
    static final class GroupMessageIdGetter implements IdGetter<GroupMessage> {
        @Override
        public long getId(GroupMessage object) {
            // Reads the field directly; a null object throws NullPointerException, and 0 means the
            // object has not been put yet.
            return object.id;
        }
    }

    /**
     * The nested Factory of GroupMessageCursor builds a new cursor each time the store asks for
     * one.
     */
    public static final CursorFactory<GroupMessage> __CURSOR_FACTORY = new GroupMessageCursor.Factory();

    @Override
    public Class<GroupMessage> getEntityClass() {
        return GroupMessage.class;
    }

    @Override
    public int getEntityId() {
        // Repeats the literal in __ENTITY_ID; the two must stay equal.
        return 16;
    }

    @Override
    public String getEntityName() {
        return "GroupMessage";
    }

    @Override
    public String getDbName() {
        return "GroupMessage";
    }

    @Override
    public Property<GroupMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupMessage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
