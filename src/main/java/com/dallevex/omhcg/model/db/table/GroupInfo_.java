/*
 * Describes the GroupInfo entity to ObjectBox: its names, entity id 18, eleven Property handles,
 * the id property, an id getter and a cursor factory. Queries use the static Property fields as
 * handles, and the EntityInfo methods return those same static objects to the store, so every
 * instance gives identical answers. Declaration order matters: __INSTANCE must exist before any
 * Property is built with it, and __ALL_PROPERTIES can only list properties declared above it.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GroupInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GroupInfo_ implements EntityInfo<GroupInfo> {

    public static final String __DB_NAME = "GroupInfo";

    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "GroupInfo";

    public static final Class<GroupInfo> __ENTITY_CLASS = GroupInfo.class;

    // Leave INSTANCE above the properties: they rely on INSTANCE being initialized by JVM.
    public static final GroupInfo_ __INSTANCE = new GroupInfo_();

    /**
     * Each Property takes this info object, its position in __ALL_PROPERTIES, its model property
     * id, its Java type and its name; the trailing true and "id" mark it as the id property. Model
     * ids need not follow positions: ename sits at position 1 but has id 3.
     */
    public static final Property<GroupInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<GroupInfo> ename = new Property<>(__INSTANCE, 1, 3, String.class, "ename");

    public static final Property<GroupInfo> iconUrl = new Property<>(__INSTANCE, 2, 4, String.class, "iconUrl");

    public static final Property<GroupInfo> brief = new Property<>(__INSTANCE, 3, 5, String.class, "brief");

    public static final Property<GroupInfo> typeId = new Property<>(__INSTANCE, 4, 6, int.class, "typeId");

    public static final Property<GroupInfo> recom = new Property<>(__INSTANCE, 5, 7, int.class, "recom");

    public static final Property<GroupInfo> allowMemInvite = new Property<>(__INSTANCE, 6, 8, int.class, "allowMemInvite");

    public static final Property<GroupInfo> memberLimit = new Property<>(__INSTANCE, 7, 9, int.class, "memberLimit");

    public static final Property<GroupInfo> masterId = new Property<>(__INSTANCE, 8, 10, long.class, "masterId");

    public static final Property<GroupInfo> creator = new Property<>(__INSTANCE, 9, 11, long.class, "creator");

    public static final Property<GroupInfo> notificationOn = new Property<>(__INSTANCE, 10, 13, boolean.class, "notificationOn");

    /**
     * Positions here match each Property's second constructor argument, from id at 0 through
     * notificationOn at 10.
     */
    @SuppressWarnings("unchecked")
    public static final Property<GroupInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            ename,
            iconUrl,
            brief,
            typeId,
            recom,
            allowMemInvite,
            memberLimit,
            masterId,
            creator,
            notificationOn
    };

    public static final Property<GroupInfo> __ID_PROPERTY = id;

    @Internal
    static final GroupInfo_.GroupInfoIdGetter __ID_GETTER = new GroupInfo_.GroupInfoIdGetter();

    @Internal
    static final class GroupInfoIdGetter implements IdGetter<GroupInfo> {
        @Override
        public long getId(GroupInfo object) {
            // Reads the public id field directly, so a null object throws NullPointerException.
            return object.id;
        }
    }

    /**
     * The store obtains GroupInfo cursors through this factory from GroupInfoCursor.
     */
    public static final CursorFactory<GroupInfo> __CURSOR_FACTORY = new GroupInfoCursor.Factory();

    @Override
    public Class<GroupInfo> getEntityClass() {
        return GroupInfo.class;
    }

    @Override
    public int getEntityId() {
        // Repeats the literal in __ENTITY_ID instead of referring to it, so the two must be kept
        // equal.
        return 18;
    }

    @Override
    public String getEntityName() {
        return "GroupInfo";
    }

    @Override
    public String getDbName() {
        return "GroupInfo";
    }

    @Override
    public Property<GroupInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
