/*
 * Registers GroupAt with ObjectBox by exposing its names, entity id, Property descriptors, id
 * getter and cursor factory as static singletons that the EntityInfo methods return. GroupAtCursor
 * takes the groupId and createTime property ids from here, and query code can filter on the same
 * fields. __INSTANCE is set before the Property fields, which are constructed with it.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties. Can be used for QueryBuilder and for referencing DB names.
 */
public final class GroupAt_ implements EntityInfo<GroupAt> {

    public static final String __DB_NAME = "GroupAt";
    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "GroupAt";

    public static final Class<GroupAt> __ENTITY_CLASS = GroupAt.class;

    public static final CursorFactory<GroupAt> __CURSOR_FACTORY = new GroupAtCursor.Factory();

	@Internal
    static final GroupAtIdGetter __ID_GETTER = new GroupAtIdGetter();

	public final static GroupAt_ __INSTANCE = new GroupAt_();

	public final static Property<GroupAt> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	/**
	 * Property id 4 differs from ordinal 1, and createTime likewise has id 5 at ordinal 2. Cursors
	 * label stored values with these ids, while the ordinals only give positions in
	 * __ALL_PROPERTIES.
	 */
	public final static Property<GroupAt> groupId = new Property<>(__INSTANCE, 1, 4, long.class, "groupId");

	public final static Property<GroupAt> createTime = new Property<>(__INSTANCE, 2, 5, long.class, "createTime");

	public final static Property<GroupAt>[] __ALL_PROPERTIES = new Property[] {
        id,
        groupId,
        createTime
    };

	public final static Property<GroupAt> __ID_PROPERTY = id;

    @Override
	public Class<GroupAt> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<GroupAt> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
	public Property<GroupAt>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
	public IdGetter<GroupAt> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
	public CursorFactory<GroupAt> getCursorFactory() {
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

    /**
     * Reads the public id field with no checks, so a null object throws a NullPointerException.
     */
    @Internal
    static final class GroupAtIdGetter implements IdGetter<GroupAt> {
        @Override
        public long getId(GroupAt object) {
            return object.id;
        }
    }


}
