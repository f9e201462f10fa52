/*
 * Stores GiftEffectResourceBean objects, whose two non-id fields are strings. put turns each null
 * string into an absent property and fills the rest of the wide collect call with zeros. It then
 * writes the store's returned id back to the entity. Factory builds this cursor for the library in
 * each transaction.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for GiftEffectResourceBean.
 */

public final class GiftEffectResourceBeanCursor extends Cursor<GiftEffectResourceBean> {
    private static final GiftEffectResourceBean_.GiftEffectResourceBeanIdGetter idGetter = GiftEffectResourceBean_.__ID_GETTER;
    private final static int filenamePropId = GiftEffectResourceBean_.filename.id;
    private final static int md5PropId = GiftEffectResourceBean_.md5.id;

    public GiftEffectResourceBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GiftEffectResourceBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GiftEffectResourceBean entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an entity into its box.
     *
     * @return The ID of the entity (new or existing).
     */
    @Override
    public final long put(GiftEffectResourceBean entity) {
        String filename = entity.filename;
        // A property id of 0 tells the native call to skip the slot, so a null filename is left
        // unset instead of being written.
        int __id2 = filename != null ? filenamePropId : 0;
        String md5 = entity.md5;
        int __id3 = md5 != null ? md5PropId : 0;

        long id = entity.id;
        // Of the four nullable object slots, only the first two are used. The six numeric pairs
        // and the float and double pairs all carry property id 0 with zero values, and flag 3
        // finishes the put in this one call.
        long assignedId = collect313311(cursor, id, 3,
                __id2, filename,
                __id3, md5,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F, 0, 0.0);
        entity.id = assignedId;
        return assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<GiftEffectResourceBean> {
        @Override
        public Cursor<GiftEffectResourceBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GiftEffectResourceBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
