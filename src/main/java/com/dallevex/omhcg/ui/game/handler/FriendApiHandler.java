/*
 * Friend features for games. isFriend and getFriendsList are answered synchronously from the local
 * UserDao, and reqAddFriend sends a friend request asynchronously without returning a result to
 * the game. Arguments arrive as JSON strings, and parse or lookup errors are logged and turned
 * into fallback values.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 客户端处理好友相关接口
 */
public class FriendApiHandler extends ApiHandler {
    private static final String logTag = "FriendApiHandler";

    public FriendApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface) {
        super(lifecycle, appCallInterface);
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{
                "isFriend",
                "reqAddFriend",
                "getFriendsList"
        };
    }

    @Override
    public String handleAndReturn(String funcName, String jsonStr) {
        // Returns "1" or "0"; a missing "uid", bad JSON or a lookup error all give "0".
        if (TextUtils.equals(funcName, "isFriend")) {
            boolean b = false;
            try {
                JSONObject json = new JSONObject(jsonStr);
                long uid = json.getLong("uid");
                b = UserDao.getInstance().isFriend(uid);
            } catch (Exception e) {
                LogUtils.tag(logTag).e(e);
            }
            return b ? "1" : "0";
        } else if (TextUtils.equals(funcName, "getFriendsList")) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                // start and limit go to getFriends for one page, while totalCount is the full
                // friend count. For example, with 25 friends and start 20, totalCount is still 25.
                int start = json.getInt("start");
                int limit = json.getInt("limit");
                UserDao userDao = UserDao.getInstance();
                int totalFriendCount = userDao.getFriendCount();
                List<UserInfo> userInfos = userDao.getFriends(start, limit);
                Map<String, Object> retMap = new HashMap<>();
                retMap.put("totalCount", totalFriendCount);
                List<Map<String, Object>> userMapList = new ArrayList<>();
                // A null or empty page still produces "users": [] rather than omitting the key.
                if (userInfos != null && !userInfos.isEmpty()) {
                    for (int i = 0; i < userInfos.size(); i++) {
                        UserInfo userInfo = userInfos.get(i);
                        Map<String, Object> userMap = new HashMap<>();
                        userMap.put("uid", userInfo.getUid());
                        userMap.put("nickName", userInfo.getNickName());
                        userMap.put("sex", userInfo.getSex());
                        userMap.put("avatarUrl", userInfo.getAvatarUrl());
                        userMapList.add(userMap);
                    }
                }
                retMap.put("users", userMapList);
                return GsonUtil.toJson(retMap);
            } catch (Exception e) {
                LogUtils.tag(logTag).e(e);
            }
            // Any error gives "{}", so the game sees no totalCount or users key.
            return "{}";
        }
        // Unknown names return an empty string.
        return "";
    }


    @Override
    public void handle(String funcName, int type, String jsonArg) {
        if (TextUtils.equals(funcName, "reqAddFriend")) {
            try {
                JSONObject json = new JSONObject(jsonArg);
                final long uid = json.getLong("uid");
                // Assigns this shared static field before every request.
                CacheManager.maxGreetCount = 7;
                FriendPresenter.sendFriendRequestById(uid, new CustomObserver<TafResponse<JceStruct>>() {
                    @Override
                    public void handleResult(TafResponse<JceStruct> jceStructTafResponse) {
                        // The response code is only logged; nothing is sent back to the game.
                        LogUtils.tag(logTag).i("addFriend return %s", jceStructTafResponse.getCode());
                    }
                });
            } catch (Exception e) {
                LogUtils.tag(logTag).e(e);
            }
        }
    }
}
