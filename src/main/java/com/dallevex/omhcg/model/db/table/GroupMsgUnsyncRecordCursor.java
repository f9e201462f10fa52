/*
 * Writes GroupMsgUnsyncRecord objects into ObjectBox with a single native collect call. It takes
 * the property ids for lastSyncTime and count from GroupMsgUnsyncRecord_ and writes the returned
 * id back onto the object.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class GroupMsgUnsyncRecordCursor extends Cursor<GroupMsgUnsyncRecord> {

    private static final GroupMsgUnsyncRecord_.GroupMsgUnsyncRecordIdGetter idGetter = GroupMsgUnsyncRecord_.__ID_GETTER;

    private final static int __ID_lastSyncTime = GroupMsgUnsyncRecord_.lastSyncTime.id;
    private final static int __ID_count = GroupMsgUnsyncRecord_.count.id;

    public GroupMsgUnsyncRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupMsgUnsyncRecord_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GroupMsgUnsyncRecord entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(GroupMsgUnsyncRecord entity) {
        // Both longs fit in one call, so PUT_FLAG_FIRST and PUT_FLAG_COMPLETE are combined and the
        // two trailing long pairs are left empty. Because the id is assignable, a nonzero
        // entity.id is kept as given: id 42, for example, creates or overwrites row 42, while 0
        // asks the store for a new id.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_lastSyncTime, entity.lastSyncTime,
                __ID_count, entity.count,
                0, 0,
                0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<GroupMsgUnsyncRecord> {
        @Override
        public Cursor<GroupMsgUnsyncRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GroupMsgUnsyncRecordCursor(tx, cursor, boxStore);
        }
    }
}
