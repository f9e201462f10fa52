/*
 * Persists GameResultRecord objects. put sends the four non-id fields, each with its property id
 * from GameResultRecord_, in a single native call and stores the returned id on the entity.
 * Factory lets the library create this cursor inside a transaction.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for GameResultRecord.
 */

public final class GameResultRecordCursor extends Cursor<GameResultRecord> {
    private static final GameResultRecord_.GameResultRecordIdGetter idGetter = GameResultRecord_.__ID_GETTER;
    private final static int opponentUidPropId = GameResultRecord_.opponentUid.id;
    private final static int timestampPropId = GameResultRecord_.timestamp.id;
    private final static int resultPropId = GameResultRecord_.result.id;
    private final static int durationPropId = GameResultRecord_.duration.id;

    public GameResultRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GameResultRecord_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GameResultRecord entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an entity into its box.
     *
     * @return The ID of the entity (new or existing).
     */
    @Override
    public final long put(GameResultRecord entity) {
        long id = entity.id;
        // All four value slots are filled, so no 0, 0 filler pair is needed. result is an int
        // widened into a long slot, and flag 3 both starts and completes the write. An entity id
        // of 0 makes the store choose a new id.
        long assignedId = collect004000(cursor, id, 3,
                opponentUidPropId, entity.opponentUid,
                timestampPropId, entity.timestamp,
                durationPropId, entity.duration,
                resultPropId, entity.result);
        entity.id = assignedId;
        return assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<GameResultRecord> {
        @Override
        public Cursor<GameResultRecord> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GameResultRecordCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
