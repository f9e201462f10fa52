/*
 * Runs one dice game panel inside a room. setupGame fills the panel from a ZilchSetting and then
 * subscribes forever-observers to a ZilchViewModel scoped to the owning Fragment. That Fragment
 * therefore has to be passed through the two-argument constructor before setupGame is called.
 * Broadcast query results go through updateData, which accepts only newer data for the current
 * zilchId and then refreshes the round, prize pool, countdown, dice and roll button. Roll clicks
 * call betZilch, and handleBetRsp and handleApiError react to each outcome. When a countdown ends,
 * a delayed history request follows. onDetachedFromWindow cancels the countdown and removes every
 * stored observer.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.BetZilchRsp;
import com.duowan.Show.QueryZilchHistoryRsp;
import com.duowan.Show.QueryZilchRsp;
import com.duowan.Show.ZilchPlayer;
import com.duowan.ark.util.KLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.broadcast.bean.RespCodeEnum;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.game.zilch.Zilch;
import com.dallevex.niko.livingroom.game.zilch.ZilchModule;
import com.dallevex.niko.livingroom.game.zilch.service.ApiError;
import com.dallevex.niko.livingroom.game.zilch.service.ApiStauts;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchArgs;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchSetting;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchViewModel;
import com.dallevex.niko.livingroom.game.zilch.ui.adapter.PlayerAdapter;
import com.dallevex.niko.livingroom.game.zilch.ui.listener.ZilchRoundResultListener;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.utils.ConsumeVerifyUtil;
import com.dallevex.niko.livingroom.widget.dialog.NikoGoldConsumeDialog;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.widget.SnapPlayRecyclerView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ZilchLayout extends BaseLayout implements View.OnClickListener, ZilchModule, ZilchRoundResultListener {
    @Bind(R.id.vNewGame)
    View vNewGame;
    @Bind(R.id.flDiceContainter)
    FrameLayout flDiceContainter;
    @Bind(R.id.vRoll)
    TextView vRoll;
    @Bind(R.id.vClose)
    View vClose;
    @Bind(R.id.tvHistory)
    TextView tvHistory;
    @Bind(R.id.rvPlayers)
    SnapPlayRecyclerView rvPlayers;
    @Bind(R.id.tvTips)
    TextView tvTips;
    @Bind(R.id.tvRound)
    TextView tvRound;
    @Bind(R.id.tvCountdown)
    TextView tvCountdown;
    @Bind(R.id.vGameRule)
    View vGameRule;
    @Bind(R.id.tvPrizePool)
    TextView tvPrizePool;
    @Bind(R.id.tvFull)
    TextView tvFull;

    @Bind(R.id.vZilchInfo)
    ViewGroup vZilchInfo;
    @Bind(R.id.vZilchZone)
    ViewGroup vZilchZone;

    @Bind(R.id.vOp)
    ViewGroup vOp;
    @Bind(R.id.vEnd)
    View vEnd;

    @Bind(R.id.ivSetting)
    View ivSetting;
    @Bind(R.id.avZilchRound)
    ZilchRoundAnimView avZilchRound;

    private Disposable countDownDisposable;
    private PlayerAdapter playerAdapter;
    /**
     * Game id used for bets and for filtering pushes and query results; it stays -1 until
     * setupGame or setZilchId sets it.
     */
    private long zilchId = -1;
    /**
     * Round number used only while no query result has been accepted yet (see getCurrentRound).
     */
    private int defaultRound = 1;
    /**
     * Latest accepted query snapshot. While it is null, the round, roll amount and button amount
     * fall back to defaultRound and the setting.
     */
    private QueryZilchRsp queryRsp;
    private ZilchSetting setting;
    private ZilchViewModel viewModel;
    private Fragment fragment;
    /**
     * Highest round for which a non-click history request has already been posted, so pushes and
     * delayed queries open each round's history only once.
     */
    private int shownHistoryRound = 0;
    // 1: waiting for the first query result, 2: running, 3: ended
    private int gameStatus = 1;
    /**
     * Key of the last applied data in the form "zilchId-round". It is compared with the current
     * key so the dice and round animations play only when that key changes.
     */
    private String lastDataKey;
    private boolean counting = false;
    private ZilchDiceLayout diceLayout;
    /**
     * The observers are kept in fields because observeForever is not tied to a lifecycle, and each
     * one must be removed explicitly on detach.
     */
    private Observer<BetZilchRsp> betRspObserver;
    private Observer<QueryZilchRsp> queryRspObserver;
    private Observer<Long> historyPushObserver;
    private Observer<ZilchArgs> endObserver;
    private Observer<ApiError> apiErrorObserver;

    public ZilchLayout(@NonNull Context context) {
        super(context);
    }

    public ZilchLayout(@NonNull Context context, Fragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    public ZilchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZilchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects the bound views and a non-null fragment. It resets the game to the waiting state
     * before initViewModels subscribes, so pushes that arrive early are handled as a fresh game.
     */
    public void setupGame(ZilchSetting setting, long zilchId, int defaultRound) {
        gameStatus = 1;
        this.setting = setting;
        this.zilchId = zilchId;
        this.defaultRound = defaultRound;
        if (LanguageUtil.isLayoutRtl()){
            vZilchInfo.setBackgroundResource(R.drawable.zilch_bg1_1);
            tvPrizePool.setBackgroundResource(R.drawable.zilch_2_1);
        }else{
            vZilchInfo.setBackgroundResource(R.drawable.zilch_bg1);
            tvPrizePool.setBackgroundResource(R.drawable.zilch_2);
        }
        // The host, or a listener who is on the mic, sees "Roll" with the diamond amount added by
        // setRollButtomText. Anyone else sees a plain "Join" label with no amount.
        if(isLiving || AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(userId)) {
            setRollButtomText("Roll");
        }else {
            vRoll.setText("Join");
        }

        showDice(setting.diceSum);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvPlayers.setLayoutManager(mLayoutManager);
        rvPlayers.setItemAnimator(null);
        playerAdapter = new PlayerAdapter();
        rvPlayers.setAdapter(playerAdapter);
        // The player list stays hidden until updateData applies the first query result.
        rvPlayers.setVisibility(GONE);

        vRoll.setOnClickListener(this);
        vClose.setOnClickListener(this);
        tvHistory.setOnClickListener(this);
        vGameRule.setOnClickListener(this);
        vEnd.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        vNewGame.setOnClickListener(this);

        // The panel itself also listens for clicks, and its own id falls through to the default
        // branch. Taps on the background are therefore consumed instead of reaching the views
        // behind it.
        this.setOnClickListener(this);
        initViewModels();
    }

    public void showDice(int dicenum) {
        // Each call adds a new dice layout without removing an old one. Replacing the dice should
        // go through resetDice.
        diceLayout = new ZilchDiceLayout(context);
        diceLayout.setDiceCount(dicenum);
        flDiceContainter.addView(diceLayout);
    }

    public void showDiceResult(boolean animation, ArrayList<Integer> resultNums) {
        if (diceLayout != null) {
            diceLayout.showResult(animation, resultNums);
        }
    }

    public void resetDice(int diceNum) {
        // The old dice view is removed only if it is still a child of the container, so a dice
        // view already detached elsewhere is left alone.
        if (diceLayout != null && diceLayout.getParent() == flDiceContainter) {
            flDiceContainter.removeView(diceLayout);
        }
        showDice(diceNum);
    }

    @Override
    public void onClick(View v) {
        // Clicks that RxClickUtils reports as coming within its 1000 window are dropped, so a
        // double tap sends one bet.
        if (RxClickUtils.isFastClick(1000)) return;
        switch (v.getId()) {
            case R.id.vRoll:
                // The button is disabled and shows "Rolled" right after the bet is sent.
                // handleBetRsp and handleApiError re-enable it on failure.
                if (diceLayout != null && viewModel != null) {
                    if(isLiving) {
                        LogUtils.d("Zilch: roll zilchId=" + zilchId + " round=" + getCurrentRound());
                        viewModel.betZilch(zilchId, getCurrentRound(), getRollAmount(), 0);
                        setRollButtomClickable(false);
                        setRollButtomText("Rolled");
                    }else {
                        // A listener who is not logged in is sent to login and no bet is placed.
                        if (!UserManager.isLoggedIn()) {
                            LoginActivity.start(fragment.getActivity());
                            return;
                        }
                        if(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(userId)) {
                            viewModel.betZilch(zilchId, getCurrentRound(), getRollAmount(), 0);
                            setRollButtomClickable(false);
                            setRollButtomText("Rolled");
                        }else {
                            // A listener who is off the mic does not bet; the view model's status
                            // is set to 0 instead.
                            viewModel.getStatus().setValue(0);
                        }
                    }

                    //下注
                    NikoTrackerManager.getInstance().onEvent(EventEnum.USER_CLICK_DICE_ROLL_ROOM,"from","1");
                }
                break;
            case R.id.vClose:
                LogUtils.d("Zilch：end from pannel");
                viewModel.closeZilch(zilchId);
                //结束
                NikoTrackerManager.getInstance().onEvent(EventEnum.USER_CLICK_DICE_RESULT_PAGE_ROOM,"action","2");
                break;
            case R.id.tvHistory:
                // Once the game has ended, the history button reposts end args through requestEnd,
                // and endObserver receives them again.
                if (gameStatus == 3) {
                    requestEnd();
                } else {
                    requestHistory("click");
                }
                //骰子摇出来的结构，点击查看往期结果
                NikoTrackerManager.getInstance().onEvent(EventEnum.USER_CLICK_DICE_HISTORY_ROOM);
                break;
            case R.id.vEnd:
                LogUtils.d("Zilch：end from result");
                viewModel.closeZilch(zilchId);
                //结束
                NikoTrackerManager.getInstance().onEvent(EventEnum.USER_CLICK_DICE_RESULT_PAGE_ROOM,"action","2");
                break;
            case R.id.vGameRule:
                viewModel.getZilchId().setValue(zilchId);
                //点击右上角问号
                NikoTrackerManager.getInstance().onEvent(EventEnum.USER_CLICK_DICE_QUESTION_MARK_ROOM);
                break;
            case R.id.ivSetting:
                ZilchSettingDialog.showDialog(fragment.getFragmentManager());
                //点击右上角设置
                NikoTrackerManager.getInstance().onEvent(EventEnum.USER_CLICK_DICE_RESULT_PAGE_ROOM,"action","1");
                break;
            case R.id.vNewGame:
                viewModel.getZilchSetting().setValue(setting);
                //再来一局
                NikoTrackerManager.getInstance().onEvent(EventEnum.USER_CLICK_DICE_RESULT_PAGE_ROOM,"action","3");
                break;
            default:
                break;
        }
    }

    public void initViewModels() {
        // The view model comes from the fragment, so it can outlive this view. This is why every
        // observer below is removed on detach.
        viewModel = ViewModelProviders.of(fragment).get(ZilchViewModel.class);
        viewModel.init();
        /**订阅下注结果值*/
        viewModel.getBetResult().observeForever(betRspObserver = betZilchRsp -> handleBetRsp(betZilchRsp));
        /**订阅查询骰子结果*/
        viewModel.getZilchResult().observeForever(queryRspObserver = queryZilchRsp -> handleQueryRsp(queryZilchRsp));
        /**订阅历史结果广播*/
        viewModel.getPendingZilchId().observeForever(historyPushObserver = zilchId -> handleHistoryPush(zilchId));
        /**订阅询结束*/
        viewModel.getBetArgs().observeForever(endObserver = new Observer<ZilchArgs>() {
            @Override
            public void onChanged(@Nullable ZilchArgs args) {
                handleArgs(args);
            }

            // Accepted end args move the game to status 3. The host's dice zone is swapped for the
            // operation area, while other users get the history button, which from then on
            // triggers requestEnd.
            public void handleArgs(ZilchArgs args) {
                if (args != null && isAttachedToWindow()) {
                    gameStatus = 3;
                    LogUtils.d("zilch: getEndVM this.hashCode" + hashCode());
                    if(isLiving) {
                        vZilchZone.setVisibility(GONE);
                        vOp.setVisibility(VISIBLE);
                    }else {
                        tvHistory.setVisibility(VISIBLE);
                    }
                }
            }
        });
        /**订阅异常*/
        viewModel.getError().observeForever(apiErrorObserver = apiError -> handleApiError(apiError));
    }

    private void handleBetRsp(BetZilchRsp betZilchRsp) {
        LogUtils.d("zilch: isAttachedToWindow()=" + isAttachedToWindow());
        if (betZilchRsp != null && isAttachedToWindow()) {
            long nowTs = System.currentTimeMillis();
            KLog.info("Zilch: BetZilchRsp rsp" + betZilchRsp + " @time: " + nowTs);
            // On success the dice reveal their result with animation and the local balance is
            // lowered by iDeductAmount. iType 1 lowers the diamond balance and iType 2 the gem
            // balance. The roll button stays disabled, as set at click time.
            if (betZilchRsp.iStatus == ApiStauts.R_S_SUC.getValue()) {
                //骰子亮出来
                ArrayList<Integer> result = parseResult(betZilchRsp.sResult);
                diceLayout.showResult(true, result);

                //刷新
                if (betZilchRsp.iType == 1) {//钻石
                    PayManager.getInstance().updateDiamondBalance(-betZilchRsp.iDeductAmount);
                } else if (betZilchRsp.iType == 2) {//金币
                    PayManager.getInstance().updateGemBalance(-betZilchRsp.iDeductAmount);
                } else {
                    KLog.error("Zilch: error 帐户类型返回有误: BetZilchRsp= " + betZilchRsp);
                }
            } else if (betZilchRsp.iStatus == ApiStauts.R_S_GOLD_TO_DIAMOND.getValue()) {
                setRollButtomClickable(true);
                NikoGoldConsumeDialog.newInstance(new NikoGoldConsumeDialog.OnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Confirming the gold-to-diamond dialog bets again with the current round
                        // and amount and flag 1.
                        viewModel.betZilch(zilchId, getCurrentRound(), getRollAmount(), 1);
                    }

                    @Override
                    public void onRightClick() {
                    }
                }, getRollAmount()).show(fragment.getFragmentManager(), NikoGoldConsumeDialog.class.getName());
            } else if (betZilchRsp.iStatus == ApiStauts.R_S_NO_MONEY.getValue()) {//没有金额
                setRollButtomClickable(true);
                LogUtils.d("zilch: 钻石和金币都不足" + ZilchLayout.this.hashCode());
                int entrance;
                // The pay page gets entrance 13 when the room info has a game set, and 3
                // otherwise.
                if (LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue().getGame() != null) {
                    entrance = 13;
                } else {
                    entrance = 3;
                }

                PayWebActivity.launchNoble(fragment.getActivity(), entrance, 2, 1, LivingRoomManager.getInstance().getRoomId());

            } else if (betZilchRsp.iStatus == ApiStauts.R_S_REPEAT.getValue()) {
                setRollButtomText("Rolled");
                setRollButtomClickable(false);
                KLog.error("Zilch: bet error zilchId=" + zilchId + " istatus=" + betZilchRsp.iStatus + " @time: " + nowTs);
            } else if (betZilchRsp.iStatus == ApiStauts.R_S_DEDUCT_ERROR.getValue()) {
                setRollButtomClickable(true);
                ToastUtil.showLong(R.string.niko_validate_black_user);
            } else if (ConsumeVerifyUtil.handleConsumeCode(betZilchRsp.iStatus)) {
                setRollButtomClickable(true);
            } else if(betZilchRsp.iStatus == RespCodeEnum.BLACKLIST.getCode()) {
                setRollButtomClickable(true);
                ToastUtil.showLong(R.string.niko_user_account_frozen);
            } else {
                KLog.error("Zilch: bet error zilchId=" + zilchId + " istatus=" + betZilchRsp.iStatus + " @time: " + nowTs);
                setRollButtomClickable(true);
                ToastUtil.showLong(R.string.network_error);
            }
        }
    }

    private void handleQueryRsp(QueryZilchRsp queryRsp) {
        if (queryRsp != null && isAttachedToWindow()) {
            // Only query results whose sExtras equals "no_need" (case-insensitive) are applied
            // here; all others are ignored by this observer.
            if (queryRsp != null && "no_need".equalsIgnoreCase(queryRsp.sExtras)) {//广播
                if (isAttachedToWindow()) {
                    updateData(queryRsp);
                }
            }
        }
    }

    private void handleHistoryPush(Long zilchId) {
        // A pushed value of -100 is skipped. Comparing the boxed Long with this.zilchId unboxes
        // it, so pushes for another game return early.
        if (zilchId != -100L && isAttachedToWindow()) {
            if (zilchId != this.zilchId) return;
            // Membership is checked against the player list of the last accepted query snapshot,
            // so a user not yet in that list gets no popup.
            if (isPlayerIn()) {
                // only the host or a player on the mic gets the round history popup
                if(isLiving) {
                    requestHistory("push");
                }else {
                    if(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(userId)) {
                        requestHistory("push");
                    }else {
                        KLog.info("Zilch: info 当前用户参与了，但没有在麦上，所以不弹出七秒again框 udbUserId=" + userId);
                    }
                }
            } else {
                KLog.info("Zilch: info 当前用户没有参与，所以不弹出七秒again框 udbUserId=" + userId);
            }
        }
    }

    private void handleApiError(ApiError apiError) {
        if (apiError != null && isAttachedToWindow()) {
            KLog.error("Zilch ApiError error=" + apiError);
            switch (apiError.apiCode) {
                // Only a failed betZilch call changes the UI: it undoes the "Rolled" state set at
                // click time.
                case betZilch:
                    setRollButtomText("Roll");
                    setRollButtomClickable(true);
                    break;
            }
        }
    }

    /**
     * History opened by a click is always posted. Push and delayed requests are posted once per
     * round. For example, with shownHistoryRound 2 and current round 3 the request is posted and
     * shownHistoryRound becomes 3, so a second push for round 3 is skipped.
     */
    private void requestHistory(String from) {
        ZilchArgs roundArgs = new ZilchArgs();
        roundArgs.from = from;
        roundArgs.zilchId = zilchId;
        roundArgs.round = getCurrentRound();
        if ("click".equals(from)) {
            viewModel.getRoundArgs().setValue(roundArgs);
        } else if (shownHistoryRound < getCurrentRound()) {
            LogUtils.d("zilch show History round=" + getCurrentRound() + " from=" + from + " hasShowHistoryRound=" + shownHistoryRound);
            viewModel.getRoundArgs().setValue(roundArgs);
            shownHistoryRound = getCurrentRound();
        }
    }

    private void requestEnd() {
        // Posting to getBetArgs feeds endObserver in this layout, and any other observers of that
        // value as well.
        ZilchArgs args = new ZilchArgs();
        args.zilchId = zilchId;
        viewModel.getBetArgs().setValue(args);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the countdown and unregisters the forever-observers so the fragment-scoped view
        // model no longer calls into this detached view. The handlers also check
        // isAttachedToWindow for anything delivered before removal.
        super.onDetachedFromWindow();
        cancelCountDown();
        if (viewModel != null) {
            if (betRspObserver != null) {
                LogUtils.d("zilch : removeObserver(betZilchRspObserver)");
                viewModel.getBetResult().removeObserver(betRspObserver);
            }
            if (queryRspObserver != null) {
                LogUtils.d("zilch : removeObserver(queryZilchRspObserver)");
                viewModel.getZilchResult().removeObserver(queryRspObserver);
            }
            if (historyPushObserver != null) {
                LogUtils.d("zilch : removeObserver(getHistoryPushObserver)");
                viewModel.getPendingZilchId().removeObserver(historyPushObserver);
            }
            if (endObserver != null) {
                LogUtils.d("zilch : removeObserver(getEndObserver)");
                viewModel.getBetArgs().removeObserver(endObserver);
            }
            if (apiErrorObserver != null) {
                LogUtils.d("zilch : removeObserver(apiErrorObserver)");
                viewModel.getError().removeObserver(apiErrorObserver);
            }
        }

    }

    /**
     * 单位秒
     */
    public void startCountDown(int secondsLeft) {
        // Any running countdown is cancelled first so only one ticks. A value of zero or less
        // skips the timer and finishes at once.
        cancelCountDown();
        if (secondsLeft <= 0) {
            counting = false;
            onCountDownFinished();
        } else {
            countDownDisposable = Zilch.countDown(secondsLeft, new Zilch.CountDownListener() {
                @Override
                public void onTick(long leftSecond) {
                    counting = true;
                    // Each tick shows the remaining seconds in brackets, for example "(5s)".
                    tvCountdown.setText("(" + leftSecond + "s)");
                }

                @Override
                public void onFinish() {
                    counting = false;
                    onCountDownFinished();
                }
            });
        }
    }

    private void onCountDownFinished() {
        tvCountdown.setText("");
        // Rolling is disabled when time runs out. The round is captured now, because queryRsp may
        // have moved on by the time the 2-second timer fires.
        setRollButtomClickable(false);

        final int roundQuery = getCurrentRound();
        addDisposable(Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong -> onDelayedQuery(roundQuery, aLong), throwable -> logError(throwable)));
    }

    private void onDelayedQuery(final int roundQuery, Long aLong) throws Exception {
        // The delayed history request runs only while the game is still running (status 2), the
        // view is still attached and that round's history has not been shown. For example, round 3
        // ends with shownHistoryRound 2, so history for round 3 is requested.
        if (gameStatus == 2 && isAttachedToWindow() && shownHistoryRound < roundQuery) {
            requestHistory("delay_query");
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        LogUtils.d("Throwable=" + throwable);
    }

    private void cancelCountDown() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    private void removeFromParent() {
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private boolean isPlayerIn() {
        // A null or empty player list means the user is not in the game. Otherwise the list is
        // scanned for an lUserId equal to userId.
        if (queryRsp == null || queryRsp.vZilchPlayerList == null || queryRsp.vZilchPlayerList.size() == 0)
            return false;
        for (int i = 0; i < queryRsp.vZilchPlayerList.size(); i++) {
            ZilchPlayer zilchPlayer = queryRsp.vZilchPlayerList.get(i);
            LogUtils.d("zilch playerUid=" + zilchPlayer.lUserId + " udbUserId=" + userId);
            if (zilchPlayer.lUserId == userId) {
                return true;
            }
        }
        return false;
    }

    private boolean canRoll() {
        if (queryRsp == null || queryRsp.vZilchPlayerList == null || queryRsp.vZilchPlayerList.size() == 0)
            return false;
        for (int i = 0; i < queryRsp.vZilchPlayerList.size(); i++) {
            ZilchPlayer zilchPlayer = queryRsp.vZilchPlayerList.get(i);
            LogUtils.d("zilch playerUid=" + zilchPlayer.lUserId + " udbUserId=" + userId);
            // Matches the user only while that player's iRoll is 0.
            if (zilchPlayer.lUserId == userId && zilchPlayer.iRoll == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRoundHistoryLoaded(QueryZilchHistoryRsp zilchRsp) {
        if (zilchRsp != null) {
            setRollButtomText("Rolled");
            setRollButtomClickable(false);
            viewModel.betZilch(zilchRsp.lZilchId, zilchRsp.iNextRound, zilchRsp.iAmount, 0);
            //再来一局
            NikoTrackerManager.getInstance().onEvent(EventEnum.USER_CLICK_DICE_ROLL_ROOM,"from","2");
        }
    }

    @Override
    public void onRoundHistoryUpdated(QueryZilchHistoryRsp queryHistoryRsp) {
    }

    public void updateData(QueryZilchRsp queryRsp) {
        KLog.info("Zilch update data=" + queryRsp);
        if (queryRsp == null) return;
        // A result whose lTs is not newer than the stored one is dropped. Equal timestamps count
        // as duplicates: with a stored lTs of 100, an incoming 100 is ignored.
        if (this.queryRsp != null && this.queryRsp.lTs >= queryRsp.lTs) return;//该次请求结果已经过旧了
        if (queryRsp.lZilchId != this.zilchId) return;//该zilchId 的结果跟当前的zilchId不一致

        this.queryRsp = queryRsp;

        // Status 604 still replaces the stored snapshot, so later timestamp checks use it, but
        // none of the game UI is refreshed. Only a non-host's close button is hidden.
        if (this.queryRsp.iStatus == 604) {
            if(!isLiving) {
                vClose.setVisibility(GONE);
            }
            return;
        }
        gameStatus = 2;
        // Runs before lastDataKey is updated, so the new round is compared with the previous key.
        updateRoundAnim();
        // With iSeconds of 0 or less, any countdown already running is left alone.
        if (queryRsp.iSeconds > 0) {
            startCountDown(queryRsp.iSeconds);
        }
        tvRound.setText("Round" + this.queryRsp.iRound);
        tvPrizePool.setText("x" + this.queryRsp.iPool);

        vClose.setVisibility(GONE);
        tvTips.setVisibility(GONE);
        rvPlayers.setVisibility(VISIBLE);
        // The history button appears only from round 2, since round 1 has no earlier result.
        if (this.queryRsp.iRound > 1) {
            tvHistory.setVisibility(VISIBLE);
        } else {
            tvHistory.setVisibility(GONE);
        }

        // parseResult may return null or an empty list. Either one means the user has no result
        // yet for this round.
        ArrayList<Integer> result = parseResult(this.queryRsp.sResult);
        if (result != null && result.size() > 0) {
            showDiceNumbers(result);
        }
        updateRollButton(result);

        playerAdapter.setData(queryRsp.vZilchPlayerList);
        // Stored last, so the dice and round animations in this call compared against the previous
        // key.
        lastDataKey = getCurDataKey();
    }

    private void updateRollButton(ArrayList<Integer> result) {
        if (result != null && result.size() > 0) {//该zilchId, 该Round已投注
            setRollButtomText("Rolled");
            setRollButtomClickable(false);
        } else {
            if(isLiving) {
                setRollButtomText("Roll");
            }else {
                if(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(userId)) {
                    setRollButtomText("Roll");
                }else {
                    vRoll.setText("Join");
                }
            }
            // Availability of the roll button depends on the player count and on whether the user
            // already plays.
            updateFullState();
        }
    }

    private boolean isFull() {
        // Nine or more players count as full.
        return queryRsp != null && queryRsp.vZilchPlayerList != null && queryRsp.vZilchPlayerList.size() >= 9;
    }

    private void updateFullState() {
        if (isFull()) {
            tvFull.setVisibility(VISIBLE);
            flDiceContainter.setVisibility(INVISIBLE);
            setRollButtomClickable(false);
        } else {
            tvFull.setVisibility(GONE);
            flDiceContainter.setVisibility(VISIBLE);
            // When not full, round 1 is open to everyone, and later rounds only to users already
            // in the player list. For example, in round 3 a user not in the list gets a disabled
            // button.
            if (isPlayerIn() || getCurrentRound() <= 1) {
                setRollButtomClickable(true);
            } else {
                setRollButtomClickable(false);
            }
        }
    }

    private void showDiceNumbers(ArrayList<Integer> resultNums) {
        if (diceLayout == null) return;
        // The first data always animates the dice. After that they animate only when the game id
        // or round changes, and a running animation is stopped first. Repeated results for the
        // same key leave the dice as they are.
        if (TextUtils.isEmpty(lastDataKey)) {
            diceLayout.showResult(true, resultNums);
        } else if (!getCurDataKey().equals(lastDataKey)) {
            if (diceLayout.isAnimating()) {
                diceLayout.stopAnimation();
            }
            diceLayout.showResult(true, resultNums);
        }
    }

    private void updateRoundAnim() {
        if (TextUtils.isEmpty(lastDataKey)) {
            avZilchRound.showRound(getCurrentRound());
        } else if (!getCurDataKey().equals(lastDataKey)) {
            avZilchRound.showRound(getCurrentRound());
        }
    }

    /**
     * Builds keys such as "42-3" for game 42, round 3. The snapshot's lZilchId is used once one
     * has been accepted.
     */
    private String getCurDataKey() {
        if (queryRsp == null) {
            return zilchId + "-" + getCurrentRound();
        } else {
            return queryRsp.lZilchId + "-" + getCurrentRound();
        }
    }

    private ArrayList<Integer> parseResult(String result) {
        // Gson yields null for a null string. Malformed JSON is logged, and the method returns the
        // empty list created here.
        ArrayList<Integer> resultNums = new ArrayList<>();
        try {
            resultNums = new Gson().fromJson(result, new TypeToken<ArrayList<Integer>>() {
            }.getType());
        } catch (Exception e) {
            KLog.error("Zilch error result=" + result + " diceNum" + setting.diceSum);
        }
        return resultNums;
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.niko_zilch;
    }

    private void setRollButtomText(String text) {
        // The amount on the button comes from the snapshot's iAmount, otherwise from
        // setting.diamondSum, and is 0 when neither exists.
        int diamondNum = 0;
        if (queryRsp == null) {
            diamondNum = setting == null ? 0 : setting.diamondSum;
        } else {
            diamondNum = queryRsp.iAmount;
        }

        Zilch.setZilchText(context, vRoll, text, diamondNum);
    }

    public void setRollButtomClickable(boolean b) {
        // Background, enabled state and clickability are always switched together, so the look
        // matches whether the button reacts.
        if (b) {
            vRoll.setBackgroundResource(R.drawable.zilch_1);
            vRoll.setEnabled(true);
            vRoll.setClickable(true);
        } else {
            vRoll.setBackgroundResource(R.drawable.zilch_1_1);
            vRoll.setEnabled(false);
            vRoll.setClickable(false);
        }
    }

    public void setZilchId(long zilchId) {
        this.zilchId = zilchId;
    }

    public void setRound(int round) {
        // Affects getCurrentRound only while no query snapshot has been accepted.
        defaultRound = round;
    }

    /**
     * Uses the same sources as the amount shown on the button, so the amount bet matches the
     * label.
     */
    private int getRollAmount() {
        if (queryRsp == null) {
            return setting.diamondSum;
        } else {
            return queryRsp.iAmount;
        }
    }

    private int getCurrentRound() {
        if (queryRsp == null) {
            return defaultRound;
        } else {
            return queryRsp.iRound;
        }
    }

    public void onUpMic() {
        LogUtils.d("zilch: onUpMicSuccess");
        // Only listeners are affected, and only the label changes, not whether the button is
        // enabled. After round 1 just existing players get "Roll" back; in round 1 only users not
        // yet in the list do.
        if (!isLiving) {
            if (getCurrentRound() > 1) {
                if (isPlayerIn()) {
                    setRollButtomText("Roll");
                }
            } else if (!isPlayerIn()) {
                setRollButtomText("Roll");
            }
        }
    }

    public void onDownMic() {
        LogUtils.d("zilch: onDownMicSuccess");
        // Mirrors onUpMic: the same users are switched back to a plain "Join" label.
        if (!isLiving) {
            if (getCurrentRound() > 1) {
                if (isPlayerIn()) {
                    vRoll.setText("Join");
                }
            } else if (!isPlayerIn()) {
                vRoll.setText("Join");
            }
        }
    }

    public int getGameStatus() {
        return gameStatus;
    }
}
