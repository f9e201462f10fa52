/*
 * Writes FastLoginUserInfo entities into the native store; ObjectBox creates instances through the
 * nested Factory that FastLoginUserInfo_ registers. Property ids are read once from
 * FastLoginUserInfo_, so both classes must agree with the stored model.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor: FastLoginUserInfo.
 */
public final class FastLoginUserInfoCursor extends Cursor {
    private final static FastLoginUserInfo_.FastLoginUserInfoIdGetter ID_GETTER = FastLoginUserInfo_.__ID_GETTER;

    private final static int __ID_udbId = FastLoginUserInfo_.udbId.id;
    private final static int __ID_uid = FastLoginUserInfo_.uid.id;
    private final static int __ID_nickName = FastLoginUserInfo_.nickName.id;
    private final static int __ID_avatarUrl = FastLoginUserInfo_.avatarUrl.id;
    private final static int __ID_loginType = FastLoginUserInfo_.loginType.id;
    private final static int __ID_phoneNum = FastLoginUserInfo_.phoneNum.id;

    public FastLoginUserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FastLoginUserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long put(Object entity) {
        return put((FastLoginUserInfo) entity);
    }

    @Override
    public long getId(Object entity) {
        return getId((FastLoginUserInfo) entity);
    }

    public final long getId(FastLoginUserInfo entity) {
        return ID_GETTER.getId(entity);
    }

    public final long put(FastLoginUserInfo entity) {
        String udbId = entity.udbId;
        // A property id of 0 marks a slot as unused, which is how a null string is left out of the
        // write instead of being stored.
        int __id1 = udbId != null ? __ID_udbId : 0;
        String nickName = entity.nickName;
        int __id3 = nickName != null ? __ID_nickName : 0;
        String avatarUrl = entity.avatarUrl;
        int __id4 = avatarUrl != null ? __ID_avatarUrl : 0;
        String phoneNum = entity.phoneNum;
        int __id6 = phoneNum != null ? __ID_phoneNum : 0;

        // The strings go first, with no id yet and flag 1; the final call carries entity.id with
        // flag 2, which completes the put and returns the id the store used.
        collect400000(cursor, 0L, 1,
                __id1, udbId, __id3, nickName, __id4, avatarUrl, __id6, phoneNum);

        // uid and loginType both travel in long slots, with loginType widened from int; the two
        // unused slots get property id 0.
        long __assignedId = collect004000(cursor, entity.id, 2, __ID_uid, entity.uid, __ID_loginType, entity.loginType,
                0, 0L, 0, 0L);
        // The id is written back so that a newly inserted entity carries its assigned id
        // afterwards.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<FastLoginUserInfo> {
        @Override
        public Cursor<FastLoginUserInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FastLoginUserInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
