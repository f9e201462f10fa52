/*
 * Writes GamePlayLocalHistory objects into an ObjectBox store. The cursor takes its property ids
 * from GamePlayLocalHistory_, and put packs the three non-id fields into one native collect call,
 * then copies the id the store returns back onto the entity. The nested Factory is what
 * GamePlayLocalHistory_ hands out so the library can build this cursor for each transaction.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for GamePlayLocalHistory.
 */

public final class GamePlayLocalHistoryCursor extends Cursor<GamePlayLocalHistory> {
    private static final GamePlayLocalHistory_.GamePlayLocalHistoryIdGetter idGetter = GamePlayLocalHistory_.__ID_GETTER;
    private final static int gameIdPropId = GamePlayLocalHistory_.gameId.id;
    private final static int beginTimePropId = GamePlayLocalHistory_.beginTime.id;
    private final static int endTimePropId = GamePlayLocalHistory_.endTime.id;

    public GamePlayLocalHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GamePlayLocalHistory_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GamePlayLocalHistory entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an entity into its box.
     *
     * @return The ID of the entity (new or existing).
     */
    @Override
    public final long put(GamePlayLocalHistory entity) {
        long id = entity.id;
        // Flag 3 starts and completes the put in a single call. Slot order need not match field
        // order because each value travels with its own property id, and the int gameId is widened
        // into a long slot. An entity id of 0 makes the store assign a new one.
        long assignedId = collect004000(cursor, id, 3,
                beginTimePropId, entity.beginTime,
                endTimePropId, entity.endTime,
                gameIdPropId, entity.gameId,
                0, 0);
        // Writing the id back means a later put of the same object updates its row instead of
        // inserting another one.
        entity.id = assignedId;
        return assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<GamePlayLocalHistory> {
        @Override
        public Cursor<GamePlayLocalHistory> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GamePlayLocalHistoryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
