/*
 * Returns a number of random users to the game. handle reads a caller-chosen key and a count, asks
 * GameDataManager.randomGetUser for that many users, and replies under "notifyRandomGetUser" with
 * the original seq. Each user is reduced to uid, nickName, sex and avatarUrl, with no score
 * fields. The key is echoed in both the success and the error reply so the game can match answers.
 * Unlike the other handlers here, this one holds no game id.
 */
package com.dallevex.omhcg.ui.game.handler.single;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.manager.GameDataManager;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RandomGetUserHandler implements IHandler {

    private Gson gson = new Gson();

    @SuppressLint("CheckResult")
    @Override
    public void handle(int seq, String data, final AppCallInterface call) {
        try {
            JSONObject object = new JSONObject(data);
            final String key = object.getString("key");
            // count is passed through without bounds checks; the number of users returned is
            // whatever the server supplies.
            int count = object.getInt("count");
            GameDataManager.getInstance().randomGetUser(count)
                    .compose(RxThreadComposeUtil.create())
                    .subscribe(new Consumer<List<UserMini>>() {
                        @Override
                        public void accept(List<UserMini> userMinis) throws Exception {
                            Map<String, Object> result = new HashMap<>();
                            result.put("key", key);
                            List<Map<String, Object>> users = new ArrayList<>();
                            // A null or empty result becomes an empty "users" array.
                            if (userMinis != null && !userMinis.isEmpty()) {
                                for (int i = 0; i < userMinis.size(); i++) {
                                    UserMini user = userMinis.get(i);
                                    Map<String, Object> userJson = new HashMap<>();
                                    userJson.put("uid", user.getUid());
                                    userJson.put("nickName", user.getNickName());
                                    userJson.put("sex", user.getSex());
                                    userJson.put("avatarUrl", user.getAvatarUrl());
                                    users.add(userJson);
                                }
                            }
                            result.put("users", users);
                            String resultJson = gson.toJson(result);
                            call.invokeCallback("notifyRandomGetUser", seq, resultJson);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The fallback sends the same key with an empty list, so a failure
                            // looks like "no users found".
                            LogUtils.e(throwable);
                            Map<String, Object> result = new HashMap<>();
                            result.put("key", key);
                            List<Map<String, Object>> users = new ArrayList<>();
                            result.put("users", users);
                            String resultJson = gson.toJson(result);
                            call.invokeCallback("notifyRandomGetUser", seq, resultJson);
                        }
                    });
        } catch (Exception e) {
            // Only a malformed request reaches here, and it gets no callback.
            LogUtils.e(e);
        }
    }
}
