/*
 * Supplies game ranking pages from two sources, chosen by getRanksPaged: the local friends rank
 * manager through callbacks, or server requests through GameDataManager observables. Both paths
 * emit a map with the keys rankType, totalCount, start, limit and ranks, and when the caller's own
 * entry is added it sits at index 0 of ranks. The single shared instance also caches the country
 * name and whether the total rank is open, and formats scores for display.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.annotation.SuppressLint;

import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.GetGameRankDataRsp;
import com.dallevex.omhcg.hcg.GetUserGameRankRsp;
import com.dallevex.omhcg.manager.GameDataManager;
import com.dallevex.omhcg.manager.GameFriendsRankManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.hcg.UserScoreRank;
import com.dallevex.omhcg.model.entity.UserScoreRankInfo;
import com.dallevex.omhcg.ui.login.user.areacode.CountryAreaUtils;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GameRankingManager {

    /**
     * Scores below this are shown as plain digits by formatScore.
     */
    public static final int TEN_THOUSAND = 10000;
    private static GameRankingManager instance;
    /**
     * Page size for both sources; the local path also echoes it as limit.
     */
    public int pageLimit = 50; // 分页
    /**
     * Filled by isTotalRankOpen and shared by all games until resetTotalRankState.
     */
    private int totalRankState = -1; //-1 状态未确定,0:关闭,1:开启
    /**
     * Cached by getCountryName after the first lookup and returned for every later code.
     */
    private String countryName = null;

    /**
     * Created lazily; the lock is taken only while no instance exists, and the second null check
     * stops two threads that both passed the first check from each creating one.
     */
    public static GameRankingManager getInstance() {
        if (instance == null) {
            synchronized (GameRankingManager.class) {
                if (instance == null) {
                    instance = new GameRankingManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取自己的榜单
     */
    public void fetchUserRank(int gameId, int rankType, long userId, final Callback<UserScoreRankInfo> callback) {
        // Forwards only the first item; when the result is null or empty the callback is never
        // called.
        GameFriendsRankManager.getInstance().getUserGameScoreRank(gameId, rankType, userId, new GameFriendsRankManager.FriendsGameScoreRankCallback() {
            @Override
            public void onResult(GameFriendsRankManager.FriendsGameScoreRankResult result) {
                if (result != null && result.items.size() > 0) {
                    callback.onCallback(result.items.get(0));
                }
            }
        });
    }

    /**
     * 获取第几页的榜单
     */
    public void fetchRankList(int gameId, int rankType, final int offset, final Callback<List<UserScoreRankInfo>> callback) {
        // Passes the page list for offset and pageLimit, which may be empty; a null callback drops
        // the result.
        GameFriendsRankManager.getInstance().getFriendsGameScoreRank(gameId, rankType, offset, pageLimit, new GameFriendsRankManager.FriendsGameScoreRankCallback() {
            @Override
            public void onResult(GameFriendsRankManager.FriendsGameScoreRankResult result) {
                if (callback != null) {
                    callback.onCallback(result.items);
                }
            }
        });
    }

    /**
     * 分次获取自己的榜单和第几页的榜单
     */
    public Observable<Map<String, Object>> fetchUserAndRankList(final int gameId, final int rankType, final long userId, final int start) {
        // Requests the user's own rank first and the page only after it arrives, so a missing own
        // rank means nothing is emitted. The own entry is inserted at index 0 for every start
        // value, and totalCount counts the combined list: a full page of 50 gives 51.
        return Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(final ObservableEmitter<Map<String, Object>> emitter) throws Exception {
                fetchUserRank(gameId, rankType, userId, new Callback() {
                    @Override
                    public void onCallback(Object obj) {
                        if (obj != null) {
                            final UserScoreRankInfo info = (UserScoreRankInfo) obj;
                            fetchRankList(gameId, rankType, start, new Callback() {
                                @SuppressWarnings("unchecked")
                                @Override
                                public void onCallback(Object obj) {
                                    List<UserScoreRankInfo> rankInfos = (List) obj;
                                    List<UserScoreRankInfo> allItems = new ArrayList<>();
                                    if (rankInfos != null && rankInfos.size() > 0) {
                                        allItems.addAll(rankInfos);
                                    }
                                    allItems.add(0, info);

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("rankType", rankType);
                                    map.put("totalCount", allItems.size());
                                    // The start asked for is echoed, as the server source does;
                                    // the caller moves on by the page size.
                                    map.put("start", start);
                                    map.put("limit", pageLimit);
                                    map.put("ranks", allItems);
                                    RxUtils.emitNext(emitter, map);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取后台数据
     */
    public Observable<Map<String, Object>> getRanks(int gameId,
                                                    int rankType,
                                                    long userId,
                                                    int start,
                                                    String code) {
        // Page 0 combines the own rank with the first page; any other start, e.g. 50, fetches only
        // that page.
        if (start == 0) {
            return fetchUserAndRanksRx(gameId, rankType, userId, code);
        }
        return fetchRanksRx(gameId, rankType, start, code);
    }

    /**
     * isRsync 为 true 时分次获取自己的榜单和第几页的榜单，否则获取后台数据
     */
    public Observable<Map<String, Object>> getRanksPaged(int gameId,
                                                    int rankType,
                                                    long userId,
                                                    int start,
                                                    String code,
                                                         boolean isRsync) {
        // isRsync selects the local source, which adds the own entry to every page; the server
        // source adds it only at start 0.
        if (isRsync){
            return fetchUserAndRankList(gameId,rankType,userId,start);
        }else {
            return  getRanks(gameId,rankType,userId,start,code);
        }
    }

    @SuppressLint("CheckResult")
    private Observable<Map<String, Object>> fetchUserAndRanksRx(final int gameId,
                                                                final int rankType,
                                                                final long userId,
                                                                final String code) {

        // zip waits for both requests and emits once per pair; the page request here always starts
        // at 0 with pageLimit rows.
        return Observable.zip(GameDataManager.getInstance().getUserGameRank(gameId, rankType, userId, code),
                GameDataManager.getInstance().getGameRankData(gameId, rankType, 0, pageLimit, code),
                new BiFunction<GetUserGameRankRsp, GetGameRankDataRsp, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(GetUserGameRankRsp rankRsp, GetGameRankDataRsp rankDataRsp)
                            throws Exception {

                        List<UserScoreRank> items = new ArrayList<>();


                        if (rankDataRsp != null && rankDataRsp.ranks != null) {
                            items.addAll(rankDataRsp.ranks);
                        }

                        if (rankRsp != null && rankRsp.userScoreRank != null) {
                            // The own entry goes before the page rows, while totalCount, start and
                            // limit below come from the page response and so do not count it.
                            items.add(0, rankRsp.userScoreRank);
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("rankType", rankType);
                        map.put("totalCount", rankDataRsp.getTotalCount());
                        map.put("start", rankDataRsp.getStart());
                        map.put("limit", rankDataRsp.getLimit());
                        map.put("ranks", items);
                        return map;
                    }
                })
                .compose(RxThreadComposeUtil.<Map<String, Object>>create());
    }

    /**
     * Later pages carry the server's ranks list unchanged, with no own entry.
     */
    private Observable<Map<String, Object>> fetchRanksRx(final int gameId,
                                                         final int rankType,
                                                         int start,
                                                         String code) {
        return GameDataManager.getInstance()
                .getGameRankData(gameId, rankType, start, pageLimit, code)
                .compose(RxThreadComposeUtil.<GetGameRankDataRsp>create())
                .map(new Function<GetGameRankDataRsp, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(GetGameRankDataRsp rankDataRsp)
                            throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        map.put("rankType", rankType);
                        map.put("totalCount", rankDataRsp.getTotalCount());
                        map.put("start", rankDataRsp.getStart());
                        map.put("limit", rankDataRsp.getLimit());
                        map.put("ranks", rankDataRsp.ranks);
                        return map;
                    }
                });
    }

    /**
     * The lookup runs only while no name is cached and uses the upper-cased code; once a name is
     * set it is returned for any code. An empty code before any lookup returns null, and a lookup
     * that yields no name returns the generic ranking title string instead.
     */
    public String getCountryName(String code) {

        if (!StringUtil.isEmpty(code) && countryName == null) {
            countryName = CountryAreaUtils.getAreaNameByCountry(code.toUpperCase());
            if (StringUtil.isEmpty(countryName)) {
                return MyApplication.getContext().getResources().getString(com.dallevex.omhcg.R.string.title_ranking_countries);
            }
        }

        return countryName;
    }

    public void resetTotalRankState() {
        totalRankState = -1;
    }

    /**
     * Reads the "game_total_rank_open" setting as a JSON object: a "global" value of 1 opens the
     * total rank for all games. Otherwise the "gameId" string is searched as text for the id, so
     * with "12,305" the id 30 also matches. An empty setting, a missing "global" or bad JSON
     * leaves the state at 0. The cache is not keyed by game, so later calls for other ids get the
     * same answer until resetTotalRankState.
     */
    public boolean isTotalRankOpen(int gameId) {
        if (totalRankState == -1) {
            String value = ServerGlobalSettingManager.getInstance().getSetting("game_total_rank_open");
            try {
                totalRankState = 0;
                if (!StringUtil.isEmpty(value)) {
                    JSONObject jsonObject = new JSONObject(value);
                    totalRankState = jsonObject.getInt("global");
                    if (totalRankState == 1) {
                        return true;
                    }
                    if (jsonObject.has("gameId")) {
                        String gameIds = jsonObject.getString("gameId");
                        if (gameIds.contains(String.valueOf(gameId))) {
                            totalRankState = 1;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                totalRankState = 0;
            }
        }
        return totalRankState == 1;
    }

    /**
     * Shortens scores of 10000 and up by truncating, not rounding. Up to 99,999 gives K with two
     * decimals (12345 gives 12.34K), and up to 999,999 K with one (123456 gives 123.4K). Millions
     * use three decimals below 10M (1234567 gives 1.234M), two below 100M and one from there up.
     * The division is done in float, and Double.toString keeps its widened value before
     * truncation.
     */
    public static String formatScore(long score) {
        if (score < TEN_THOUSAND) {
            return String.valueOf(score);
        }
        float value = score;
        double records = value / 1000;
        if (records < 100) {
            return new BigDecimal(Double.toString(records)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString() + "K";
        } else if (records < 1000) {
            return new BigDecimal(Double.toString(records)).setScale(1, BigDecimal.ROUND_DOWN).toPlainString() + "K";
        }
        records = value / 1000000;
        if (records < 10) {
            return new BigDecimal(Double.toString(records)).setScale(3, BigDecimal.ROUND_DOWN).toPlainString() + "M";
        } else if (records < 100) {

            return new BigDecimal(Double.toString(records)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString() + "M";
        }
        return new BigDecimal(Double.toString(records)).setScale(1, BigDecimal.ROUND_DOWN).toPlainString() + "M";
    }
}
