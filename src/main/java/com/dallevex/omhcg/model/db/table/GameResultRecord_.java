/*
 * Supplies ObjectBox with the metadata for GameResultRecord: database and entity names, entity id,
 * one Property per field, the id getter and the cursor factory. Each is held as a static singleton
 * and returned unchanged by the EntityInfo methods. Query code filters on the Property fields, and
 * GameResultRecordCursor copies their id values into the slots of its put. __INSTANCE is declared
 * before the Property fields because each one is built with it.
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
public final class GameResultRecord_ implements EntityInfo<GameResultRecord> {

    public static final String __DB_NAME = "GameResultRecord";
    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "GameResultRecord";

    public static final Class<GameResultRecord> __ENTITY_CLASS = GameResultRecord.class;

    public static final CursorFactory<GameResultRecord> __CURSOR_FACTORY = new GameResultRecordCursor.Factory();

	@Internal
    static final GameResultRecordIdGetter __ID_GETTER = new GameResultRecordIdGetter();

	public final static GameResultRecord_ __INSTANCE = new GameResultRecord_();

	public final static Property<GameResultRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	public final static Property<GameResultRecord> opponentUid = new Property<>(__INSTANCE, 1, 2, long.class, "opponentUid");

	public final static Property<GameResultRecord> timestamp = new Property<>(__INSTANCE, 2, 3, long.class, "timestamp");

	/**
	 * Ordinal 3 follows timestamp here, but the cursor writes duration before result. That works
	 * because values are matched by property id (4 here, 5 for duration), not by position.
	 */
	public final static Property<GameResultRecord> result = new Property<>(__INSTANCE, 3, 4, int.class, "result");

	public final static Property<GameResultRecord> duration = new Property<>(__INSTANCE, 4, 5, long.class, "duration");

	/**
	 * Must keep ordinal order 0 to 4 so that each property sits at the index equal to its ordinal.
	 */
	public final static Property<GameResultRecord>[] __ALL_PROPERTIES = new Property[] {
        id,
        opponentUid,
        timestamp,
        result,
        duration
    };

	public final static Property<GameResultRecord> __ID_PROPERTY = id;

    @Override
	public Class<GameResultRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<GameResultRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
	public Property<GameResultRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
	public IdGetter<GameResultRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
	public CursorFactory<GameResultRecord> getCursorFactory() {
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
     * Returns the public id field as is; it stays 0 until a put writes back the assigned id.
     */
    @Internal
    static final class GameResultRecordIdGetter implements IdGetter<GameResultRecord> {
        @Override
        public long getId(GameResultRecord object) {
            return object.id;
        }
    }


}
