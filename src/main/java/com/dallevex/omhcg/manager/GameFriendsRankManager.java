/*
 * Keeps a local database table of friends' per-game scores in step with the server and answers
 * rank queries from it. A query call queues its callback under the game id and starts
 * prepareFriendsRank. On an IO thread, that step prunes rows for non-friends and fetches friends
 * who have no row yet, at most once a minute per user and game (tracked in preferences). It then
 * refetches recently updated rows and the current user's own row. On the main thread, doCallBack
 * then builds each queued result from the DAOs and empties the queue, so callbacks are delivered
 * only after a sync finishes without throwing; updateScore writes a local best score directly,
 * outside this flow.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.hcg.UserScore;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.db.dao.UserGameScoreDao;
import com.dallevex.omhcg.model.db.table.UserGameScore;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.entity.UserScoreRankInfo;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.PrefUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameFriendsRankManager {
    /**
     * Prefix of the preference key; getSyncTimeKey appends the user id and game id, so each user
     * and game has its own last-sync timestamp.
     */
    public static final String syncTimeKey = "friends_game_score_last_sync_time";
    private static final String logTag = "GFRM";
    /**
     * Minimum gap between full friend-list reconciliations (addMissingUserScores) for one user and
     * game.
     */
    private static final int syncIntervalMillis = 60 * 1000;
    /**
     * refreshUserScores passes now minus this value as the cutoff to getUserIdsUpdatedSince and
     * refetches the ids it returns.
     */
    private static final int recentUpdateWindowMillis = 60 * 1000;
    /**
     * The current user's own row is refetched only when its lastUpdateTime is at least this old.
     */
    private static final int updateThrottleMillis = 3 * 1000;
    /**
     * Number of ids sent per batGetUserScore request.
     */
    private static final int batchSize = 100;
    /**
     * Eagerly created singleton; the private constructor leaves getInstance as the only way in.
     */
    private static GameFriendsRankManager instance = new GameFriendsRankManager();
    private GameDataManager gameDataManager = GameDataManager.getInstance();
    /**
     * Set false when each sync starts and true when a sync result reaches the main thread.
     */
    private boolean prepared = false;
    /**
     * Callbacks waiting for a sync, keyed by game id; each list is drained and emptied by
     * doCallBack after a sync for that game.
     */
    private Map<Integer, List<FriendsGameScoreRankCallBackDefine>> pendingCallbacks = new ConcurrentHashMap<Integer, List<FriendsGameScoreRankCallBackDefine>>();

    private GameFriendsRankManager() {
    }

    public static GameFriendsRankManager getInstance() {
        return instance;
    }

    private String getSyncTimeKey(int gameId) {
        // Example: user 42 and game 7 give "friends_game_score_last_sync_time-42-7".
        return String.format("%s-%s-%s", syncTimeKey, UserManager.getUserId(), gameId);
    }

    @SuppressLint("CheckResult")
    public void prepareFriendsRank(final int gameId) {
        LogUtils.tag(logTag).d("call prepareFriendsRank: " + gameId);
        this.prepared = false;
        // Every call starts its own sync, even if one is already running; whichever finishes first
        // drains all callbacks queued so far for the game.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> subscriber) throws Exception {
                try {
                    long nowTime = System.currentTimeMillis();
                    // A missing key reads as 0, so the first sync for a user and game always runs
                    // addMissingUserScores.
                    long lastSyncTime = PrefUtil.getInstance().getLongWithDefault(getSyncTimeKey(gameId), 0L);
                    // Example: last sync at 100000 and now 130000 give 30000, below 60000, so only
                    // refreshUserScores runs.
                    if (nowTime - lastSyncTime >= syncIntervalMillis) {
                        addMissingUserScores(gameId);
                    }
                    refreshUserScores(gameId);
                    // Stored after every successful pass, including passes that skipped the
                    // reconciliation, so the one-minute gap counts from the latest sync of any
                    // kind.
                    PrefUtil.getInstance().putLong(getSyncTimeKey(gameId), nowTime);
                    LogUtils.tag(logTag).d("finished prepareFriendsRank: " + gameId);
                    subscriber.onNext(gameId);
                } catch (Exception e) {
                    LogUtils.tag(logTag).e(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer gameId) throws Exception {
                        prepared = true;
                        doCallBack(gameId);
                    }
                });
    }

    private void doCallBack(int gameId) {
        LogUtils.tag(logTag).d("begin doCallBack: " + gameId);
        List<FriendsGameScoreRankCallBackDefine> callbackDefines = pendingCallbacks.get(gameId);
        if (callbackDefines == null || callbackDefines.isEmpty()) {
            return;
        }

        // Each entry is handled in its own try, so a failing query or callback does not stop the
        // rest.
        for (int i = 0; i < callbackDefines.size(); i++) {
            try {
                FriendsGameScoreRankCallBackDefine callBackDefine = callbackDefines.get(i);
                FriendsGameScoreRankCallback callback = callBackDefine.callback;
                // Keys must match those put by getFriendsGameScoreRank and getUserGameScoreRank;
                // the casts rely on the boxed Integer and Long types they store.
                Integer rankType = (Integer) callBackDefine.params.get("rankType");
                // Query type 1 is a page of the ranking and 2 is one user's entry; any other type
                // is skipped but still removed by the clear at the end.
                switch (callBackDefine.queryType) {
                    case 1: {
                        Integer start = (Integer) callBackDefine.params.get("start");
                        Integer limit = (Integer) callBackDefine.params.get("limit");
                        FriendsGameScoreRankResult rankResult;
                        LogUtils.tag(logTag).d("doCallBack getFriendsGameScoreRank: " + rankType);
                        rankResult = buildRankResult(gameId, rankType, start, limit);
                        if (callback != null) {
                            callback.onResult(rankResult);
                        }
                    }
                    break;
                    case 2: {
                        Long uid = (Long) callBackDefine.params.get("uid");
                        FriendsGameScoreRankResult rankResult;
                        LogUtils.tag(logTag).d("doCallBack getUserGameScoreRank: " + uid);
                        rankResult = buildUserRankResult(gameId, rankType, uid);
                        if (callback != null) {
                            callback.onResult(rankResult);
                        }
                    }
                    break;
                    default: {
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        // Emptied in place rather than removed, so the map keeps the list for the game's next
        // queries.
        callbackDefines.clear();
    }

    /**
     * Copies ids into a list and drops each excluded value; example: ids [1,2,3] and excluded
     * [2,4] give [1,3]. Null or empty ids give an empty list, never null.
     */
    private List<Long> excludeIds(long[] ids, long[] excludedIds) {
        List<Long> result = new LinkedList<>();
        if (ids != null && ids.length > 0) {
            for (long id : ids) {
                result.add(id);
            }
            if (excludedIds != null && excludedIds.length > 0) {
                for (long id : excludedIds) {
                    if (result.contains(id)) {
                        // id is a primitive long, which cannot narrow to the int index overload,
                        // so it is boxed and remove(Object) drops only the first matching entry.
                        result.remove(id);
                    }
                }
            }
        }
        return result;
    }

    private long[] toLongArray(List<Long> ids) {
        long[] result = new long[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    private void addMissingUserScores(int gameId) {
        long[] friendsIds = UserDao.getInstance().getFriendIds();
        long[] existsIds = UserGameScoreDao.getInstance().getUserIdsByGame(gameId);
        // Score rows whose uid is not in the friend list are deleted.
        List<Long> removeExistsIds = excludeIds(existsIds, friendsIds);
        if (removeExistsIds != null && !removeExistsIds.isEmpty()) {
            long[] removeExistsIdsArray = toLongArray(removeExistsIds);
            UserGameScoreDao.getInstance().deleteScores(gameId, removeExistsIdsArray);
        }
        // Friends with no score row yet; the current user's id is appended so their own score is
        // fetched in the same batches.
        List<Long> removeFriendsIds = excludeIds(friendsIds, existsIds);
        List<Long> currentUserIds = removeFriendsIds == null ? new ArrayList<>() : removeFriendsIds;
        currentUserIds.add(UserManager.getUserId());
        LogUtils.tag(logTag).d("begin addNewUserScore: " + gameId + "  ids:" + (removeFriendsIds == null ? "" : TextUtils.join(",", currentUserIds)));
        fetchAndSaveScores(gameId, currentUserIds);
        LogUtils.tag(logTag).d("finish addNewUserScore: " + gameId + "  ids:" + (removeFriendsIds == null ? "" : TextUtils.join(",", currentUserIds)));
    }

    /**
     * Maps each uid to true, so duplicate uids collapse to one key; null or empty input gives an
     * empty map.
     */
    private Map<Long, Boolean> toUidMap(List<UserGameScore> fetchedUserGameScores) {
        Map<Long, Boolean> fetchedUserGameScoreIdsMap = new HashMap<>();
        if (fetchedUserGameScores != null && !fetchedUserGameScores.isEmpty()) {
            for (int i = 0; i < fetchedUserGameScores.size(); i++) {
                fetchedUserGameScoreIdsMap.put(fetchedUserGameScores.get(i).uid, true);
            }
        }
        return fetchedUserGameScoreIdsMap;
    }

    // Fetches scores in batches (at most 11); users the server returns nothing for are stored with zero scores.
    @SuppressLint("CheckResult")
    private void fetchAndSaveScores(int gameId, List<Long> ids) {
        // Counts down once per batch; the loop stops after the batch that takes it below zero or
        // after the batch holding the last id.
        int batchCount = 10;
        if (ids != null && ids.size() > 0) {
            // Example: 250 ids give slices [0,100), [100,200) and [200,250); toIndex then equals
            // the size and the loop stops.
            for (int i = 0; i < ids.size(); i += batchSize) {
                int toIndex = i + batchSize;
                if (ids.size() - i < batchSize) {
                    toIndex = ids.size();
                }
                // subList is a view of ids, so ids must not be structurally changed while a batch
                // is processed.
                final List<Long> currentSyncUserIds = ids.subList(i, toIndex);
                // One timestamp per batch marks every row it writes, which refreshUserScores later
                // compares against.
                final long fetchTime = System.currentTimeMillis();
                try {
                    // retry(3) resubscribes up to three times after an error, and blockingFirst
                    // holds the calling thread until the first list arrives or the last error is
                    // thrown.
                    List<UserScore> fetchedScores = gameDataManager.batGetUserScore(gameId, currentSyncUserIds)
                            .retry(3).blockingFirst();
                    List<Long> fetchedUserIds = new ArrayList<>();
                    if (fetchedScores != null || !fetchedScores.isEmpty()) {
                        for (int j = 0; j < fetchedScores.size(); j++) {
                            final UserScore userScore = fetchedScores.get(j);
                            UserGameScore userGameScore = new UserGameScore();
                            userGameScore.uid = userScore.uid;
                            userGameScore.score = userScore.score;
                            userGameScore.gameId = gameId;
                            userGameScore.lastUpdateTime = fetchTime;
                            userGameScore.levelStar = userScore.levelStar;
                            userGameScore.level = userScore.level;
                            // buildScoreKey gives the same key for a user and game each time,
                            // which getScoreByKey uses to find this row.
                            userGameScore.key = buildScoreKey(gameId, userGameScore.uid);
                            userGameScore.dailyScore = userScore.dailyScore;
                            userGameScore.weekScore = userScore.weekScore;
                            userGameScore.monthScore = userScore.monthScore;
                            UserGameScoreDao.getInstance().saveScore(userGameScore);
                            fetchedUserIds.add(userGameScore.uid);
                        }
                    }
                    // Ids requested in this batch but absent from the response get a zero row with
                    // the same fetchTime, so each requested user has a row afterwards.
                    for (int j = 0; j < currentSyncUserIds.size(); j++) {
                        if (!fetchedUserIds.contains(currentSyncUserIds.get(j))) {
                            UserGameScore userGameScore = new UserGameScore();
                            userGameScore.uid = currentSyncUserIds.get(j);
                            userGameScore.score = 0L;
                            userGameScore.gameId = gameId;
                            userGameScore.lastUpdateTime = fetchTime;
                            userGameScore.levelStar = 0;
                            userGameScore.level = 0;
                            userGameScore.key = buildScoreKey(gameId, userGameScore.uid);
                            userGameScore.dailyScore = 0L;
                            userGameScore.weekScore = 0L;
                            userGameScore.monthScore = 0L;
                            UserGameScoreDao.getInstance().saveScore(userGameScore);
                        }
                    }
                } catch (Exception e) {
                    // A failed batch writes nothing for its ids, and the loop goes on to the next
                    // batch.
                    LogUtils.e(logTag, e);
                }

                batchCount--;
                if (batchCount < 0 || toIndex >= ids.size()) {
                    break;
                }
            }
        }
    }

    /**
     * Raises the locally stored best scores for a user and game without a server call.
     */
    public void updateScore(int gameId, long uid, long score) {
        String key = buildScoreKey(gameId, uid);
        UserGameScore userGameScore = UserGameScoreDao.getInstance().getScoreByKey(key);
        // A new row takes score in all four totals, with level and stars set to zero.
        if (userGameScore == null) {
            long now = System.currentTimeMillis();
            userGameScore = new UserGameScore();
            userGameScore.uid = uid;
            userGameScore.score = score;
            userGameScore.dailyScore = score;
            userGameScore.weekScore = score;
            userGameScore.monthScore = score;
            userGameScore.gameId = gameId;
            userGameScore.lastUpdateTime = now;
            userGameScore.levelStar = 0;
            userGameScore.level = 0;
            userGameScore.key = buildScoreKey(gameId, userGameScore.uid);
            UserGameScoreDao.getInstance().saveScore(userGameScore);
        } else {
            // Each total is only raised, never lowered; example: stored total 500 and daily 100
            // with score 300 leave the total at 500 and set daily to 300.
            if (userGameScore.score < score) {
                userGameScore.score = score;
                UserGameScoreDao.getInstance().saveScore(userGameScore);
            }
            if (userGameScore.dailyScore < score) {
                userGameScore.dailyScore = score;
                UserGameScoreDao.getInstance().saveScore(userGameScore);
            }
            if (userGameScore.weekScore < score) {
                userGameScore.weekScore = score;
                UserGameScoreDao.getInstance().saveScore(userGameScore);
            }
            if (userGameScore.monthScore < score) {
                userGameScore.monthScore = score;
                UserGameScoreDao.getInstance().saveScore(userGameScore);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void refreshUserScores(int gameId) {
        // Cutoff one minute before now, passed to the DAO as the update-time bound.
        long updateThreshold = System.currentTimeMillis() - recentUpdateWindowMillis;
        long[] ids = UserGameScoreDao.getInstance().getUserIdsUpdatedSince(gameId, updateThreshold);
        List<Long> currentUserScoreIds = new ArrayList<>();
        UserGameScore userGameScore = UserGameScoreDao.getInstance().getScoreByKey(buildScoreKey(gameId, UserManager.getUserId()));
        if (userGameScore == null) {
            currentUserScoreIds.add(UserManager.getUserId());
        } else {
            // The user's own row is skipped if it was written less than three seconds ago; for
            // example, a row stamped 2000 ms ago is not refetched.
            if (System.currentTimeMillis() - userGameScore.lastUpdateTime >= updateThrottleMillis) {
                currentUserScoreIds.add(UserManager.getUserId());
            }
        }
        if (ids != null && ids.length > 0) {
            // If the current user is also among these ids, the list holds them twice and both
            // copies are requested.
            currentUserScoreIds.addAll(toLongList(ids));
        }

        if (!currentUserScoreIds.isEmpty()) {
            // The logged ids come from the DAO query and leave out the current user added above.
            LogUtils.tag(logTag).d("begin updateUserScore: " + gameId + "  ids:" + (ids == null ? "" : Arrays.toString(ids)));
            fetchAndSaveScores(gameId, currentUserScoreIds);
            LogUtils.tag(logTag).d("finish updateUserScore: " + gameId + "  ids:" + (ids == null ? "" : Arrays.toString(ids)));
        }
    }

    /**
     * Returns null for null input; otherwise returns a boxed copy in the same order.
     */
    private List<Long> toLongList(long[] ids) {
        if (ids == null) {
            return null;
        }
        List<Long> result = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            result.add(ids[i]);
        }
        return result;
    }

    /**
     * Example: game 7 and user 42 give "7-42"; this is the lookup key for score rows.
     */
    public String buildScoreKey(int gameId, long uid) {
        return String.format("%s-%s", gameId, uid);
    }

    /**
     * Unlike extractUidArray, returns null rather than an empty result for null or empty input.
     */
    private List<Long> extractUids(List<UserGameScore> userGameScores) {
        if (userGameScores == null || userGameScores.isEmpty()) {
            return null;
        }
        List<Long> uids = new ArrayList<>();
        for (int i = 0; i < userGameScores.size(); i++) {
            uids.add(userGameScores.get(i).uid);
        }
        return uids;
    }

    /**
     * Returns uids in the order of the score list; null or empty input gives an empty array.
     */
    private long[] extractUidArray(List<UserGameScore> userGameScores) {
        if (userGameScores == null || userGameScores.isEmpty()) {
            return new long[0];
        }
        long[] uids = new long[userGameScores.size()];
        for (int i = 0; i < userGameScores.size(); i++) {
            uids[i] = userGameScores.get(i).uid;
        }
        return uids;
    }

    public int countUsers(int gameId) {
        // Passes rank type 1, which the switch in buildRankResult maps to the overall score.
        return UserGameScoreDao.getInstance().countScores(gameId, 1);
    }

    /**
     * start is a zero-based offset into the DAO ordering; each shown rank is start plus the
     * position on the page plus one.
     */
    private FriendsGameScoreRankResult buildRankResult(int gameId, int rankType, int start, int limit) {
        FriendsGameScoreRankResult result = new FriendsGameScoreRankResult();
        List<UserGameScore> userGameScores = UserGameScoreDao.getInstance().getGameScores(gameId, rankType, start, limit);
        // Counted before the empty check, but an empty page returns with totalCount left at 0 and
        // items null.
        Integer total = UserGameScoreDao.getInstance().countScores(gameId, rankType);
        if (userGameScores == null || userGameScores.isEmpty()) {
            return result;
        }
        long[] uids = extractUidArray(userGameScores);
        // Profiles are loaded once for the whole page and then looked up by id for each entry.
        List<UserInfo> userInfos = UserDao.getInstance().getUsers(uids);
        Map<Long, UserInfo> userInfoMap = toUserInfoMap(userInfos);
        List<UserScoreRankInfo> items = new ArrayList<>();
        for (int i = 0; i < userGameScores.size(); i++) {
            UserGameScore userGameScore = userGameScores.get(i);
            UserScoreRankInfo userScoreRankInfo = new UserScoreRankInfo();
            userScoreRankInfo.uid = userGameScore.uid;
            // Rank types 2 and 4 show the daily total, 5 the weekly, 6 the monthly, and any other
            // the overall score; buildUserRankResult uses the same mapping.
            switch (rankType) {
                case 2:
                case 4:
                    userScoreRankInfo.score = userGameScore.dailyScore;
                    break;
                case 5:
                    userScoreRankInfo.score = userGameScore.weekScore;
                    break;
                case 6:
                    userScoreRankInfo.score = userGameScore.monthScore;
                    break;
                default:
                    userScoreRankInfo.score = userGameScore.score;
                    break;
            }
            // Example: start 20 gives ranks 21, 22 and so on down the page.
            userScoreRankInfo.rank = start + i + 1;
            userScoreRankInfo.level = userGameScore.level;
            userScoreRankInfo.levelStar = userGameScore.levelStar;

            UserInfo userInfo = userInfoMap.get(userScoreRankInfo.uid);
            if (userInfo != null) {
                userScoreRankInfo.sex = userInfo.sex;
                userScoreRankInfo.avatarUrl = userInfo.avatarUrl;
                userScoreRankInfo.nickName = userInfo.nickName;
                userScoreRankInfo.faceFrame = userInfo.faceFrame;
                userScoreRankInfo.udbid = userInfo.udbId;
            } else {
                // Without a stored profile, only the current user gets details, taken from
                // UserManager; other users keep the defaults of UserScoreRankInfo.
                if (userScoreRankInfo.uid == UserManager.getUserId()) {
                    userScoreRankInfo.sex = UserManager.getSex();
                    userScoreRankInfo.avatarUrl = UserManager.getAvatarUrl();
                    userScoreRankInfo.faceFrame = UserManager.getFaceFrame();
                    userScoreRankInfo.nickName = UserManager.getNickName();
                    userScoreRankInfo.udbid = UserManager.getUdbUserId();
                }
            }
            items.add(userScoreRankInfo);
        }
        result.totalCount = total;
        result.items = items;
        return result;
    }

    private FriendsGameScoreRankResult buildUserRankResult(int gameId, final Integer rankType, long uid) {
        FriendsGameScoreRankResult result = new FriendsGameScoreRankResult();
        UserGameScore userGameScore = UserGameScoreDao.getInstance().getScoreByKey(buildScoreKey(gameId, uid));
        // A missing row gives totalCount 0 with an empty list, unlike buildRankResult, which
        // leaves items null on an empty page.
        if (userGameScore == null) {
            result.totalCount = 0;
            result.items = new ArrayList<>();
            return result;
        }
        UserScoreRankInfo userScoreRankInfo = new UserScoreRankInfo();
        userScoreRankInfo.uid = userGameScore.uid;
        userScoreRankInfo.level = userGameScore.level;
        userScoreRankInfo.levelStar = userGameScore.levelStar;

        // The rank comes straight from the DAO for the chosen rank type, not from a page position.
        int rankIndex = UserGameScoreDao.getInstance().getUserRank(gameId, uid, rankType);
        switch (rankType) {
            case 2:
            case 4:
                userScoreRankInfo.score = userGameScore.dailyScore;
                break;
            case 5:
                userScoreRankInfo.score = userGameScore.weekScore;
                break;
            case 6:
                userScoreRankInfo.score = userGameScore.monthScore;
                break;
            default:
                userScoreRankInfo.score = userGameScore.score;
                break;
        }
        userScoreRankInfo.rank = rankIndex;

        // Only sex, avatar, nickname and udbid are filled here: from UserManager for the current
        // user, and from the stored profile otherwise.
        if (uid == UserManager.getUserId()) {
            userScoreRankInfo.sex = UserManager.getSex();
            userScoreRankInfo.avatarUrl = UserManager.getAvatarUrl();
            userScoreRankInfo.nickName = UserManager.getNickName();
            userScoreRankInfo.udbid = UserManager.getUdbUserId();
        } else {
            UserInfo userInfo = UserDao.getInstance().getUser(uid);
            if (userInfo != null) {
                userScoreRankInfo.sex = userInfo.sex;
                userScoreRankInfo.avatarUrl = userInfo.avatarUrl;
                userScoreRankInfo.nickName = userInfo.nickName;
                userScoreRankInfo.udbid = userInfo.udbId;
            }
        }
        List<UserScoreRankInfo> items = new ArrayList<>();
        items.add(userScoreRankInfo);

        // A found user gives one item, so totalCount is 1 and not the size of the whole ranking.
        result.totalCount = 1;
        result.items = items;
        return result;
    }

    /**
     * Queues a page query and starts a sync; the callback runs on the main thread once that sync,
     * or another one for the same game, finishes.
     */
    public void getFriendsGameScoreRank(final int gameId, final int rankType, final int start, final int limit, FriendsGameScoreRankCallback callback) {
        FriendsGameScoreRankCallBackDefine callbackArgs = new FriendsGameScoreRankCallBackDefine();
        callbackArgs.callback = callback;
        callbackArgs.queryType = 1;
        callbackArgs.params.put("start", start);
        callbackArgs.params.put("limit", limit);
        callbackArgs.params.put("rankType", rankType);

        // A null callback is not queued, but the sync below still runs, so this also works as a
        // refresh request.
        if (callback != null) {
            List<FriendsGameScoreRankCallBackDefine> gameCallbacks = pendingCallbacks.get(gameId);
            if (gameCallbacks == null) {
                gameCallbacks = new ArrayList<>();
                pendingCallbacks.put(gameId, gameCallbacks);
            }
            gameCallbacks.add(callbackArgs);
        }

        prepareFriendsRank(gameId);
    }

    /**
     * Same queuing as getFriendsGameScoreRank but with query type 2; uid is boxed as a Long,
     * matching the cast in doCallBack.
     */
    public void getUserGameScoreRank(final int gameId, final int rankType, final long uid, FriendsGameScoreRankCallback callback) {
        FriendsGameScoreRankCallBackDefine callbackArgs = new FriendsGameScoreRankCallBackDefine();
        callbackArgs.callback = callback;
        callbackArgs.queryType = 2;
        callbackArgs.params.put("uid", uid);
        callbackArgs.params.put("rankType", rankType);

        if (callback != null) {
            List<FriendsGameScoreRankCallBackDefine> gameCallbacks = pendingCallbacks.get(gameId);
            if (gameCallbacks == null) {
                gameCallbacks = new ArrayList<>();
                pendingCallbacks.put(gameId, gameCallbacks);
            }
            gameCallbacks.add(callbackArgs);
        }

        prepareFriendsRank(gameId);
    }

    /**
     * Drops queued callbacks for a game but keeps its list, so a sync that is still running finds
     * the list empty and delivers nothing.
     */
    public void clearCallbacks(int gameId) {
        List<FriendsGameScoreRankCallBackDefine> gameCallbacks = pendingCallbacks.get(gameId);
        if (gameCallbacks != null) {
            gameCallbacks.clear();
        }
    }

    /**
     * Keys each profile by its id; a later entry with the same id replaces an earlier one.
     */
    private Map<Long, UserInfo> toUserInfoMap(List<UserInfo> userInfos) {
        Map<Long, UserInfo> map = new HashMap<>();
        if (userInfos == null || userInfos.isEmpty()) {
            return map;
        }
        for (int i = 0; i < userInfos.size(); i++) {
            UserInfo userInfo = userInfos.get(i);
            map.put(userInfo.id, userInfo);
        }
        return map;
    }

    /**
     * Non-static inner class holding a queued query: its type (1 for a page, 2 for a single user),
     * the callback, and params keyed by start, limit, rankType and uid.
     */
    public class FriendsGameScoreRankCallBackDefine {
        public int queryType;
        public FriendsGameScoreRankCallback callback;
        public Map<String, Object> params = new HashMap<>();
    }

    /**
     * Called on the main thread by doCallBack with the built result.
     */
    public interface FriendsGameScoreRankCallback {
        void onResult(FriendsGameScoreRankResult result);
    }

    /**
     * Defaults are totalCount 0 and null items, which is what an empty page returns.
     */
    public class FriendsGameScoreRankResult {
        public int totalCount = 0;
        public List<UserScoreRankInfo> items = null;
    }
}
