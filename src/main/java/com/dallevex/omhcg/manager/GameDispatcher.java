/*
 * Starts a game from a map of string parameters. dispatch checks the map and parses gameId.
 * dispatchGameById then finds the Game in HallInfoManager's in-memory cache, or else in the list
 * from GameListManager. dispatchGame builds and starts a MatchGameFlow. Only the last flow is
 * tracked, and each new dispatch marks the previous flow cancelled before replacing it.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.PatternUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.presenter.MatchGameFlow;
import com.dallevex.omhcg.ui.game.GameContext;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 *
 * 游戏的派发管理类
 * </pre>
 */
public class GameDispatcher {
    /**
     * Created on first getInstance call under a class lock.
     */
    private static GameDispatcher instance;
    /**
     * The most recently started flow, kept so the next dispatchGame can mark it cancelled.
     */
    private MatchGameFlow matchFlow;

    public static GameDispatcher getInstance() {
        if (instance == null) {
            synchronized (GameDispatcher.class) {
                if (instance == null) {
                    instance = new GameDispatcher();
                }
            }
        }
        return instance;
    }

    private GameDispatcher() {
    }


    /**
     * <pre>
     * 根据传入的参数进行游戏的派发
     * </pre>
     */
    public void dispatch(final Activity activity, final Map<String, String> map) {
        // A missing map or empty gameId throws; a non-numeric gameId is instead ignored below.
        if (map == null || map.isEmpty() || TextUtils.isEmpty(map.get("gameId"))) {
            throw new IllegalArgumentException("No game ID!");
        }

        final String teamId = map.get("teamId");

        final String gameId = map.get("gameId");

        final String from = map.get("from");

        int intGameId = 0;
        // "12" parses to 12. "abc" fails the digit check and leaves 0. A digit string too large
        // for an int throws NumberFormatException and also leaves 0.
        if (!TextUtils.isEmpty(gameId) && PatternUtil.isDigits(gameId)) {
            try {
                intGameId = Integer.parseInt(gameId);
            } catch (NumberFormatException e) {
                intGameId = 0;
            }
        }
        // Zero or a negative id ends the dispatch without starting anything or raising an error.
        if (intGameId > 0) {
            //仅在拿到有效的gameId的时候，进行相关页面的跳转
            dispatchGameById(activity, intGameId, teamId, from);
        }
    }

    /**
     * <pre>
     * 根据gameId进行游戏的派发
     * </pre>
     */
    @SuppressLint("CheckResult")
    public void dispatchGameById(final Activity activity, final int gameId,
                                 final String teamId, final String from) {

        Game game = HallInfoManager.getInstance().getGame(gameId);
        if (game != null) {// 内存缓存中取到游戏
            GameDispatcher.this.dispatchGame(activity, game, teamId, from);

        } else {

            // Fallback when the game is not cached. The list arrives asynchronously, so the
            // activity is checked for finishing before use, and if no game has the id nothing is
            // started.
            GameListManager.getInstance().getGames()
                    .subscribe(new Consumer<List<Game>>() {
                                   @Override
                                   public void accept(List<Game> games) throws Exception {

                                       LogUtils.tag("GameDispatcher").i("dispatchGame");
                                       if (activity.isFinishing()) {
                                           return;
                                       }

                                       for (Game game : games) {
                                           if (game.gameId == gameId) {
                                               GameDispatcher.this.dispatchGame(activity, game, teamId, from);
                                               break;
                                           }
                                       }
                                   }

                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    LogUtils.tag("GameDispatcher").e(throwable);
                                }
                            });
        }
    }

    /**
     * <pre>
     * 跳转到游戏页面
     * </pre>
     */
    public void dispatchGame(Activity activity, Game game, String teamId, String from) {
        // Activities that are not BaseActivity are skipped without touching the previous flow.
        if (activity instanceof BaseActivity) {
            if (matchFlow != null) {
                matchFlow.markCancelled();
            }

            matchFlow = new MatchGameFlow((BaseActivity) activity, game);

            //设置跳转投应的teamId
            if (!TextUtils.isEmpty(teamId)) {
                matchFlow.setTeamMatchId(teamId);
            }

            // A non-empty from sets both the indie mode and the launch source; otherwise the
            // source is the PUSH description.
            if (!TextUtils.isEmpty(from)) {
                matchFlow.setIndieMode(from);
                matchFlow.setLaunchSource(from);
            } else {
                matchFlow.setLaunchSource(GameContext.Source.PUSH.desc);
            }

            // Called only after teamId and source are set, so the flow starts with its options in
            // place.
            matchFlow.startMatchFlow(true);
        }
    }


}
