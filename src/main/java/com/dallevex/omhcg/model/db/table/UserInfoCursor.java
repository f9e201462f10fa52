/*
 * Writes UserInfo objects into an ObjectBox store by pairing each field with its property id from
 * UserInfo_ and passing the pairs, grouped by type, through a fixed series of collect calls. The
 * nested Factory, which UserInfo_ hands to ObjectBox, builds one cursor for each Transaction.
 * putEntity is the single write path: put funnels into it, and it returns the stored id after
 * copying it into the entity.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UserInfoCursor extends Cursor {
    private static final UserInfo_.UserInfoIdGetter idGetter = UserInfo_.__ID_GETTER;
    /**
     * Each index is the property's id, which is the third Property constructor argument, not its
     * position in the list: faceFrameIndex is 25 even though faceFrame is fifth. The ids run from
     * 1 to 26 without repeats, so 0 never clashes with a real property.
     */
    private static final int udbIdIndex = UserInfo_.udbId.id;
    private static final int nickNameIndex = UserInfo_.nickName.id;
    private static final int avatarUrlIndex = UserInfo_.avatarUrl.id;
    private static final int faceFrameIndex = UserInfo_.faceFrame.id;
    private static final int birthdayIndex = UserInfo_.birthday.id;
    private static final int sexIndex = UserInfo_.sex.id;
    private static final int signatureIndex = UserInfo_.signature.id;
    private static final int countryCodeIndex = UserInfo_.countryCode.id;
    private static final int emailIndex = UserInfo_.email.id;
    private static final int addressIndex = UserInfo_.address.id;
    private static final int phoneNumberIndex = UserInfo_.phoneNumber.id;
    private static final int lastUpdateFaceTimeIndex = UserInfo_.lastUpdateFaceTime.id;
    private static final int lastUpdateNickNameTimeIndex = UserInfo_.lastUpdateNickNameTime.id;
    private static final int lastLoginTimeIndex = UserInfo_.lastLoginTime.id;
    private static final int lastLoginIpIndex = UserInfo_.lastLoginIp.id;
    private static final int lastLoginGuidIndex = UserInfo_.lastLoginGuid.id;
    private static final int lastUpdateCountryTimeIndex = UserInfo_.lastUpdateCountryTime.id;
    private static final int latitudeIndex = UserInfo_.latitude.id;
    private static final int longitudeIndex = UserInfo_.longitude.id;
    private static final int locateCityIndex = UserInfo_.locateCity.id;
    private static final int lastOnlineTimeIndex = UserInfo_.lastOnlineTime.id;
    private static final int lastOfflineTimeIndex = UserInfo_.lastOfflineTime.id;
    private static final int onlineStatusIndex = UserInfo_.onlineStatus.id;
    private static final int updateTimeIndex = UserInfo_.updateTime.id;
    private static final int livingIndex = UserInfo_.living.id;

    public UserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long put(Object entity) {
        return putEntity((UserInfo) entity);
    }

    @Override
    public long getId(Object entity) {
        return getId((UserInfo) entity);
    }

    public final long getId(UserInfo entity) {
        return idGetter.getId(entity);
    }

    // Writes all properties in batches; a property index of 0 marks a null value that is skipped.
    public final long putEntity(UserInfo entity) {
        String nickName = entity.nickName;
        int __nickName = nickName != null ? nickNameIndex : 0;
        String avatarUrl = entity.avatarUrl;
        int __avatarUrl = avatarUrl != null ? avatarUrlIndex : 0;
        String faceFrame = entity.faceFrame;
        int __faceFrame = faceFrame != null ? faceFrameIndex : 0;
        String signature = entity.signature;
        int __signature = signature != null ? signatureIndex : 0;
        // Flag 1 opens the record and the later calls pass 0 to add to it, so this call must stay
        // first.
        collect400000(this.cursor, 0, 1, __nickName, nickName, __avatarUrl, avatarUrl, __faceFrame, faceFrame,__signature, signature);
        String countryCode = entity.countryCode;
        int __countryCode = countryCode != null ? countryCodeIndex : 0;
        String email = entity.email;
        int __email = email != null ? emailIndex : 0;
        String address = entity.address;
        int __address = address != null ? addressIndex : 0;
        String phoneNumber = entity.phoneNumber;
        int __phoneNumber = phoneNumber != null ? phoneNumberIndex : 0;
        collect400000(this.cursor, 0, 0, __countryCode, countryCode, __email, email, __address, address, __phoneNumber, phoneNumber);
        String lastLoginIp = entity.lastLoginIp;
        int __lastLoginIp = lastLoginIp != null ? lastLoginIpIndex : 0;
        String lastLoginGuid = entity.lastLoginGuid;
        int __lastLoginGuid = lastLoginGuid != null ? lastLoginGuidIndex : 0;
        String locateCity = entity.locateCity;
        int __locateCity = locateCity != null ? locateCityIndex : 0;
        String living = entity.living;
        int livingi = living != null ? livingIndex : 0;
        collect400000(this.cursor, 0, 0, __lastLoginIp, lastLoginIp, __lastLoginGuid, lastLoginGuid, __locateCity, locateCity, livingi, living);
        // Slots are typed by position: three unused string pairs and one unused byte-array pair,
        // then three long, three int, one float and one double pair. A field may only move into a
        // slot of its own type.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                udbIdIndex, entity.udbId, lastUpdateFaceTimeIndex, entity.lastUpdateFaceTime, lastUpdateNickNameTimeIndex, entity.lastUpdateNickNameTime, birthdayIndex, entity.birthday, sexIndex, entity.sex, onlineStatusIndex, entity.onlineStatus, 0, 0, latitudeIndex, entity.latitude);
        // Same layout: the login, country-update and online times fill the long slots, the int and
        // float slots stay empty, and longitude takes the double slot.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                lastLoginTimeIndex, entity.lastLoginTime, lastUpdateCountryTimeIndex, entity.lastUpdateCountryTime, lastOnlineTimeIndex, entity.lastOnlineTime, 0, 0, 0, 0, 0, 0, 0, 0, longitudeIndex, entity.longitude);
        // Flag 2 completes the record, and this call returns its id. It is keyed by entity.id,
        // where 0 lets the store assign a new id. Across the six calls, each of the 25 non-id
        // properties is written exactly once.
        long __id = collect004000(this.cursor, entity.id, 2,
                lastOfflineTimeIndex, entity.lastOfflineTime, updateTimeIndex, entity.updateTime, 0, 0,  0, 0);
        // With the id written back, a later put of the same object replaces this record instead of
        // adding another.
        entity.id = __id;
        return __id;
    }

    @Internal
    static final class Factory implements CursorFactory<UserInfo> {
        @Override
        public Cursor<UserInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserInfoCursor(tx, cursor, boxStore);
        }
    }
}
