/*
 * Keeps quick-login account entries in the common store, so they are shared by all users rather
 * than tied to the current one. Each entry is found by querying its udbId. saveLoginUser inserts
 * only when no entry with that udbId exists, and updateUserInfo changes name and avatar only on an
 * existing entry. The other methods list all entries or delete one.
 */
package com.dallevex.omhcg.model.db.dao;

import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.FastLoginUserInfo;
import com.dallevex.omhcg.model.db.table.FastLoginUserInfo_;

import java.util.List;

public class FastLoginUserDao {

    private static final String TAG = "FastLoginUserDao";

    private FastLoginUserDao() {
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which the JVM does
     * once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static FastLoginUserDao INSTANCE = new FastLoginUserDao();
    }

    public static FastLoginUserDao getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Insert-only. If an entry with this udbId already exists, nothing changes, including uid and
     * loginType. Changes to name and avatar go through updateUserInfo.
     */
    public void saveLoginUser(String udbId, long uid, String nickName, String avatarUrl, int loginType) {
        FastLoginUserInfo userInfo = DBManager.getInstance().getCommonBox(FastLoginUserInfo.class)
                .query()
                .equal(FastLoginUserInfo_.udbId, udbId)
                .build()
                .findFirst();

        if (userInfo == null) {
            userInfo = new FastLoginUserInfo();
            userInfo.udbId = udbId;
            userInfo.uid = uid;
            userInfo.nickName = nickName;
            userInfo.avatarUrl = avatarUrl;
            userInfo.loginType = loginType;
            DBManager.getInstance().getCommonBox(FastLoginUserInfo.class).put(userInfo);
        }
    }

    /**
     * Does nothing if no entry matches udbId. Otherwise it overwrites both nickName and avatarUrl,
     * even with null values, and writes the entry back under its existing id.
     */
    public void updateUserInfo(String udbId, String nickName, String avatarUrl) {
        FastLoginUserInfo userInfo = DBManager.getInstance().getCommonBox(FastLoginUserInfo.class)
                .query()
                .equal(FastLoginUserInfo_.udbId, udbId)
                .build()
                .findFirst();
        if (userInfo != null) {
            userInfo.nickName = nickName;
            userInfo.avatarUrl = avatarUrl;
            DBManager.getInstance().getCommonBox(FastLoginUserInfo.class).put(userInfo);
        }
    }

    public List<FastLoginUserInfo> getAllUsers(){
        return DBManager.getInstance().getCommonBox(FastLoginUserInfo.class).getAll();
    }

    public void deleteUser(FastLoginUserInfo info){
        DBManager.getInstance().getCommonBox(FastLoginUserInfo.class).remove(info);
    }
}
