/*
 * Answers a game's request for the rank entries at chosen positions of a leaderboard. handle
 * parses rankType, an optional countryCode and the indexs array, then asks GameDataManager for
 * those entries. The result is passed through RxThreadComposeUtil and converted into a map that
 * Gson serializes. Both the success and the error consumer reply under
 * "notifyGetGameGivenRankData" with the caller's seq, so the game can pair the answer with its
 * request. A malformed request is only logged and gets no reply.
 */
package com.dallevex.omhcg.ui.game.handler.single;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.omhcg.hcg.GetGameGivenRankDataRsp;
import com.dallevex.omhcg.hcg.UserScoreRank;
import com.dallevex.omhcg.manager.GameDataManager;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetGameGivenRankDataHandler implements IHandler {

    private Gson gson = new Gson();

    /**
     * Fixed at construction, so one instance only ever queries a single game's rankings.
     */
    private int gameId;

    public GetGameGivenRankDataHandler(int gameId) {
        this.gameId = gameId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void handle(final int seq, String data, final AppCallInterface call) {
        try {
            JSONObject object = new JSONObject(data);
            final int rankType = object.getInt("rankType");
            // A missing countryCode stays null rather than an empty string, and the same value is
            // echoed back in the success reply.
            final String countryCode = object.optString("countryCode", null);
            JSONArray indexs = object.getJSONArray("indexs");
            ArrayList<Integer> indexList = new ArrayList<>();
            // Copies the JSON array into an ArrayList: [0, 5, 9] becomes [0, 5, 9]. A non-numeric
            // element throws and ends in the outer catch without a reply.
            for (int i = 0; i < indexs.length(); i++) {
                indexList.add(indexs.getInt(i));
            }
            GameDataManager.getInstance().getGameGivenRankData(gameId, rankType, indexList, countryCode)
                    .compose(RxThreadComposeUtil.create())
                    .subscribe(new Consumer<GetGameGivenRankDataRsp>() {
                        @Override
                        public void accept(GetGameGivenRankDataRsp rsp) throws Exception {
                            Map<String, Object> result = new HashMap<>();
                            result.put("rankType", rankType);
                            result.put("countryCode", countryCode);
                            // totalCount comes from the server response, not from the number of
                            // requested indexes.
                            result.put("totalCount", rsp.getTotalCount());
                            List<Map<String, Object>> rankArr = new ArrayList<>();
                            ArrayList<UserScoreRank> ranks = rsp.getRanks();
                            // A null or empty rank list still yields an empty "ranks" array rather
                            // than omitting the key.
                            if (ranks != null && !ranks.isEmpty()) {
                                for (int i = 0; i < ranks.size(); i++) {
                                    UserScoreRank item = ranks.get(i);
                                    Map<String, Object> itemRankJson = new HashMap<>();
                                    // Entries without a user are skipped, so "ranks" can hold
                                    // fewer items than the response did.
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
                            call.invokeCallback("notifyGetGameGivenRankData", seq, gson.toJson(result));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The error reply keeps the same shape with totalCount 0 and an empty
                            // list, but carries no countryCode.
                            LogUtils.e(throwable);
                            Map<String, Object> result = new HashMap<>();
                            result.put("totalCount", 0);
                            result.put("rankType", rankType);
                            List<Map<String, Object>> ranks = new ArrayList<>();
                            result.put("ranks", ranks);
                            call.invokeCallback("notifyGetGameGivenRankData", seq, gson.toJson(result));
                        }
                    });
        } catch (Exception e) {
            // Reached for JSON parse errors before the request starts; the game receives no
            // callback in this case.
            LogUtils.e(e);
        }
    }
}
