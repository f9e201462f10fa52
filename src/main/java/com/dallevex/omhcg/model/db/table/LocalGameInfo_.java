/*
 * Describes the LocalGameInfo entity to the ObjectBox store: its names, its numeric entity id, the
 * cursor factory used to write objects, an id reader and one Property per stored field. The store
 * and query builders reach all of this through the singleton __INSTANCE and the EntityInfo
 * getters, which only return the static fields. Static fields initialize from top to bottom. So
 * __INSTANCE must stay above the Property fields that pass it, and those must stay above the array
 * and the id alias that collect them.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LocalGameInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LocalGameInfo_ implements EntityInfo<LocalGameInfo> {

    public static final String __DB_NAME = "LocalGameInfo";

    /**
     * Entity id in the store model. The store finds this entity by this number, so changing it
     * points the class at other stored data.
     */
    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "LocalGameInfo";

    public static final Class<LocalGameInfo> __ENTITY_CLASS = LocalGameInfo.class;

    public static final CursorFactory<LocalGameInfo> __CURSOR_FACTORY = new LocalGameInfoCursor.Factory();

    @Internal
    static final LocalGameInfoIdGetter __ID_GETTER = new LocalGameInfoIdGetter();

    /**
     * Must be initialized before the Property fields below, because each one passes it as its
     * owner. If it were moved lower, they would receive null.
     */
    public final static LocalGameInfo_ __INSTANCE = new LocalGameInfo_();

    /**
     * The arguments are owner, ordinal (the position in __ALL_PROPERTIES), model property id, Java
     * type and name. The trailing true and "id" mark this as the id property and give its database
     * name. Here ordinals 0 to 10 run in step with ids 1 to 11.
     */
    public final static Property<LocalGameInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<LocalGameInfo> filename = new Property<>(__INSTANCE, 1, 2, String.class, "filename");
    public final static Property<LocalGameInfo> ename = new Property<>(__INSTANCE, 2, 3, String.class, "ename");
    public final static Property<LocalGameInfo> coverImage = new Property<>(__INSTANCE, 3, 4, String.class, "coverImage");
    public final static Property<LocalGameInfo> playEmode = new Property<>(__INSTANCE, 4, 5, String.class, "playEmode");
    public final static Property<LocalGameInfo> downloadUrl = new Property<>(__INSTANCE, 5, 6, String.class, "downloadUrl");
    public final static Property<LocalGameInfo> gameSize = new Property<>(__INSTANCE, 6, 7, int.class, "gameSize");
    public final static Property<LocalGameInfo> gameMd5 = new Property<>(__INSTANCE, 7, 8, String.class, "gameMd5");
    public final static Property<LocalGameInfo> gameVerName = new Property<>(__INSTANCE, 8, 9, String.class, "gameVerName");
    public final static Property<LocalGameInfo> gameVerCode = new Property<>(__INSTANCE, 9, 10, int.class, "gameVerCode");
    public final static Property<LocalGameInfo> landscape = new Property<>(__INSTANCE, 10, 11, int.class, "landscape");

    /**
     * Each entry's index must equal its ordinal; for example, gameSize sits at index 6 and has
     * ordinal 6.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LocalGameInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            filename,
            ename,
            coverImage,
            playEmode,
            downloadUrl,
            gameSize,
            gameMd5,
            gameVerName,
            gameVerCode,
            landscape
    };

    public final static Property<LocalGameInfo> __ID_PROPERTY = id;

    @Override
    public Class<LocalGameInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<LocalGameInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LocalGameInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LocalGameInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LocalGameInfo> getCursorFactory() {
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
    static final class LocalGameInfoIdGetter implements IdGetter<LocalGameInfo> {


        @Override
        public long getId(LocalGameInfo entity) {
            // Reads the public field directly, so an object that has not yet been given an id
            // reports the Java default of 0.
            return entity.id;
        }

    }
}
