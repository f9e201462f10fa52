package com.dallevex.omhcg.model.db.dao;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.db.table.UserInfo_;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide access point for the UserInfo box; every method opens a fresh box through DBManager
 * instead of holding one.
 */
public class UserDao {
    private static UserDao instance;

    /**
     * Double-checked lazy init; the field is not volatile, so the lock alone orders creation.
     */
    public static UserDao getInstance() {
        if (instance == null) {
            synchronized (UserDao.class) {
                if (instance == null) {
                    instance = new UserDao();
                }
            }
        }
        return instance;
    }

    private UserDao() {
    }

    private Box<UserInfo> userBox(){
        return DBManager.getInstance().getUserBox(UserInfo.class);
    }

    /**
     * Ordered by lastOnlineTime with flag 1, which the shown queries use for newest-first.
     */
    public List<UserInfo> getRecentUsers() {
        return userBox().j()
                .a(UserInfo_.lastOnlineTime, 1).b()
                .e();
    }

    /**
     * Pages are fixed at 20 rows; page 2 returns rows 40 to 59. A zero-based page is expected.
     */
    public List<UserInfo> getRecentUsersPage(int page) {
        return userBox().j()
                .a(UserInfo_.lastOnlineTime, 1).b()
                .a(page * 20, 20L);
    }

    public List<UserInfo> getOnlineUsers() {
        return userBox().j()
                .a(UserInfo_.onlineStatus, 1L).a(UserInfo_.lastOnlineTime, 1).b()
                .e();
    }

    public List<UserInfo> searchOnlineUsers(String nickName) {
        return userBox().j()
                .c(UserInfo_.nickName, nickName).a(UserInfo_.onlineStatus, 1L).a(UserInfo_.lastOnlineTime, 1).b()
                .e();
    }

    /**
     * Page 0 prepends every online user, then each page adds 20 offline users, so page 0 can
     * exceed 20 rows and online users never reach later pages.
     */
    public List<UserInfo> getOnlineUsersPage(int page) {
        List<UserInfo> result = new ArrayList<>();
        if (page == 0) {
            List<UserInfo> allOnlineUsers = getOnlineUsers();
            if (allOnlineUsers != null && allOnlineUsers.size() > 0) {
                result.addAll(allOnlineUsers);
            }
        }
        // Only users whose onlineStatus is not 1, so online users are not listed twice.
        List<UserInfo> userList = userBox().j()
                .b(UserInfo_.onlineStatus, 1L).a(UserInfo_.lastOnlineTime, 1).b()
                .a(page * 20, 20L);
        if (userList != null && userList.size() > 0) {
            result.addAll(userList);
        }
        return result;
    }

    /**
     * An empty or null nickname falls back to the unfiltered online paging.
     */
    public List<UserInfo> searchOnlineUsersPage(String nickName, int page) {
        if (TextUtils.isEmpty(nickName)) {
            return getOnlineUsersPage(page);
        }
        List<UserInfo> result = new ArrayList<>();
        if (page == 0) {
            List<UserInfo> onlineUsers = searchOnlineUsers(nickName);
            if (onlineUsers != null && onlineUsers.size() > 0) {
                result.addAll(onlineUsers);
            }
        }
        // Same split as the unfiltered paging: online matches once on page 0, then 20 offline
        // matches per page.
        List<UserInfo> userList = userBox().j()
                .c(UserInfo_.nickName, nickName).b(UserInfo_.onlineStatus, 1L).a(UserInfo_.lastOnlineTime, 1).b()
                .a(page * 20, 20L);
        if (userList != null && userList.size() > 0) {
            result.addAll(userList);
        }
        return result;
    }

    public void saveUser(UserInfo userInfo) {
        if (userInfo != null){
            userBox().b(userInfo);
        }
    }

    public void saveUsers(List<UserInfo> userInfoList) {
        if (userInfoList == null || userInfoList.size() < 1) {
            return;
        }
        userBox().a(userInfoList);
    }

    /**
     * 重设用户的在线状态为不在线
     */
    public void resetOnlineStatus() {
        // Loads only online rows, so the write below touches just the records that change.
        List<UserInfo> onlineUsers = userBox().j()
                .a(UserInfo_.onlineStatus, 1L).b()
                .e();
        if (onlineUsers != null && onlineUsers.size() > 0) {
            for (UserInfo userInfo : onlineUsers) {
                userInfo.onlineStatus = 0;
            }
            userBox().a(onlineUsers);
        }
    }

    public void updateUser(UserInfo userInfo) {
        if (userInfo != null){
            userBox().c(userInfo);
        }
    }

    public void deleteUser(long id) {
        // Ids of zero or below are ignored, since no stored row can have them.
        if (id > 0) {
            userBox().c(id);
        }
    }

    public void updateUsers(List<UserInfo> userInfoList) {
        if (userInfoList == null || userInfoList.size() < 1) {
            return;
        }
        userBox().c(userInfoList);
    }

    public void clearUsers(){
        userBox().h();
    }

    /**
     * The null check covers the box from DBManager; the query opens the box a second time.
     */
    public boolean hasUser(long id){
        Box<UserInfo> userBox = userBox();
                return userBox != null ? (userBox().j()
                .a(UserInfo_.id, id).b().c()
                 != null) : false;
    }

    public UserInfo getUser(long id){
        Box<UserInfo> userBox = userBox();
        return userBox != null ? (UserInfo)userBox().j()
                .a(UserInfo_.id, id).b().c() : null;
    }

    /**
     * Copies non-null, changed fields from the server profile onto the cached row and writes only
     * when something differed. A uid that is not cached is never inserted.
     */
    public void updateUserInfo(com.dallevex.omhcg.hcg.UserInfo user) {
        if (user == null) {
            return;
        }
        UserInfo cacheUser = UserDao.getInstance().getUser(user.uid);
        if (cacheUser == null) {
            return;
        }
        boolean isEqual = true;
        if (user.avatarUrl != null && !user.avatarUrl.equals(cacheUser.avatarUrl)) {
            cacheUser.avatarUrl = user.avatarUrl;
            isEqual = false;
        }
        if (user.faceFrame != null && !user.faceFrame.equals(cacheUser.faceFrame)) {
            cacheUser.faceFrame = user.faceFrame;
            isEqual = false;
        }
        if (user.nickName != null && !user.nickName.equals(cacheUser.nickName)) {
            cacheUser.nickName = user.nickName;
            isEqual = false;
        }
        // Primitive fields are always taken when they differ, even if the new value is zero.
        if (user.sex != cacheUser.sex) {
            cacheUser.sex = user.sex;
            isEqual = false;
        }
        if (user.birthday != cacheUser.birthday) {
            cacheUser.birthday = user.birthday;
            isEqual = false;
        }
        if (user.signature != null && !user.signature.equals(cacheUser.signature)) {
            cacheUser.signature = user.signature;
            isEqual = false;
        }
        if (user.countryCode != null && !user.countryCode.equals(cacheUser.countryCode)) {
            cacheUser.countryCode = user.countryCode;
            isEqual = false;
        }
        if (user.email != null && !user.email.equals(cacheUser.email)) {
            cacheUser.email = user.email;
            isEqual = false;
        }
        if (user.address != null && !user.address.equals(cacheUser.address)) {
            cacheUser.address = user.address;
            isEqual = false;
        }
        if (user.phoneNumber != null && !user.phoneNumber.equals(cacheUser.phoneNumber)) {
            cacheUser.phoneNumber = user.phoneNumber;
            isEqual = false;
        }
        // A zero or negative udbId never overwrites the cached value.
        if (user.udbId > 0 && user.udbId != cacheUser.udbId) {
            cacheUser.udbId = user.udbId;
            isEqual = false;
        }
        if (!isEqual) {
            UserDao.getInstance().saveUser(cacheUser);
        }
    }

    /**
     * Here the cached row is the source: changed cached fields are copied into the passed
     * UserMini. The cached row is saved unchanged when any field differed.
     */
    public void updateUserMini(UserMini user) {
        if (user == null) {
            return;
        }
        UserInfo cachedUser = UserDao.getInstance().getUser(user.uid);
        if (cachedUser == null) {
            return;
        }
        boolean isEqual = true;
        if (cachedUser.avatarUrl != null && !cachedUser.avatarUrl.equals(user.avatarUrl)) {
            user.avatarUrl = cachedUser.avatarUrl;
            isEqual = false;
        }
        if (cachedUser.faceFrame != null && !cachedUser.faceFrame.equals(user.faceFrame)) {
            user.faceFrame = cachedUser.faceFrame;
            isEqual = false;
        }
        if (cachedUser.nickName != null && !cachedUser.nickName.equals(user.nickName)) {
            user.nickName = cachedUser.nickName;
            isEqual = false;
        }
        if (cachedUser.sex != user.sex) {
            user.sex = cachedUser.sex;
            isEqual = false;
        }
        if (!isEqual) {
            UserDao.getInstance().saveUser(cachedUser);
        }
    }

    /**
     * 按范围获取最近使用过的用户
     */
    public List<UserInfo> getRecentUsersRange(long offset, long limit) {
        return userBox().j()
                .a(UserInfo_.lastOnlineTime, 1).b()
                .a(offset, limit);
    }

    /**
     * 获取所有用户 仅ID
     */
    public long[] getAllUserIds() {
        return userBox().j()
                .b().a(UserInfo_.id).e();
    }

    /**
     * 根据ID列表获取用户
     */
    public List<UserInfo> getUsersByIds(long[] ids) {
        return userBox().j()
                .a(UserInfo_.id, ids).b()
                .e();
    }

    /**
     * 填充用户信息
     */
    public void fillUsers(List<UserMini> userMinis) {
        // Only users that already exist locally are updated; uids with no cached row are skipped.
        if(CollectionUtils.isEmpty(userMinis)) {
            return;
        }
        long[] uids = new long[userMinis.size()];
        for(int i=0,len=userMinis.size(); i<len;i++) {
            uids[i] = userMinis.get(i).uid;
        }

        List<UserInfo> users = userBox().j()
                .a(UserInfo_.id, uids).b()
                .e();
        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        // Nested scan is users times minis; the first mini with a matching uid wins.
        for (UserInfo userInfo : users) {
            for (UserMini userMini : userMinis) {
                if (userInfo.id == userMini.uid) {
                    UserInfo.toUser(userMini, userInfo);
                    break;
                }
            }
        }

        saveUsers(users);
    }

    /**
     * 获取用户总数
     */
    public int getUserCount() {
        // The long count is cast to int, so totals above Integer.MAX_VALUE would wrap.
        return (int) userBox().j().b().i();
    }
}
