/*
 * Serves a game's paged leaderboard request. handle reads rankType and rankRange first. If
 * rankRange is FriendsRank, or rankType is 3 or 4, it hands the request to loadFriendsRank, which
 * asks GameFriendsRankManager through a callback. Otherwise it pages through GameDataManager using
 * start, limit and an optional countryCode. Every path, including the error consumer and
 * loadFriendsRank's catch, replies under "notifyGetGameRankData" with the original seq. Only a
 * parse failure in handle ends without a reply.
 */
package com.dallevex.omhcg.ui.game.handler.single;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.omhcg.hcg.GetGameRankDataRsp;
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

import org.json.JSONException;
import org.json.JSONObject;

public class GetGameRankDataHandler implements IHandler {

    private Gson gson = new Gson();

    /**
     * Set once in the constructor and sent with every request on both the friends path and the
     * general path.
     */
    private int gameId;

    public GetGameRankDataHandler(int gameId) {
        this.gameId = gameId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void handle(int seq, String data, AppCallInterface call) {
        try {
            JSONObject object = new JSONObject(data);
            final int rankType = object.getInt("rankType");
            // A missing rankRange reads as 0 and is resolved through RankRange.find.
            final RankRange rankRange = RankRange.find(object.optInt("rankRange", 0));
            // Friends ranks are served by GameFriendsRankManager
            if (rankRange == RankRange.FriendsRank || rankType == 3 || rankType == 4) {
                loadFriendsRank(seq, object, call);
                return;
            }
            // getInt throws when start or limit is absent, which lands in the outer catch with no
            // reply.
            final int start = object.getInt("start");
            final int limit = object.getInt("limit");
            final String countryCode = object.optString("countryCode", null);
            GameDataManager.getInstance().getGameRankData(gameId, rankType, start, limit, countryCode)
                    .compose(RxThreadComposeUtil.create())
                    .subscribe(new Consumer<GetGameRankDataRsp>() {
                        @Override
                        public void accept(GetGameRankDataRsp rsp) throws Exception {
                            Map<String, Object> result = new HashMap<>();
                            result.put("rankType", rankType);
                            result.put("countryCode", countryCode);
                            // Replies carry the numeric getValue() of the range, not the enum
                            // itself.
                            result.put("rankRange", rankRange.getValue());
                            result.put("totalCount", rsp.getTotalCount());
                            // start and limit are echoed from the server response rather than from
                            // the request values.
                            result.put("start", rsp.getStart());
                            result.put("limit", rsp.getLimit());
                            List<Map<String, Object>> rankArr = new ArrayList<>();
                            ArrayList<UserScoreRank> ranks = rsp.getRanks();
                            if (ranks != null && !ranks.isEmpty()) {
                                for (int i = 0; i < ranks.size(); i++) {
                                    UserScoreRank item = ranks.get(i);
                                    Map<String, Object> itemRankJson = new HashMap<>();
                                    // Entries without a user are left out, so the list can be
                                    // shorter than the page size.
                                    if (item.getUser() != null) {
                                        itemRankJson.put("uid", item.getUser().getUid());
                                        itemRankJson.put("nickName", item.getUser().getNickName());
                                        itemRankJson.put("sex", item.getUser().getSex());
                                        itemRankJson.put("avatarUrl", item.getUser().getAvatarUrl());
                                        itemRankJson.put("rank", item.getRank());
                                        itemRankJson.put("score", item.getScore());
                                        itemRankJson.put("level", item.getLevel());
                                        itemRankJson.put("levelStar", item.getLevelStar());
                                        rankArr.add(itemRankJson);
                                    }
                                }
                            }
                            result.put("ranks", rankArr);
                            call.invokeCallback("notifyGetGameRankData", seq, gson.toJson(result));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The fallback keeps rankType and rankRange so the game can tell which
                            // board failed. It reports totalCount 0 with an empty "ranks" array
                            // and omits countryCode, start and limit.
                            LogUtils.e(throwable);
                            Map<String, Object> result = new HashMap<>();
                            result.put("totalCount", 0);
                            result.put("rankType", rankType);
                            result.put("rankRange", rankRange.getValue());
                            List<Map<String, Object>> ranks = new ArrayList<>();
                            result.put("ranks", ranks);
                            call.invokeCallback("notifyGetGameRankData", seq, gson.toJson(result));
                        }
                    });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Reparses rankType, start, limit and rankRange from the same request object and asks
     * GameFriendsRankManager for that page. It answers from the callback, so the reply is sent
     * whenever the manager calls onResult.
     */
    private void loadFriendsRank(final int seq, JSONObject object, final AppCallInterface call) {
        try {
            final int rankType = object.getInt("rankType");
            final int start = object.getInt("start");
            final int limit = object.getInt("limit");
            final RankRange rankRange = RankRange.find(object.optInt("rankRange", 0));
            GameFriendsRankManager.getInstance().getFriendsGameScoreRank(gameId, rankType, start, limit, new GameFriendsRankManager.FriendsGameScoreRankCallback() {
                @Override
                public void onResult(GameFriendsRankManager.FriendsGameScoreRankResult result) {
                    List<UserScoreRankInfo> items = result.items;
                    int totalCount = result.totalCount;
                    Map<String, Object> result1 = new HashMap<>();
                    result1.put("totalCount", totalCount);
                    result1.put("rankType", rankType);
                    // Unlike the general path, start and limit are echoed from the request, not
                    // from the result.
                    result1.put("start", start);
                    result1.put("limit", limit);
                    result1.put("rankRange", rankRange.getValue());

                    List<Map<String, Object>> ranks = new ArrayList<>();
                    // Every friends item is included; there is no per-entry null check as on the
                    // general path.
                    if (items != null && !items.isEmpty()) {
                        for (int i = 0; i < items.size(); i++) {
                            UserScoreRankInfo item = items.get(i);
                            Map<String, Object> rank = new HashMap<>();
                            rank.put("uid", item.uid);
                            rank.put("nickName", item.nickName);
                            rank.put("sex", item.sex);
                            rank.put("rank", item.rank);
                            rank.put("score", item.score);
                            rank.put("avatarUrl", item.avatarUrl);
                            rank.put("level", item.level);
                            rank.put("levelStar", item.levelStar);
                            ranks.add(rank);
                        }
                    }
                    result1.put("ranks", ranks);
                    call.invokeCallback("notifyGetGameRankData", seq, gson.toJson(result1));
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
            // Reads rankType again so the error reply can still name the board. If that read also
            // fails, it reports 3.
            int rankType;
            try {
                rankType = object.getInt("rankType");
            } catch (JSONException ignored) {
                LogUtils.e(ignored);
                rankType = 3;
            }
            Map<String, Object> result = new HashMap<>();
            result.put("totalCount", 0);
            result.put("rankType", rankType);
            result.put("ranks", new ArrayList<>());
            // This catch always replies, so a malformed friends request still produces an empty
            // answer, unlike a malformed request caught in handle.
            call.invokeCallback("notifyGetGameRankData", seq, gson.toJson(result));
        }
    }
}
