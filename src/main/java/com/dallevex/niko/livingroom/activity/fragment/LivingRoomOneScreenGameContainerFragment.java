/*
 * Drives a living room's single-screen game panel. It shows the game name, background, seats and
 * download progress, and switches the join, ready, start, exit and match buttons by the user's
 * game status, captain role and matching flag. State arrives from websocket notices, presenter
 * callbacks and event-bus events. Each path updates fields such as userGameStatus, isCaptain,
 * isMatchingGame and pendingGameId, then calls onPrepareView to redraw. While matching, a
 * one-second counter runs, plus a two-second heartbeat for the captain, until stopMatching
 * disposes both.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.activity.fragment.dialog.LivingRoomGameResultDialogFragment;
import com.dallevex.niko.livingroom.activity.fragment.presenter.ILivingRoomTopGame;
import com.dallevex.niko.livingroom.activity.fragment.presenter.LivingRoomTopGamePresenter;
import com.dallevex.niko.livingroom.event.StartGameEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.widget.DiffGameSeatGroup;
import com.dallevex.niko.livingroom.widget.LivingRoomGameDownloadView;
import com.dallevex.niko.livingroom.widget.content.LivingRoomReadyStartGameView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.JoinListChangeNotice;
import com.dallevex.omhcg.hcg.JoinUser;
import com.dallevex.omhcg.hcg.RoomGameRankNotice;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LivingRoomOneScreenGameContainerFragment extends LivingRoomTopGameContainerBaseFragment<LivingRoomTopGamePresenter> implements ILivingRoomTopGame {

    @Bind(R.id.layout_start_game)
    View startGameView;

    /**
     * 退出游戏
     */
    @Bind(R.id.tv_exit_game)
    TextView tvExitGame;
    /**
     * start game
     */
    @Bind(R.id.tv_start_game)
    TextView tvStartGame;

    @Bind(R.id.seat_layout)
    DiffGameSeatGroup mSeatGroup;
    /**
     * 游戏名称
     */
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    /**
     * 游戏背景图
     */
    @Bind(R.id.iv_game_bg)
    ImageView ivGameBg;
    /**
     * 加入游戏
     * Join Games
     */
    @Bind(R.id.tv_join_game)
    TextView tvJoinGame;
    /**
     * 匹配版本的加入游戏
     */
    @Bind(R.id.tv_match)
    TextView tvMatch;
    /**
     * 匹配中页面,记时中
     */
    @Bind(R.id.tv_matching)
    TextView tvMatching;

    @Bind(R.id.download_view)
    LivingRoomGameDownloadView mDownloadView;
    @Bind(R.id.game_content)
    View mGameContentView;

    /**
     * Stops startMatchHeartbeat from scheduling a second heartbeat. stopMatching, refresh and the
     * cancel-match notice clear it, so the next match can start a new heartbeat.
     */
    private boolean isSendingHeartbeat;
    /**
     * Limits showJoinUsers' websocket-URL load and auto-join handling to the first join list
     * received.
     */
    private boolean isFirstInit = true;
    /**
     * Copied from the game in onRoomInfoReady. A join click is refused once the join list already
     * holds this many users.
     */
    private int maxPlayers;
    private LivingRoomGameResultDialogFragment gameResultDialog;
    /**
     * showTip stores it, and resetMatchState and hideLoading2 clear it. While it is non-empty and
     * the game is active, the join button reads as watch and a click enters that game.
     */
    private String pendingGameId;//另一个游戏已准备好，待观看
    /**
     * Lets event 10002 reload the join list only once; resetMatchState clears it for the next
     * round.
     */
    private boolean gameRankHandled;
    /**
     * Set when the first join list arrives with the side-live flag on. It turns join mode 1 into 2
     * and makes onGameStarted report joinfrom "3". Exit clicks, the cancel-match notice and game
     * start all clear it.
     */
    private boolean autoJoinRequested;
    //匹配游戏数据
    //!Match game counting data
    private Disposable matchCountdownSubscription;//记时的订阅
    /**
     * Each counter tick stores the interval's index, which starts at 0. So after five seconds of
     * matching it holds 4. It is reported as matchtime on cancel and on game start.
     */
    private long matchElapsedSeconds = 0;
    /**
     * The periodic heartbeat task, disposed by stopMatching and by onCaptainChanged.
     */
    private Disposable heartbeatSubscription;
    /**
     * Kept so dismissWatchDialog can close it, and so a new one replaces any earlier dialog.
     */
    private NikoNormalDialog watchGameDialog;

    @Override
    public void dismiss() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_one_screen_game_container;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
    }

    /**
     * Does nothing more than the base class when no game is known. Seats, download view and
     * websocket subscriptions are set up only for a room that has a game.
     */
    @Override
    protected void onRoomInfoReady() {
        super.onRoomInfoReady();
        if (game == null) {
            return;
        }
        tvGameName.setText(game.ename);
        maxPlayers = game.getMaxPlayers();
        // Loads the rounded game image with corner value 11, using the prepare-game background
        // drawable for both fallback arguments.
        GlideImageLoader.loadRoundedImage(ivGameBg, (Object) gameImage, 11, R.drawable.live_room_game_prepare_game_bg, R.drawable.live_room_game_prepare_game_bg);

        mSeatGroup.setSeatCount(game.getMaxPlayers());
        showDownloadProgress(mDownloadView, mGameContentView);

        NikoTrackerManager.getInstance().updateLiveGameType(true, 2);
        subscribeGameNotices();
    }

    /**
     * Subscribes to three websocket notices by id. The first two only flip flags and redraw. For
     * 6053, only the captain sends the start request; other members ignore it.
     */
    private void subscribeGameNotices() {
        // LiveGameMatchingNotice 匹配中
        addDisposable(RxWebSocket.observeById(6051, Integer.class)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        LogUtils.tag("LivingRoomTopGameContainerBaseFragment").d("_LiveGameMatchingNotice");
                        // Redrawing with isMatchingGame set starts the match counter and, for the
                        // captain, the heartbeat.
                        isMatchingGame = true;
                        onPrepareView();
                    }

                }));

        //LiveGameCancelMatchNotice
        addDisposable(RxWebSocket.observeById(6052, Integer.class)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        LogUtils.tag("LivingRoomTopGameContainerBaseFragment").d("_LiveGameCancelMatchNotice");
                        // Clearing isSendingHeartbeat together with isMatchingGame means the
                        // redraw's stopMatching leaves no guard behind that would block the next
                        // match's heartbeat.
                        autoJoinRequested = false;
                        isMatchingGame = false;
                        isSendingHeartbeat = false;
                        onPrepareView();
                    }
                }));
        //LiveGameMatchStartGameNotice
        addDisposable(RxWebSocket.observeById(6053, Integer.class)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        LogUtils.tag("LivingRoomTopGameContainerBaseFragment").d("_LiveGameMatchStartGameNotice isCaptain %s", isCaptain);
                        if (isCaptain) {
                            presenter.startGame(gameMode);
                        }
                    }
                }));
    }


    /**
     * A fast repeat click, or a click after the fragment has been removed, is dropped before any
     * branch runs.
     */
    @OnClick({R.id.tv_exit_game, R.id.tv_start_game, R.id.tv_join_game, R.id.tv_match})
    public void onClick(View view) {
        if (RxClickUtils.isFastClick(view) || !isAdded()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_join_game:
                //加入游戏
                // Join game
                if (UserManager.isSpecialUser()) {
                    GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_GAME.id);
                    GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getContext(), new ClickFilter(), R.string.game_guest_improve, R.drawable.livingroom_guest_improve_bg);
                    return;
                }
                if (isTemporarilyLocked) {
                    ToastUtil.showToast(R.string.live_room_game_playing);
                    return;
                }

                // With status 4, a click with no pending game reloads the websocket URL; otherwise
                // it enters the pending game.
                if (userGameStatus == 4) {
                    if (StringUtil.isEmpty(pendingGameId)) {
                        presenter.loadWsUrl();
                    } else {
                        dispatchGameAction(LivingRoomReadyStartGameView.ENTER_GAME);
                    }
                    return;
                }

                if (isGameActive && !StringUtil.isEmpty(pendingGameId)) {
                    //切游戏进入房间看到另一个游戏已准备好
                    //!Another game is ready after switching to the game room
                    dispatchGameAction(LivingRoomReadyStartGameView.ENTER_GAME);
                    return;
                }
                // For example, with maxPlayers 4 and four users already joined, the click only
                // shows the over-limit toast.
                if (presenter.getJoinUsers().size() >= maxPlayers) {
                    ToastUtil.showToast(R.string.toast_join_game_fail_over_limit);
                    return;
                }
                // If the mic is occupied and you are not up the mic, you will be prompted to join the failure
                if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMicFull() && !AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(UserManager.getUdbUserId())) {
                    ToastUtil.showToast(R.string.toast_join_game_fail_no_mic);
                    return;
                }

                // A user on the mic joins at once, with mode 2 when autoJoinRequested is set and 1
                // otherwise. Anyone else is asked onto the mic first; this callback only reports
                // failure. The join itself is sent from onUpMicSuccess with the same mode rule.
                if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(UserManager.getUdbUserId())) {
                    int mJoinMode = autoJoinRequested ? 2 : 1;
                    presenter.joinGame(gameMode, mJoinMode);
                } else {
                    requestUpMic(new Callback() {
                        @Override
                        public void onCallback(Object result) {
                            Boolean success = (Boolean) result;
                            if (!success) {
                                ToastUtil.showToast(R.string.toast_start_game_on_mic);
                            }
                        }
                    });
                }

                break;
            case R.id.tv_exit_game:
                //退出游戏
                //Exit the game
                autoJoinRequested = false;
                if (isMatchingGame && isCaptain) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CANCLEMATCH_GAMELIVE, "gameid", gameId, "matchtime", matchElapsedSeconds + "");
                    loadingView.showLoadingView();
                    presenter.cancelMatch();
                } else {
                    if (isTemporarilyLocked && userGameStatus != 1) {
                        ToastUtil.showToast(R.string.live_room_game_playing);
                        return;
                    }
                    loadingView.showLoadingView();
                    presenter.leaveGame(gameMode);
                }
                break;
            case R.id.tv_start_game:
                if (isTemporarilyLocked && userGameStatus != 1) {
                    ToastUtil.showToast(R.string.live_room_game_playing);
                    return;
                }
                //开始游戏
                //StartGame
                if (isCaptain) {
                    presenter.startGame(gameMode);
                } else {
                    if (userGameStatus == 3) {
                        //取消准备
                        //Cancel the preparation
                        loadingView.showLoadingView();
                        presenter.updateGameStatus(2);
                    } else if (userGameStatus == 2) {
                        //准备
                        loadingView.showLoadingView();
                        presenter.updateGameStatus(3);
                    }
                }
                break;
            case R.id.tv_match:
                if (isCaptain) {
                    // emptySeat is how many players the match must bring in. With 6 max players
                    // and 2 joined it is 4, and the match is refused with a toast if fewer than 4
                    // mic seats are empty. Non-captains' clicks do nothing.
                    int emptySeat = game.getMaxPlayers() - presenter.getJoinUsers().size();
                    if (emptySeat > AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().countEmptySeats()) {
                        ToastUtil.showToast(R.string.toast_match_game_no_seat);
                        return;
                    }
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_MATCH_GAMELIVE, "gameid", gameId);
                    loadingView.showLoadingView();
                    presenter.matchGame(emptySeat);
                }
                break;
            default:
                break;
        }
    }

    //开始loading匹配
    //Start loading match
    private void startMatchingCountdown() {
        LogUtils.tag("LivingRoomTopGameContainerBaseFragment").d("startCountMatching");
        if (tvMatching.getVisibility() != View.VISIBLE || (tvMatching.getVisibility() == View.VISIBLE && tvMatching.getTag() == null) || (tvMatching.getVisibility() == View.VISIBLE && !tvMatching.getTag().toString().equals("matching"))) {
            LogUtils.tag("LivingRoomTopGameContainerBaseFragment").d("startCountMatching 1 isCaptain %s", isCaptain);
            RxUtils.dispose(matchCountdownSubscription);
            tvMatching.setVisibility(View.VISIBLE);
            tvMatching.setText(R.string.btn_matching);
            // The tag marks a running counter; stopMatching replaces it with "end" so the next
            // start passes the guard above.
            tvMatching.setTag("matching");
            // The old counter is disposed first so only one runs. Ticks arrive on the main thread,
            // where the other match fields are read.
            matchCountdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            matchElapsedSeconds = aLong;
                        }
                    });
        }

        startMatchHeartbeat();
    }

    /* 服务端保活机制，端上需要每2秒调用一次 */
    // Server keep-alive mechanism, the end needs to be called once every 2 seconds
    private void startMatchHeartbeat() {
        LogUtils.tag("LivingRoomTopGameContainerBaseFragment").d("liveGameRoomMatchHeartbeat isCaptain %s,isSendingHeartbeat %s", isCaptain, isSendingHeartbeat);
        //Add periodical heartbeat
        if (isCaptain && !isSendingHeartbeat) {
            RxUtils.dispose(heartbeatSubscription);
            isSendingHeartbeat = true;
            heartbeatSubscription = AndroidSchedulers.mainThread().schedulePeriodicallyDirect(new Runnable() {
                @Override
                public void run() {
                    presenter.sendMatchHeartbeat();
                }
            }, 2, 2, TimeUnit.SECONDS);
        }
    }

    //结束匹配游戏
    //Finish matching the game
    private void stopMatching() {
        LogUtils.tag("LivingRoomTopGameContainerBaseFragment").d("dispoMatchGame");
        RxUtils.dispose(heartbeatSubscription);
        RxUtils.dispose(matchCountdownSubscription);
        tvMatching.setVisibility(View.GONE);
        tvMatching.setTag("end");
        tvMatching.setText(R.string.btn_matching);

        // The timer is disposed, so its flag is cleared and the next match starts a new heartbeat.
        isSendingHeartbeat = false;
    }

    /**
     * Rebuilds the buttons with this priority: status 4 first, then the captain layout, then
     * statuses 2 and 3, then a pending game to watch, and finally plain join. It also starts or
     * stops the match timers, so state changes rely on it for those too.
     */
    @Override
    protected void onPrepareView() {
        if (userGameStatus == 4) {
            tvJoinGame.setVisibility(View.VISIBLE);
            startGameView.setVisibility(View.GONE);
            tvJoinGame.setText(R.string.btn_back_game);
        } else {
            if (isCaptain) {
                startGameView.setVisibility(View.VISIBLE);
                tvJoinGame.setVisibility(View.GONE);
                if (isMatchingGame) {//当前主播状态：匹配游戏中
                    tvExitGame.setVisibility(View.VISIBLE);
                    tvStartGame.setVisibility(View.GONE);
                    tvMatch.setVisibility(View.GONE);
                    tvExitGame.setText(R.string.btn_cancle_match);
                    startMatchingCountdown();
                } else {
                    tvExitGame.setText(R.string.live_game_exit);
                    tvMatching.setVisibility(View.GONE);
                    tvStartGame.setVisibility(View.VISIBLE);
                    tvStartGame.setText(R.string.live_game_start_game);
                    tvStartGame.setBackgroundResource(R.drawable.live_game_join_selector);
                    tvStartGame.setTextColor(Color.parseColor("#332D07"));
                    // The match button is hidden once every seat is taken, for example 4 joined of
                    // 4, because a match would have no seat to fill.
                    if (presenter.getJoinUsers().size() == game.getMaxPlayers()) {
                        tvMatch.setVisibility(View.GONE);
                    } else {
                        tvMatch.setVisibility(View.VISIBLE);
                    }
                }

            } else if (userGameStatus == 2) {
                startGameView.setVisibility(View.VISIBLE);
                tvJoinGame.setVisibility(View.GONE);
                tvMatch.setVisibility(View.GONE);
                tvMatching.setVisibility(View.GONE);
                tvExitGame.setVisibility(View.VISIBLE);
                tvStartGame.setVisibility(View.VISIBLE);
                tvExitGame.setText(R.string.live_game_exit);
                tvStartGame.setText(R.string.btn_ready);
                tvStartGame.setBackgroundResource(R.drawable.live_game_join_selector);
                tvStartGame.setTextColor(Color.parseColor("#332D07"));
            } else if (userGameStatus == 3) {
                startGameView.setVisibility(View.VISIBLE);
                tvJoinGame.setVisibility(View.GONE);
                tvMatch.setVisibility(View.GONE);
                tvMatching.setVisibility(View.GONE);
                // A ready member who is matching gets no button here; the counter label below
                // takes its place.
                if (isMatchingGame) {
                    tvStartGame.setVisibility(View.GONE);
                    startMatchingCountdown();
                } else {
                    tvStartGame.setVisibility(View.VISIBLE);
                    tvStartGame.setText(R.string.cancel);
                    tvStartGame.setBackgroundResource(R.drawable.btn_white_grey_circle_bg);
                    tvStartGame.setTextColor(Color.parseColor("#999683"));
                }
            } else if (isGameActive && !StringUtil.isEmpty(pendingGameId)) {
                tvMatch.setVisibility(View.GONE);
                tvMatching.setVisibility(View.GONE);
                tvJoinGame.setVisibility(View.VISIBLE);
                startGameView.setVisibility(View.GONE);
                tvJoinGame.setText(R.string.btn_watch);
            } else {
                tvJoinGame.setText(R.string.live_game_join_game);
                tvJoinGame.setVisibility(View.VISIBLE);
                startGameView.setVisibility(View.GONE);
            }
        }

        // tvMatching's final visibility is set here whatever branch ran above. Leaving matching
        // state always stops the timers, and the room lock follows the matching flag.
        if (isMatchingGame) {
            tvMatching.setVisibility(View.VISIBLE);
        } else {
            tvMatching.setVisibility(View.GONE);
            stopMatching();
        }
        LivingRoomManager.getInstance().setLiveLocked(isMatchingGame);
    }

    //ILivingRoomTopGame interface
    @Override
    public void showJoinUsers(List<JoinUser> users) {
        loadingView.hideLoadingView();
        userGameStatus = 1;
        isCaptain = false;
        if (users != null) {
            for (JoinUser user : users) {
                if (user == null) {
                    continue;
                }
                if (user.userInfo.uid == UserManager.getUserId()) {
                    if (user.role == 1) {
                        isCaptain = true;
                    }
                    userGameStatus = user.status;
                    LogUtils.tag("LivingRoomTopGameContainerBaseFragment").d("getJoinUserList  isCaptain %s userGameStatus %s mIsMatchingGame %s", isCaptain, userGameStatus, isMatchingGame);
                    break;
                }
            }
        }
        LivingRoomManager.getInstance().getAudioLinkProperty().setPropertiesValue(isCaptain);
        LivingRoomManager.getInstance().getRoomStatusProperty().setPropertiesValue(userGameStatus);
        mSeatGroup.setData(users);

        onPrepareView();
        LogUtils.tag("LivingRoomTopGameContainerBaseFragment").d("getJoinUserList isFirstInit %s isAutoJoinGame %s ", isFirstInit, LivingRoomManager.getInstance().isSideLive());
        // On the first list only, game status 1 loads the websocket URL and clears the side-live
        // flag, so the auto-join step is skipped. Otherwise a set side-live flag marks an
        // auto-join in matching state and simulates a click on the join button.
        if (isFirstInit) {
            isFirstInit = false;
            //游戏还没有开始时需要获取websocket地址
            if (gameStatus == 1) {
                presenter.loadWsUrl();
                LivingRoomManager.getInstance().setSideLive(false);
            }
            if (LivingRoomManager.getInstance().isSideLive()) {
                autoJoinRequested = true;
                LivingRoomManager.getInstance().setSideLive(false);
                LogUtils.tag("LivingRoomTopGameContainerBaseFragment").i("onclick AutoJoinGame");
                isMatchingGame = true;
                if (gameStatus != 1) {
                    tvJoinGame.performClick();
                }

            }
        }

    }

    /**
     * Rank notices for other rooms are ignored. Event 10021 resets state and, after fallbackMode
     * seconds on the main thread, replaces the result dialog; starting from that dialog joins with
     * mode 1. Event 10008 only resets. Event 10002 reloads the join list once per round.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        LogUtils.tag("LivingRoomTopGameContainerBaseFragment").i("onReceive code %s", eventCenter.getEventCode());
        if (eventCenter.getData() instanceof RoomGameRankNotice) {
            if (((RoomGameRankNotice) eventCenter.getData()).roomId != roomId) {
                return;
            }
            if (10021 == eventCenter.getEventCode()) {
                resetMatchState();
                addDisposable(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {

                    @Override
                    public void run() {
                        dismissResultDialog();
                        gameResultDialog = LivingRoomGameResultDialogFragment.show(getActivity(),
                                game.gameId,
                                ((RoomGameRankNotice) eventCenter.getData()).rankList
                        ).setGameListener(new LivingRoomGameResultDialogFragment.GameListener() {
                            @Override
                            public void onGameStart() {
                                presenter.joinGame(gameMode, 1);
                            }
                        });
                    }
                }, fallbackMode, TimeUnit.SECONDS));
            } else if (eventCenter.getEventCode() == 10008) {
                resetMatchState();
            } else if (10002 == eventCenter.getEventCode()) {
                if (!gameRankHandled) {
                    presenter.loadJoinList();
                    gameRankHandled = true;
                }
            }
        } else {//其他事件
            // Among the other events only 10020 acts: it stops matching, clears side-live, and
            // reloads the websocket URL unless the user is at status 3 or 4.
            if (eventCenter.getEventCode() == 10020) {
                stopMatching();
                LivingRoomManager.getInstance().setSideLive(false);
                if (userGameStatus != 4 && userGameStatus != 3) {
                    presenter.loadWsUrl();
                }
            }

        }
    }

    /**
     * Clears the round's game flags and pending id and closes the watch dialog. The join list is
     * then reloaded, and its answer redraws through showJoinUsers.
     */
    private void resetMatchState() {
        gameRankHandled = false;
        isGameActive = false;
        pendingGameId = null;
        isTemporarilyLocked = false;
        dismissWatchDialog();
        presenter.loadJoinList();
    }


    /**
     * Dismissing with state loss allowed lets this also run after the activity has saved its
     * state; any exception is only printed.
     */
    private void dismissResultDialog() {
        try {
            if (gameResultDialog != null) {
                if (isAdded()) {
                    gameResultDialog.dismissAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates only the changed seat. Only a captain redraws, because the captain layout is the one
     * whose match button depends on the join count.
     */
    @Override
    protected void onJoinListChanged(JoinListChangeNotice joinListChange) {
        super.onJoinListChanged(joinListChange);
        mSeatGroup.updateSeat(joinListChange.joinUser, joinListChange.type);
        if (isCaptain) {
            onPrepareView();
        }
    }


    @Override
    public void hideGameRank() {
        loadingView.hideLoadingView();
    }

    /**
     * A message mentioning liveGameMatchHeartbeat ends matching state, and the redraw then stops
     * both timers.
     */
    @Override
    public void showGameTitle(String title) {
        loadingView.hideLoadingView();
        if (title.contains("liveGameMatchHeartbeat")) {
            isMatchingGame = false;
            onPrepareView();
        }
    }

    /**
     * Completes a join that had to wait for a mic seat, using the same 2-or-1 join mode rule as
     * the join click.
     */
    @Override
    protected void onUpMicSuccess() {
        super.onUpMicSuccess();
        int mJoinMode = autoJoinRequested ? 2 : 1;
        presenter.joinGame(gameMode, mJoinMode);
    }

    /**
     * Marks the user at status 3 and publishes it before redrawing, so other listeners see the
     * same status as the buttons.
     */
    @Override
    public void showLoading2() {
        loadingView.hideLoadingView();
        userGameStatus = 3;
        LivingRoomManager.getInstance().getRoomStatusProperty().setPropertiesValue(userGameStatus);
        onPrepareView();
    }

    /**
     * Returns the user to status 1 without captain rights or a pending game and stops the timers.
     * The redraw therefore shows the plain join button.
     */
    @Override
    public void hideLoading2() {
        loadingView.hideLoadingView();
        isCaptain = false;
        userGameStatus = 1;
        pendingGameId = null;
        LivingRoomManager.getInstance().getAudioLinkProperty().setPropertiesValue(isCaptain);
        LivingRoomManager.getInstance().getRoomStatusProperty().setPropertiesValue(userGameStatus);

        stopMatching();
        onPrepareView();
    }

    @Override
    public void setTopGameTab(int pos) {
        loadingView.hideLoadingView();
        userGameStatus = pos;
        LivingRoomManager.getInstance().getRoomStatusProperty().setPropertiesValue(userGameStatus);
        onPrepareView();

    }

    /**
     * Records the started game with LiveGameManager at state 4, then takes one of three paths.
     * While the download view shows, the id is only stored. At status 4 the user is asked onto the
     * mic if needed and enters at once, without waiting for the mic result. Anyone else gets,
     * three seconds later, the stored id, a redraw and the watch dialog.
     */
    @Override
    public void showTip(final String gameId) {
        loadingView.hideLoadingView();
        dismissResultDialog();

        LiveGameManager.getInstance().setGame(game, gameId);
        LiveGameManager.getInstance().setState(4);
        if (mDownloadView.getVisibility() == View.VISIBLE) {
            pendingGameId = gameId;
        } else if (userGameStatus == 4) {
            if (!AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(UserManager.getUdbUserId())) {
                requestUpMic(new Callback() {
                    @Override
                    public void onCallback(Object result) {
                        Boolean success = (Boolean) result;
                        if (!success) {
                            ToastUtil.showToast(R.string.toast_start_game_on_mic);
                        }
                    }
                });
            }
            dispatchGameAction(LivingRoomReadyStartGameView.ENTER_GAME);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    pendingGameId = gameId;
                    onPrepareView();
                    showWatchGameDialog();
                }
            }, 3, TimeUnit.SECONDS);
        }
    }

    /**
     * Switches to matching state; the redraw starts the counter and, for a captain, the heartbeat.
     */
    @Override
    public void showEmpty() {
        loadingView.hideLoadingView();
        isMatchingGame = true;
        onPrepareView();
    }

    /**
     * Clears isSendingHeartbeat as well as the matching flag, so a later match can schedule a
     * fresh heartbeat.
     */
    @Override
    public void refresh() {
        loadingView.hideLoadingView();
        isMatchingGame = false;
        isSendingHeartbeat = false;
        onPrepareView();
    }

    /**
     * Redraws when a pending game exists, and turns a still-set side-live flag into one simulated
     * join click, clearing it first so the click happens once.
     */
    @Override
    protected void onRoomInfoRefreshed() {
        super.onRoomInfoRefreshed();
        if (!StringUtil.isEmpty(pendingGameId)) {
            onPrepareView();
        }

        if (LivingRoomManager.getInstance().isSideLive()) {
            LivingRoomManager.getInstance().setSideLive(false);
            tvJoinGame.performClick();
        }
    }

    @Override
    public void updateGameState(int type) {
    }

    @Override
    public void updateRoomId(long roomId) {

    }

    @Override
    public void showGameRank(RoomGameRankNotice notice) {

    }

    @Override
    protected void onRoomModeSwitch() {
        super.onRoomModeSwitch();
        dismissResultDialog();
        dismissWatchDialog();
        stopMatching();
    }

    /**
     * Closes the match timers and both dialogs before reporting. The report's operator label is
     * picked from anchor id, admin check or neither.
     */
    @Override
    protected void onGameStarted() {
        super.onGameStarted();
        stopMatching();
        dismissResultDialog();
        dismissWatchDialog();

        String operator = "用户";
        if (UserManager.getUdbUserId() == LivingRoomManager.getInstance().getAnchorId()) {
            operator = "房主";
        } else if (LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
            operator = "管理员";
        }
        // joinfrom is "3" for an auto-join, "2" for a match, and "1" otherwise. Only the last case
        // resets matchtime to 0, so a matched start reports the counter's last value.
        String joinFrom = "1";
        if (autoJoinRequested) {
            joinFrom = "3";
        } else if (isMatchingGame) {
            joinFrom = "2";
        } else {
            matchElapsedSeconds = 0;
        }
        isMatchingGame = false;
        autoJoinRequested = false;
        // type is "4" when screenMode is 1 and gameMode otherwise; res is the number of joined
        // users.
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SUC_GAMEOPEN_LIVEROOM, "gameid", String.valueOf(game.gameId), "type", screenMode == 1 ? "4" : String.valueOf(gameMode), "res", String.valueOf(presenter.getJoinUsers().size()), "operator", operator, "joinfrom", joinFrom, "matchtime", matchElapsedSeconds + "");
        dispatchGameAction(LivingRoomReadyStartGameView.GAME_STARTED);
    }

    /**
     * When someone else becomes captain, a matching user drops only the heartbeat and keeps the
     * counter; a non-matching user stops both timers.
     */
    @Override
    protected void onCaptainChanged(long uid) {
        super.onCaptainChanged(uid);
        //主播不是自己
        if (uid != UserManager.getUdbUserId()) {
            if (isMatchingGame) {//匹配游戏中
                RxUtils.dispose(heartbeatSubscription);
            } else {
                stopMatching();
            }
        }
    }

    private void dismissWatchDialog() {
        if (watchGameDialog != null && watchGameDialog.isShowing()) {
            watchGameDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopMatching();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopMatching();
    }

    /**
     * Only the matching flag survives recreation. onViewStateRestored reads it back, and the
     * redraw restarts the counter from 0 when it was set.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("MATCHING_STATE", isMatchingGame);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            isMatchingGame = savedInstanceState.getBoolean("MATCHING_STATE");
        }
        onPrepareView();
    }

    //切到H5观看游戏时的提示弹窗
    //Tips pop-up when switching to H5 watching game
    private void showWatchGameDialog() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        dismissWatchDialog();
        watchGameDialog = new NikoNormalDialog(getActivity())
                .setMessage(ResourceUtils.getString(R.string.desc_go_to_watch_game))
                .setNegativeText(ResourceUtils.getString(R.string.cancel))
                .setPositiveText(ResourceUtils.getString(R.string.btn_watch))
                .setListener(new NikoNormalDialog.Listener() {
                    @Override
                    public void onNegativeClick(View view) {
                        watchGameDialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(View view) {
                        watchGameDialog.dismiss();
                        dispatchGameAction(LivingRoomReadyStartGameView.ENTER_GAME);
                        EventBusManager.post(new StartGameEvent());
                    }

                    @Override
                    public void onDismiss2() {

                    }
                });
        watchGameDialog.show();
    }
}
