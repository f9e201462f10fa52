/*
 * Runs a one-on-one match on top of DefaultGameActivity. Once the base class hands over a
 * Game1v1Context, the activity captures the opponent, room and AI flag, reports a monitoring
 * start, and turns each lifecycle callback into tracker events. A voice handler for the two
 * players is created in initVoice and registered with the base handlers. When the game ends,
 * onGameFinish classifies the outcome for analytics and monitoring. Both gotoResult and finish
 * lead into recordGameResult, which the resultSaved flag limits to one write per activity, and the
 * saved outcome then decides which result or competition screen opens.
 */
package com.dallevex.omhcg.ui.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.dallevex.omhcg.base.Util;
import com.dallevex.omhcg.base.report.PokoMonitorManager;
import com.dallevex.omhcg.manager.AdEventReporter;
import com.dallevex.omhcg.manager.httpdns.GameStartServerIpRecorder;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.dao.GameRecordDao;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.db.table.GameResultRecord;
import com.dallevex.omhcg.model.entity.WinState;
import com.dallevex.omhcg.ui.competition.CompetitionSignUpActivity;
import com.dallevex.omhcg.ui.game.handler.VoiceApiHandler;
import com.dallevex.omhcg.ui.game.match.GameResultActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PkGameActivity extends DefaultGameActivity {
    /**
     * Start of the window measured in milliseconds; reportFinish in onGameFinish sends the elapsed
     * time since this moment in whole seconds.
     */
    private long startTime;
    private String roomId;
    private Game1v1Context gameContext;
    private VoiceApiHandler voiceHandler;
    /**
     * Copied from the opponent's player info and sent as "1" or "0" in every tracker event of this
     * class.
     */
    private boolean isAi;
    private boolean isFriend;
    private TextView gameInfoView;
    /**
     * Set only by recordGameResult, and only to true, when the result JSON reports NormalFinish,
     * DRAW or GameTimeout; gotoResult passes it to the result screen.
     */
    private boolean isNormalEnd;
    /**
     * Null until recordGameResult runs; gotoResult reads its ordinal only after making sure that
     * has happened.
     */
    private GameResultRecord.GameResult gameResult;
    private boolean resultSaved;

    /**
     * Landscape (screenOrientation 1) starts the Land subclass and any other value starts this
     * class; engine model 1 is sent as the Lua extra, every other value as JS.
     */
    static void launch(Context context, int screenOrientation, int gameEngineModel) {
        Class<?> clazz;
        if (screenOrientation == 1) {
            clazz = PkGameActivityLand.class;
        } else {
            clazz = PkGameActivity.class;
        }
        Intent intent = new Intent(context, clazz);
        if (gameEngineModel == 1) {
            intent.putExtra("EXTRA_GAME_ENGINEMODEL", "EXTRA_GAME_ENGINEMODEL_LUA");
        } else {
            intent.putExtra("EXTRA_GAME_ENGINEMODEL", "EXTRA_GAME_ENGINEMODEL_JS");
        }
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check covers starts before initVoice has created the handler; once it exists,
        // it is disconnected each time the activity starts again.
        if (voiceHandler != null) {
            voiceHandler.disconnect();
        }
    }

    @Override
    protected void onGameContextReady(GameContext gameContext) {
        startTime = System.currentTimeMillis();
        super.onGameContextReady(gameContext);
        // The cast means this activity must only receive a Game1v1Context; any other subtype
        // throws ClassCastException here.
        this.gameContext = (Game1v1Context) gameContext;
        isAi = this.gameContext.playerInfo.ai;
        isFriend = UserDao.getInstance().isFriend(this.gameContext.playerInfo.uid);
        roomId = this.gameContext.roomId;
        // Crash reports carry the peer uid and room id, so a failure can be tied to a specific
        // match.
        Crashlytics.setLong("peerUid", this.gameContext.playerInfo.uid);
        Crashlytics.setString("roomId", roomId);

        String resolvedUrl = getUrl();
        // Records the start for this URL, so that onGameFinish can later fetch the resolved IP for
        // the same URL through getResolvedIp.
        GameStartServerIpRecorder.start(gameId, resolvedUrl);
        String aiFlag = isAi ? "1" : "0";
        PokoMonitorManager.getInstance().getGameResultCollector()
                .reportStart(Util.getUrlHost(resolvedUrl), Util.getUrlPort(resolvedUrl),
                this.gameIdString, UserManager.getUserId().toString(), this.gameVersion,
                Integer.toString(this.gameContext.game.getPlayMode()), aiFlag);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        gameInfoView = findViewById(com.dallevex.omhcg.R.id.txt_game_info);
        if (isDebugInfoEnabled()) {
            gameInfoView.setVisibility(View.VISIBLE);
            // Reads gameContext, so with debug info on it expects onGameContextReady to have run
            // first; the "use proxy" line shows the same friendly flag that isProxyUsed returns.
            gameInfoView.setText(String.format(Locale.ENGLISH, "ver:%d\nroom id: %s\nuse proxy: %b", this.gameVersion, gameContext.roomId, this.gameContext.friendly));
        }
    }

    @Override
    protected String getUrl() {
        // The game server URL comes from the context's opponentName field; it feeds the monitoring
        // host and port and the host sent with a pre-start timeout.
        return gameContext.opponentName;
    }

    @Override
    protected String getRoomId() {
        return this.roomId;
    }

    @Override
    protected boolean isProxyUsed() {
        return this.gameContext.friendly;
    }

    @Override
    protected boolean isFlagEnabled() {
        return this.gameContext.allowJoin;
    }

    @Override
    protected void onGameFinish(int errorType) {
        String error = Integer.toString(errorType);
        // A user exit with no result JSON counts as quitting partway; a user exit after a result
        // has arrived is handled below like a normal finish.
        if (userExited && TextUtils.isEmpty(gameResultJson)) {
            // 中途退出
            if (gameStarted) {
                String durationInSec = formatDuration(getPlayDuration() / 1000);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_AFTER_START_QUIT,
                        "gameId", gameIdString,
                        "ai", isAi ? "1" : "0",
                        "time", durationInSec,
                        "gamever", String.valueOf(gameVersion),
                        "type", gameContext.source);
            } else {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_BEFORE_START_QUIT,
                        "gameId", gameIdString,
                        "ai", isAi ? "1" : "0",
                        "gamever", String.valueOf(gameVersion),
                        "type", gameContext.source);
                // Quitting before the game started is reported to monitoring as error 2, whatever
                // errorType was.
                error = Integer.toString(2);
            }
        } else {
            LogUtils.tag("DefaultGameActivity").d("gameFinish %s", errorType);
            if (gameStarted) {
                // errorType 0 after the start is a normal game over; extra becomes 1 when the
                // result state says the opponent disconnected or quit.
                if (errorType == 0) { // 游戏正常结束
                    int extra = 0;
                    if (!TextUtils.isEmpty(gameResultJson)) {
                        try {
                            WinState state1 = null;
                            JSONObject obj = new JSONObject(gameResultJson);
                            try {
                                // The state is first read as an ordinal index into WinState; if
                                // that fails (missing, not an int, or out of range) it is retried
                                // as an enum name, and a state matching neither leaves extra at 0.
                                state1 = WinState.values()[obj.getInt("state")];
                            } catch (Exception e) {
                                try {
                                    state1 = WinState.valueOf(obj.getString("state"));
                                } catch (Exception ignored) {
                                }
                            }
                            if (state1 == WinState.OtherDisconn || state1 == WinState.OtherQuit) {
                                extra = 1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_AFTER_START_GAMEOVER,
                            "gameId", gameIdString,
                            "ai", isAi ? "1" : "0",
                            "gamever", String.valueOf(gameVersion),
                            "extra", String.valueOf(extra),
                            "type", gameContext.source
                    );
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_AFTER_START_ERROR,
                            "gameId", gameIdString,
                            "errorcode", String.valueOf(errorType),
                            "ai", isAi ? "1" : "0",
                            "gamever", String.valueOf(gameVersion)
                    );
                }
            } else if (errorType == 1) {
                // Before the start, errorType 1 is tracked as a timeout together with the room id
                // and the server host.
                String url = getUrl();
                // Host defaults to the whole URL and becomes "host:port" only if parsing succeeds;
                // Uri.getPort gives -1 when the URL has no explicit port.
                String host = getUrl();
                try {
                    Uri uri = Uri.parse(url);
                    host = uri.getHost() + ":" + uri.getPort();
                } catch (Exception ignored) {
                }
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_BEFORE_START_ERROR,
                        "gameId", gameIdString,
                        "errorcode", "timeout",
                        "ai", isAi ? "1" : "0",
                        "host", host,
                        "roomid", roomId,
                        "gamever", String.valueOf(gameVersion),
                        "type", gameContext.source);
            } else if (errorType == 2) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_BEFORE_START_ERROR,
                        "gameId", gameIdString,
                        "errorcode", "startfail",
                        "ai", isAi ? "1" : "0",
                        "gamever", String.valueOf(gameVersion),
                        "type", gameContext.source);
            } else {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_BEFORE_START_ERROR,
                        "gameId", gameIdString,
                        "errorcode", String.valueOf(errorType),
                        "ai", isAi ? "1" : "0",
                        "gamever", String.valueOf(gameVersion),
                        "type", gameContext.source);
                // Pre-start error codes other than 1 and 2 are reported to monitoring as 2, the
                // same as a quit before the start.
                error = Integer.toString(2);
            }
        }

        String resolvedUrl = getUrl();
        String ip = GameStartServerIpRecorder.getResolvedIp(resolvedUrl);
        String aiFlag = isAi ? "1" : "0";
        // Sent on every path. It carries the seconds since onGameContextReady (e.g. 95800 ms
        // becomes 95 by integer division), a quit flag of "1" under the same condition as the
        // partway-quit branch, the possibly rewritten error code, and the IP recorded for this
        // URL.
        PokoMonitorManager.getInstance().getGameResultCollector()
                .reportFinish(Util.getUrlHost(resolvedUrl), Util.getUrlPort(resolvedUrl),
                this.gameIdString, UserManager.getUserId().toString(), this.gameVersion,
                Integer.toString(gameContext.game.getPlayMode()), aiFlag,
                (System.currentTimeMillis() - startTime) / 1000,
                userExited && TextUtils.isEmpty(gameResultJson) ? "1" : "0", error, ip);
    }

    @Override
    protected void initVoice() {
        super.initVoice();
        // Voice participants are the local user followed by the opponent.
        List<Long> list = new ArrayList<>();
        list.add(UserManager.getUserId());
        list.add(gameContext.playerInfo.uid);
        voiceHandler = new VoiceApiHandler(lifecycle, this, list, gameId, this);
        // Registered with the other handlers, so it is paused and released with them.
        registerHandler(voiceHandler);
    }

    @Override
    public void onGameStart() {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_START_SUCCESS,
                "gameId", gameIdString,
                "ai", isAi ? "1" : "0",
                "gamever", String.valueOf(gameVersion),
                "type", gameContext.source);
    }

    @Override
    protected void onGameOpened(int error) {
        // On error 0 the open is tracked as a success, with music "0" when muted; any other code
        // is tracked as a failure with that code.
        if (error == 0) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_OPEN_SUCCESS,
                    "gameId", gameIdString,
                    "ai", isAi ? "1" : "0",
                    "gamever", String.valueOf(gameVersion),
                    "friend", isFriend ? "1" : "0",
                    "music", musicMuted ? "0" : "1",
                    "type", gameContext.source);
            AdEventReporter.getInstance().onGameOpenSuccess();
            // The extra ad event is sent only for a human opponent.
            if (!isAi) {
                AdEventReporter.getInstance().onPlayGameNoAI();
            }
        } else {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAME_OPEN_FAILED,
                    "gameId", gameIdString,
                    "code", String.valueOf(error),
                    "ai", isAi ? "1" : "0",
                    "gamever", String.valueOf(gameVersion),
                    "type", gameContext.source);
        }
    }

    @Override
    protected void gotoResult(int delay) {
        super.gotoResult(delay);
        // These defaults apply when the game never started: TIE, and not a normal end.
        int result = GameResultRecord.GameResult.TIE.ordinal();
        boolean isNormalEnd = false;
        if (gameStarted) {
            // Ensures gameResult is set before its ordinal is read; if finish already saved it,
            // the stored value is reused.
            if (!resultSaved) {
                recordGameResult();
            }
            result = gameResult.ordinal();
            isNormalEnd = PkGameActivity.this.isNormalEnd;
        }

        LogUtils.tag("DefaultGameActivity").d("gotoResultActivity %d %b %d", result, isNormalEnd, gameContext.mode);
        // In mode 1 no follow-up screen is opened.
        if (gameContext.mode == 1) {
            return;
        }
        if (gameContext.startTime > 0) {
            // 比赛房间的对局，直接加入赛时报名
            CompetitionSignUpActivity.startCompetitionInRoom(this, gameContext.startTime, gameContext.game.gameId, roomId);
        } else {
            // Otherwise the result screen receives the outcome ordinal, the game, the opponent and
            // the normal-end flag.
            GameResultActivity.startResultScreen(this, result, gameContext.game, gameContext.playerInfo, isNormalEnd);
        }
    }

    /**
     * Derives the outcome from gameResultJson and stores it once; it is called from gotoResult and
     * from finish, and both callers also check resultSaved.
     */
    private void recordGameResult() {
        if (resultSaved) return;
        // DEFEATED is the fallback. It stands when the JSON is empty, cannot be parsed or lacks
        // winnerUid, and when another player won.
        gameResult = GameResultRecord.GameResult.DEFEATED;
        long duration = getPlayDuration();
        try {
            if (!TextUtils.isEmpty(gameResultJson)) {
                JSONObject msg = new JSONObject(gameResultJson);
                long winnerUid = msg.getLong("winnerUid");
                if (winnerUid == UserManager.getUserId()) {
                    gameResult = GameResultRecord.GameResult.VICTORY;
                } else if (winnerUid == 0) {
                    gameResult = GameResultRecord.GameResult.TIE;
                }
                try {
                    // As in onGameFinish, the state is tried as an ordinal and then as an enum
                    // name; only NormalFinish, DRAW and GameTimeout mark a normal end.
                    int state = msg.getInt("state");
                    if (state == WinState.NormalFinish.ordinal() || state == WinState.DRAW.ordinal() || state == WinState.GameTimeout.ordinal()) {
                        isNormalEnd = true;
                    }
                } catch (Exception e) {
                    try {
                        WinState state = WinState.valueOf(msg.getString("state"));
                        if (state == WinState.NormalFinish || state == WinState.DRAW || state == WinState.GameTimeout) {
                            isNormalEnd = true;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The record is written whatever the parsing outcome, using the play duration read before
        // parsing.
        GameResultRecord record = new GameResultRecord();
        record.result = gameResult.ordinal();
        record.timestamp = System.currentTimeMillis();
        record.opponentUid = gameContext.playerInfo.uid;
        record.duration = duration;

        DBManager.getInstance().getUserBox(GameResultRecord.class).put(record);
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // Today's total play time is summed off the main thread; above 20 minutes
                // (1,200,000 ms), the ad event is fired back on the main thread.
                long totalDuration = GameRecordDao.getInstance().getTodayDuration();
                if (totalDuration > 20 * 60 * 1000) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            AdEventReporter.getInstance().onGameDurationLg20Min();
                        }
                    });
                }
            }
        });
        // Broadcasts the outcome ordinal under event code 12.
        EventBusUtil.post(12, gameResult.ordinal());
        // Set last, so an exception in the steps above leaves the result unsaved.
        resultSaved = true;
    }

    @Override
    public void finish() {
        // Saves a result that arrived but was never recorded, e.g. when the activity closes
        // without going through gotoResult; with no result JSON nothing is written here.
        if (!TextUtils.isEmpty(gameResultJson) && !resultSaved) {
            recordGameResult();
        }
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded by request code to the voice handler once it exists.
        if (voiceHandler != null) {
            voiceHandler.onPermissionResult(requestCode);
        }
    }
}
