/*
 * Keeps a per-game queue of recorded user action strings fetched from the server, and uploads the
 * player's own action record after a game. requestGameUserAction asks for ACTION_COUNT actions
 * only when the game's queue is empty and cancels any fetch still running. It then runs each
 * returned byte array through GzipUtil.decompress on an io thread and appends the strings to
 * actionCache. pollAction hands them out one at a time from the front. uploadUserAction checks its
 * arguments, compresses the content and starts the upload without waiting, returning whether the
 * request was issued.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.GetRandomUserActionReq;
import com.dallevex.omhcg.hcg.GetRandomUserActionRsp;
import com.dallevex.omhcg.hcg.UploadUserActionReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GameUserActionApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GzipUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameUserActionManager {
    private static final String TAG = "GameUserActionManager";
    /**
     * Number of actions requested per fetch; it is also written into the success log line.
     */
    private static final int ACTION_COUNT = 5;
    private static GameUserActionManager INSTANCE = new GameUserActionManager();
    /**
     * One subscription is tracked across all games, so a new request for any game disposes the
     * previous one, and an unfinished fetch for another game then delivers nothing.
     */
    private Disposable requestDisposable;
    /**
     * Map from game id to the queue of decoded action strings waiting to be polled; the fetch
     * subscriber appends to it and pollAction consumes from the front.
     */
    private Map<Integer, List<String>> actionCache = new ConcurrentHashMap<>();

    private GameUserActionManager() {
    }

    public static GameUserActionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Removes and returns the oldest cached action, or null when the game has no entry or its list
     * is empty; e.g. with [a, b] the first call returns a and leaves [b].
     */
    public String pollAction(Integer gameId) {
        if (actionCache.containsKey(gameId)) {
            List<String> actions = actionCache.get(gameId);
            if (actions != null && !actions.isEmpty()) {
                String result = actions.get(0);
                actions.remove(0);
                return result;
            }
        }

        return null;
    }

    /**
     * Size of the game's queue, or 0 when the game has never been fetched.
     */
    private int countActions(Integer gameId) {
        if (actionCache.containsKey(gameId)) {
            List<String> actions = actionCache.get(gameId);
            if (actions != null) {
                return actions.size();
            }
        }

        return 0;
    }

    @SuppressLint("CheckResult")
    public void requestGameUserAction(Integer gameId) {
        // Skips the network call while at least one action is still queued, so the cache is
        // refilled only after pollAction has drained it.
        if (countActions(gameId) >= 1) {
            return;
        }

        // Cancels any fetch still in flight, even one for another game, so only the newest
        // request's results reach the cache.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        LogUtils.tag(TAG).d("requestGetGameUserAction, %s", gameId);

        GameUserActionApi api = RetrofitManager.getInstance().create(GameUserActionApi.class);
        GetRandomUserActionReq req = new GetRandomUserActionReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        req.setCount(ACTION_COUNT);

        // The map runs on the io scheduler and no observeOn is applied, so the result is added to
        // the cache off the main thread.
        requestDisposable =  api.getRandomUserAction(req)
                .subscribeOn(Schedulers.io())
                .map(new Function<TafResponse<GetRandomUserActionRsp>, List<String>>() {
                    @Override
                    public List<String> apply(TafResponse<GetRandomUserActionRsp> rsp) throws Exception {
                        // Any exception thrown in this function, including from a null payload,
                        // goes to the error consumer, which only logs it, and the cache stays
                        // unchanged.
                        List<byte[]> actionsByte = rsp.getData().actions;
                        List<String> actions = new ArrayList<>();
                        // A null or empty list yields an empty result, which adds nothing, so the
                        // next request call fetches again.
                        if (actionsByte != null && !actionsByte.isEmpty()) {
                            for (int i  = 0; i < actionsByte.size(); i ++) {
                                byte[] actionByte = actionsByte.get(i);
                                String action = new String(GzipUtil.decompress(actionByte));
                                actions.add(action);
                            }
                            LogUtils.tag(TAG).i("requestGetGameUserAction finished, %s %s %s", gameId, ACTION_COUNT, actions);
                        }
                        return actions;
                    }
                }).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> result) throws Exception {
                List<String> actions;
                // Reuses the existing list so actions already queued stay ahead of the new ones;
                // otherwise it creates and registers a fresh list.
                if (actionCache.containsKey(gameId)) {
                    actions = actionCache.get(gameId);
                } else {
                    actions = new ArrayList<>();
                    actionCache.put(gameId, actions);
                }
                actions.addAll(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.tag(TAG).v("requestGetGameUserAction failed, %s %s", gameId, throwable);
            }
        });
    }

    /**
     * Returns false without sending when content is empty, gameId or score is null or 0, roomId is
     * empty, beginTime is 0, or compression yields no bytes. Otherwise it starts the upload and
     * returns true at once, before the server answers, so true only means the request was issued.
     */
    @SuppressLint("CheckResult")
    public boolean uploadUserAction(Integer gameId, String roomId, Integer score, int winState, long beginTime, String content) {
        LogUtils.tag(TAG).d("uploadGameUserAction, %s %s %s %s %s %s", gameId, roomId, score, winState, beginTime, content);
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        final byte[] actionByte = GzipUtil.compress(content.getBytes());
        if (gameId == null || gameId == 0) {
            return false;
        }
        if (TextUtils.isEmpty(roomId)) {
            return false;
        }
        if (score == null || score == 0) {
            return false;
        }
        if (beginTime == 0) {
            return false;
        }
        // The compressed array is checked last; a null or empty array from GzipUtil.compress also
        // rejects the upload.
        if (actionByte == null || actionByte.length <= 0) {
            return false;
        }

        GameUserActionApi api = RetrofitManager.getInstance().create(GameUserActionApi.class);
        UploadUserActionReq req = new UploadUserActionReq();
        req.setTId(UserManager.getUserIdModel());
        req.setGameId(gameId);
        req.setBeginTime(beginTime);
        req.setRoomId(roomId);
        req.setScore(score);
        req.setUid(UserManager.getUserId());
        req.setWinState(winState);
        req.setActions(actionByte);

        // The response is only logged, and a failure is logged without being reported to the
        // caller, whose result was already returned.
        api.uploadUserAction(req).subscribeOn(Schedulers.io()).subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse<JceStruct> rsp) throws Exception {
                LogUtils.tag(TAG).d("uploadGameUserAction finished, %s %s ", gameId, content);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.tag(TAG).v("uploadGameUserAction failed, %s %s", gameId, throwable);
            }
        });
        return true;
    }
}
