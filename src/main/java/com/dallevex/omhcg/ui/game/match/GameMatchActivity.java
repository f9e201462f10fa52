/*
 * Runs matchmaking for a 1v1 game and launches the game once an opponent is found. initData
 * listens for match result notices on the websocket, then calls startMatch. Its request, made in
 * requestMatch (which subclasses replace), starts a one-second timer on success. The timer shows
 * the wait, sends heartbeats whose answers can also carry the result, and ends matching at the
 * time limit. onMatched is reached from either source: it builds the game context, lets
 * configureGame add to it, launches the game and closes. The matching and matched flags decide
 * whether leaving must cancel the match on the server.
 */
package com.dallevex.omhcg.ui.game.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.EMatchMode;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.MatchHeartbeatRsp;
import com.dallevex.omhcg.hcg.MatchResultNotice;
import com.dallevex.omhcg.hcg.MatchRsp;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * Finds an opponent for a 1v1 game: sends the match request, keeps it alive with a heartbeat every
 * 2 s, and launches the game as soon as the match result arrives (by websocket notice or in a
 * heartbeat answer). The user can cancel; after 60 s without an opponent the match times out.
 */
public class GameMatchActivity extends BaseActivity {
    private static final String TAG = "GameMatchActivity";
    protected static final String EXTRA_GAME = "extra_game";
    /**
     * Optional label of where the match was started; when absent, the game is launched with the
     * normal source.
     */
    protected static final String EXTRA_SOURCE = "extra_source";

    private static final int HEARTBEAT_INTERVAL_SECONDS = 2;
    private static final int MATCH_TIMEOUT_SECONDS = 60;

    protected Game game;
    protected String source;

    private TextView tvMatchTime;
    private TextView tvOpponentName;
    private ImageView ivOpponentAvatar;

    private Disposable timerDisposable;
    /**
     * True from the request until a result, a failure or a cancel; leaving while it is true
     * cancels the match on the server.
     */
    private boolean matching;
    /**
     * Set by the first match result and never cleared, so later results and cancels are ignored.
     */
    private boolean matched;
    /**
     * Wall-clock start of matching, used only to report how long the match took.
     */
    private long matchStartMillis;

    /**
     * Opens the match screen for the game; source is reported with the launched game.
     */
    public static void start(Activity activity, Game game, String source) {
        if (activity == null || game == null) {
            return;
        }
        Intent intent = new Intent(activity, GameMatchActivity.class);
        intent.putExtra(EXTRA_GAME, game);
        intent.putExtra(EXTRA_SOURCE, source);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_match;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        game = (Game) getIntent().getSerializableExtra(EXTRA_GAME);
        source = getIntent().getStringExtra(EXTRA_SOURCE);
        // Without a game nothing can be matched, so the screen closes at once.
        if (game == null) {
            finish();
            return;
        }
        TextView tvGameName = (TextView) findViewById(R.id.tv_game_name);
        ImageView ivGameCover = (ImageView) findViewById(R.id.iv_game_cover);
        ImageView ivMyAvatar = (ImageView) findViewById(R.id.iv_my_avatar);
        TextView tvMyName = (TextView) findViewById(R.id.tv_my_name);
        tvMatchTime = (TextView) findViewById(R.id.tv_match_time);
        tvOpponentName = (TextView) findViewById(R.id.tv_opponent_name);
        ivOpponentAvatar = (ImageView) findViewById(R.id.iv_opponent_avatar);
        View btnCancel = findViewById(R.id.btn_cancel);

        tvGameName.setText(game.ename);
        GlideImageLoader.loadUrlWithPlaceholder(ivGameCover, game.coverImage, R.drawable.place_holder_game);
        GlideImageLoader.loadUrlWithPlaceholder(ivMyAvatar, UserManager.getAvatarUrl(), R.drawable.user_profile_default);
        tvMyName.setText(UserManager.getNickName());
        tvOpponentName.setText(R.string.match_searching_opponent);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelMatch();
            }
        });

        TrackerManager.getInstance().onEvent(EventEnum.GAME_MATCH_SHOW, "gameId", String.valueOf(game.gameId));
        addDisposable(RxWebSocket.observe(MatchResultNotice.class)
                .filter(new Predicate<MatchResultNotice>() {
                    @Override
                    public boolean test(MatchResultNotice notice) throws Exception {
                        // A notice counts for this screen when either its own game id or the id of
                        // the game it carries equals this game's id.
                        return notice.gameId == game.gameId || (notice.game != null && notice.game.gameId == game.gameId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MatchResultNotice>() {
                    @Override
                    public void accept(MatchResultNotice notice) throws Exception {
                        onMatched(notice);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                    }
                }));
        // Matching starts only after the notice subscription exists, so a result pushed right
        // after the request is not missed.
        startMatch();
    }

    private void startMatch() {
        matching = true;
        matchStartMillis = System.currentTimeMillis();
        TrackerManager.getInstance().onEvent(EventEnum.GAME_MATCH_GO, "gameId", String.valueOf(game.gameId));
        requestMatch(new CustomObserver<TafResponse<MatchRsp>>() {
            @Override
            public void handleResult(TafResponse<MatchRsp> response) {
                // On a failed request, matching is cleared and the screen closes directly, without
                // a cancel request.
                if (response == null || !response.isSuccess()) {
                    LogUtils.tag(TAG).e("match failed, code %s", response == null ? -1 : response.getCode());
                    ToastUtil.showToast(R.string.toast_match_failed);
                    matching = false;
                    finish();
                    return;
                }
                // The timer, and with it the heartbeats and the timeout, runs only once the server
                // has accepted the request.
                startTimer();
            }

            @Override
            public void showError(Throwable e) {
                super.showError(e);
                matching = false;
                finish();
            }
        });
    }

    /**
     * Sends the match request of this screen: a normal 1v1 match.
     */
    protected void requestMatch(CustomObserver<TafResponse<MatchRsp>> observer) {
        GameClient.startMatch(this, game.gameId, GameInfoManager.getInstance().getLocalVerCode(game.gameId),
                EMatchMode._NORMAL, observer);
    }

    /**
     * Every second the waiting time is shown; every 2 s a heartbeat keeps the match alive and
     * may carry the result; at 60 s the match times out.
     */
    private void startTimer() {
        // Disposing any running timer first keeps only one interval ticking.
        disposeTimer();
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // The first tick (0) arrives after one second, so tick + 1 is the elapsed
                        // seconds. Heartbeats go out at 2, 4, … 58 s, and the timeout fires at 60
                        // s, where no heartbeat is sent.
                        long seconds = tick + 1;
                        tvMatchTime.setText(getString(R.string.matching_time, String.valueOf(seconds)));
                        if (seconds >= MATCH_TIMEOUT_SECONDS) {
                            onTimeout();
                        } else if (seconds % HEARTBEAT_INTERVAL_SECONDS == 0) {
                            sendHeartbeat();
                        }
                    }
                });
    }

    private void sendHeartbeat() {
        GameClient.sendMatchHeartbeat(this, game.gameId, new CustomObserver<TafResponse<MatchHeartbeatRsp>>() {
            @Override
            public void handleResult(TafResponse<MatchHeartbeatRsp> response) {
                // An answer without a notice means no opponent yet; failed answers get no handling
                // here.
                if (response != null && response.isSuccess() && response.getData() != null
                        && response.getData().notice != null) {
                    onMatched(response.getData().notice);
                }
            }
        });
    }

    private void onTimeout() {
        // Once matching has stopped, a late tick neither shows the timeout toast nor cancels.
        if (!matching) {
            return;
        }
        TrackerManager.getInstance().onEvent(EventEnum.GAME_MATCH_TIMEOUT, "gameId", String.valueOf(game.gameId));
        ToastUtil.showToast(R.string.toast_match_timeout);
        cancelMatch();
    }

    /**
     * Leaves the screen; a match still running is cancelled on the server first.
     */
    private void cancelMatch() {
        disposeTimer();
        // With no running match, or after a result has already launched the game, nothing is
        // cancelled on the server and the screen just closes.
        if (!matching || matched) {
            finish();
            return;
        }
        // Clearing the flag before the request means a second cancel, such as a back press while
        // the first is pending, only closes the screen.
        matching = false;
        TrackerManager.getInstance().onEvent(EventEnum.GAME_MATCH_CANCEL, "gameId", String.valueOf(game.gameId));
        // The screen closes whether the server confirms the cancel or the request fails.
        GameClient.cancelMatch(this, game.gameId, new CustomObserver<TafResponse>() {
            @Override
            public void handleResult(TafResponse response) {
                finish();
            }

            @Override
            public void showError(Throwable e) {
                super.showError(e);
                finish();
            }
        });
    }

    /**
     * Shows the opponent and launches the game; a second result for the same match is ignored.
     */
    private void onMatched(MatchResultNotice notice) {
        // Both the websocket notice and a heartbeat answer can bring the same result; only the
        // first launches the game, and a finishing screen launches nothing.
        if (matched || isActivityFinished()) {
            return;
        }
        matched = true;
        matching = false;
        disposeTimer();
        String wsConnStr = "";
        PlayerInfo opponent = null;
        if (notice.players != null) {
            for (PlayerInfo player : notice.players) {
                // The self user's entry supplies its websocket connection string; any other entry
                // is taken as the opponent, the last one if there are several.
                if (player.uid == UserManager.getUserId()) {
                    wsConnStr = player.wsConnStr;
                } else {
                    opponent = player;
                }
            }
        }
        if (opponent != null) {
            tvOpponentName.setText(opponent.nickName);
            GlideImageLoader.loadUrlWithPlaceholder(ivOpponentAvatar, opponent.avatarUrl, R.drawable.user_profile_default);
        }
        // Whole seconds since matching began, rounded down: 12.8 s reports 12.
        long seconds = (System.currentTimeMillis() - matchStartMillis) / 1000;
        TrackerManager.getInstance().onEvent(EventEnum.GAME_MATCH_SUCCESS, "gameId", String.valueOf(game.gameId));
        TrackerManager.getInstance().onEvent(EventEnum.DEV_GAME_MATCH_TIME, "gameId", String.valueOf(game.gameId),
                "time", String.valueOf(seconds));

        // A connType of 2 marks the game as friendly. The game from the notice is used when
        // present, otherwise the one this screen was opened with.
        Game1v1Context.Builder builder = new Game1v1Context.Builder()
                .setFriendly(notice.connType == 2)
                .setRoomId(notice.roomId)
                .setGame(notice.game != null ? notice.game : game)
                .setOpponentName(wsConnStr)
                .setPlayerInfo(opponent);
        // Subclass settings are applied before build, so they are part of the launched context.
        configureGame(builder);
        Game1v1Context gameContext = builder.build();
        gameContext.source = source != null ? source : GameContext.Source.NORAML.desc;
        GameLauncher.getInstance().launch(this, gameContext);
        // The screen closes right after launching; matched is already true, so nothing tries to
        // cancel.
        finish();
    }

    /**
     * Lets a subclass add its own settings to the game it launches.
     */
    protected void configureGame(Game1v1Context.Builder builder) {
    }

    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
    }

    @Override
    public void onBackPressed() {
        // Back goes through cancelMatch, so a running match is cancelled on the server before the
        // screen closes.
        cancelMatch();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so no heartbeat or timeout runs after the screen is gone.
        disposeTimer();
        super.onDestroy();
    }
}
