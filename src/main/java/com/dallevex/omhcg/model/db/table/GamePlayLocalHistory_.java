/*
 * Describes the GamePlayLocalHistory entity to ObjectBox: its names, its entity id, its four
 * Property descriptors, and the hooks for reading ids and making cursors. All of these are static
 * singletons reached through __INSTANCE. Queries use the Property fields, and
 * GamePlayLocalHistoryCursor reads their id values to label what it writes. Static fields
 * initialise top to bottom, so __INSTANCE exists before the Property constructors that take it.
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
public final class GamePlayLocalHistory_ implements EntityInfo<GamePlayLocalHistory> {

    public static final String __DB_NAME = "GamePlayLocalHistory";
    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "GamePlayLocalHistory";

    public static final Class<GamePlayLocalHistory> __ENTITY_CLASS = GamePlayLocalHistory.class;

    public static final CursorFactory<GamePlayLocalHistory> __CURSOR_FACTORY = new GamePlayLocalHistoryCursor.Factory();

	@Internal
    static final GamePlayLocalHistoryIdGetter __ID_GETTER = new GamePlayLocalHistoryIdGetter();

	public final static GamePlayLocalHistory_ __INSTANCE = new GamePlayLocalHistory_();

	/**
	 * The arguments are the entity info, ordinal 0, property id 1, the type, the name, the
	 * id-property flag and the database name. The ordinal is the position in __ALL_PROPERTIES,
	 * while the property id is what cursors send to the store.
	 */
	public final static Property<GamePlayLocalHistory> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	public final static Property<GamePlayLocalHistory> gameId = new Property<>(__INSTANCE, 1, 2, int.class, "gameId");

	public final static Property<GamePlayLocalHistory> beginTime = new Property<>(__INSTANCE, 2, 3, long.class, "beginTime");

	public final static Property<GamePlayLocalHistory> endTime = new Property<>(__INSTANCE, 3, 4, long.class, "endTime");

	/**
	 * Listed in ordinal order, so index i holds the property whose ordinal is i.
	 */
	public final static Property<GamePlayLocalHistory>[] __ALL_PROPERTIES = new Property[] {
        id,
        gameId,
        beginTime,
        endTime
    };

	public final static Property<GamePlayLocalHistory> __ID_PROPERTY = id;

    @Override
	public Class<GamePlayLocalHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<GamePlayLocalHistory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
	public Property<GamePlayLocalHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
	public IdGetter<GamePlayLocalHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
	public CursorFactory<GamePlayLocalHistory> getCursorFactory() {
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
     * Reads the public id field directly; the cursor's getId goes through this one shared
     * instance.
     */
    @Internal
    static final class GamePlayLocalHistoryIdGetter implements IdGetter<GamePlayLocalHistory> {
        @Override
        public long getId(GamePlayLocalHistory object) {
            return object.id;
        }
    }


}
