/*
 * Writes GroupAt objects in one native call. put sends groupId and createTime under the property
 * ids from GroupAt_, leaves the other two long slots empty, and copies the returned id onto the
 * entity.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for GroupAt.
 */

public final class GroupAtCursor extends Cursor<GroupAt> {
    private static final GroupAt_.GroupAtIdGetter idGetter = GroupAt_.__ID_GETTER;
    private final static int groupIdPropId = GroupAt_.groupId.id;
    private final static int createTimePropId = GroupAt_.createTime.id;

    public GroupAtCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupAt_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GroupAt entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an entity into its box.
     *
     * @return The ID of the entity (new or existing).
     */
    @Override
    public final long put(GroupAt entity) {
        long id = entity.id;
        // The two trailing 0, 0 pairs carry property id 0, so the store ignores them. Flag 3
        // starts and completes the put at once, and an id of 0 asks the store for a new id.
        long assignedId = collect004000(cursor, id, 3,
                groupIdPropId, entity.groupId,
                createTimePropId, entity.createTime,
                0, 0,
                0, 0);
        entity.id = assignedId;
        return assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<GroupAt> {
        @Override
        public Cursor<GroupAt> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GroupAtCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
