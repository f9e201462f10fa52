/*
 * Stores GroupInfo objects, whose first collect call has all six numeric slots taken, so put
 * splits the write in two. A first call with flag 1 sends the three strings and six numbers. A
 * second call with flag 2 sends the boolean together with the entity id and returns the id the
 * store assigned. Property ids come from GroupInfo_, and Factory lets the library build this
 * cursor inside a transaction.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for GroupInfo.
 */

public final class GroupInfoCursor extends Cursor<GroupInfo> {
    private static final GroupInfo_.GroupInfoIdGetter idGetter = GroupInfo_.__ID_GETTER;
    private final static int enamePropId = GroupInfo_.ename.id;
    private final static int iconUrlPropId = GroupInfo_.iconUrl.id;
    private final static int briefPropId = GroupInfo_.brief.id;
    private final static int typeIdPropId = GroupInfo_.typeId.id;
    private final static int recomPropId = GroupInfo_.recom.id;
    private final static int allowMemInvitePropId = GroupInfo_.allowMemInvite.id;
    private final static int memberLimitPropId = GroupInfo_.memberLimit.id;
    private final static int masterIdPropId = GroupInfo_.masterId.id;
    private final static int creatorPropId = GroupInfo_.creator.id;
    private final static int notificationOnPropId = GroupInfo_.notificationOn.id;

    public GroupInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GroupInfo entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an entity into its box.
     * <p>
     * The properties are written in two native calls: the first one starts the put, the second one completes it.
     *
     * @return The ID of the entity (new or existing).
     */
    @Override
    public final long put(GroupInfo entity) {
        String ename = entity.ename;
        // Null strings get property id 0 so the native call skips them; because GroupInfo defaults
        // these fields to "", this happens only when a field was set to null.
        int __id1 = ename != null ? enamePropId : 0;
        String iconUrl = entity.iconUrl;
        int __id2 = iconUrl != null ? iconUrlPropId : 0;
        String brief = entity.brief;
        int __id3 = brief != null ? briefPropId : 0;

        // Flag 1 only starts the put, and the entity id is not sent here but goes with the
        // completing call below. The int fields travel in numeric slots beside the two longs, and
        // the float and double pairs stay empty.
        collect313311(cursor, 0, 1,
                __id1, ename,
                __id2, iconUrl,
                __id3, brief,
                0, null,
                masterIdPropId, entity.masterId,
                creatorPropId, entity.creator,
                typeIdPropId, entity.typeId,
                recomPropId, entity.recom,
                allowMemInvitePropId, entity.allowMemInvite,
                memberLimitPropId, entity.memberLimit,
                0, 0.0F, 0, 0.0);
        long id = entity.id;
        // Flag 2 completes the record begun above, so these two calls must run back to back on
        // this cursor. The boolean is written as 1 or 0, and the last three slots are unused.
        long assignedId = collect004000(cursor, id, 2,
                notificationOnPropId, entity.notificationOn ? 1 : 0,
                0, 0,
                0, 0,
                0, 0);
        entity.id = assignedId;
        return assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<GroupInfo> {
        @Override
        public Cursor<GroupInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GroupInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
