/*
 * Writes GroupMessage objects into ObjectBox as one put spread over three native collect calls.
 * The first call opens the put with PUT_FLAG_FIRST and four strings. The second adds two more
 * strings, three longs and three ints. The last passes the entity id with PUT_FLAG_COMPLETE, which
 * finishes the row and returns its id, and that id is written back onto the object. The property
 * ids cached below come from GroupMessage_, so both classes must agree on every field.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class GroupMessageCursor extends Cursor<GroupMessage> {

    private static final GroupMessage_.GroupMessageIdGetter idGetter = GroupMessage_.__ID_GETTER;

    /**
     * Property ids are read once, when the class loads, so each put passes plain ints.
     */
    private final static int __ID_createTime = GroupMessage_.createTime.id;
    private final static int __ID_userId = GroupMessage_.userId.id;
    private final static int __ID_nickName = GroupMessage_.nickName.id;
    private final static int __ID_avatarUrl = GroupMessage_.avatarUrl.id;
    private final static int __ID_faceFrame = GroupMessage_.faceFrame.id;
    private final static int __ID_sex = GroupMessage_.sex.id;
    private final static int __ID_memberType = GroupMessage_.memberType.id;
    private final static int __ID_groupId = GroupMessage_.groupId.id;
    private final static int __ID_msgId = GroupMessage_.msgId.id;
    private final static int __ID_msgType = GroupMessage_.msgType.id;
    private final static int __ID_value = GroupMessage_.value.id;
    private final static int __ID_payloadJson = GroupMessage_.payloadJson.id;
    private final static int __ID_gameStatus = GroupMessage_.gameStatus.id;
    private final static int __ID_sendState = GroupMessage_.sendState.id;
    private final static int __ID_at = GroupMessage_.at.id;
    private final static int __ID_isAtMe = GroupMessage_.isAtMe.id;
    private final static int __ID_nobleLevel = GroupMessage_.nobleLevel.id;

    public GroupMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupMessage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GroupMessage entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(GroupMessage entity) {
        // A null string gets property id 0, which leaves its slot empty, so that property is not
        // written for this object.
        String nickName = entity.nickName;
        int nickNameId = nickName != null ? __ID_nickName : 0;
        String avatarUrl = entity.avatarUrl;
        int avatarUrlId = avatarUrl != null ? __ID_avatarUrl : 0;
        String faceFrame = entity.faceFrame;
        int faceFrameId = faceFrame != null ? __ID_faceFrame : 0;
        String value = entity.value;
        int valueId = value != null ? __ID_value : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                nickNameId, nickName, avatarUrlId, avatarUrl, faceFrameId, faceFrame, valueId, value);

        String payloadJson = entity.payloadJson;
        int payloadJsonId = payloadJson != null ? __ID_payloadJson : 0;
        String at = entity.at;
        int atId = at != null ? __ID_at : 0;
        // Key 0 and flags 0 continue the open put. Slots are filled by type: two string pairs,
        // then an empty string pair and an empty byte-array pair. The longs are createTime, userId
        // and groupId, the ints are sex, memberType and msgType, and the float and double pairs
        // are left empty.
        collect313311(cursor, 0, 0,
                payloadJsonId, payloadJson, atId, at, 0, null, 0, null,
                __ID_createTime, entity.createTime, __ID_userId, entity.userId, __ID_groupId, entity.groupId,
                __ID_sex, entity.sex, __ID_memberType, entity.memberType, __ID_msgType, entity.msgType,
                0, 0.0f, 0, 0.0);

        // Only this call carries entity.id, and an id of 0 asks the store for a new one.
        // gameStatus and sendState ride in the long slots, and isAtMe becomes 1 or 0 because there
        // is no boolean slot.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_msgId, entity.msgId, __ID_gameStatus, entity.gameStatus, __ID_sendState, entity.sendState,
                __ID_nobleLevel, entity.nobleLevel, __ID_isAtMe, entity.isAtMe ? 1 : 0,
                0, 0, 0, 0.0f, 0, 0.0);

        // Writing the id back lets a later put of the same object update this row instead of
        // inserting another.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<GroupMessage> {
        @Override
        public Cursor<GroupMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GroupMessageCursor(tx, cursor, boxStore);
        }
    }
}
