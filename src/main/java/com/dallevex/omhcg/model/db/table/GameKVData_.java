/*
 * Gives ObjectBox the GameKVData entity's name, model entity id 14, its four properties, the id
 * getter and the cursor factory; queries reference columns through the static Property fields.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity @see {@link GameKVData}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class GameKVData_ implements EntityInfo<GameKVData> {

    public static final String __DB_NAME = "GameKVData";

    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "GameKVData";

    public static final Class<GameKVData> __ENTITY_CLASS = GameKVData.class;

    public static final CursorFactory<GameKVData> __CURSOR_FACTORY = new GameKVDataCursor.Factory();

    /**
     * Initialized ahead of __INSTANCE and the properties, in text order; GameKVDataCursor copies
     * this reference into its ID_GETTER.
     */
    @Internal
    static final GameKVDataIdGetter __ID_GETTER = new GameKVDataIdGetter();

    public final static GameKVData_ __INSTANCE = new GameKVData_();

    /**
     * The arguments are the entity info, position, model property id, Java type and name, and true
     * flags the id property. Here each property id is one above its position.
     */
    public final static Property<GameKVData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<GameKVData> gameId = new Property<>(__INSTANCE, 1, 2, int.class, "gameId");

    public final static Property<GameKVData> key = new Property<>(__INSTANCE, 2, 3, String.class, "key");

    public final static Property<GameKVData> value = new Property<>(__INSTANCE, 3, 4, byte[].class, "value");

    public final static Property<GameKVData>[] __ALL_PROPERTIES = new Property[]{
            id,
            gameId,
            key,
            value
    };

    public final static Property<GameKVData> __ID_PROPERTY = id;

    @Override
    public Class<GameKVData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "GameKVData";
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID as a literal, so both values must change together.
        return 14;
    }

    @Override
    public String getDbName() {
        return "GameKVData";
    }

    @Override
    public Property<GameKVData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GameKVData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GameKVData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GameKVData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class GameKVDataIdGetter implements IdGetter<GameKVData> {
        @Override
        public long getId(GameKVData object) {
            // Reads the id field directly; a value of 0 means the entity has not been stored yet.
            return object.id;
        }
    }
}
