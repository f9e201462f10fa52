/*
 * ObjectBox entity caching a user's profile, presence and login details. The toUser factories fill
 * it from the server's UserMini or UserRelaInfo and stamp updateTime with the local clock at copy
 * time. Fields the short info lacks (birthday, contacts, location, login IP and so on) are left
 * untouched by these copies, so copying into an existing row keeps them.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import com.dallevex.omhcg.hcg.UserMini;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Uid;

/**
 * A user the app has met (friends, chat partners, search results), cached in the local store.
 * The id is the user's uid, set by the app.
 */
@Keep
@Entity
@Uid(9128680937047359229L)
public final class UserInfo {
    /**
     * assignable = true lets the code put the server uid in id, so saving the same user again
     * updates one row instead of adding another.
     */
    @Id(assignable = true)
    public long id;

    public long udbId;
    public String nickName;
    public String avatarUrl;
    public String faceFrame;
    public int birthday;
    public int sex;
    public String signature;
    public String countryCode;
    public String email;
    public String address;
    public String phoneNumber;
    public long lastUpdateFaceTime;
    public long lastUpdateNickNameTime;
    public long lastLoginTime;
    public String lastLoginIp;
    public String lastLoginGuid;
    public long lastUpdateCountryTime;
    public double latitude;
    public double longitude;
    public String locateCity;
    public long lastOnlineTime;
    public long lastOfflineTime;
    public int onlineStatus;
    public long updateTime;
    /**
     * The room the user broadcasts in, as "appId-roomId"; empty while not live.
     */
    public String living;

    public UserInfo() {
    }

    /**
     * A cached user made from the server's short user info.
     */
    public static UserInfo toUser(UserMini mini, int onlineStatus) {
        UserInfo user = new UserInfo();
        toUser(mini, user);
        // Set after the copy because the copy writes mini.onlineStatus, which the caller's value
        // overrides.
        user.onlineStatus = onlineStatus;
        return user;
    }

    /**
     * Copies the short user info into the cached user and returns it.
     */
    public static UserInfo toUser(UserMini mini, UserInfo user) {
        // With either side null nothing is copied and user comes back as given, possibly null.
        if (mini == null || user == null) {
            return user;
        }
        user.id = mini.uid;
        user.udbId = mini.udbId;
        user.nickName = mini.nickName;
        user.avatarUrl = mini.avatarUrl;
        user.faceFrame = mini.faceFrame;
        user.sex = mini.sex;
        user.onlineStatus = mini.onlineStatus;
        user.lastOnlineTime = mini.lastOnlineTime;
        user.lastOfflineTime = mini.lastOfflineTime;
        user.lastLoginTime = mini.lastLoginTime;
        user.living = mini.living;
        // Local time in milliseconds, not a server time, marks when this copy was made.
        user.updateTime = System.currentTimeMillis();
        return user;
    }

    /**
     * A cached user made from a relation entry (friend, follower, ...): its short user info, or
     * just the uid when the entry carries none.
     */
    public static UserInfo toUser(com.dallevex.omhcg.hcg.UserRelaInfo info) {
        UserInfo user = new UserInfo();
        if (info == null) {
            return user;
        }
        if (info.userMini != null) {
            toUser(info.userMini, user);
        }
        // If userMini was missing or carried uid 0, the entry's own uid fills in; e.g. an entry
        // with uid 42 and no userMini gives a UserInfo with only id 42 set.
        if (user.id == 0) {
            user.id = info.uid;
        }
        return user;
    }

    public long getUid() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getSex() {
        return sex;
    }

    @Override
    public String toString() {
        return "UserInfo{id=" + id + ", nickName=" + nickName + ", onlineStatus=" + onlineStatus + "}";
    }
}
