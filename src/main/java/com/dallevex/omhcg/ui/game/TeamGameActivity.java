/*
 * Runs a team match game screen on top of DefaultGameActivity. Once the base class supplies a
 * TeamGameContext, it records the start time, fetches the player's rank figures in the background
 * and reports the game start to the monitor. Later base-class hooks read that same context for
 * room, server url, guide and exit settings. They also send tracking events for open, start and
 * exit outcomes. On finish, the player is routed back to the team match screen, which receives the
 * fetched ranks through its static fields. The aiMode and startTime values set on context arrival
 * are reused by the exit report.
 */
package com.dallevex.omhcg.ui.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.Util;
import com.dallevex.omhcg.base.report.PokoMonitorManager;
import com.dallevex.omhcg.hcg.GetUserGameRankAllReq;
import com.dallevex.omhcg.hcg.GetUserGameRankAllRsp;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.UserScoreRank;
import com.dallevex.omhcg.manager.AdEventReporter;
import com.dallevex.omhcg.manager.TeamGameMatch;
import com.dallevex.omhcg.manager.httpdns.GameStartServerIpRecorder;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GameDataApi;
import com.dallevex.omhcg.taf.TafException;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.handler.VoiceApiHandler;
import com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity;
import com.dallevex.omhcg.ui.game.match.team.TeamGameMatchFragment;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Most overrides dereference gameContext, so they rely on onGameContextReady having stored a
 * TeamGameContext first; any other context type makes the activity finish instead.
 */
public class TeamGameActivity extends DefaultGameActivity {

    private TeamGameContext gameContext;
    /**
     * True when any player in the context carries the ai flag; sent as "1" or "0" in the tracking
     * and monitor reports.
     */
    private boolean aiMode;
    private VoiceApiHandler voiceHandler;
    /**
     * Ranks for rank types 2, 5 and 6 from the rank request; they stay 0 if the request fails or
     * has not returned before the game finishes.
     */
    private int rankTwo, rankFive, rankSix;
    /**
     * Wall-clock millis taken on context arrival; reportExit divides the elapsed difference by
     * 1000 to get whole seconds, e.g. 95,400 ms gives 95.
     */
    private long startTime;

    /**
     * Orientation 1 picks the landscape subclass; gameEngineModel 1 marks the intent for the Lua
     * engine, and any other value marks it for JS.
     */
    static void launch(Context context, int orientation, int gameEngineModel) {
        Intent intent = new Intent(context, orientation == 1 ? TeamGameActivityLand.class
                :TeamGameActivity.class);
        if(gameEngineModel==1) {
            intent.putExtra("EXTRA_GAME_ENGINEMODEL", "EXTRA_GAME_ENGINEMODEL_LUA");
        } else {
            intent.putExtra("EXTRA_GAME_ENGINEMODEL", "EXTRA_GAME_ENGINEMODEL_JS");
        }
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // voiceHandler stays null until initVoiceHandler has run, hence the check.
        if (voiceHandler != null) {
            voiceHandler.disconnect();
        }
    }

    @Override
    protected void onGameContextReady(GameContext context) {
        // Taken before the base call, so the measured duration also covers the base class's
        // handling of the context.
        startTime = System.currentTimeMillis();
        super.onGameContextReady(context);
        if (context instanceof TeamGameContext) {
            gameContext = (TeamGameContext) context;
            // Set here because hasAiPlayer reads gameContext.players, which is only available once
            // the context is stored.
            aiMode = hasAiPlayer();
        } else {
            // Without a TeamGameContext nothing below can work, so the activity closes and skips
            // the rank request and start report.
            finish();
            return;
        }

        LogUtils.tag("DefaultGameActivity").i("mTeamGameContext.players.size()=%s",gameContext.players.size());
        LogUtils.tag("DefaultGameActivity").i("mTeamGameContext.uids.size()=%s",gameContext.uids.size());

        // 获取排行数据
        GetUserGameRankAllReq getUserGameRankAllReq = new GetUserGameRankAllReq();
        getUserGameRankAllReq.gameId = gameContext.game.gameId;
        getUserGameRankAllReq.uid = UserManager.getUserId();
        // The response is handled asynchronously and dropped once the activity is destroyed; a
        // nonzero code is thrown as TafException, so it reaches the error consumer and is only
        // logged.
        RetrofitManager.getInstance().create(GameDataApi.class)
                .getUserGameRankAll(getUserGameRankAllReq)
                .compose(RxThreadComposeUtil.create())
                .compose(this.<TafResponse<GetUserGameRankAllRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<TafResponse<GetUserGameRankAllRsp>>() {
                    @Override
                    public void accept(TafResponse<GetUserGameRankAllRsp> response) throws Exception {
                        if (response.getCode() != 0) {
                            throw new TafException(response.getCode());
                        }
                        // Unknown rank types are ignored; if a type appears twice, the later entry
                        // wins.
                        for (UserScoreRank scoreRank : response.getData().ranks) {
                            if (scoreRank.rankType == 2) {
                                rankTwo = scoreRank.rank;
                            } else if (scoreRank.rankType == 5) {
                                rankFive = scoreRank.rank;
                            } else if (scoreRank.rankType == 6) {
                                rankSix = scoreRank.rank;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                       LogUtils.tag("DefaultGameActivity").e(throwable);
                    }
                });

        String serverUrl = getServerUrl();
        // Records this url under the game id, so reportExit can later look up the resolved ip for
        // the same url.
        GameStartServerIpRecorder.start(gameId, serverUrl);

        int ai = aiMode ? 1 : 0;

        PokoMonitorManager.getInstance().getGameResultCollector().reportStart(Util.getUrlHost(serverUrl),Util.getUrlPort(serverUrl),gameIdString,
                UserManager.getUserId().toString(),gameVersion,gameContext.game.getPlayMode()+"",
                ai+"");
    }

    @Override
    protected String getRoomId() {
        return gameContext.roomId;
    }

    @Override
    protected String getServerUrl() {
        return gameContext.url;
    }

    @Override
    protected boolean isGuideMode() {
        LogUtils.tag("DefaultGameActivity").d("isGuideMode : " + gameContext.guideMode);
        return gameContext.guideMode;
    }

    @Override
    protected void reportExit(int cause) {
        // A user exit counts as a quit only when there is no match token; with a token, or without
        // a user exit, the outcome is reported as a game over or an error keyed by cause.
        if (userExited && TextUtils.isEmpty(gameContext.matchToken)) {
            if (gameStarted) {
                // Elapsed millis are divided by 1000 before formatting, so the reported time is in
                // whole seconds.
                String time = formatDuration(getElapsedTime() / 1000);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_AFTER_START_QUIT,
                        "gameId", gameIdString,
                        "time", time,
                        "ai", aiMode ? "1" : "0",
                        "gamever", String.valueOf(gameVersion),
                        "type", gameContext.source);
            } else {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_BEFORE_START_QUIT,
                        "gameId", gameIdString,
                        "ai", aiMode ? "1" : "0",
                        "gamever", String.valueOf(gameVersion),
                        "type", gameContext.source);
            }
        } else {
            LogUtils.tag("DefaultGameActivity").d("gameFinish %s", cause);
            if (gameStarted) {
                // After start, causes 0 and 8 count as a normal game over; any other cause is
                // reported as an error with its numeric code.
                if (cause == 0 || cause == 8) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_AFTER_START_GAMEOVER,
                            "gameId", gameIdString,
                            "ai", aiMode ? "1" : "0",
                            "gamever", String.valueOf(gameVersion),
                            "type", gameContext.source);
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_AFTER_START_ERROR,
                            "gameId", gameIdString,
                            "errorcode", String.valueOf(cause),
                            "ai", aiMode ? "1" : "0",
                            "gamever", String.valueOf(gameVersion),
                            "type", gameContext.source);
                }
            } else {
                // Before start, cause 1 is reported as a timeout with host and room id, cause 2 as
                // startfail, and any other cause by its number.
                if (cause == 1) {
                    String url = getServerUrl();
                    String host = getServerUrl();
                    try {
                        Uri u = Uri.parse(url);
                        // Uri.getPort returns -1 when the url has no explicit port, so host then
                        // ends in ":-1"; on a parse exception, host keeps the raw url.
                        host = u.getHost() + ":" + u.getPort();
                    } catch (Exception e) {
                        // fall back to the raw server url
                    }
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_BEFORE_START_ERROR,
                            "gameId", gameIdString,
                            "errorcode", "timeout",
                            "host", host,
                            "roomid", gameContext.roomId,
                            "ai", aiMode ? "1" : "0",
                            "gamever", String.valueOf(gameVersion),
                            "type", gameContext.source);
                } else if (cause == 2) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_BEFORE_START_ERROR,
                            "gameId", gameIdString,
                            "errorcode", "startfail",
                            "ai", aiMode ? "1" : "0",
                            "gamever", String.valueOf(gameVersion),
                            "type", gameContext.source);
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_BEFORE_START_ERROR,
                            "gameId", gameIdString,
                            "errorcode", String.valueOf(cause),
                            "ai", aiMode ? "1" : "0",
                            "gamever", String.valueOf(gameVersion),
                            "type", gameContext.source);
                }

            }
        }

        // The monitor report runs on every exit path; its quit flag repeats the same
        // user-exit-without-token test used above.
        int ai = aiMode ? 1 : 0;
        String serverUrl = getServerUrl();
        // Returns the ip recorded by GameStartServerIpRecorder.start for this url in
        // onGameContextReady.
        String ip =  GameStartServerIpRecorder.getResolvedIp(serverUrl);
        PokoMonitorManager.getInstance().getGameResultCollector().reportFinish(Util.getUrlHost(serverUrl),Util.getUrlPort(serverUrl),gameIdString,
                UserManager.getUserId().toString(),gameVersion,gameContext.game.getPlayMode()+"",
                ai+"", (System.currentTimeMillis()-startTime) / 1000, userExited && TextUtils.isEmpty(gameContext.matchToken) ? "1" : "0",cause+"", ip);
    }

    @Override
    public void onGameStart() {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_START_SUCCESS, "gameId", gameIdString, "gamever", String.valueOf(gameVersion), "type", gameContext.source);
    }

    @Override
    protected void reportOpenResult(int result) {
        // Result 0 means the game opened; ad reporting then fires only for matches without any ai
        // player.
        if (result == 0) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_OPEN_SUCCESS,
                    "gameId", gameIdString,
                    "ai", aiMode ? "1" : "0",
                    "gamever", String.valueOf(gameVersion),
                    "friend", hasFriendPlayer() ? "1" : "0",
                    "music", musicMuted ? "0" : "1",
                    "type", gameContext.source);
            if (!aiMode) {
                AdEventReporter.getInstance().onPlayTeamGameNoAI();
                AdEventReporter.getInstance().onPlayGameNoAI();
            }
        } else {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_OPEN_FAILED,
                    "gameId", gameIdString,
                    "code", String.valueOf(result),
                    "ai", aiMode ? "1" : "0",
                    "gamever", String.valueOf(gameVersion),
                    "type", gameContext.source);
        }
    }

    @Override
    protected void initVoiceHandler() {
        super.initVoiceHandler();
        List<Long> uids = gameContext.uids;
        // Passes gameContext.uids, so the context must already be set when this runs.
        voiceHandler = new VoiceApiHandler(lifecycle, this, uids, gameId, this);
        registerHandler(voiceHandler);
    }

    @Override
    protected void handleGameFinish(int cause) {
        super.handleGameFinish(cause);
        // Cause 8 also asks TeamGameMatch to leave the team; both callbacks only log the outcome.
        if (cause == 8) {
            TeamGameMatch.leaveTeam("", new Runnable() {
                @Override
                public void run() {
                    LogUtils.tag("DefaultGameActivity").i("leaveTeam ok");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.tag("DefaultGameActivity").e("leaveTeam failed: %s", throwable.getMessage());
                }
            });
        }
        // Only games with teamId 0 return to the match screen. Cause 8 goes back in normal mode.
        // Without a match token, a user exit outside guide mode uses GameForceExit. With a token,
        // a non-guide game shows GameOver.
        if (gameContext.teamId == 0) {
            if (cause == 8) {
                TeamGameMatchActivity.launch(this, gameContext.game, TeamGameMatchActivity.LaunchType.Normal);
            } else if (TextUtils.isEmpty(gameContext.matchToken)) {
                if (userExited && !gameContext.guideMode) {
                    TeamGameMatchActivity.launch(this, gameContext.game, TeamGameMatchActivity.LaunchType.GameForceExit);
                } else {
                    TeamGameMatchActivity.launch(this, gameContext.game, TeamGameMatchActivity.LaunchType.Normal);
                }
            } else {
                if (gameContext.guideMode) {
                    TeamGameMatchActivity.launch(this, gameContext.game, TeamGameMatchActivity.LaunchType.Normal);
                } else {
                    // Static fields carry the ranks to the match screen; each holds whatever the
                    // rank request has set so far, or 0.
                    TeamGameMatchFragment.dayRank = rankTwo;
                    TeamGameMatchFragment.weekRank = rankFive;
                    TeamGameMatchFragment.monthRank = rankSix;
                    // Play mode 4 launches with the current user's subTeamId; if the user is not
                    // found in players, no screen is launched at all.
                    if (gameContext.game.playMode == 4) {
                        for (PlayerInfo playerInfo : gameContext.players) {
                            if (playerInfo.uid == UserManager.getUserId().longValue()) {
                                TeamGameMatchActivity.launch(this, gameContext.game,
                                        playerInfo.subTeamId,
                                        TeamGameMatchActivity.LaunchType.GameOver);
                                break;
                            }
                        }
                    } else {
                        // Other play modes pass the room id instead of a sub-team id.
                        TeamGameMatchActivity.launch(this, gameContext.game, gameContext.roomId,
                                TeamGameMatchActivity.LaunchType.GameOver);
                    }
                }
            }
        }
        // Counts as a normal finish for ads when the game had a match token or ended with cause 8,
        // regardless of teamId.
        if (!TextUtils.isEmpty(gameContext.matchToken) || cause == 8) {
            AdEventReporter.getInstance().onGameFinishNormal();
        }
    }

    @Override
    protected boolean isEnableExit() {
        return gameContext.enableExit;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (voiceHandler != null) {
            voiceHandler.onPermissionResult(requestCode);
        }
    }

    @Override
    protected String getExitMessage() {
        // Guide mode uses its own exit confirmation text.
        return getString(gameContext.guideMode ? R.string.msg_exit_game_guide_confirm : R.string.msg_exit_game_confirm);
    }

    /**
     * Returns false for an empty player list.
     */
    private boolean hasAiPlayer() {
        for (PlayerInfo player : gameContext.players) {
            if (player.ai) {
                return true;
            }
        }
        return false;
    }

    private boolean hasFriendPlayer() {
        for (PlayerInfo player : gameContext.players) {
            // The current user is skipped; any other player that UserDao reports as a friend makes
            // this true.
            if (player.uid != UserManager.getUserId().longValue() && UserDao.getInstance().isFriend(player.uid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void leaveTeamAndExit() {
        // The dialog covers the leave request; success and failure both dismiss it and still run
        // the base exit, so a failed leave does not keep the user in the game.
        LoadingDialog.show(this);
        TeamGameMatch.leaveTeam("", new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                TeamGameActivity.super.leaveTeamAndExit();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoadingDialog.dismiss();
                LogUtils.tag("DefaultGameActivity").e("leaveTeam failed, %s", throwable.getMessage());
                TeamGameActivity.super.leaveTeamAndExit();
            }
        });
    }
}
