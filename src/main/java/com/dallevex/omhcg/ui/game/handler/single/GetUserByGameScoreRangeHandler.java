/*
 * Answers a game's request for users whose scores fall inside a range. handle reads a
 * caller-chosen key, rankType, scoreMin, scoreMax, count and an optional countryCode. It asks
 * GameDataManager for matching users, and both consumers reply under
 * "notifyGetUserByGameScoreRange" with the original seq. The key is echoed in every reply, so the
 * game can match answers to requests by key as well as by seq. Parse failures are only logged.
 */
package com.dallevex.omhcg.ui.game.handler.single;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.omhcg.hcg.UserScoreRank;
import com.dallevex.omhcg.manager.GameDataManager;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetUserByGameScoreRangeHandler implements IHandler {

    private Gson gson = new Gson();

    /**
     * Set once in the constructor; each request is scoped to this game.
     */
    private int gameId;

    public GetUserByGameScoreRangeHandler(int gameId) {
        this.gameId = gameId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void handle(int seq, String data, final AppCallInterface call) {
        try {
            JSONObject object = new JSONObject(data);
            final String key = object.getString("key");
            final int rankType = object.getInt("rankType");
            // scoreMin and scoreMax are read with getInt and widened to long for the
            // GameDataManager call.
            long scoreMin = object.getInt("scoreMin");
            long scoreMax = object.getInt("scoreMax");
            // count is passed to the server as-is; this code puts no bound on it and does not
            // check that scoreMin is below scoreMax.
            int count = object.getInt("count");
            final String countryCode = object.optString("countryCode", null);
            GameDataManager.getInstance().getUserByGameScoreRange(gameId, rankType, scoreMin, scoreMax, count, countryCode)
                    .compose(RxThreadComposeUtil.create())
                    .subscribe(new Consumer<List<UserScoreRank>>() {
                        @Override
                        public void accept(List<UserScoreRank> userScoreRankList) throws Exception {
                            Map<String, Object> result = new HashMap<>();
                            result.put("key", key);
                            result.put("rankType", rankType);
                            result.put("countryCode", countryCode);
                            List<Map<String, Object>> datas = new ArrayList<>();
                            // A null or empty list still produces an empty "users" array.
                            if (userScoreRankList != null && !userScoreRankList.isEmpty()) {
                                for (int i = 0; i < userScoreRankList.size(); i++) {
                                    UserScoreRank item = userScoreRankList.get(i);
                                    Map<String, Object> itemRankJson = new HashMap<>();
                                    // Users without profile data are dropped, so "users" may hold
                                    // fewer items than returned.
                                    if (item.getUser() != null) {
                                        itemRankJson.put("uid", item.getUser().getUid());
                                        itemRankJson.put("nickName", item.getUser().getNickName());
                                        itemRankJson.put("sex", item.getUser().getSex());
                                        itemRankJson.put("avatarUrl", item.getUser().getAvatarUrl());
                                        itemRankJson.put("rank", item.getRank());
                                        itemRankJson.put("score", item.getScore());
                                        itemRankJson.put("level", item.getLevel());
                                        itemRankJson.put("levelStar", item.getLevelStar());
                                        datas.add(itemRankJson);
                                    }
                                }
                            }
                            // The list goes under "users", not "ranks" as in the leaderboard
                            // replies.
                            result.put("users", datas);
                            call.invokeCallback("notifyGetUserByGameScoreRange", seq, gson.toJson(result));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The error reply echoes key and rankType with an empty "users" list
                            // and leaves out countryCode.
                            LogUtils.e(throwable);
                            Map<String, Object> result = new HashMap<>();
                            result.put("key", key);
                            result.put("rankType", rankType);
                            List<Map<String, Object>> users = new ArrayList<>();
                            result.put("users", users);
                            call.invokeCallback("notifyGetUserByGameScoreRange", seq, gson.toJson(result));
                        }
                    });
        } catch (Exception e) {
            // Only JSON errors before the request reach here, and they produce no callback.
            LogUtils.e(e);
        }
    }
}
