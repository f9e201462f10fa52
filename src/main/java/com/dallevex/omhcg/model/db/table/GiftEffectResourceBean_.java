/*
 * Holds the ObjectBox metadata for GiftEffectResourceBean: names, entity id, a Property for id and
 * for each of the two string fields, and the shared id getter and cursor factory. The EntityInfo
 * overrides return these unchanged. GiftEffectResourceBeanCursor reads the filename and md5
 * property ids to label its put, and query code can use the same Property fields as criteria.
 * __INSTANCE comes before the Property fields, which are built with it.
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
public final class GiftEffectResourceBean_ implements EntityInfo<GiftEffectResourceBean> {

    public static final String __DB_NAME = "GiftEffectResourceBean";
    public static final int __ENTITY_ID = 21;

    public static final String __ENTITY_NAME = "GiftEffectResourceBean";

    public static final Class<GiftEffectResourceBean> __ENTITY_CLASS = GiftEffectResourceBean.class;

    public static final CursorFactory<GiftEffectResourceBean> __CURSOR_FACTORY = new GiftEffectResourceBeanCursor.Factory();

	@Internal
    static final GiftEffectResourceBeanIdGetter __ID_GETTER = new GiftEffectResourceBeanIdGetter();

	public final static GiftEffectResourceBean_ __INSTANCE = new GiftEffectResourceBean_();

	/**
	 * The trailing true marks this as the id property, the one that __ID_PROPERTY and
	 * getIdProperty return; the other Property fields use the shorter constructor without that
	 * flag.
	 */
	public final static Property<GiftEffectResourceBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	public final static Property<GiftEffectResourceBean> filename = new Property<>(__INSTANCE, 1, 2, String.class, "filename");

	public final static Property<GiftEffectResourceBean> md5 = new Property<>(__INSTANCE, 2, 3, String.class, "md5");

	/**
	 * Each index equals the property's ordinal, from 0 for id through 2 for md5.
	 */
	public final static Property<GiftEffectResourceBean>[] __ALL_PROPERTIES = new Property[] {
        id,
        filename,
        md5
    };

	public final static Property<GiftEffectResourceBean> __ID_PROPERTY = id;

    @Override
	public Class<GiftEffectResourceBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<GiftEffectResourceBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
	public Property<GiftEffectResourceBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
	public IdGetter<GiftEffectResourceBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
	public CursorFactory<GiftEffectResourceBean> getCursorFactory() {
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
     * Returns the raw id field, which the cursor reaches through getId.
     */
    @Internal
    static final class GiftEffectResourceBeanIdGetter implements IdGetter<GiftEffectResourceBean> {
        @Override
        public long getId(GiftEffectResourceBean object) {
            return object.id;
        }
    }


}
