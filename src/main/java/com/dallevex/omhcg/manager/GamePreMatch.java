/*
 * Asks the server, before a game starts, whether the user already has a battle or knockout in
 * progress. preMatchWithTeam sends the request and passes true to the stored callback when the
 * caller may go on, or false when this class takes over. Taking over means opening the server's
 * game: the same game starts at once, and a different one starts after a confirm dialog. isLoading
 * lets only one request run at a time; a call made meanwhile only replaces the callback. A network
 * failure counts as go on.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.KnockoutCompetitionInfo;
import com.dallevex.omhcg.hcg.PreMatchReq;
import com.dallevex.omhcg.hcg.PreMatchRsp;
import com.dallevex.omhcg.hcg.TeamInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.GameApi;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.IndieGameLaunchFlow;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.view.util.DialogUtil;

import io.reactivex.functions.Consumer;

public class GamePreMatch {
    private final static String TAG = "GamePreMatch";

    private static GamePreMatch instance;
    /**
     * True from sending the request until its result or error arrives.
     */
    private boolean isLoading;
    /**
     * The latest observer passed in; it receives the answer of the request in flight.
     */
    private CustomObserver<Boolean> callback;

    public static GamePreMatch getInstance() {
        if (instance == null) {
            synchronized (GamePreMatch.class) {
                if (instance == null) {
                    instance = new GamePreMatch();
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void preMatch2(final Game pGame, CustomObserver<Boolean> pObserver) {
        // Passes an empty team id, so any hall team the server reports differs from it and counts
        // as a conflict.
        preMatchWithTeam(pGame,pObserver,"");
    }

    @SuppressLint("CheckResult")
    public void preMatchWithTeam(final Game pGame, CustomObserver<Boolean> pObserver, String teamId) {
        LogUtils.tag(TAG).d("preMatch observer:" + pObserver + ", isLoading:" + isLoading);
        LogUtils.tag(TAG).d("preMatch matchGame:" + pGame);
        // Stored before the isLoading check, so a second call during a request takes the pending
        // answer and the first caller gets none.
        callback = pObserver;
        if (isLoading) {
            return;
        }
        isLoading = true;

        PreMatchReq req = new PreMatchReq();
        req.setClientVersion(PackageUtil.getVersionCode());
        req.setTId(UserManager.getUserIdModel());
        // pGame must not be null here, since its id and mode go into the request.
        req.gameId = pGame.gameId;
        // gameMode 2 marks an indie game, here and in the checks below.
        req.indieGame = pGame.gameMode == 2;

        RetrofitManager.getInstance().create(GameApi.class)
                .preMatch(req)
                .compose(RxThreadComposeUtil.<PreMatchRsp>create())
                .subscribe(new CustomObserver<PreMatchRsp>() {
                    @Override
                    public void handleResult(PreMatchRsp preMatchRsp) {
                        isLoading = false;
                        LogUtils.tag(TAG).d("preMatchRsp: " + preMatchRsp);
                        // Checked in order: no server game gives true; a knockout gives false and
                        // goes to handleKnockout; both games indie gives false and an indie
                        // conflict; both non-indie with a server team whose id differs from teamId
                        // gives false and a hall team conflict; anything else gives true. Example:
                        // teamId "t1" with server team "t1" goes on.
                        if (preMatchRsp.game == null) {
                            LogUtils.tag(TAG).d("preMatch no server knockout, ongoing indie game or ongoing hall team game, so go on ");
                            if (callback != null) callback.handleResult(true);
                        } else if (preMatchRsp.knockout != null) {
                            // The callback is answered before the handler runs.
                            if (callback != null) callback.handleResult(false);
                            LogUtils.tag(TAG).d("preMatch find knockout");
                            handleKnockout(pGame, preMatchRsp.knockout, preMatchRsp.game);
                        } else if (pGame != null) {
                            if (pGame.gameMode == 2 && preMatchRsp.game.gameMode == 2) {
                                LogUtils.tag(TAG).d("preMatch find conflicting server indie battle");
                                if (callback != null) callback.handleResult(false);
                                handleIndieConflict(pGame, preMatchRsp.game, false);
                            } else if (pGame.gameMode != 2 && preMatchRsp.game.gameMode != 2 && preMatchRsp.team != null && !TextUtils.equals(teamId,preMatchRsp.team.teamId)) {
                                LogUtils.tag(TAG).d("find conflicting server hall team battle");
                                if (callback != null) callback.handleResult(false);
                                handleHallTeamConflict(pGame, preMatchRsp.game, preMatchRsp.team);
                            } else {
                                LogUtils.tag(TAG).d("no conflicting server battle, so go on");
                                if (callback != null) callback.handleResult(true);
                            }
                        } else {
                            LogUtils.tag(TAG).d("no server battle, so go on");
                            if (callback != null) callback.handleResult(true);
                        }
                    }

                    @Override
                    public void showError(Throwable throwable) {
                        // Fails open: an error lets the caller start the game.
                        LogUtils.tag(TAG).d("onFailed, and go on");
                        isLoading = false;
                        if (callback != null) callback.handleResult(true);
                    }
                });
    }


    private void handleHallTeamConflict(Game pGame, Game game, TeamInfo pTeam) {
        // The dialog and the start both need the top activity; without one, or without a server
        // game, nothing happens.
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || game == null) {
            return;
        }

        // 服务器游戏和当前选中游戏是一个游戏
        if (pGame != null && game.gameId == pGame.gameId) {
            // pTeam is non-null here because preMatchWithTeam checks it before calling.
            startHallTeamGame(activity, game, pTeam.teamId);
        } else {
            // 服务器有其他游戏
            DialogUtil.showSimpleResConfirmDialog(activity, 0, R.string.msg_team_game_in_gaming, new Consumer<Integer>() {
                @Override
                public void accept(Integer result) throws Exception {
                    // Only result 1 starts a game, and it is the server's game with the server's
                    // team, not the selected one.
                    if (result == 1) {
                        startHallTeamGame(activity, game, pTeam.teamId);
                    }
                }
            });
        }
    }

    // 预匹配有冠军赛未完成
    public static void handleKnockout(Game pGame, KnockoutCompetitionInfo knockoutCompetition, Game game) {
        if (knockoutCompetition == null || game == null) {
            return;
        }

        // An indie knockout goes through the indie conflict path with the competition message; a
        // hall knockout acts only at status 2.
        if (knockoutCompetition.getIndieGame()) {
            LogUtils.tag(TAG).d("knockout pendingIndieGame ");
            handleIndieConflict(pGame, game, true);
        } else {
            LogUtils.tag(TAG).d("preMatch pendingHallKnockout status :" + knockoutCompetition.status);
            if (knockoutCompetition.status == 2) {
                gotoHallKnockout();
            }
        }
    }

    // 预匹配有独立游戏正在进行
    @SuppressLint("CheckResult")
    public static void handleIndieConflict(Game pGame, Game game, boolean ongoingCompetition) {
        // Follows the same rule as the hall team conflict: the same game opens at once and a
        // different one asks first, with ongoingCompetition choosing the dialog message.
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || game == null) {
            return;
        }

        // 服务器游戏和当前选中游戏是一个游戏
        if (pGame != null && game.gameId == pGame.gameId) {
            // 直接返回房间
            startIndieGame(activity, game);
        } else {
            // 服务器有其他游戏，弹框询问
            DialogUtil.showSimpleResConfirmDialog(activity, 0, ongoingCompetition ? R.string.label_has_ongoing_competition : R.string.msg_team_game_in_gaming, new Consumer<Integer>() {
                @Override
                public void accept(Integer result) throws Exception {
                    if (result == 1) {
                        startIndieGame(activity, game);
                    }
                }
            });

        }
    }

    public static void gotoHallKnockout() {
        // Only logs; no screen is opened.
        LogUtils.tag(TAG).d("goto hall knockout");
    }

    public static void startIndieGame(Context pContext, Game game) {
        LogUtils.tag(TAG).d("startIndiaGame");
        if (pContext == null || game == null) {
            return;
        }

        // 进入独立游戏
        new IndieGameLaunchFlow().launch(pContext, game, "", "preMatch", GameContext.Source.NORAML.desc);
        // Event 49 with the game id is posted after each start from this class, for both indie and
        // hall team games.
        EventBusUtil.sendEvent(49, game.gameId);
    }

    private void startHallTeamGame(Activity activity, Game game, String teamId) {
        LogUtils.tag(TAG).d("startHallTeamGame");
        if (activity == null || game == null) {
            return;
        }
        // The friends rank is prepared for the game before the match screen opens.
        GameFriendsRankManager.getInstance().prepareFriendsRank(game.gameId);
        TeamGameMatchActivity.start(activity, game, teamId, TeamGameMatchActivity.LaunchType.Normal);
        EventBusUtil.sendEvent(49, game.gameId);
    }

}
