/*
 * Describes GroupMsgUnsyncRecord to ObjectBox: its names, entity id 17, three Property handles,
 * the id property, an id getter and the cursor factory. GroupMsgUnsyncRecordCursor reads the
 * lastSyncTime and count ids from here when it puts, and queries can use the same handles. All
 * EntityInfo methods return static constants. __INSTANCE is created first because each Property is
 * built with it.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GroupMsgUnsyncRecord". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GroupMsgUnsyncRecord_ implements EntityInfo<GroupMsgUnsyncRecord> {

    public static final String __DB_NAME = "GroupMsgUnsyncRecord";

    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "GroupMsgUnsyncRecord";

    public static final Class<GroupMsgUnsyncRecord> __ENTITY_CLASS = GroupMsgUnsyncRecord.class;

    // Leave INSTANCE above the properties: they rely on INSTANCE being initialized by JVM.
    public static final GroupMsgUnsyncRecord_ __INSTANCE = new GroupMsgUnsyncRecord_();

    /**
     * The arguments are this info object, the position in __ALL_PROPERTIES, the model property id,
     * the Java type and the name; the extra true and "id" mark the id property. Here positions 0
     * to 2 map to ids 1 to 3.
     */
    public static final Property<GroupMsgUnsyncRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<GroupMsgUnsyncRecord> lastSyncTime = new Property<>(__INSTANCE, 1, 2, long.class, "lastSyncTime");

    public static final Property<GroupMsgUnsyncRecord> count = new Property<>(__INSTANCE, 2, 3, long.class, "count");

    /**
     * The order must follow the position arguments: id, then lastSyncTime, then count.
     */
    @SuppressWarnings("unchecked")
    public static final Property<GroupMsgUnsyncRecord>[] __ALL_PROPERTIES = new Property[]{
            id,
            lastSyncTime,
            count
    };

    public static final Property<GroupMsgUnsyncRecord> __ID_PROPERTY = id;

    @Internal
    static final GroupMsgUnsyncRecord_.GroupMsgUnsyncRecordIdGetter __ID_GETTER = new GroupMsgUnsyncRecord_.GroupMsgUnsyncRecordIdGetter();

    @Internal
    static final class GroupMsgUnsyncRecordIdGetter implements IdGetter<GroupMsgUnsyncRecord> {
        @Override
        public long getId(GroupMsgUnsyncRecord object) {
            // Reads the field directly, so a null object throws NullPointerException.
            return object.id;
        }
    }

    /**
     * The store obtains cursors for this entity through this factory.
     */
    public static final CursorFactory<GroupMsgUnsyncRecord> __CURSOR_FACTORY = new GroupMsgUnsyncRecordCursor.Factory();

    @Override
    public Class<GroupMsgUnsyncRecord> getEntityClass() {
        return GroupMsgUnsyncRecord.class;
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID.
        return 17;
    }

    @Override
    public String getEntityName() {
        return "GroupMsgUnsyncRecord";
    }

    @Override
    public String getDbName() {
        return "GroupMsgUnsyncRecord";
    }

    @Override
    public Property<GroupMsgUnsyncRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupMsgUnsyncRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupMsgUnsyncRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupMsgUnsyncRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
