/*
 * Describes the UserInfo entity to ObjectBox: its name, its entity id, its 26 Property objects,
 * which of them is the id, how to read an id and which factory builds its cursor. The Property
 * objects also serve as the field-to-id table that UserInfoCursor reads when writing records.
 * Everything is held in static fields, and the EntityInfo methods only return them, so the order
 * of static initialisation decides what each method returns.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox Metadata属性类
 */
public final class UserInfo_ implements EntityInfo<UserInfo> {

    public static final String __DB_NAME = "UserInfo";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "UserInfo";

    public static final Class<UserInfo> __ENTITY_CLASS = UserInfo.class;

    public static final CursorFactory<UserInfo> __CURSOR_FACTORY = new UserInfoCursor.Factory();

    @Internal
    static final UserInfoIdGetter __ID_GETTER = new UserInfoIdGetter();

    /**
     * Must stay above the Property fields, because each of them receives __INSTANCE during class
     * initialisation. If this line moved below them, they would be built with null.
     */
    public final static UserInfo_ __INSTANCE = new UserInfo_();

    /**
     * The arguments are the owning info, the ordinal (which equals the position in
     * __ALL_PROPERTIES), the property id that the cursor writes under, the Java type and the name.
     * The two extra arguments mark this as the id property and give its stored name.
     */
    public final static Property<UserInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UserInfo> udbId = new Property<>(__INSTANCE, 1, 2, long.class, "udbId");

    public final static Property<UserInfo> nickName = new Property<>(__INSTANCE, 2, 3, String.class, "nickName");

    public final static Property<UserInfo> avatarUrl = new Property<>(__INSTANCE, 3, 4, String.class, "avatarUrl");

    /**
     * Its id, 25, breaks the sequence. Properties id through avatarUrl have ids one above their
     * ordinals, birthday through updateTime have ids equal to their ordinals, and faceFrame and
     * living take 25 and 26. Code that needs the stored id must read .id rather than count
     * positions.
     */
    public final static Property<UserInfo> faceFrame = new Property<>(__INSTANCE, 4, 25, String.class, "faceFrame");

    public final static Property<UserInfo> birthday = new Property<>(__INSTANCE, 5, 5, int.class, "birthday");

    public final static Property<UserInfo> sex = new Property<>(__INSTANCE, 6, 6, int.class, "sex");

    public final static Property<UserInfo> signature = new Property<>(__INSTANCE, 7, 7, String.class, "signature");

    public final static Property<UserInfo> countryCode = new Property<>(__INSTANCE, 8, 8, String.class, "countryCode");

    public final static Property<UserInfo> email = new Property<>(__INSTANCE, 9, 9, String.class, "email");

    public final static Property<UserInfo> address = new Property<>(__INSTANCE, 10, 10, String.class, "address");

    public final static Property<UserInfo> phoneNumber = new Property<>(__INSTANCE, 11, 11, String.class, "phoneNumber");

    public final static Property<UserInfo> lastUpdateFaceTime = new Property<>(__INSTANCE, 12, 12, long.class, "lastUpdateFaceTime");

    public final static Property<UserInfo> lastUpdateNickNameTime = new Property<>(__INSTANCE, 13, 13, long.class, "lastUpdateNickNameTime");

    public final static Property<UserInfo> lastLoginTime = new Property<>(__INSTANCE, 14, 14, long.class, "lastLoginTime");

    public final static Property<UserInfo> lastLoginIp = new Property<>(__INSTANCE, 15, 15, String.class, "lastLoginIp");

    public final static Property<UserInfo> lastLoginGuid = new Property<>(__INSTANCE, 16, 16, String.class, "lastLoginGuid");

    public final static Property<UserInfo> lastUpdateCountryTime = new Property<>(__INSTANCE, 17, 17, long.class, "lastUpdateCountryTime");

    public final static Property<UserInfo> latitude = new Property<>(__INSTANCE, 18, 18, double.class, "latitude");

    public final static Property<UserInfo> longitude = new Property<>(__INSTANCE, 19, 19, double.class, "longitude");

    public final static Property<UserInfo> locateCity = new Property<>(__INSTANCE, 20, 20, String.class, "locateCity");

    public final static Property<UserInfo> lastOnlineTime = new Property<>(__INSTANCE, 21, 21, long.class, "lastOnlineTime");

    public final static Property<UserInfo> lastOfflineTime = new Property<>(__INSTANCE, 22, 22, long.class, "lastOfflineTime");

    public final static Property<UserInfo> onlineStatus = new Property<>(__INSTANCE, 23, 23, int.class, "onlineStatus");

    public final static Property<UserInfo> updateTime = new Property<>(__INSTANCE, 24, 24, long.class, "updateTime");

    public final static Property<UserInfo> living = new Property<>(__INSTANCE, 25, 26, String.class, "living");

    @SuppressWarnings("unchecked")
    public final static Property<UserInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            udbId,
            nickName,
            avatarUrl,
            faceFrame,
            birthday,
            sex,
            signature,
            countryCode,
            email,
            address,
            phoneNumber,
            lastUpdateFaceTime,
            lastUpdateNickNameTime,
            lastLoginTime,
            lastLoginIp,
            lastLoginGuid,
            lastUpdateCountryTime,
            latitude,
            longitude,
            locateCity,
            lastOnlineTime,
            lastOfflineTime,
            onlineStatus,
            updateTime,
            living
    };

    public final static Property<UserInfo> __ID_PROPERTY = id;

    @Override
    public Class<UserInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<UserInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class UserInfoIdGetter implements IdGetter<UserInfo> {
        @Override
        public long getId(UserInfo object) {
            return object.id;
        }
    }
}
