/*
 * Looks up one user's position on a game leaderboard. handle applies the same routing rule as the
 * paged leaderboard handler: FriendsRank, or rankType 3 or 4, goes to loadFriendsRank and
 * GameFriendsRankManager. Other requests go to GameDataManager with the uid and an optional
 * countryCode. Every reply is sent under "notifyGetUserGameRank" with the original seq and carries
 * its entries in a "users" list. A parse failure in handle is logged without a reply, while
 * loadFriendsRank always answers.
 */
package com.dallevex.omhcg.ui.game.handler.single;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.omhcg.hcg.GetUserGameRankRsp;
import com.dallevex.omhcg.hcg.UserScoreRank;
import com.dallevex.omhcg.manager.GameDataManager;
import com.dallevex.omhcg.manager.GameFriendsRankManager;
import com.dallevex.omhcg.model.entity.RankRange;
import com.dallevex.omhcg.model.entity.UserScoreRankInfo;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetUserGameRankHandler implements IHandler {

    private Gson gson = new Gson();

    /**
     * Set in the constructor and passed to both rank sources.
     */
    private int gameId;

    public GetUserGameRankHandler(int gameId) {
        this.gameId = gameId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void handle(int seq, String data, final AppCallInterface call) {
        try {
            JSONObject object = new JSONObject(data);
            final int rankType = object.getInt("rankType");
            final RankRange rankRange = RankRange.find(object.optInt("rankRange", 0));
            // Friends ranks are served by GameFriendsRankManager
            if (rankRange == RankRange.FriendsRank || rankType == 3 || rankType == 4) {
                loadFriendsRank(seq, object, call);
                return;
            }
            // getLong throws when uid is missing, ending in the outer catch with no callback.
            long uid = object.getLong("uid");
            final String countryCode = object.optString("countryCode", null);
            GameDataManager.getInstance().getUserGameRank(gameId, rankType, uid, countryCode)
                    .compose(RxThreadComposeUtil.create())
                    .subscribe(new Consumer<GetUserGameRankRsp>() {
                        @Override
                        public void accept(GetUserGameRankRsp rsp) throws Exception {
                            Map<String, Object> result = new HashMap<>();
                            result.put("rankType", rankType);
                            result.put("countryCode", countryCode);
                            result.put("rankRange", rankRange.getValue());
                            List<Map<String, Object>> users = new ArrayList<>();
                            // Unlike the list handlers, this reads a single entry from the
                            // response.
                            UserScoreRank item = rsp.getUserScoreRank();
                            Map<String, Object> itemRankJson = new HashMap<>();
                            // When the entry has no user, an empty map is still added. The success
                            // reply therefore always holds exactly one element in "users",
                            // possibly {}.
                            if (item.getUser() != null) {
                                itemRankJson.put("uid", item.getUser().getUid());
                                itemRankJson.put("nickName", item.getUser().getNickName());
                                itemRankJson.put("sex", item.getUser().getSex());
                                itemRankJson.put("avatarUrl", item.getUser().getAvatarUrl());
                                itemRankJson.put("rank", item.getRank());
                                itemRankJson.put("score", item.getScore());
                                itemRankJson.put("level", item.getLevel());
                                itemRankJson.put("levelStar", item.getLevelStar());
                            }
                            users.add(itemRankJson);
                            result.put("users", users);
                            call.invokeCallback("notifyGetUserGameRank", seq, gson.toJson(result));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The fallback keeps rankType and rankRange and reports an empty
                            // "users" list, so the game sees no element at all, not an empty one.
                            LogUtils.e(throwable);
                            Map<String, Object> result = new HashMap<>();
                            result.put("rankType", rankType);
                            result.put("rankRange", rankRange.getValue());
                            List<Map<String, Object>> users = new ArrayList<>();
                            result.put("users", users);
                            call.invokeCallback("notifyGetUserGameRank", seq, gson.toJson(result));
                        }
                    });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Reads rankType, rankRange and uid from the request and asks GameFriendsRankManager for that
     * user's friends rank. It replies when the manager invokes onResult.
     */
    private void loadFriendsRank(final int seq, JSONObject object, final AppCallInterface call) {
        try {
            final int rankType = object.getInt("rankType");
            final RankRange rankRange = RankRange.find(object.optInt("rankRange", 0));
            long uid = object.getLong("uid");
            GameFriendsRankManager.getInstance().getUserGameScoreRank(gameId, rankType, uid, new GameFriendsRankManager.FriendsGameScoreRankCallback() {
                @Override
                public void onResult(GameFriendsRankManager.FriendsGameScoreRankResult result) {
                    List<UserScoreRankInfo> items = result.items;
                    Map<String, Object> result1 = new HashMap<>();
                    // The reply always states rankType 3, even when the request asked for 4 or
                    // reached this path only through rankRange.
                    result1.put("rankType", 3);
                    result1.put("rankRange", rankRange.getValue());

                    List<Map<String, Object>> users = new ArrayList<>();
                    // Each returned item becomes one entry, so this path can report zero or
                    // several users, while the general path reports exactly one.
                    if (items != null && !items.isEmpty()) {
                        for (int i = 0; i < items.size(); i++) {
                            UserScoreRankInfo item = items.get(i);
                            Map<String, Object> user = new HashMap<>();
                            user.put("uid", item.uid);
                            user.put("nickName", item.nickName);
                            user.put("sex", item.sex);
                            user.put("rank", item.rank);
                            user.put("score", item.score);
                            user.put("avatarUrl", item.avatarUrl);
                            user.put("level", item.level);
                            user.put("levelStar", item.levelStar);
                            users.add(user);
                        }
                    }
                    result1.put("users", users);
                    call.invokeCallback("notifyGetUserGameRank", seq, gson.toJson(result1));
                }
            });


        } catch (Exception e) {
            // Any failure here still answers the game with an empty "users" list.
            LogUtils.e(e);
            Map<String, Object> result = new HashMap<>();
            result.put("rankType", 3);
            // This puts the RankRange constant itself into the map, whereas the other replies put
            // its getValue() number.
            result.put("rankRange", RankRange.FriendsRank);
            result.put("users", new ArrayList<>());
            call.invokeCallback("notifyGetUserGameRank", seq, gson.toJson(result));
        }
    }
}
