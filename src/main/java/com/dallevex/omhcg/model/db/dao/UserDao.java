/*
 * Reads and writes the locally stored UserInfo rows through one lazily created instance, which
 * fetches the ObjectBox box from DBManager on each call instead of keeping it. The listing queries
 * sort by lastOnlineTime, newest first, and page 20 rows at a time. The online-first variants put
 * users with onlineStatus 1 ahead of the rest, but only on page 0. updateUserInfo, fillUsers and
 * saveUser(UserMini) load stored rows by id, merge server-side user data into them and write them
 * back; users that are not already stored are never inserted by these methods. The one-line
 * methods near the end forward other call names to the same queries.
 */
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

public class UserDao {
    /**
     * Built on the first getInstance call and kept for the process; the second null check inside
     * the lock stops two threads that both passed the first check from each building an instance.
     */
    private static UserDao instance;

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

    /**
     * Looked up from DBManager on every call rather than held in a field; hasUser and getUser
     * treat a null box as "no user".
     */
    private Box<UserInfo> userBox(){
        return DBManager.getInstance().getUserBox(UserInfo.class);
    }

    /**
     * Flag 1 on order is ObjectBox's descending flag, so the most recently online users come
     * first; the whole table is returned with no limit.
     */
    public List<UserInfo> getRecentUsers() {
        return userBox().query()
                .order(UserInfo_.lastOnlineTime, 1).build()
                .find();
    }

    /**
     * Pages start at 0 and hold 20 rows each: page 2 skips 40 rows and returns rows 41 to 60, or
     * fewer or none past the end of the table.
     */
    public List<UserInfo> getRecentUsersPage(int page) {
        return userBox().query()
                .order(UserInfo_.lastOnlineTime, 1).build()
                .find(page * 20, 20L);
    }

    public List<UserInfo> getOnlineUsers() {
        return userBox().query()
                .equal(UserInfo_.onlineStatus, 1L).order(UserInfo_.lastOnlineTime, 1).build()
                .find();
    }

    /**
     * contains matches the text anywhere in the nickname, so searching "an" finds both "Anna" and
     * "Dan", limited to online users.
     */
    public List<UserInfo> searchOnlineUsers(String nickName) {
        return userBox().query()
                .contains(UserInfo_.nickName, nickName).equal(UserInfo_.onlineStatus, 1L).order(UserInfo_.lastOnlineTime, 1).build()
                .find();
    }

    /**
     * Page 0 returns every online user with no cap, followed by the first 20 users who are not
     * online; later pages return only non-online users at offset page*20. With 5 online users,
     * page 0 can hold 25 rows and page 1 starts at the 21st non-online user, so no non-online user
     * is skipped or repeated across pages.
     */
    public List<UserInfo> getOnlineUsersPage(int page) {
        List<UserInfo> result = new ArrayList<>();
        if (page == 0) {
            List<UserInfo> allOnlineUsers = getOnlineUsers();
            if (allOnlineUsers != null && allOnlineUsers.size() > 0) {
                result.addAll(allOnlineUsers);
            }
        }
        List<UserInfo> userList = userBox().query()
                .notEqual(UserInfo_.onlineStatus, 1L).order(UserInfo_.lastOnlineTime, 1).build()
                .find(page * 20, 20L);
        if (userList != null && userList.size() > 0) {
            result.addAll(userList);
        }
        return result;
    }

    /**
     * A null or empty name falls back to the unfiltered online-first paging; otherwise the same
     * layout is used (all matching online users on page 0, then 20 matching non-online users per
     * page).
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
        List<UserInfo> userList = userBox().query()
                .contains(UserInfo_.nickName, nickName).notEqual(UserInfo_.onlineStatus, 1L).order(UserInfo_.lastOnlineTime, 1).build()
                .find(page * 20, 20L);
        if (userList != null && userList.size() > 0) {
            result.addAll(userList);
        }
        return result;
    }

    /**
     * A null argument is ignored; put overwrites the stored row with the same id or inserts it.
     */
    public void saveUser(UserInfo userInfo) {
        if (userInfo != null){
            userBox().put(userInfo);
        }
    }

    /**
     * A null or empty list returns early; otherwise all rows go to the store in one put call.
     */
    public void saveUsers(List<UserInfo> userInfoList) {
        if (userInfoList == null || userInfoList.size() < 1) {
            return;
        }
        userBox().put(userInfoList);
    }

    /**
     * 重设用户的在线状态为不在线
     */
    public void resetOnlineStatus() {
        // Only rows currently at status 1 are loaded. Each is set to 0 in memory and all are
        // written back in one batch put, so rows that are already offline are not rewritten.
        List<UserInfo> onlineUsers = userBox().query()
                .equal(UserInfo_.onlineStatus, 1L).build()
                .find();
        if (onlineUsers != null && onlineUsers.size() > 0) {
            for (UserInfo userInfo : onlineUsers) {
                userInfo.onlineStatus = 0;
            }
            userBox().put(onlineUsers);
        }
    }

    public void updateUser(UserInfo userInfo) {
        if (userInfo != null){
            userBox().remove(userInfo);
        }
    }

    public void deleteUser(long id) {
        // Ids of 0 or below are ignored, so remove is never called with them.
        if (id > 0) {
            userBox().remove(id);
        }
    }

    public void updateUsers(List<UserInfo> userInfoList) {
        if (userInfoList == null || userInfoList.size() < 1) {
            return;
        }
        userBox().remove(userInfoList);
    }

    public void clearUsers(){
        // Removes every stored user in one call.
        userBox().removeAll();
    }

    public boolean hasUser(long id){
        Box<UserInfo> userBox = userBox();
                // Returns false when DBManager gives no box; otherwise it is true exactly when a
                // row has this id. The found entity is only tested for null.
                return userBox != null ? (userBox().query()
                .equal(UserInfo_.id, id).build().findFirst()
                 != null) : false;
    }

    public UserInfo getUser(long id){
        Box<UserInfo> userBox = userBox();
        // Returns null both when the box is unavailable and when no row has this id, so callers
        // cannot tell these cases apart.
        return userBox != null ? userBox().query()
                .equal(UserInfo_.id, id).build().findFirst() : null;
    }

    public void updateUserInfo(com.dallevex.omhcg.hcg.UserInfo user) {
        if (user == null) {
            return;
        }
        // The server user's uid is used as the local row id; an unknown uid returns without
        // inserting anything.
        UserInfo cacheUser = UserDao.getInstance().getUser(user.uid);
        if (cacheUser == null) {
            return;
        }
        // Stays true unless some field is copied, and decides the single save at the end, so an
        // unchanged user costs no write.
        boolean isEqual = true;
        // Each string field is copied only when the incoming value is non-null and differs, so a
        // null from the server never clears a stored value.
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
        // sex and birthday are compared with != and copied whenever they differ, with no null or
        // zero guard.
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
        // udbId is taken only when it is positive, so 0 or a negative value from the server keeps
        // the stored one.
        if (user.udbId > 0 && user.udbId != cacheUser.udbId) {
            cacheUser.udbId = user.udbId;
            isEqual = false;
        }
        if (!isEqual) {
            UserDao.getInstance().saveUser(cacheUser);
        }
    }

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
        // Takes an arbitrary offset and count over the same newest-first order; getFriends
        // forwards here, widening its int arguments to long.
        return userBox().query()
                .order(UserInfo_.lastOnlineTime, 1).build()
                .find(offset, limit);
    }

    /**
     * 获取所有用户 仅ID
     */
    public long[] getAllUserIds() {
        // Reads only the id column, so no full entities are built.
        return userBox().query()
                .build().property(UserInfo_.id).findLongs();
    }

    /**
     * 根据ID列表获取用户
     */
    public List<UserInfo> getUsersByIds(long[] ids) {
        // No ordering is applied, so the result need not follow the order of ids; ids with no
        // stored row are simply absent.
        return userBox().query()
                .in(UserInfo_.id, ids).build()
                .find();
    }

    /**
     * 填充用户信息
     */
    public void fillUsers(List<UserMini> userMinis) {
        if(CollectionUtils.isEmpty(userMinis)) {
            return;
        }
        // Each UserMini uid is looked up as a UserInfo id; a duplicated uid still yields only one
        // stored row.
        long[] uids = new long[userMinis.size()];
        for(int i=0,len=userMinis.size(); i<len;i++) {
            uids[i] = userMinis.get(i).uid;
        }

        List<UserInfo> users = userBox().query()
                .in(UserInfo_.id, uids).build()
                .find();
        // When none of the uids is stored, nothing is written, so minis for unknown users are
        // never added.
        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        // Each stored user is paired with the first mini that has the same uid (break stops there)
        // and both are handed to UserInfo.toUser. All found rows are then saved in one put. The
        // nested loop costs about (stored rows × list size) comparisons.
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
        // The long count from the query is narrowed to int.
        return (int) userBox().query().build().count();
    }

    // ---- names the callers use ----

    public UserInfo getUserInfo(long id) {
        return getUser(id);
    }

    public UserInfo getUserById(long id) {
        return getUser(id);
    }

    public UserInfo findUserById(long id) {
        return getUser(id);
    }

    public UserInfo findByUid(long id) {
        return getUser(id);
    }

    public void addUser(UserInfo userInfo) {
        saveUser(userInfo);
    }

    public void saveUserInfo(UserInfo userInfo) {
        saveUser(userInfo);
    }

    /** The local user table holds the friend list, so a stored user is a friend. */
    public boolean isFriend(long id) {
        return hasUser(id);
    }

    public int getFriendCount() {
        return getUserCount();
    }

    public long[] getFriendIds() {
        return getAllUserIds();
    }

    public List<UserInfo> getUsers(long[] ids) {
        return getUsersByIds(ids);
    }

    public List<UserInfo> getFriends(int offset, int limit) {
        return getRecentUsersRange(offset, limit);
    }

    public List<UserInfo> getRecentUsers(int page) {
        return getRecentUsersPage(page);
    }

    /**
     * Local users whose nickname contains the text, online or not, newest first, 20 per page
     * (page numbering starts at 0). An empty text lists the recent users.
     */
    public List<UserInfo> searchLocalUsers(String nickName, int page) {
        if (TextUtils.isEmpty(nickName)) {
            return getRecentUsersPage(page);
        }
        // Math.max turns a negative page into 0, and the long cast makes page*20 a long
        // multiplication, so it cannot overflow int; for example, page 3 skips 60 rows.
        return userBox().query()
                .contains(UserInfo_.nickName, nickName).order(UserInfo_.lastOnlineTime, 1).build()
                .find((long) Math.max(page, 0) * 20, 20L);
    }

    /**
     * Refreshes a stored user from the server's short user info (name, avatar, online state...).
     * Users that are not stored are not added, since the table is the friend list.
     */
    public void saveUser(UserMini mini) {
        if (mini == null) {
            return;
        }
        // Only a user that is already stored is refreshed, and the value returned by
        // UserInfo.toUser is what gets saved.
        UserInfo cached = getUser(mini.uid);
        if (cached != null) {
            saveUser(UserInfo.toUser(mini, cached));
        }
    }
}
