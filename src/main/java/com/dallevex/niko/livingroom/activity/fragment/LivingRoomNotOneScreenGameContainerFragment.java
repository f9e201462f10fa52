/*
 * Runs the live-room game panel that is not on one screen: a prepare card with join, start, cancel
 * and settings controls, and a rank view that replaces the card once results arrive. Room info,
 * presenter callbacks, event-bus notices and base-class hooks all write shared state: gameMode (2
 * is joy, 3 is knockout), userGameStatus, isCaptain, onMicCount and isCoinTick.
 * refreshActionButtons, refreshDescription and updateBonusLayout then redraw the panel from that
 * state. Rank notices fill rankList and coinAwardList for the two inner adapters. A completed game
 * schedules resetGameView, which returns to the prepare card and reloads the join list.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.activity.fragment.dialog.LivingRoomGamePlatformRankDialogFragment;
import com.dallevex.niko.livingroom.activity.fragment.presenter.ILivingRoomTopGame;
import com.dallevex.niko.livingroom.activity.fragment.presenter.LivingRoomTopGamePresenter;
import com.dallevex.niko.livingroom.event.UpdateGameContainerEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.widget.LivingRoomGameDownloadView;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.CoinAward;
import com.dallevex.omhcg.hcg.JoinListChangeNotice;
import com.dallevex.omhcg.hcg.JoinUser;
import com.dallevex.omhcg.hcg.LiveGameUserInfo;
import com.dallevex.omhcg.hcg.LiveRoomUserInfoRankData;
import com.dallevex.omhcg.hcg.RoomEnrollConfig;
import com.dallevex.omhcg.hcg.RoomEnrollConfigUpdateNotice;
import com.dallevex.omhcg.hcg.RoomEnrollItem;
import com.dallevex.omhcg.hcg.RoomGameKickNotice;
import com.dallevex.omhcg.hcg.RoomGameModeSwitchNotice;
import com.dallevex.omhcg.hcg.RoomGameRankNotice;
import com.dallevex.omhcg.hcg.RoomGameUserResultNotice;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.opensource.svgaplayer.SVGAImageView;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LivingRoomNotOneScreenGameContainerFragment extends LivingRoomTopGameContainerBaseFragment<LivingRoomTopGamePresenter> implements ILivingRoomTopGame {

    public final static String EXTRA_GAME = "extra_game";
    public static String LOG_TAG = "LivingRoomNotOneScreenGameContainerFrag ment";
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_game_signup_num)
    TextView tvGameSignupNum;
    @Bind(R.id.rb_joy)
    RadioButton rbJoy;
    @Bind(R.id.rb_knockout)
    RadioButton rbKnockout;
    @Bind(R.id.tv_exit_game)
    TextView tvExitGame;
    @Bind(R.id.tv_start_game)
    TextView tvStartGame;
    @Bind(R.id.tv_join_game)
    TextView tvJoinGame;
    @Bind(R.id.view_game)
    View gameView;
    @Bind(R.id.rv_rank)
    RecyclerView rvRank;
    @Bind(R.id.rv_coin)
    RecyclerView rvCoin;
    @Bind(R.id.ll_rankcoin)
    View llRankCoin;
    @Bind(R.id.rg_game_mode)
    RadioGroup gameModeGroup;
    @Bind(R.id.iv_game_bg)
    ImageView ivGameBg;
    @Bind(R.id.tv_setting)
    View tvSetting;
    @Bind(R.id.bonus_layout)
    View layoutBouns;
    @Bind(R.id.conditions_layout)
    View layoutConditions;
    @Bind(R.id.tv_conditions)
    TextView tvConditions;
    @Bind(R.id.tv_jackpot)
    TextView tvJackpot;
    @Bind(R.id.tv_coin)
    TextView tvCoin;
    @Bind(R.id.layout_start_game)
    View layoutStartGame;
    @Bind(R.id.tv_cancle_game)
    TextView tvCancleGame;
    @Bind(R.id.layout_rank)
    View layoutRank;
    @Bind(R.id.tv_unjoin_desc)
    TextView tvUnJoinDesc;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.avatar)
    NikoAvatarView nikoAvatarView;
    @Bind(R.id.tv_precent)
    TextView tvPrecent;
    @Bind(R.id.svga_playing)
    SVGAImageView svgaPlaying;
    @Bind(R.id.tv_star)
    TextView tvStar;
    @Bind(R.id.bonus_layout2)
    View layoutBonus2;
    @Bind(R.id.tv_coin2)
    TextView tvCoin2;
    @Bind(R.id.iv_game_over)
    ImageView ivGameOver;
    @Bind(R.id.ly_my_rank_view)
    View myRankView;
    @Bind(R.id.tv_jackpot2)
    TextView tvJackpot2;
    @Bind(R.id.tv_round)
    TextView tvRound;
    @Bind(R.id.tv_qualification)
    TextView tvQualification;
    @Bind(R.id.ly_ready_game)
    View lyReadyGame;
    @Bind(R.id.tv_ready_start)
    TextView tvReadyStart;
    @Bind(R.id.iv_game_rank_bg)
    ImageView ivGameRankBg;
    @Bind(R.id.tv_open_rank)
    View tvOpenRank;
    @Bind(R.id.ly_round)
    View lyRound;
    @Bind(R.id.tv_tick_icon)
    TextView tvTickIcon;
    @Bind(R.id.download_view)
    LivingRoomGameDownloadView mDownloadView;

    /**
     * Rows from the latest rank notice. The list is replaced whole on each notice and cleared by
     * resetGameView, and GameRankAdapter and the rvRank decoration read it directly.
     */
    private List<LiveRoomUserInfoRankData> rankList = new ArrayList<>();
    /**
     * Award rows for the coin list. updateCoinAwards fills it once per game, because showRankView
     * requests awards only while this list is empty, and resetGameView clears it.
     */
    private List<CoinAward> coinAwardList = new ArrayList<>();
    private GameRankAdapter rankAdapter;
    private GameRankCoinAdapter rankCoinAdapter;
    private NikoNormalDialog normalDialog;
    private Dialog resultDialog;
    /**
     * Copied from each rank notice. A value of 2 shows raw scores. A value of 1 shows elapsed time
     * for finished players. Any other value shows the score for finished players. The adapter and
     * showMineRank both follow this rule.
     */
    private int rankType;
    /**
     * Selects coin pricing (true) or diamond pricing (false) for the prize estimate, colours,
     * icons and the setting dialog. parseEnrollConfig sets it, and so does the settings dialog
     * result.
     */
    private boolean isCoinTick = true;
    /**
     * Share of the pool that is shown as the prize. The default of 0.8 stays when
     * live_game_setting is empty or fails to parse.
     */
    private float prizeRatio = 0.8f;
    /**
     * Knockout round number from the last rank notice, reset to 0 for each notice and outside
     * knockout. scheduleRoundEnd delays its dispatch only when this is positive.
     */
    private int roundPeriod = 0;
    /**
     * Lets showJoinUsers try the side-live auto-join once per fragment instance. Nothing in this
     * class sets it back to true.
     */
    private boolean joinCheckPending = true;
    private boolean happyModeDiamondSwitch;
    /**
     * Sizes for the enlarged and the shrunk mode radio buttons. They stay 0 until
     * applyGameModeLayout first runs, which fills all four at once.
     */
    private int smallWidth, smallHeight;
    private int largeWidth, largeHeight;
    /**
     * showRankView picks targetTopMargin. updateRankMargin applies it only when it differs from
     * currentTopMargin, and resetGameView zeroes currentTopMargin so the next rank view applies
     * its margin again.
     */
    int targetTopMargin;
    int currentTopMargin;
    int marginSmall = ScreenUtil.dp2px(20);
    int marginMedium = ScreenUtil.dp2px(50);
    int marginLarge = ScreenUtil.dp2px(78);

    /**
     * Stays true until the first rank notice after a reset. That notice reloads the join list and
     * sends the watch event once.
     */
    boolean firstRankPending = true;

    /**
     * Delegates to newPresenter, which in turn defers to the base class.
     */
    @Override
    public LivingRoomTopGamePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public LivingRoomTopGamePresenter newPresenter() {
        return super.newPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_living_room_notone_screen_game_container;
    }

    @Override
    protected View getLoadingTargetView() {
        return super.getLoadingTargetView();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
    }

    /**
     * Builds the prepare card once room data is known. Without a game the method returns early, so
     * the mode listener, the admin subscription, the decorations and the settings load are not set
     * up in that call.
     */
    @Override
    protected void onRoomInfoReady() {
        super.onRoomInfoReady();
        if (game == null) {
            return;
        }
        tvGameName.setText(game.ename);
        GlideImageLoader.loadRoundedImage(ivGameBg, (Object) gameImage, 11, R.drawable.live_room_game_prepare_game_bg, R.drawable.live_room_game_prepare_game_bg);
        if (roomInfo != null) {
            // A room mode of 0 is treated as joy mode 2. When roomInfo is null, the inherited
            // gameMode is left as it was.
            gameMode = roomInfo.getIGameMode() == 0 ? 2 : roomInfo.getIGameMode();
        }
        // isFirstLoad is true when the room id equals the user's own id. Together with admin
        // status, it decides whether the settings button is shown.
        isFirstLoad = roomId == UserManager.getUserId();

        // The button is checked here, before the change listener is attached below, so this
        // initial selection never runs the captain check and never shows a toast.
        if (gameMode == 2) {
            rbJoy.setChecked(true);
            applyGameModeLayout(R.id.rb_joy);
            if (isFirstLoad || LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
                tvSetting.setVisibility(View.VISIBLE);
            }
        } else {
            rbKnockout.setChecked(true);
            applyGameModeLayout(R.id.rb_knockout);
        }

        if (roomInfo != null)
            parseEnrollConfig(roomInfo.getEnrollConfig());

        gameModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only a captain outside a temporary lock can change the mode. Anyone else gets a
                // toast and is put back on the current mode's button. Re-checking that button
                // fires this listener again with the matching id, which falls through without a
                // second toast.
                if (isCaptain && !isTemporarilyLocked) {
                    applyGameModeLayout(i);
                } else {
                    if (gameMode == 2) {
                        //快乐模式
                        if (i != rbJoy.getId()) {
                            if (isTemporarilyLocked)
                                ToastUtil.showToast(R.string.live_room_game_playing);
                            else
                                ToastUtil.showToast(R.string.toast_game_room_not_captain);
                            rbJoy.setChecked(true);
                            applyGameModeLayout(rbJoy.getId());
                        }
                    } else {
                        //淘汰模式
                        if (i != rbKnockout.getId()) {
                            if (isTemporarilyLocked)
                                ToastUtil.showToast(R.string.live_room_game_playing);
                            else
                                ToastUtil.showToast(R.string.toast_game_room_not_captain);
                            rbKnockout.setChecked(true);
                            applyGameModeLayout(rbKnockout.getId());
                        }
                    }
                }
            }
        });

        // For gameStatus 1 the rank is requested, and the reply arrives through showGameRank. Any
        // other status keeps the game card visible and the rank hidden.
        if (gameStatus == 1) {
            presenter.loadGameRank();
        } else {
            NikoTrackerManager.getInstance().updateLiveGameType(true, 2);
            gameView.setVisibility(View.VISIBLE);
            tvGameName.setVisibility(View.VISIBLE);
            layoutRank.setVisibility(View.GONE);
        }

        // Called after the visibility changes above, so the download widget is placed over the
        // card in its final state.
        showDownloadProgress(mDownloadView, gameView);

        // On each emission of the admin id list, the settings button is shown for an admin or the
        // room owner and hidden for everyone else. Errors are swallowed, so the button keeps its
        // last state.
        addDisposable(LivingRoomManager.getInstance().getAdminUserIdsProperty()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onJoinUsersLoaded((List<Long>) o);
                    }

                    public void onJoinUsersLoaded(List<Long> admins) throws Exception {
                        if (!admins.contains(UserManager.getUdbUserId()) && !isFirstLoad) {
                            tvSetting.setVisibility(View.GONE);
                        } else {
                            tvSetting.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onLoadError((Throwable) o);
                    }

                    public void onLoadError(Throwable throwable) throws Exception {
                    }
                }));

        // Adds 50dp of space below the final rank row only. With an empty list no row matches, so
        // nothing is added.
        rvRank.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (rankList.size() > 0 && parent.getChildAdapterPosition(view) == rankList.size() - 1) {
                    outRect.bottom = ScreenUtil.dp2px(50);
                }
            }
        });

        // Adds the same trailing 50dp gap, but only below the last coin award row.
        rvCoin.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (coinAwardList.size() > 0 && parent.getChildAdapterPosition(view) == coinAwardList.size() - 1) {
                    outRect.bottom = ScreenUtil.dp2px(50);
                }
            }
        });

        loadGameSettings();
    }

    /**
     * Reads two server settings. Missing percent keys count as 0: anchor 0.1 and system 0.1 give a
     * prizeRatio of 0.8, and no keys at all give 1.0. A parse failure keeps the previous ratio. If
     * the room setting has no gameMode object or flag, the call throws inside the try and
     * happyModeDiamondSwitch keeps its value.
     */
    private void loadGameSettings() {
        String setting = ServerGlobalSettingManager.getInstance().getSetting("live_game_setting");
        if (!StringUtil.isEmpty(setting)) {
            try {
                JSONObject jsonObject = new JSONObject(setting);
                double anchor = jsonObject.has("anchorGoldPercent") ? jsonObject.getDouble("anchorGoldPercent") : 0;
                double system = jsonObject.has("systemGoldPercent") ? jsonObject.getDouble("systemGoldPercent") : 0;
                // share of the pool left after the anchor and system cuts
                prizeRatio = (float) (1 - anchor - system);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setting = ServerGlobalSettingManager.getInstance().getSetting("live_room_setting");
        if (!StringUtil.isEmpty(setting)) {
            try {
                JSONObject jsonObject = new JSONObject(setting);
                jsonObject = jsonObject.getJSONObject("gameMode");
                if (jsonObject != null) {
                    happyModeDiamondSwitch = jsonObject.getBoolean("happyModeDiamondSwitch");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Enlarges the chosen mode button and shrinks the other one. The platform rank entry is shown
     * only in knockout. When the chosen mode differs from the stored gameMode, the loading view is
     * shown and the presenter is asked to switch. The stored gameMode is not changed here;
     * updateGameState sets it when the mode change comes back.
     */
    public void applyGameModeLayout(int checkedId) {
        if (smallWidth == 0) {
            smallWidth = ScreenUtil.dp2px(27);
            smallHeight = ScreenUtil.dp2px(22);
            largeWidth = ScreenUtil.dp2px(45);
            largeHeight = ScreenUtil.dp2px(43);
        }

        // Any checked id other than rb_joy is treated as knockout, mode 3.
        int gameMode = 2;
        if (checkedId == R.id.rb_joy) {
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) rbJoy.getLayoutParams();
            params.width = largeWidth;
            params.height = largeHeight;
            params = (RadioGroup.LayoutParams) rbKnockout.getLayoutParams();
            params.width = smallWidth;
            params.height = smallHeight;
            tvOpenRank.setVisibility(View.GONE);
        } else {
            gameMode = 3;
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) rbJoy.getLayoutParams();
            params.width = smallWidth;
            params.height = smallHeight;
            params = (RadioGroup.LayoutParams) rbKnockout.getLayoutParams();
            params.width = largeWidth;
            params.height = largeHeight;
            tvOpenRank.setVisibility(View.VISIBLE);
        }
        // The layout params are changed in place, so requestLayout is what makes the new sizes
        // take effect.
        rbJoy.requestLayout();
        rbKnockout.requestLayout();
        if (gameMode != this.gameMode) {
            loadingView.showLoadingView();
            presenter.switchGameMode(gameMode);
        }
        // Tracking runs on every call, including calls where no switch is requested.
        trackGameMode();
    }

    /**
     * Kick notices with codes 10010 or 10011 reload the join list, and they show a toast only when
     * the user's own id is among kickUids. Code 10009 shows the not-enough-coin toast. Rank
     * notices with codes 10002, 10007 or 10008 all redraw the rank view the same way. Other codes
     * only pass through to the base class.
     */
    @Override
    protected void onEventComing(EventCenter center) {
        super.onEventComing(center);
        LogUtils.tag(LOG_TAG).i("onReceive code %s", center.getEventCode());
        if (center.getData() instanceof RoomGameKickNotice) {
            RoomGameKickNotice notice = (RoomGameKickNotice) center.getData();
            if (center.getEventCode() == 10010
                    || center.getEventCode() == 10011) {
                presenter.loadJoinList();
                if (notice.kickUids != null && notice.kickUids.contains(UserManager.getUserId())) {
                    ToastUtil.showToast(R.string.toast_host_change_tick);
                }
            } else if (center.getEventCode() == 10009) {
                ToastUtil.showToast(R.string.toast_game_no_enough_coin);
            }
        } else if (center.getData() instanceof RoomGameRankNotice) {
            if (10002 == center.getEventCode()) {
                RoomGameRankNotice notice = (RoomGameRankNotice) center.getData();
                showRankView(notice);
            } else if (10007 == center.getEventCode()) {
                RoomGameRankNotice notice = (RoomGameRankNotice) center.getData();
                showRankView(notice);
            } else if (10008 == center.getEventCode()) {
                RoomGameRankNotice notice = (RoomGameRankNotice) center.getData();
                showRankView(notice);
            }
        }
    }

    /**
     * Handles all six bound buttons after a fast-click filter and a check that the fragment is
     * still attached. Leave and start are refused during a temporary lock unless userGameStatus is
     * 1. Join is refused during any lock, and guest users are sent to the login-improve dialog
     * first.
     */
    @OnClick({R.id.tv_cancle_game, R.id.tv_start_game, R.id.tv_setting, R.id.tv_join_game, R.id.tv_open_rank, R.id.tv_exit_game})
    public void onClick(View view) {
        if (RxClickUtils.isFastClick(view))
            return;
        if (!isAdded())
            return;
        switch (view.getId()) {
            case R.id.tv_cancle_game:
            case R.id.tv_exit_game:
                if (isTemporarilyLocked && userGameStatus != 1) {
                    ToastUtil.showToast(R.string.live_room_game_playing);
                    break;
                }
                loadingView.showLoadingView();
                presenter.leaveGame(gameMode);
                break;
            case R.id.tv_start_game:
                if (isTemporarilyLocked && userGameStatus != 1) {
                    ToastUtil.showToast(R.string.live_room_game_playing);
                    break;
                }
                presenter.startGame(gameMode);
                break;
            case R.id.tv_join_game:
                // A guest is sent to the login dialog and the method returns before the lock
                // check, so neither the loading view nor a join request happens.
                if (UserManager.isSpecialUser()) {
                    GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_GAME.id);
                    GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getContext(), new ClickFilter(), R.string.game_guest_improve, R.drawable.livingroom_guest_improve_bg);
                    return;
                }

                if (isTemporarilyLocked) {
                    ToastUtil.showToast(R.string.live_room_game_playing);
                    break;
                }
                loadingView.showLoadingView();
                presenter.joinGame(gameMode, 1);
                break;
            case R.id.tv_open_rank:
                LivingRoomGamePlatformRankDialogFragment.show(getActivity());
                break;
            case R.id.tv_setting:
                // The dialog receives the current pricing and the diamond switch read by
                // loadGameSettings. Its result is handled in onSettingResult below.
                DialogUtil.showConditionsDialog(getActivity(), isCoinTick, happyModeDiamondSwitch, new Callback() {
                    @Override
                    public void onCallback(Object o) {
                        onSettingResult((Pair<Integer, Integer>) o);
                    }

                    public void onSettingResult(Pair<Integer, Integer> pair) {
                        loadingView.showLoadingView();
                        // With coin pricing the chosen amount is multiplied by 1000 before it is
                        // sent, so 5 becomes 5000. Diamond amounts are sent unchanged. isCoinTick
                        // is set immediately, before the server confirms the change.
                        if (pair.first == 1) {
                            isCoinTick = true;
                            presenter.updateEnrollConfig(pair.first, pair.second * 1000);
                        } else {
                            isCoinTick = false;
                            presenter.updateEnrollConfig(pair.first, pair.second);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Starts from status 1 and non-captain, then takes role and status from the user's own entry
     * if one is present; role 1 makes the user captain. Both values are published to the shared
     * LivingRoomManager properties. The displayed count comes from the presenter's list rather
     * than from the argument.
     */
    @Override
    public void showJoinUsers(List<JoinUser> joinUsers) {
        loadingView.hideLoadingView();
        userGameStatus = 1;
        isCaptain = false;
        for (JoinUser joinUser : joinUsers) {
            if (joinUser != null && joinUser.userInfo.uid == UserManager.getUserId()) {
                if (joinUser.role == 1) {
                    isCaptain = true;
                }
                userGameStatus = joinUser.status;
                break;
            }
        }
        LogUtils.tag(LOG_TAG).i("getJoinUserList size %s userGameStatus %s isCaptain %s", joinUsers.size(), userGameStatus, isCaptain);
        LivingRoomManager.getInstance().getAudioLinkProperty().setPropertiesValue(isCaptain);
        LivingRoomManager.getInstance().getRoomStatusProperty().setPropertiesValue(userGameStatus);
        int count = presenter.getJoinUsers().size();
        updateCoinCount(count);
        tvGameSignupNum.setText(String.valueOf(count));
        onPrepareView();
        // On the first join-list result after creation, join is clicked automatically once if the
        // room was opened in side-live mode and no download is showing. If a download is showing,
        // the side-live flag stays set and onDownloadComplete clicks join later.
        if (joinCheckPending) {
            joinCheckPending = false;
            if (LivingRoomManager.getInstance().isSideLive() && mDownloadView.getVisibility() == View.GONE) {
                LivingRoomManager.getInstance().setSideLive(false);
                // performClick goes through onClick, so the guest and lock checks still apply.
                tvJoinGame.performClick();
            }
        }
    }

    @Override
    public void updateRoomId(long roomId) {
    }

    @Override
    public void showTip(String message) {
    }

    @Override
    public void hideGameRank() {
        loadingView.hideLoadingView();
    }

    @Override
    public void showGameRank(RoomGameRankNotice roomGameRankNotice) {
        showRankView(roomGameRankNotice);
    }

    @Override
    public void dismiss() {
    }

    /**
     * Marks the user as joined (status 3), tells the game action listener the game resumed, and
     * redraws the buttons and the description.
     */
    @Override
    public void showLoading2() {
        loadingView.hideLoadingView();
        userGameStatus = 3;
        LivingRoomManager.getInstance().getRoomStatusProperty().setPropertiesValue(userGameStatus);
        gameActionListener.onGameResumed();
        onPrepareView();
    }

    /**
     * Returns the user to status 1 and non-captain, shows the join button and the unjoined text,
     * and publishes both values to LivingRoomManager.
     */
    @Override
    public void hideLoading2() {
        loadingView.hideLoadingView();
        isCaptain = false;
        userGameStatus = 1;
        gameActionListener.onGameFragmentRemove();
        tvCancleGame.setVisibility(View.GONE);
        layoutStartGame.setVisibility(View.GONE);
        tvJoinGame.setVisibility(View.VISIBLE);
        tvUnJoinDesc.setVisibility(View.VISIBLE);
        refreshDescription();
        LivingRoomManager.getInstance().getAudioLinkProperty().setPropertiesValue(isCaptain);
        LivingRoomManager.getInstance().getRoomStatusProperty().setPropertiesValue(userGameStatus);
    }

    /**
     * The title is a tagged reply. A switchRoomGameMode reply puts the radio buttons back on the
     * stored mode. A reply such as "liveRoomJoinGame:2007" splits into exactly two parts. Only
     * codes 2022 and 2007 go on from there: 2007 selects the goods message and 2022 selects the
     * diamond message.
     */
    @Override
    public void showGameTitle(String title) {
        loadingView.hideLoadingView();
        if (getActivity() == null || !isAdded() || title == null)
            return;

        if (title.contains("switchRoomGameMode")) {
            if (gameMode == 2) {
                rbJoy.setChecked(true);
                applyGameModeLayout(R.id.rb_joy);
            } else {
                rbKnockout.setChecked(true);
                applyGameModeLayout(R.id.rb_knockout);
            }
            return;
        } else if (title.contains("liveRoomJoinGame")) {
            String[] tmp = title.split(":");
            if (tmp.length != 2)
                return;
            if (!tmp[1].equals(String.valueOf(2022)) &&
                    !tmp[1].equals(String.valueOf(2007)))
                return;
            final String[] code = tmp;
            String message = ResourceUtils.getString(R.string.diamond_not_enough);
            if (code[1].equals(String.valueOf(2007))) {
                message = ResourceUtils.getString(R.string.toast_game_room_sign_goods_not_enough);
            }
            // Any recharge dialog that is already open is dismissed first, so at most one of these
            // dialogs is shown at a time.
            if (normalDialog != null) {
                normalDialog.dismiss();
            }
            normalDialog = new NikoNormalDialog(getActivity())
                    .setMessage(message).setNegativeText(ResourceUtils.getString(R.string.cancel))
                    .setPositiveText(ResourceUtils.getString(R.string.btn_recgarge)).setListener(new NikoNormalDialog.Listener() {
                        @Override
                        public void onNegativeClick(View v) {
                            normalDialog.dismiss();
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_ICON_ON_JOINGAME_LIVEROOM,"result", "cancle");
                        }

                        @Override
                        public void onPositiveClick(View v) {
                            normalDialog.dismiss();
                            // The activity may have finished while the dialog was open, so the
                            // recharge launch is skipped in that case.
                            if (getActivity() == null || getActivity().isFinishing())
                                return;
                            if (code[1].equals(String.valueOf(2007))) {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_ICON_ON_JOINGAME_LIVEROOM,"result", "recharge");
                                PayWebActivity.launchNoble(getActivity(), 11, 2, 2, LivingRoomManager.getInstance().getRoomId());
                            } else {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_DIAMOND_ON_JOINGAME_LIVEROOM,"result", "recharge");
                                PayWebActivity.launchNoble(getActivity(), 11, 2, 1, LivingRoomManager.getInstance().getRoomId());
                            }

                        }

                        @Override
                        public void onDismiss2() {

                        }
                    });
            normalDialog.show();
        }
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Acts only when the mode actually changes. Joy mode shows settings to the owner or an admin;
     * knockout always hides it. Because this.gameMode is set first, applyGameModeLayout sees
     * matching modes and sends no further switch request.
     */
    @Override
    public void updateGameState(int gameMode) {
        loadingView.hideLoadingView();
        if (gameMode != this.gameMode) {
            this.gameMode = gameMode;
            if (this.gameMode == 2) {
                rbJoy.setChecked(true);
                applyGameModeLayout(R.id.rb_joy);
                if (isFirstLoad || LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
                    tvSetting.setVisibility(View.VISIBLE);
                }
            } else {
                rbKnockout.setChecked(true);
                applyGameModeLayout(R.id.rb_knockout);
                tvSetting.setVisibility(View.GONE);
            }
            // The new mode is also stored in LiveGameManager, so other code that reads it there
            // stays in step with this panel.
            LiveGameManager.getInstance().setState(this.gameMode);
            refreshDescription();
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setTopGameTab(int tabIndex) {
    }

    /**
     * Sets the rank background to 180dp when its height differs. The height is written into the
     * existing params object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGameContainerEvent(UpdateGameContainerEvent event) {
        int height = ScreenUtil.dp2px(180);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivGameRankBg.getLayoutParams();
        if (params.height != height) {
            params.height = height;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(int type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * Captain status takes priority over userGameStatus. A captain sees only start, a joined
     * non-captain (status 3) sees only cancel, and everyone else sees only join.
     */
    public void refreshActionButtons() {
        if (isCaptain) {
            tvCancleGame.setVisibility(View.GONE);
            tvJoinGame.setVisibility(View.GONE);
            layoutStartGame.setVisibility(View.VISIBLE);
        } else if (userGameStatus == 3) {
            tvCancleGame.setVisibility(View.VISIBLE);
            tvJoinGame.setVisibility(View.GONE);
            layoutStartGame.setVisibility(View.GONE);
        } else {
            layoutStartGame.setVisibility(View.GONE);
            tvCancleGame.setVisibility(View.GONE);
            tvJoinGame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In joy mode a joined user sees the waiting-for-captain text with an icon. Otherwise the
     * entry conditions replace the description whenever onMicCount is positive. Knockout always
     * shows its fixed text and leaves layoutConditions as it was.
     */
    public void refreshDescription() {
        if (gameMode == 2) {
            if (userGameStatus == 3) {
                tvDesc.setVisibility(View.VISIBLE);
                layoutConditions.setVisibility(View.GONE);
                tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.audio_room_captain,
                        0, 0, 0);
                tvDesc.setText(R.string.desc_wating_for_capttain);
            } else {
                tvDesc.setVisibility(onMicCount > 0 ? View.GONE : View.VISIBLE);
                layoutConditions.setVisibility(onMicCount > 0 ? View.VISIBLE : View.GONE);
                tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                tvDesc.setText(R.string.desc_game_mode);
            }
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            tvDesc.setText(R.string.desc_game_knockout);
        }
    }

    /**
     * The signup count and the prize estimate follow the notice's total here, not the presenter's
     * list.
     */
    @Override
    protected void onJoinListChanged(JoinListChangeNotice notice) {
        super.onJoinListChanged(notice);
        tvGameSignupNum.setText(String.valueOf(notice.total));
        updateCoinCount(notice.total);
    }

    /**
     * A config change is parsed first, so refreshDescription and updateCoinCount both see the new
     * onMicCount and pricing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomEnrollConfigUpdateNotice notice) {
        LogUtils.tag(LOG_TAG).d("RoomEnrollConfigUpdateNotice enrollConfig %s", notice.enrollConfig);
        parseEnrollConfig(notice.enrollConfig);
        refreshDescription();
        updateCoinCount(presenter.getJoinUsers().size());
    }

    /**
     * Only joy mode with a positive entry amount shows a prize; otherwise tvCoin keeps its last
     * text. Coin pricing shows ceil(count × onMicCount × prizeRatio): 3 players at 3 each with 0.8
     * give ceil(7.2) = 8. Diamond pricing uses total = count × onMicCount. Below 5 the total is
     * shown as is (4 → 4). Up to 10 it is floor(total × 0.9) (6 → 5). Above 10 it is ceil(total ×
     * prizeRatio) (12 → 10).
     */
    private void updateCoinCount(int count) {
        if (onMicCount > 0 && gameMode == 2) {
            if (isCoinTick) {
                int coin = (int) Math.ceil(count * onMicCount * prizeRatio);
                tvCoin.setText(String.valueOf(coin));
            } else {
                int total = count * onMicCount;
                if (total < 5) {
                    tvCoin.setText(String.valueOf(total));
                } else if (total <= 10) {
                    int coin = (int) Math.floor(total * 0.9f);
                    tvCoin.setText(String.valueOf(coin));
                } else {
                    int coin = (int) Math.ceil(total * prizeRatio);
                    tvCoin.setText(String.valueOf(coin));
                }
            }
        }
    }

    /**
     * The mode is updated before the bonus layout and buttons are redrawn, so both read the new
     * gameMode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomGameModeSwitchNotice notice) {
        updateGameState(notice.gameMode);
        updateBonusLayout();
        onPrepareView();
    }

    @Override
    protected void onPrepareView() {
        refreshActionButtons();
        refreshDescription();
    }

    /**
     * Scans the enroll items. goodsId 170 with goodsType 3 selects coin pricing, and goodsId 1
     * with goodsType 1037 selects diamond pricing; each takes the item's amount as onMicCount.
     * When several items match, the last one wins. An empty or unparsable config, or one with no
     * match, leaves both values as they were. The bonus layout and tracking run in every case.
     */
    private void parseEnrollConfig(String json) {
        if (!StringUtil.isEmpty(json)) {
            try {
                RoomEnrollConfig config = (RoomEnrollConfig) GsonUtil.fromJson(json, new TypeToken<RoomEnrollConfig>() {
                }.getType());
                if (config != null && config.getItems() != null) {
                    for (RoomEnrollItem item : config.getItems()) {
                        if (item.goodsId == 170L &&
                                item.goodsType == 3) {
                            onMicCount = item.amount;
                            isCoinTick = true;
                        } else if (item.goodsId == 1L &&
                                item.goodsType == 1037) {
                            onMicCount = item.amount;
                            isCoinTick = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateBonusLayout();
        trackGameMode();
    }

    /**
     * With a positive entry amount in joy mode, the prize and condition views are coloured orange
     * with coin icons or blue with diamond icons. The conditions and bonus are shown, the unjoined
     * text is hidden and the card grows to 180dp. In every other case they are hidden and the card
     * uses 152dp.
     */
    private void updateBonusLayout() {
        if (onMicCount > 0 && gameMode == 2) {
            int color;
            Drawable iconDrawable = null;
            if (isCoinTick) {
                color = Color.parseColor("#FF9D2D");
                layoutBonus2.setBackgroundResource(R.drawable.bg_yellow_frame_grey_solid);
                layoutBouns.setBackgroundResource(R.drawable.bg_yellow_frame);
                iconDrawable = ResourceUtils.getDrawableWithIntrinsic(R.drawable.icon_gold_coin_small);
                tvJackpot.setTextColor(color);
                tvJackpot2.setTextColor(color);
                tvTickIcon.setTextColor(color);
                tvCoin.setTextColor(color);
                tvCoin2.setTextColor(color);
                tvConditions.setTextColor(color);
            } else {
                color = Color.parseColor("#35A7F9");
                layoutBonus2.setBackgroundResource(R.drawable.bg_blue_frame_grey_solid);
                layoutBouns.setBackgroundResource(R.drawable.bg_blue_frame);
                iconDrawable = ResourceUtils.getDrawableWithIntrinsic(R.drawable.ic_diamond_15);
                tvJackpot2.setTextColor(color);
                tvJackpot.setTextColor(color);
                tvTickIcon.setTextColor(color);
                tvCoin.setTextColor(color);
                tvCoin2.setTextColor(color);
                tvConditions.setTextColor(color);
            }
            tvJackpot.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, iconDrawable, null);
            tvTickIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, iconDrawable, null);
            tvJackpot2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, iconDrawable, null);
            layoutConditions.setVisibility(View.VISIBLE);
            layoutBouns.setVisibility(View.VISIBLE);
            tvConditions.setText(String.valueOf(onMicCount));
            tvUnJoinDesc.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivGameBg.getLayoutParams();
            params.height = ScreenUtil.dp2px(180);
            params = (ConstraintLayout.LayoutParams) gameView.getLayoutParams();
            params.height = ScreenUtil.dp2px(180);
            gameView.requestLayout();
        } else {
            layoutConditions.setVisibility(View.GONE);
            layoutBouns.setVisibility(View.GONE);
            tvConditions.setText(String.valueOf(onMicCount));
            tvUnJoinDesc.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivGameBg.getLayoutParams();
            params.height = ScreenUtil.dp2px(152);
            params = (ConstraintLayout.LayoutParams) gameView.getLayoutParams();
            params.height = ScreenUtil.dp2px(152);
            gameView.requestLayout();
        }
    }

    /**
     * Handles a result only when it matches this game, this room and the current user, and draws
     * the user's own rank row first. Joy mode shows a completion dialog after fallbackMode
     * seconds. Knockout sets status 3 for a win in an unfinished game and status 1 otherwise, then
     * updates the rank rows and the status icon.
     */
    @Override
    protected void onGameUserResult(RoomGameUserResultNotice notice) {
        super.onGameUserResult(notice);
        LogUtils.tag(LOG_TAG).i("onGameUserResultNotice");
        lyReadyGame.setVisibility(View.GONE);
        if (notice.gameId == game.gameId && notice.roomId == roomId &&
                notice.uid == UserManager.getUserId()) {
            showMineRank(notice);
            if (gameMode == 2) {
                addDisposable(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task checks attachment first, because the fragment may be
                        // detached by the time the delay ends.
                        if (!isAdded())
                            return;
                        dismissResultDialog();
                        if (notice.uid == UserManager.getUserId()) {
                            // The amount is taken from the coin or the diamond field to match the
                            // current pricing. When onMicCount is not positive, the dialog
                            // receives -1 instead.
                            int count = (int) (isCoinTick ? notice.coin : notice.diamond);
                            LogUtils.tag(LOG_TAG).i("onGameUserResultNotice isCoinTick %s coin %s diamond %s", isCoinTick, notice.coin, notice.diamond);
                            resultDialog = DialogUtil.showCompleteGameDialog(getActivity(), onMicCount <= 0 ? -1 : count, notice.rank, isCoinTick);
                        }
                    }
                }, fallbackMode, TimeUnit.SECONDS));
            } else {
                LogUtils.tag(LOG_TAG).i("onGameUserResultNotice win %s isGameComplete %s", notice.win, notice.complete);
                if (notice.win && !notice.complete) {
                    userGameStatus = 3;
                } else {
                    userGameStatus = 1;
                }
                LivingRoomManager.getInstance().getRoomStatusProperty().setPropertiesValue(userGameStatus);
                if (rankAdapter != null) {
                    rankAdapter.notifyDataSetChanged();
                }
                if (notice.win && !notice.complete) {
                    ivGameOver.setImageResource(R.drawable.ic_game_promotion);
                } else {
                    ivGameOver.setImageResource(R.drawable.ic_game_playing);
                }
                // The knockout dialog is shown only when the player is out or the game has ended.
                // A winner moving on to the next round gets no dialog.
                if (notice.complete || !notice.win) {
                    addDisposable(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            dismissResultDialog();
                            if (notice.uid == UserManager.getUserId()) {
                                resultDialog = DialogUtil.showKnockoutCompleteDialog(getActivity(), notice.rank, notice.knockAwardScore);
                            }
                        }
                    }, fallbackMode, TimeUnit.SECONDS));
                }
            }
        }
    }

    /**
     * When roundPeriod is positive, the round action is dispatched after extraMode milliseconds.
     * Otherwise it is dispatched at once with 0.
     */
    private void scheduleRoundEnd() {
        if (roundPeriod > 0) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    dispatchGameAction(roundPeriod);
                }
            }, extraMode, TimeUnit.MILLISECONDS);
        } else {
            dispatchGameAction(roundPeriod);
        }
    }

    /**
     * Copies awards up to, but not including, the first one whose amount is 0 or less, so any
     * positive entries after it are dropped. For example, 100, 50, 0, 20 keeps only 100 and 50.
     * The copy replaces coinAwardList in the subscriber, and then the coin adapter is refreshed.
     */
    private synchronized void updateCoinAwards(ArrayList<CoinAward> coinAwards) {
        addDisposable(Observable.create(new ObservableOnSubscribe<List<CoinAward>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CoinAward>> e) throws Exception {
                List<CoinAward> list = new ArrayList<>();
                for (CoinAward award : coinAwards) {
                    if (award.amount <= 0)
                        break;
                    list.add(award);
                }
                e.onNext(list);
                e.onComplete();
            }
        }).compose(RxThreadComposeUtil.applySchedulers()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onCoinAwardsLoaded((List<CoinAward>) o);
            }

            public void onCoinAwardsLoaded(List<CoinAward> list) throws Exception {
                coinAwardList.clear();
                coinAwardList.addAll(list);
                if (rankCoinAdapter != null) {
                    rankCoinAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    /**
     * Replaces the rank rows, requests coin awards only while none are held, and swaps the game
     * card for the rank view. In joy mode, a notice with awards shows the coin list and pool with
     * a 50dp margin; without awards the margin is 20dp. Knockout shows the round and qualification
     * text with a 78dp margin. A completed game shows the game-over icon and schedules the reset.
     */
    public void showRankView(RoomGameRankNotice notice) {
        LogUtils.tag(LOG_TAG).d("into initRankView complete %s periodFinish %s ", notice.complete, notice.periodFinish);
        if (notice.rankList != null) {
            rankList.clear();
            rankList.addAll(notice.rankList);
            if (rankAdapter != null) {
                rankAdapter.notifyDataSetChanged();
            }
            // Awards are requested once per game, because the list stays non-empty until the next
            // reset. A notice without a rank list skips both the rows and the awards.
            if (coinAwardList.size() == 0 && notice.coinAwardList != null) {
                updateCoinAwards(notice.coinAwardList);
            }
        }
        roundPeriod = 0;
        rankType = notice.rankType;
        ivGameOver.setVisibility(View.GONE);
        gameView.setVisibility(View.GONE);
        tvGameName.setVisibility(View.GONE);
        layoutRank.setVisibility(View.VISIBLE);
        if (gameMode == 2) {
            lyRound.setVisibility(View.GONE);
            if (notice.coinAwardList != null && notice.coinAwardList.size() > 0) {
                if (rankCoinAdapter == null) {
                    rankCoinAdapter = new GameRankCoinAdapter();
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvCoin.setLayoutManager(manager);
                    rvCoin.setAdapter(rankCoinAdapter);
                }
                llRankCoin.setVisibility(View.VISIBLE);
                layoutBonus2.setVisibility(View.VISIBLE);
                tvCoin2.setText(String.valueOf(notice.coinPool));
                // The adapter is notified with the list it has now. On the first notice the awards
                // arrive later and trigger their own refresh in updateCoinAwards.
                rankCoinAdapter.notifyDataSetChanged();
                rvRank.setBackgroundResource(R.drawable.bg_happy_rank);
                targetTopMargin = marginMedium;
            } else {
                layoutBonus2.setVisibility(View.GONE);
                llRankCoin.setVisibility(View.GONE);
                rvRank.setBackgroundResource(0);
                targetTopMargin = marginSmall;
            }
        } else if (gameMode == 3) {
            // roundPeriod is set only in knockout. It was zeroed above, so joy-mode starts
            // dispatch without a delay.
            roundPeriod = notice.period;
            llRankCoin.setVisibility(View.GONE);
            layoutBonus2.setVisibility(View.GONE);
            lyRound.setVisibility(View.VISIBLE);
            rvRank.setBackgroundResource(0);
            tvRound.setText(String.format(BaseApp.getInstance().getResources().getString(R.string.title_round), String.valueOf(notice.period)));
            tvQualification.setText(String.format(BaseApp.getInstance().getResources().getString(R.string.title_qualification), String.valueOf(notice.riseCount)));
            targetTopMargin = marginLarge;
            ivGameOver.setImageResource(R.drawable.ic_game_playing);
            ivGameOver.setVisibility(View.VISIBLE);
        }

        // The rank adapter is created lazily on the first notice. Before that, rankList changes
        // only notify if the adapter exists.
        if (rankAdapter == null) {
            rankAdapter = new GameRankAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvRank.setLayoutManager(manager);
            rvRank.setAdapter(rankAdapter);
        }

        // Completion overrides the mode-specific background and pool visibility chosen above, and
        // it picks the margin again by mode.
        if (notice.complete) {
            LogUtils.tag(LOG_TAG).i("game is complete");
            rvRank.setBackgroundResource(R.drawable.bg_happy_rank);
            layoutBonus2.setVisibility(View.GONE);
            ivGameOver.setVisibility(View.VISIBLE);
            ivGameOver.setImageResource(R.drawable.ic_game_over);
            if (gameMode == 2) {
                targetTopMargin = marginMedium;
            } else {
                targetTopMargin = marginLarge;
            }
            scheduleCloseRank();
        }

        // The first notice after a reset also reloads the join list, so status and captain are
        // refreshed for the rank view.
        if (firstRankPending) {
            presenter.loadJoinList();
            firstRankPending = false;
            trackGameWatch();
        }
        updateRankMargin();
    }

    /**
     * Applies the margin and swaps the prepare background for the rank background only when the
     * target changed. Repeated notices in the same mode therefore reload no image and send no
     * event.
     */
    private void updateRankMargin() {
        LogUtils.tag(LOG_TAG).d("currentTopMargin %s topMargin %s topMagin50 %s", currentTopMargin, targetTopMargin, marginMedium);
        if (currentTopMargin != targetTopMargin) {
            currentTopMargin = targetTopMargin;
            ((ConstraintLayout.LayoutParams) rvRank.getLayoutParams()).topMargin = currentTopMargin;
            ivGameBg.setVisibility(View.GONE);
            ivGameRankBg.setVisibility(View.VISIBLE);
            GlideImageLoader.loadRoundedImage(ivGameRankBg, (Object) gameImage, 11, R.drawable.live_room_game_prepare_game_bg, R.drawable.live_room_game_prepare_game_bg);
            rvRank.requestLayout();
            EventBusUtil.sendEvent(69);
        }
    }

    @Override
    protected void onRoomInfoRefreshed() {
        super.onRoomInfoRefreshed();
        dismissResultDialog();
        resetGameView();
    }

    /**
     * Returns to the prepare card and clears the rank data, flags and margin, so the next rank
     * notice is treated as the first again. It then redraws the description and bonus layout and
     * reloads the join list.
     */
    private void resetGameView() {
        dismissResultDialog();
        roundPeriod = 0;
        firstRankPending = true;
        isGameActive = false;
        currentTopMargin = 0;
        userGameStatus = 1;
        ivGameRankBg.setVisibility(View.GONE);
        ivGameBg.setVisibility(View.VISIBLE);
        gameView.setVisibility(View.VISIBLE);
        tvGameName.setVisibility(View.VISIBLE);
        layoutRank.setVisibility(View.GONE);
        ivGameOver.setVisibility(View.GONE);
        lyReadyGame.setVisibility(View.GONE);
        myRankView.setVisibility(View.GONE);
        ivGameOver.setImageResource(R.drawable.ic_game_playing);
        rankList.clear();
        coinAwardList.clear();
        if (rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }
        if (rankCoinAdapter != null) {
            rankCoinAdapter.notifyDataSetChanged();
        }
        refreshDescription();
        updateBonusLayout();
        presenter.loadJoinList();
        NikoTrackerManager.getInstance().updateLiveGameType(true, 2);
        EventBusUtil.sendEvent(69);
    }

    /**
     * Resets the view maxRetries seconds after a completed rank notice. The task is added to the
     * fragment's disposables.
     */
    private void scheduleCloseRank() {
        LogUtils.d("into closeRank");
        addDisposable(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                resetGameView();
            }
        }, maxRetries, TimeUnit.SECONDS));
    }

    private void dismissResultDialog() {
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
    }

    /**
     * Fills the user's own rank row. Ranks 1 to 3 get badge images; other ranks get text. Without
     * a face frame, sex 2 gives a pink avatar border and any other value gives blue. In knockout,
     * rankType 2 shows the score. Unfinished players show a progress percent with the animation.
     * Finished players show time for rankType 1 and the score otherwise. Joy mode always shows the
     * score.
     */
    private void showMineRank(RoomGameUserResultNotice notice) {
        LogUtils.tag(LOG_TAG).d("initMineRank uid %s score %s knockAwardScore %s", notice.uid, notice.score, notice.knockAwardScore);
        if (notice.uid == UserManager.getUserId()) {
            myRankView.setVisibility(View.VISIBLE);
            myRankView.setBackgroundResource(R.drawable.bg_mine_rank);
            tvRank.setText("");
            if (notice.rank == 1) {
                tvRank.setBackgroundResource(R.drawable.ic_game_rank1);
            } else if (notice.rank == 2) {
                tvRank.setBackgroundResource(R.drawable.ic_game_rank2);
            } else if (notice.rank == 3) {
                tvRank.setBackgroundResource(R.drawable.ic_game_rank3);
            } else {
                tvRank.setBackgroundResource(0);
                tvRank.setText(String.format(getString(R.string.desc_rank_th), String.valueOf(notice.rank)));
            }
            tvName.setText(notice.nickName);
            String borderColor = "#36A8FA";
            if (notice.sex == 2) {
                borderColor = "#FF5B87";
            }
            if (gameMode == 3) {
                if (rankType == 2) {
                    tvScore.setText(String.valueOf(notice.score));
                    tvPrecent.setVisibility(View.GONE);
                    svgaPlaying.setVisibility(View.GONE);
                } else {
                    if (!notice.finish) {
                        svgaPlaying.setVisibility(View.VISIBLE);
                        tvPrecent.setVisibility(View.VISIBLE);
                        tvScore.setVisibility(View.GONE);
                        tvStar.setVisibility(View.GONE);
                        svgaPlaying.startAnimation();
                        tvPrecent.setText(notice.score + "%");
                    } else {
                        if (rankType == 1) {
                            tvStar.setVisibility(View.VISIBLE);
                            tvPrecent.setVisibility(View.GONE);
                            svgaPlaying.setVisibility(View.GONE);
                            tvScore.setVisibility(View.VISIBLE);
                            tvScore.setText(DateTime.minuteSecondFormat.format(notice.costTime));
                        } else {
                            tvStar.setVisibility(View.VISIBLE);
                            tvPrecent.setVisibility(View.GONE);
                            svgaPlaying.setVisibility(View.GONE);
                            tvScore.setVisibility(View.VISIBLE);
                            tvScore.setText(String.valueOf(notice.score));
                        }
                    }
                }
            } else {
                tvStar.setVisibility(View.GONE);
                svgaPlaying.setVisibility(View.GONE);
                tvPrecent.setVisibility(View.GONE);
                tvScore.setVisibility(View.VISIBLE);
                tvScore.setText(String.valueOf(notice.score));
            }
            if (!StringUtil.isEmpty(notice.faceFrame)) {
                nikoAvatarView.setAvatarUrl(notice.avatarUrl);
                nikoAvatarView.setWidgetUrl(notice.faceFrame);
            } else {
                nikoAvatarView.setAvatarUrlWithBorderColor(notice.avatarUrl, borderColor);
                nikoAvatarView.setWidgetResId(0);
            }
        } else {
            myRankView.setVisibility(View.GONE);
        }
    }

    /**
     * Both the result dialog and the recharge dialog are closed when the room mode switches.
     */
    @Override
    public void onRoomModeSwitch() {
        super.onRoomModeSwitch();
        dismissResultDialog();
        if (normalDialog != null) {
            normalDialog.dismiss();
        }
    }

    /**
     * Sends the game-open event. The operator label depends on whether the user is the anchor, an
     * admin or neither. With a positive entry amount, the prize and ticket values are the current
     * texts of tvCoin and tvConditions with gold or diamond appended, so they match whatever was
     * last drawn. The type is "4" when screenMode is 1 and gameMode otherwise.
     */
    @Override
    protected void onGameStarted() {
        super.onGameStarted();
        LogUtils.tag(LOG_TAG).d("onOpenGame");
        dismissResultDialog();

        String anchor = "用户";
        if (UserManager.getUdbUserId() == LivingRoomManager.getInstance().getAnchorId()) {
            anchor = "房主";
        } else if (LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
            anchor = "管理员";
        }

        if (onMicCount > 0) {
            String prize = tvCoin.getText().toString();
            String conditions = tvConditions.getText().toString();
            String prizeType;
            if (isCoinTick) {
                prizeType = "1";
                prize += "gold";
                conditions += "gold";
            } else {
                prizeType = "2";
                prize += "diamond";
                conditions += "diamond";
            }
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SUC_GAMEOPEN_LIVEROOM,
                    "gameid", String.valueOf(game.gameId), "type", screenMode == 1 ? "4" : String.valueOf(gameMode),
                    "res", String.valueOf(presenter.getJoinUsers().size()), "info", onMicCount > 0 ? "1" : "2", "operator", anchor,
                    "prize", prize, "prizeType", prizeType, "tickets", conditions);
        } else {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SUC_GAMEOPEN_LIVEROOM,
                    "gameid", String.valueOf(game.gameId), "type", screenMode == 1 ? "4" : String.valueOf(gameMode),
                    "res", String.valueOf(presenter.getJoinUsers().size()), "info", onMicCount > 0 ? "1" : "2", "operator", anchor);
        }
        scheduleRoundEnd();
    }

    @Override
    protected void onUpMicSuccess() {
        super.onUpMicSuccess();
        presenter.loadJoinList();
    }

    /**
     * Sends nothing for status 4. The type is "2" when the entry amount is positive; otherwise it
     * is "1" in joy mode and "3" in any other mode.
     */
    private void trackGameWatch() {
        if (userGameStatus == 4)
            return;
        String type = "2";
        if (onMicCount <= 0) {
            if (gameMode == 2) {
                type = "1";
            } else {
                type = "3";
            }
        }

        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_WATCH_LIVEGAME,
                "roomid", String.valueOf(roomId), "type", type, "gameId", gameId);

        NikoTrackerManager.getInstance().updateLiveGameType(true, 1);
    }

    /**
     * Completes a pending side-live auto-join once the download finishes, clearing the flag first
     * so the join happens only once.
     */
    @Override
    protected void onDownloadComplete() {
        super.onDownloadComplete();
        if (LivingRoomManager.getInstance().isSideLive()) {
            LivingRoomManager.getInstance().setSideLive(false);
            tvJoinGame.performClick();
        }
    }

    /**
     * Binds rows from rankList. rankType and gameMode are read from the fragment at bind time, so
     * visible rows change only after notifyDataSetChanged.
     */
    class GameRankAdapter extends RecyclerView.Adapter {

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindRankHolder((RecyclerViewHolder) holder, position);
        }

        @NonNull
        public RecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            // The item is inflated without a parent, so the item root's layout_ attributes are not
            // applied and RecyclerView supplies default params.
            return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_rank, null, false));
        }

        public void bindRankHolder(@NonNull RecyclerViewHolder holder, int position) {

            if (rankList.size() > position) {
                LiveRoomUserInfoRankData mRank = rankList.get(position);
                // Even rows get the striped background and odd rows get none. Both branches are
                // needed because holders are recycled between positions.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_game_rand);
                } else {
                    holder.itemView.setBackgroundResource(0);
                }

                String borderColor = "#36A8FA";
                LiveGameUserInfo userInfo = mRank.userInfo;
                if (userInfo != null) {
                    if (userInfo.sex == 2) {
                        borderColor = "#FF5B87";
                    }

                    NikoAvatarView avatarView = (NikoAvatarView) holder.getView(R.id.avatar);
                    if (!StringUtil.isEmpty(userInfo.faceFrame)) {
                        avatarView.setAvatarUrl(userInfo.avatarUrl);
                        avatarView.setWidgetUrl(userInfo.faceFrame);
                    } else {
                        avatarView.setAvatarUrlWithBorderColor(userInfo.avatarUrl, borderColor);
                        avatarView.setWidgetResId(0);
                    }

                    if (!StringUtil.isEmpty(userInfo.nickName))
                        holder.getTextView(R.id.tv_name).setText(userInfo.nickName);

                    LogUtils.d("into initRankView uid %s isWin %s finish %s gameRankType %s score %s",
                            userInfo.uid, mRank.win, mRank.finish, rankType, mRank.score);
                }

                if (rankType == 2) {
                    holder.getTextView(R.id.tv_score).setText(String.valueOf(mRank.score));
                    holder.getTextView(R.id.tv_precent).setVisibility(View.GONE);
                    holder.getView(R.id.svga_playing).setVisibility(View.GONE);
                } else {
                    if (!mRank.finish) {
                        holder.getView(R.id.svga_playing).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_precent).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_score).setVisibility(View.GONE);
                        holder.getView(R.id.tv_star).setVisibility(View.GONE);
                        ((SVGAImageView) holder.getView(R.id.svga_playing)).startAnimation();
                        holder.getTextView(R.id.tv_precent).setText(mRank.score + "%");
                    } else {
                        if (rankType == 1) {
                            holder.getTextView(R.id.tv_precent).setVisibility(View.GONE);
                            holder.getView(R.id.svga_playing).setVisibility(View.GONE);
                            holder.getTextView(R.id.tv_score).setVisibility(View.VISIBLE);
                            holder.getTextView(R.id.tv_score).setText(DateTime.minuteSecondFormat.format(mRank.costTime));
                        } else {
                            holder.getTextView(R.id.tv_precent).setVisibility(View.GONE);
                            holder.getView(R.id.svga_playing).setVisibility(View.GONE);
                            holder.getTextView(R.id.tv_score).setVisibility(View.VISIBLE);
                            holder.getTextView(R.id.tv_score).setText(String.valueOf(mRank.score));
                        }
                        if (gameMode == 3) {
                            holder.getView(R.id.tv_star).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.tv_star).setVisibility(View.GONE);
                        }
                    }
                }
                // The rank cell is cleared first because holders are reused. The top three
                // positions get badges by list position; lower rows show the row's own rank
                // number.
                holder.getTextView(R.id.tv_rank).setText("");
                holder.getTextView(R.id.tv_rank).setBackgroundResource(0);
                if (position == 0) {
                    holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.ic_game_rank1);
                } else if (position == 1) {
                    holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.ic_game_rank2);
                } else if (position == 2) {
                    holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.ic_game_rank3);
                } else {
                    holder.getTextView(R.id.tv_rank).setText(String.format(getString(R.string.desc_rank_th), String.valueOf(mRank.rank)));
                }
            }

        }

        @Override
        public int getItemCount() {
            return rankList.size();
        }
    }

    /**
     * Binds each award's amount and rank. The icon and gradient colour follow isCoinTick at bind
     * time.
     */
    class GameRankCoinAdapter extends RecyclerView.Adapter {

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindCoinHolder((RecyclerViewHolder) holder, position);
        }

        @NonNull
        public RecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_coin, null, false));
        }

        public void bindCoinHolder(@NonNull RecyclerViewHolder holder, int position) {
            if (coinAwardList.size() > position) {
                CoinAward mRank = coinAwardList.get(position);
                TextView tvCoin = holder.getTextView(R.id.tv_coin);
                tvCoin.setText(String.valueOf(mRank.amount));
                Drawable iconCoin;
                LinearGradient textColor;
                if (isCoinTick) {
                    iconCoin = ResourceUtils.getDrawableWithIntrinsic(R.drawable.icon_gold_coin_46);
                    // The gradient runs vertically over one text-size height from the top and
                    // clamps beyond it. It is set on the view's paint, and then the view is
                    // invalidated so the new shader is drawn.
                    textColor = new LinearGradient(0, 0, 0, tvCoin.getPaint().getTextSize(),
                            Color.parseColor("#FF9D2D"), Color.parseColor("#FFD323"), Shader.TileMode.CLAMP);
                } else {
                    iconCoin = ResourceUtils.getDrawableWithIntrinsic(R.drawable.ic_diamond_15);
                    textColor = new LinearGradient(0, 0, 0, tvCoin.getPaint().getTextSize(),
                            Color.parseColor("#79C6FF"), Color.parseColor("#35A7F9"), Shader.TileMode.CLAMP);
                }
                tvCoin.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, iconCoin, null);
                tvCoin.getPaint().setShader(textColor);
                tvCoin.invalidate();
                holder.getTextView(R.id.tv_rank).setText(String.format(getString(R.string.desc_rank_th), String.valueOf(mRank.rank)));
            }
        }

        @Override
        public int getItemCount() {
            return coinAwardList.size();
        }
    }
}
