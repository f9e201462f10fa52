/*
 * Describes the FastLoginUserInfo entity to ObjectBox: its name, model entity id, properties, id
 * getter and cursor factory. The store reads these through the EntityInfo methods, and queries use
 * the static Property fields. The cursor class takes each property's id from here, so these
 * numbers must match the stored model.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity @see {@link FastLoginUserInfo}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class FastLoginUserInfo_ implements EntityInfo<FastLoginUserInfo> {

    public static final String __DB_NAME = "FastLoginUserInfo";

    public static final int __ENTITY_ID = 22;

    public static final String __ENTITY_NAME = "FastLoginUserInfo";

    public static final Class<FastLoginUserInfo> __ENTITY_CLASS = FastLoginUserInfo.class;

    public static final CursorFactory<FastLoginUserInfo> __CURSOR_FACTORY = new FastLoginUserInfoCursor.Factory();

    /**
     * Created before __INSTANCE because static fields initialize in text order; the cursor copies
     * this reference into its own static field.
     */
    @Internal
    static final FastLoginUserInfoIdGetter __ID_GETTER = new FastLoginUserInfoIdGetter();

    /**
     * Must be initialized before the Property fields below, since each of them passes this
     * instance as its owning entity.
     */
    public final static FastLoginUserInfo_ __INSTANCE = new FastLoginUserInfo_();

    /**
     * The arguments are the entity info, position in the class, model property id, Java type and
     * name; the trailing true marks this as the id property.
     */
    public final static Property<FastLoginUserInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<FastLoginUserInfo> udbId = new Property<>(__INSTANCE, 1, 2, String.class, "udbId");

    /**
     * uid sits at position 2 but has property id 7, so position and id are independent, and the
     * cursor writes by id.
     */
    public final static Property<FastLoginUserInfo> uid = new Property<>(__INSTANCE, 2, 7, long.class, "uid");

    public final static Property<FastLoginUserInfo> nickName = new Property<>(__INSTANCE, 3, 3, String.class, "nickName");

    public final static Property<FastLoginUserInfo> avatarUrl = new Property<>(__INSTANCE, 4, 4, String.class, "avatarUrl");

    public final static Property<FastLoginUserInfo> loginType = new Property<>(__INSTANCE, 5, 5, int.class, "loginType");

    public final static Property<FastLoginUserInfo> phoneNum = new Property<>(__INSTANCE, 6, 6, String.class, "phoneNum");

    public final static Property<FastLoginUserInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            udbId,
            uid,
            nickName,
            avatarUrl,
            loginType,
            phoneNum
    };

    public final static Property<FastLoginUserInfo> __ID_PROPERTY = id;

    @Override
    public Class<FastLoginUserInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "FastLoginUserInfo";
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID, which is a separate literal.
        return 22;
    }

    @Override
    public String getDbName() {
        return "FastLoginUserInfo";
    }

    @Override
    public Property<FastLoginUserInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FastLoginUserInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FastLoginUserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FastLoginUserInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class FastLoginUserInfoIdGetter implements IdGetter<FastLoginUserInfo> {
        @Override
        public long getId(FastLoginUserInfo object) {
            return object.id;
        }
    }
}
