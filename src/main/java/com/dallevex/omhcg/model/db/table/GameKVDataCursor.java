/*
 * Writes GameKVData entities in a single native call per put; the nested Factory lets ObjectBox
 * build a cursor for a given transaction.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor: GameKVData.
 */
public final class GameKVDataCursor extends Cursor {
    private final static GameKVData_.GameKVDataIdGetter ID_GETTER = GameKVData_.__ID_GETTER;

    private final static int __ID_gameId = GameKVData_.gameId.id;
    private final static int __ID_key = GameKVData_.key.id;
    private final static int __ID_value = GameKVData_.value.id;

    public GameKVDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GameKVData_.__INSTANCE, boxStore);
    }

    @Override
    public long put(Object entity) {
        return put((GameKVData) entity);
    }

    @Override
    public long getId(Object entity) {
        return getId((GameKVData) entity);
    }

    public final long getId(GameKVData entity) {
        return ID_GETTER.getId(entity);
    }

    public final long put(GameKVData entity) {
        String key = entity.key;
        // A property id of 0 marks a slot as unused, so a null key or null value is left out
        // instead of being written.
        int __id2 = key != null ? __ID_key : 0;
        byte[] value = entity.value;
        int __id4 = value != null ? __ID_value : 0;

        // The call has fixed slots: three strings, one byte array, three longs, three ints, one
        // float and one double. Only key, value and gameId are filled, with gameId widened into a
        // long slot. Flag 3 marks this one call as both the first and the completing part of the
        // put.
        long __assignedId = collect313311(cursor, entity.id, 3,
                __id2, key, 0, null, 0, null,
                __id4, value, __ID_gameId, entity.gameId, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F,
                0, 0.0);
        entity.id = __assignedId;

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<GameKVData> {
        @Override
        public Cursor<GameKVData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GameKVDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
