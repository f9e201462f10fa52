/*
 * Runs the sign-up screen for one competition. It loads the competition detail, from the launching
 * intent once and otherwise from CompetitionApi on every resume, and renders prize, rank and
 * timing views. From here the user can sign up, start a match, share, or receive a prize when the
 * competition ends. updateDetailViews is the central render step: it copies times and sign-up
 * state out of detailRsp, builds reward text, picks a button state and starts a one-second timer
 * that advances a local copy of the server time. The timer, push events in onEventMainThread and
 * the sign-up response all re-enter the same state methods, sharing serverTime, startTime, endTime
 * and signedUp, while the coin balance arrives through the BalanceManager listener.
 */
package com.dallevex.omhcg.ui.competition;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.CompetitionDetailReq;
import com.dallevex.omhcg.hcg.CompetitionDetailRsp;
import com.dallevex.omhcg.hcg.CompetitionInfo;
import com.dallevex.omhcg.hcg.CompetitionNotice;
import com.dallevex.omhcg.hcg.CompetitionResultReq;
import com.dallevex.omhcg.hcg.CompetitionResultRsp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GetSingleAwardReq;
import com.dallevex.omhcg.hcg.RankData;
import com.dallevex.omhcg.hcg.SignUpReq;
import com.dallevex.omhcg.hcg.TicketAward;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.manager.ShareManager;
import com.dallevex.omhcg.model.entity.CompetitionShareInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.CompetitionApi;
import com.dallevex.omhcg.presenter.MatchGameFlow;
import com.dallevex.omhcg.ui.common.JceDataObserver;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.CenterImageSpan;
import com.dallevex.omhcg.view.LoadingViewManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompetitionSignUpActivity extends BaseActivity implements BalanceManager.BalanceListener {
    /**
     * Request code that onActivityResult treats as a share result: a RESULT_OK with this code only
     * shows a success toast and is not forwarded to ShareManager.
     */
    public static final int shareRequestCode = 100;

    @Bind(R.id.ruleTextView)
    TextView ruleTextView;

    @Bind(R.id.bgImageView)
    ImageView bgImageView;
    @Bind(R.id.avatarImageView)
    ImageView avatarImageView;
    @Bind(R.id.headImageView)
    ImageView headImageView;
    @Bind(R.id.nameTextView)
    TextView nameTextView;
    @Bind(R.id.countTextView)
    TextView countTextView;
    @Bind(R.id.nameTextView1)
    TextView nameTextView1;
    @Bind(R.id.avatar2)
    ImageView avatar2;
    @Bind(R.id.nameTextView2)
    TextView nameTextView2;
    @Bind(R.id.rankRecyclerView)
    RecyclerView rankRecyclerView;
    @Bind(R.id.rewardTextView)
    TextView rewardTextView;
    @Bind(R.id.coinTextView)
    TextView coinTextView;
    @Bind(R.id.ticketTextView)
    TextView ticketTextView;
    @Bind(R.id.contentLayout)
    LinearLayout contentLayout;
    @Bind(R.id.backImageView)
    ImageView backImageView;
    @Bind(R.id.takeTextView)
    TextView takeTextView;
    @Bind(R.id.confirmImageView)
    ImageView confirmImageView;
    @Bind(R.id.beforeStartTextView)
    TextView beforeStartTextView;
    @Bind(R.id.vsLayout)
    View vsLayout;
    @Bind(R.id.avatar1)
    ImageView avatar1;
    @Bind(R.id.shareButton)
    TextView shareButton;
    /**
     * Created in initData through loadMatchGame. It is replaced only when a different game is
     * requested or the current flow is cancelled or finished.
     */
    protected MatchGameFlow matchFlow;
    private RankListAdapter rankAdapter;
    private long competitionId;
    @Bind(R.id.iv_beautify)
    ImageView iv_beautify;
    @Bind(R.id.iv_beautify2)
    ImageView iv_beautify2;
    @Bind(R.id.durationTextView)
    TextView durationTextView;
    /**
     * Epoch milliseconds copied from competitionInfo in updateDetailViews; both stay 0 until a
     * detail has been rendered.
     */
    private long startTime;
    private long endTime;
    /**
     * Bounds for the random online-user figure that hideNetworkTip puts into the share link; the
     * arithmetic is traced in that method.
     */
    protected int onlineUserMax = 30000;
    protected int onlineUserMin = 10000;
    protected int onlineUserJitter = 500;
    protected int onlineUserRange = 12000;
    /**
     * -1 means no figure has been drawn yet. hideNetworkTip fills it, then reuses it while it
     * stays within onlineUserMin..onlineUserMax.
     */
    private int onlineUserCount = -1;
    private Game game;
    private CompetitionShareDialog shareDialog;
    private String headImageUrl;
    private String bgImageUrl;
    /**
     * Set once the pulsing confirm animation has started, so state refreshes on every timer tick
     * don't restart it.
     */
    private boolean animationStarted = false;
    private boolean signedUp = false;
    private LoadingViewManager loadingManager = new LoadingViewManager();

    /**
     * Copy of the last rendered detail's award list, kept for the award dialog that claimAward
     * opens.
     */
    public ArrayList<TicketAward> ticketAwards = new ArrayList<>();
    /**
     * Local estimate of server time in milliseconds. It is set from the detail's sysTime and then
     * advanced by 1000 on each timer tick. Every time comparison in this class uses it rather than
     * the device clock.
     */
    private long serverTime;
    /**
     * The first award with taType 2 and startLevel 1 seen by showRewardText. It is never cleared,
     * so a later detail reload keeps the first one found.
     */
    private TicketAward goldAward;
    /**
     * Prevents a second timer subscription, since updateDetailViews runs again after sign-up and
     * on every resume.
     */
    private boolean timerStarted = false;
    /**
     * Score threshold from the detail response. 0 selects the plain reward line in showRewardText,
     * and the rank adapter hides the reward line once the user's score reaches it.
     */
    private long awardBaseScore = 0;
    /**
     * Coin amount that signUp subtracts from balance on success; buildAwardText is where it is
     * assigned, and it stays 0 until then.
     */
    private long signUpCost;
    /**
     * Limits the end dialog to the first resume that has a detail, not later returns to the
     * screen.
     */
    private boolean firstResume = true;
    /**
     * competitionIdExtra and gameIdExtra carry long and int values from the static starters.
     * competitionIdKey and gameIdKey carry the same ids as strings and are parsed in initData.
     */
    public static final String competitionIdExtra = "competitionIdExtra";
    public static final String roomIdExtra = "roomId";
    public static final String gameIdExtra = "gameIdExtra";
    public static final String competitionDetailExtra = "competitionDetailExtra";
    public static final String competitionIdKey = "competitionId";
    public static final String gameIdKey = "gameId";
    /**
     * Detail passed in by startCompetitionWithDetail. onResume consumes it once and sets it to
     * null, so later resumes fetch fresh data.
     */
    private CompetitionDetailRsp pendingDetailRsp;
    private CompetitionDetailRsp detailRsp;
    /**
     * Handle for the one-second timer, disposed when the competition ends or the activity is
     * destroyed.
     */
    private Disposable timerDisposable;
    /**
     * The user's rank, recorded by the rank adapter when it reaches the user's row; used only as a
     * tracking parameter.
     */
    private long myRank;
    /**
     * Latest coin balance from onBalanceChanged. signUp and claimAward adjust it locally before
     * pushing it back to BalanceManager.
     */
    private long balance;


    /**
     * Opens the screen with numeric extras. initData then takes its last branch, and the detail is
     * fetched in onResume.
     */
    public static void startCompetition(Context context, long id, int gameId) {
        Intent intent = new Intent(context, CompetitionSignUpActivity.class);
        intent.putExtra(competitionIdExtra, id);
        intent.putExtra(gameIdExtra, gameId);
        context.startActivity(intent);
    }

    /**
     * The same as startCompetition.
     */
    public static void start(Context context, long id, int gameId) {
        startCompetition(context, id, gameId);
    }

    /**
     * Like startCompetition, plus a room id that makes initData load and show that room's result.
     */
    public static void startCompetitionInRoom(Context context, long id, int gameId, String roomId) {
        Intent intent = new Intent(context, CompetitionSignUpActivity.class);
        intent.putExtra(competitionIdExtra, id);
        intent.putExtra(gameIdExtra, gameId);
        intent.putExtra(roomIdExtra, roomId);
        context.startActivity(intent);
    }

    /**
     * Passes an already fetched detail as a Serializable extra, so the first onResume renders
     * without a request. The competition id is later read from the detail itself.
     */
    public static void startCompetitionWithDetail(Context context,
                                                  CompetitionDetailRsp detailRsp,
                                                  int gameId,
                                                  String roomId) {
        final Intent intent = new Intent(context, CompetitionSignUpActivity.class);
        intent.putExtra(competitionDetailExtra, detailRsp);
        intent.putExtra(gameIdExtra, gameId);
        intent.putExtra(roomIdExtra, roomId);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final String roomId = intent.getStringExtra(roomIdExtra);
        if (!TextUtils.isEmpty(roomId)) {
            loadCompetitionResult(roomId);
        }

        BalanceManager.getInstance().refreshBalance(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        final int gameId;
        if (getIntent().hasExtra(competitionIdKey)) {
            competitionId = Long.valueOf(getIntent().getStringExtra(competitionIdKey));
            gameId = Integer.valueOf(getIntent().getStringExtra(gameIdKey));
        } else if (getIntent().hasExtra(competitionDetailExtra)) {
            // The detail is parked in pendingDetailRsp for onResume; its competitionInfo supplies
            // competitionId here, so it must be present.
            pendingDetailRsp = (CompetitionDetailRsp) getIntent().getSerializableExtra(competitionDetailExtra);
            competitionId = pendingDetailRsp.competitionInfo.competitionId;
            gameId = getIntent().getIntExtra(gameIdExtra, -1);
        } else {
            // Both ids default to -1 when the extras are absent.
            competitionId = getIntent().getLongExtra(competitionIdExtra, -1);
            gameId = getIntent().getIntExtra(gameIdExtra, -1);
        }
        // If no game is found, for example for gameId -1, the screen closes before any view,
        // listener or balance registration is set up.
        game = GameListManager.getInstance().getGame(gameId);
        if (game == null) {
            ToastUtil.showToast(R.string.competition_not_exist);
            finish();
            return;
        }

        // Prepares a match flow for this game as a guest; loadMatchGame turns auto-start off, and
        // the empty team match id is not applied.
        loadMatchGame(game, "", competitionId, true);

        final String roomId = getIntent().getStringExtra(roomIdExtra);
        if (!TextUtils.isEmpty(roomId)) {
            loadCompetitionResult(roomId);
        }


        initToolbar(getString(R.string.competition_title));
        initToolbarLeftIcon();

        // Each image URL falls back to coverImage when the preferred one is empty. Both URLs are
        // kept in fields because the share link and the rank screen reuse them.
        headImageUrl = TextUtils.isEmpty(game.indexFlowImage) ? game.coverImage : game.indexFlowImage;
        GlideImageLoader.loadCornerImage(headImageView, headImageUrl, 13, false, false, true, true);
        bgImageUrl = TextUtils.isEmpty(game.heightCoverImage) ? game.coverImage : game.heightCoverImage;
        GlideImageLoader.loadImage(bgImageView, bgImageUrl);

        ruleTextView.setOnClickListener(this::onRuleClick);
        backImageView.setOnClickListener(this::onBackClick);
        confirmImageView.setOnClickListener(this::onConfirmClick);
        confirmImageView.setImageResource(R.drawable.competition_sign_up_match_selector);

        GlideImageLoader.loadRoundedCorners(avatarImageView, UserManager.getAvatarUrl(), R.drawable.user_profile_default);
        GlideImageLoader.loadRoundedCorners(avatar2, UserManager.getAvatarUrl(), R.drawable.user_profile_default);

        // An empty face frame hides both frame overlays with INVISIBLE, which keeps their layout
        // space.
        if (TextUtils.isEmpty(UserManager.getFaceFrame())) {
            iv_beautify.setVisibility(View.INVISIBLE);
            iv_beautify2.setVisibility(View.INVISIBLE);
        } else {
            GlideImageLoader.loadUrl(iv_beautify, UserManager.getFaceFrame());
            GlideImageLoader.loadUrl(iv_beautify2, UserManager.getFaceFrame());
            iv_beautify.setVisibility(View.VISIBLE);
            iv_beautify2.setVisibility(View.VISIBLE);
        }
        nameTextView2.setText(UserManager.getNickName());

        // The listener is registered before the refresh so the refreshed value reaches
        // onBalanceChanged; onDestroy removes it.
        BalanceManager.getInstance().addListener(this);
        BalanceManager.getInstance().refreshBalance(true);
        shareButton.setOnClickListener(this::onShareClick);
    }

    private void onRuleClick(View v) {
        // Tracking needs the detail, which may not have loaded yet; the rule page opens either
        // way.
        if (detailRsp != null && detailRsp.competitionInfo != null) {
            TrackerManager.getInstance().onEvent(EventEnum.BATTLE_PREPARATION_BATTLE_RULE_CLICK,
                    "gameId", String.valueOf(game.gameId),
                    "moduleId", detailRsp.competitionInfo.competitionType + "");
        }

        String url = BaseConfig.competitionRuleUrl;
        OmhcgWebActvitiy.launchWeb(this, url);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onConfirmClick(View v) {
        // The same button signs up first and starts matches afterwards. The countdown and ended
        // states make it unclickable, so a click only arrives in the ready or started state.
        if (signedUp) {
            startMatch(game, competitionId);
        } else {
            signUp(competitionId);
        }
    }

    /**
     * 分享
     */
    private void onShareClick(View v) {
        showShareDialog();
    }

    private void showShareDialog() {
        // Reads detailRsp.competitionInfo directly, so a detail must have loaded before this runs.
        shareDialog = new CompetitionShareDialog(this);
        CompetitionShareInfo info = new CompetitionShareInfo();
        info.id = detailRsp.competitionInfo.competitionId;
        info.gameId = detailRsp.competitionInfo.gameId;
        info.gameName = detailRsp.competitionInfo.gameName;
        info.from = "battle_apply";
        if (goldAward != null) {
            // A goodType 3 award is shared as a coin amount, and any other type as its image with
            // gold 0. Without a goldAward, both keep the values CompetitionShareInfo starts with.
            if (goldAward.goodType == 3) {
                info.gold = goldAward.amount;
                info.awardImage = null;
            } else {
                info.gold = 0;
                info.awardImage = goldAward.goodImgUrl;
            }
        }
        shareDialog.setShareInfo(info);
        // The callback receives the clicked view id, which onShareTargetSelected maps to a
        // channel.
        shareDialog.setShareCallback(id -> onShareTargetSelected(info, id));
        shareDialog.show();
    }

    private void onShareTargetSelected(CompetitionShareInfo info, int targetId) {
        // Facebook and copy-link run without an install check, while Messenger and WhatsApp show a
        // toast when their package is absent. The dialog is dismissed after any id, including
        // unknown ones.
        switch (targetId) {
            case R.id.facebookImageView:
                ShareManager.getInstance().shareLinkCached(
                        this, ThirdAppPkgName.facebook, game.gameId, "battle_apply",
                        hideNetworkTip(), null, null, null);

                break;
            case R.id.messagerImageView:
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.messenger.pkgName)) {
                    ShareManager.getInstance().shareLinkCached(
                            this, ThirdAppPkgName.messenger, game.gameId, "battle_apply",
                            hideNetworkTip(), null, null, null);
                } else {
                    String msg = BaseApp.getInstance().getString(R.string.message_app_uninstall, "Messenger");
                    ToastUtil.showToast(msg);
                }
                break;
            case R.id.whatsappImageView:
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.whatsapp.pkgName)) {
                    ShareManager.getInstance().shareLinkCached(
                            this, ThirdAppPkgName.whatsapp, game.gameId, "battle_apply",
                            hideNetworkTip(), null, null, null);
                } else {
                    String msg = BaseApp.getInstance().getString(R.string.message_app_uninstall, "WhatsApp");
                    ToastUtil.showToast(msg);
                }
                break;
            case R.id.friendMsgImageView:

                // Sends the same share info built in showShareDialog to in-app friends.
                ShareToFriendListActivity.start(this, info);
                break;
            case R.id.linkImageView:
                ShareManager.getInstance().copyLinkForGame(
                        this, game.gameId, "battle_apply",
                        hideNetworkTip(), null, null, null);
                break;

            default:
                break;
        }
        shareDialog.dismiss();
    }

    /**
     * Builds the share URL from the base share URL plus URL-encoded game images, title, user
     * avatar and nickname, and a random online-user figure. The figure is drawn as
     * nextInt(12000)+10000 (10000..21999), then moved up or down by nextInt(500). For example,
     * 15000 with jitter 300 and sign 0 gives 14700. Results span 9501..22498, and a value under
     * 10000 fails the range check and is redrawn on the next call.
     */
    public String hideNetworkTip() {
        if (onlineUserCount == -1
                || onlineUserCount > onlineUserMax
                || onlineUserCount < onlineUserMin) {
            onlineUserCount = new Random().nextInt(onlineUserRange) + onlineUserMin;
            int random = new Random().nextInt(onlineUserJitter);
            int sign = new Random().nextInt(2);//产生0或1
            onlineUserCount = (sign == 1) ? onlineUserCount + random : onlineUserCount - random;
        }
        // The gameId parameter is filled with competitionInfo.competitionId. detailRsp must be
        // non-null here.
        return BaseConfig.competitionShareUrl + "&"
                + "gameBg=" + URLEncoder.encode(bgImageUrl) + "&"
                + "gameId=" + detailRsp.competitionInfo.competitionId + "&"
                + "gameImg=" + URLEncoder.encode(headImageUrl) + "&"
                + "gameTitle=" + URLEncoder.encode(detailRsp.competitionInfo.gameName) + "&"
                + "userImg=" + URLEncoder.encode(UserManager.getAvatarUrl()) + "&"
                + "userName=" + URLEncoder.encode(UserManager.getNickName()) + "&"
                + "onlineUser=" + onlineUserCount + "&"
                + "from=" + "battle_apply";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_sign_up;
    }

    @Override
    protected int getToolbarLeftIconRes() {
        return R.drawable.icon_close_competition;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A detail handed over in the intent is used once without a request. After that every
        // resume refetches, so returning from a match shows updated rank and sign-up state.
        if (pendingDetailRsp != null) {
            //已提前请求好详情
            detailRsp = pendingDetailRsp;
            pendingDetailRsp = null;
            // serverTime restarts from the fresh sysTime, discarding the ticks counted since the
            // last load.
            serverTime = detailRsp.sysTime;
            // updateDetailViews must run before the end check, because it is what copies endTime
            // from the detail; before it runs, endTime holds the previous value or 0.
            updateDetailViews();
            if (serverTime > endTime && firstResume) {
                showEndDialog();
            }

            firstResume = false;
        } else {
            //没有详情，重新请求
            loadingManager.showLoading(this);
            // tId identifies the user and competitionId selects which competition's detail is
            // returned.
            final CompetitionDetailReq req = new CompetitionDetailReq();
            req.tId = UserManager.getUserIdModel();
            req.competitionId = competitionId;

            RetrofitManager.getInstance().create(CompetitionApi.class).competitionDetail(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new TafDataObserver() {
                        @Override
                        public void onData(Object data) {
                            onDetailLoaded((CompetitionDetailRsp) data);
                        }

                        @Override
                        public void showError(Throwable e) {
                            super.showError(e);
                        }

                        private void onDetailLoaded(CompetitionDetailRsp data) {
                            // Mirrors the pending-detail path above. firstResume is still true at
                            // this point because it is cleared only in onComplete.
                            detailRsp = data;
                            serverTime = detailRsp.sysTime;
                            updateDetailViews();
                            if (serverTime > endTime && firstResume) {
                                showEndDialog();
                            }
                        }

                        @Override
                        public void onComplete() {
                            loadingManager.hideLoading();
                            firstResume = false;
                        }
                    });
        }
    }

    private void updateDetailViews() {
        // The button is revealed here because it has nothing to act on until a detail exists.
        confirmImageView.setVisibility(View.VISIBLE);

        CompetitionInfo info = detailRsp.competitionInfo;
        // Assigned before showRewardText, which reads it to choose the reward line.
        awardBaseScore = detailRsp.awardBaseScore;
        if (info != null) {
            TrackerManager.getInstance().onEvent(
                    EventEnum.BATTLE_CENTER_BATTLE_APPLY_SHOW,
                    "gameId", String.valueOf(game.gameId),
                    "moduleId", detailRsp.competitionInfo.competitionType + "");

            // Only a signUp value of 1 counts as signed up.
            signedUp = info.signUp == 1;
            startTime = info.startTime;
            endTime = info.endTime;

            LogUtils.i("startTime: " + DateTime.formatMillis(startTime, "dd HH:mm:ss"));
            LogUtils.i("endTime: " + DateTime.formatMillis(endTime, "dd HH:mm:ss"));
            LogUtils.i("serverTime: " + DateTime.formatMillis(serverTime, "dd HH:mm:ss"));

            GlideImageLoader.loadUrlSquare(avatar1,
                    detailRsp.opponentImage, R.drawable.icon_competition_sign_up_all_member);
            nameTextView.setText(info.gameName);
            // The participant count appears in two views.
            countTextView.setText(String.valueOf(info.total));
            nameTextView1.setText(String.valueOf(info.total));

            // 缓存一下
            ticketAwards.clear();
            // Cached so showAwardDialog can list the prizes later.
            ticketAwards.addAll(info.ticketAwardList);

            // The rank strip is filled only for signed-up users; otherwise the views keep their
            // layout defaults.
            if (signedUp) {
                showRankList(detailRsp.rankList);
            }

            // showRewardText must run before updateStatus. It sets takeTextView's text, which
            // showReadyState checks for visibility, and it sets goldAward, used by share and rank
            // clicks.
            showRewardText(info.ticketAwardList);

            updateStatus(info, detailRsp.rankList);

            // Only the first render starts the timer; later renders rely on it because onTimerTick
            // reads the fields this method updates.
            if (!timerStarted) {
                timerStarted = true;
                timerDisposable = createTimerObservable()
                        .subscribe(this::onTimerTick);
            }
        }
    }

    private void onTimerTick(Long t) throws Exception {
        // interval emits its first tick immediately, so the first one-second advance happens as
        // soon as the timer starts.
        serverTime += 1000L;

        // A remaining time of 0 or less ends the competition and stops the timer. Otherwise a
        // reached start time switches a signed-up user to the playable state. Users who are not
        // signed up keep the ready state after the start.
        long endCountdown = endTime - serverTime;
        long startCountdown = startTime - serverTime;
        if (endCountdown <= 0) {
            showEndedState();
        } else if (startCountdown <= 0) {
            if (signedUp) {
                showStartedState();
            }
        }

        // Refreshes the date or remaining-time line on every tick.
        removeNetworkTip();
    }

    @Override
    public void onBackPressed() {
        // Back opens the competition list with the same call as the end dialog's more action, then
        // closes this screen.
        CompetitionActivity.start(this, "6");
        finish();
    }

    @SuppressLint("CheckResult")
    private void updateStatus(CompetitionInfo data, ArrayList<RankData> list) {
        if (signedUp) {
            takeTextView.setVisibility(View.GONE);

            if (serverTime >= startTime && serverTime < endTime) {
                showStartedState();
            } else {
                showCountdownState();
            }
        } else {
            showReadyState();
        }

        if (serverTime >= endTime) {
            showEndedState();
        }
        removeNetworkTip();
    }

    private Observable<Long> createTimerObservable() {
        // Emits 0, 1, 2, … once per second. Ticks are handled on the main thread, and the
        // subscription ends at DESTROY even if showEndedState never disposes it.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Asks the server to grant this user's prize for the competition. On success it reports
     * tracking, adds the coin part to the local balance and shows the award dialog. Only goodType
     * 3 amounts count as coins: awards of type 3 × 100 and type 8 × 1 give totalGold 100.
     */
    private void claimAward(RankData itemData) {
        final GetSingleAwardReq req = new GetSingleAwardReq();
        req.tId = UserManager.getUserIdModel();
        req.competitionId = competitionId;

        RetrofitManager.getInstance().create(CompetitionApi.class).getSingleAward(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new JceDataObserver() {
                    @Override
                    public void onSuccess() {
                        int totalGold = 0;
                        if (!CollectionUtils.isEmpty(itemData.ticketAwardList)) {
                            for (TicketAward award : itemData.ticketAwardList) {
                                if (award.goodType == 3) {
                                    totalGold += award.amount;
                                }
                            }
                        }
                        final AwardJson awardJson = new AwardJson(totalGold, itemData.score);
                        TrackerManager.getInstance().onEvent(
                                EventEnum.BATTLE_SETTLEMENT_REWARD_SHOW,
                                "gameId", "" + game.gameId,
                                "rank", "" + myRank,
                                "reward", GsonUtil.toJson(awardJson));
                        TrackerManager.getInstance().onEvent(
                                EventEnum.BATTLE_SETTLEMENT_REWARD_GET,
                                "gameId", "" + game.gameId,
                                "rank", "" + myRank,
                                "reward", GsonUtil.toJson(awardJson),
                                "res", "1");

                        // Uses the locally tracked balance: balance 400 and totalGold 100 push 500
                        // to BalanceManager, which then calls onBalanceChanged.
                        BalanceManager.getInstance().updateCoinBalance(balance + totalGold);
                        showAwardDialog(itemData.rank);
                    }
                });

    }

    /**
     * An empty or null list shows the VS layout in place of ranks. Otherwise the adapter is
     * created once and refilled, and the strip scrolls to the user's row.
     */
    private void showRankList(ArrayList<RankData> list) {
        if (CollectionUtils.isEmpty(list)) {
            rankRecyclerView.setVisibility(View.GONE);
            vsLayout.setVisibility(View.VISIBLE);
            return;
        }

        rankRecyclerView.setVisibility(View.VISIBLE);
        vsLayout.setVisibility(View.GONE);
        rankRecyclerView.setOnClickListener(this::onRankClick);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The adapter is reused across calls; only its items are replaced.
        if (rankAdapter == null) {
            rankAdapter = new RankListAdapter();
            rankRecyclerView.setAdapter(rankAdapter);
        }
        rankAdapter.setRankItems(list);
        rankAdapter.notifyDataSetChanged();

        // Scrolls to the user's position, then 145 dp back to the left so rows before it stay
        // visible. The share button is shown only if the user appears in the list.
        int index = 0;
        for (RankData data : list) {
            if (data.uid == UserManager.getUserId()) {
                rankRecyclerView.scrollToPosition(index);
                rankRecyclerView.scrollBy(ScreenUtil.dpToPx(-145f), 0);
                shareButton.setVisibility(View.VISIBLE);
                return;
            }
            index++;
        }

        shareButton.setVisibility(View.GONE);
    }

    /**
     * Without a goldAward (no taType 2 entry with startLevel 1) the rank screen gets no award
     * image and a coin count of 0, like onRankItemClick.
     */
    private void onRankClick(View v) {
        GoldRankActivity.start(this, competitionId, game.gameId,
                detailRsp.competitionInfo.gameName,
                bgImageUrl, game.indexFlowImage, goldAward == null ? null : goldAward.goodImgUrl,
                goldAward == null ? 0 : goldAward.amount);
    }

    /**
     * Walks the award list once. taType 1 entries become the inline prize text, and the first
     * taType 2 entry with startLevel 1 becomes goldAward. An empty or null list leaves
     * takeTextView and rewardTextView as they were.
     */
    private void showRewardText(ArrayList<TicketAward> data) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!CollectionUtils.isEmpty(data)) {
            for (TicketAward award : data) {
                if (award.taType == 1) {
                    builder.append(buildAwardText(award));
                }
                if (award.taType == 2 && award.startLevel == 1) {
                    if (goldAward == null) {
                        goldAward = award;
                    }
                }
            }

            if (TextUtils.isEmpty(builder)) {
                takeTextView.setVisibility(View.GONE);
            } else {
                takeTextView.setVisibility(View.VISIBLE);
                takeTextView.setText(builder);
            }

            // The reward string must contain '@', which a coin image span covers; indexOf would
            // otherwise return -1 and the span range would be invalid.
            if (awardBaseScore == 0) {
                String text = getString(R.string.battle_and_win_gold);
                SpannableStringBuilder builder1 = new SpannableStringBuilder(text);
                int indexOfAt = text.indexOf("@");
                builder1.setSpan(new CenterImageSpan(
                        this, R.drawable.icon_gold_coin_small, 1), indexOfAt, indexOfAt + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                rewardTextView.setText(builder1);
            } else {

                // Example: awardBaseScore 200 is formatted into the string, the first "200" in the
                // result is coloured green and made bold, and '@' becomes the coin icon.
                String score = String.valueOf(awardBaseScore);
                String text = String.format(Locale.ENGLISH, getString(R.string.get_award_if_score_x), String.valueOf(awardBaseScore));
                SpannableStringBuilder builder1 = new SpannableStringBuilder(text);
                int indexOfAt = text.indexOf("@");
                int indexScore = text.indexOf(score);
                builder1.setSpan(new CenterImageSpan(
                        this, R.drawable.icon_gold_coin_small, 1), indexOfAt, indexOfAt + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder1.setSpan(
                        new ForegroundColorSpan(0xFF2ACE39),
                        indexScore, indexScore + score.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                );
                builder1.setSpan(
                        new StyleSpan(android.graphics.Typeface.BOLD),
                        indexScore, indexScore + score.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                );
                rewardTextView.setText(builder1);
            }
        }
    }


    /**
     * On success the local detail is patched (signed up, one more participant) instead of
     * refetched. The sign-up cost is taken off the balance and the screen re-renders. If the
     * competition is already running, the match starts right away.
     */
    private void signUp(long competitionId) {
        SignUpReq req = new SignUpReq();
        req.tId = UserManager.getUserIdModel();
        req.competitionId = competitionId;

        RetrofitManager.getInstance().create(CompetitionApi.class).signUp(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new JceDataObserver() {
                    @Override
                    public void onSuccess() {
                        detailRsp.competitionInfo.signUp = 1;
                        detailRsp.competitionInfo.total += 1;
                        // Balance 500 with signUpCost 100 gives 400. That value is pushed to
                        // BalanceManager and comes back through onBalanceChanged.
                        balance = balance - signUpCost;
                        BalanceManager.getInstance().updateCoinBalance(balance);
                        updateDetailViews();
                        TrackerManager.getInstance().onEvent(
                                EventEnum.BATTLE_PREPARATION_BATTLE_APPLY_CLICK,
                                "gameId", String.valueOf(game.gameId),
                                "moduleId", detailRsp.competitionInfo.competitionType + "",
                                "res", "success");

                        // Outside the running window the user lands on the countdown state and
                        // must press the button after the start.
                        if (serverTime >= startTime && serverTime < endTime) {
                            startMatch(game, competitionId);
                        }
                    }

                    @Override
                    public void showErrorCode(int code) {
                        super.showErrorCode(code);
                        TrackerManager.getInstance().onEvent(
                                EventEnum.BATTLE_PREPARATION_BATTLE_APPLY_CLICK,
                                "gameId", String.valueOf(game.gameId),
                                "moduleId", detailRsp.competitionInfo.competitionType + "",
                                "res", code + ""
                        );
                    }
                });
    }

    /**
     * Only the competition id and game go to SingleMatchActivity; matchFlow is not involved here.
     */
    private void startMatch(Game game, long competitionId) {
        TrackerManager.getInstance().onEvent(EventEnum.BATTLE_PREPARATION_BATTLE_MATCH_CLICK, "gameId", String.valueOf(game.gameId));
        SingleMatchActivity.start(this, game, competitionId);
    }

    /**
     * Fetches the result of a finished match room and shows the score dialog. retry(3)
     * resubscribes after up to three errors, so the request is tried at most four times.
     */
    private void loadCompetitionResult(String roomId) {
        loadingManager.showLoading(this);

        CompetitionResultReq req = new CompetitionResultReq();
        req.tId = UserManager.getUserIdModel();
        req.roomId = roomId;

        RetrofitManager.getInstance().create(CompetitionApi.class).getCompetitionResult(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TafDataObserver() {
                    @Override
                    public void onData(Object data) {
                        onResultLoaded((CompetitionResultRsp) data);
                    }

                    private void onResultLoaded(CompetitionResultRsp data) {
                        // Without a notice nothing is shown, but onComplete still hides the
                        // loading view.
                        if (data.notice != null) {
                            if (!CollectionUtils.isEmpty(data.notice.rankList)) {
                                showRankList(data.notice.rankList);
                                for (RankData datum : data.notice.rankList) {
                                    if (datum.uid == UserManager.getUserId()) {
                                        // The reported score is the room score only when the
                                        // user's total stays positive. Rank score 50 with room
                                        // score -80 gives total -30, so 0 is reported; with room
                                        // score 20 the report is 20.
                                        long totalScore = datum.score + data.notice.score;
                                        long score = totalScore > 0 ? data.notice.score : 0;
                                        final AwardJson awardJson = new AwardJson(0, score);
                                        TrackerManager.getInstance().onEvent(
                                                EventEnum.BATTLE_SETTLEMENT_SHOW,
                                                "gameId", String.valueOf(game.gameId),
                                                "rank", "" + datum.rank,
                                                "reward", GsonUtil.toJson(awardJson));
                                    }
                                }
                            }
                            // The score dialog appears even when the rank list is empty.
                            showResultDialog(data.notice.score);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadingManager.hideLoading();
                    }
                });
    }

    /**
     * Non-negative scores get a '+' prefix: 20 shows "+20", 0 shows "+0", and -80 shows "-80".
     */
    private void showResultDialog(long score) {
        Dialog dialog = new Dialog(this, R.style.dialogTransparent);
        dialog.setContentView(R.layout.competition_game_result_dialog);

        TextView scoreTextView = dialog.findViewById(R.id.scoreTextView);
        scoreTextView.setText((score < 0 ? "" : "+") + score);

        dialog.show();
    }

    /**
     * Uses the cached ticketAwards from the last detail render, not the awards on the claimed rank
     * row.
     */
    private void showAwardDialog(long rank) {
        CompetitionAwardDialog dialog = new CompetitionAwardDialog(this);
        dialog.setData(rank, ticketAwards);
        dialog.show();
    }

    /**
     * Only the coin balance is used here. It becomes the base for the local adjustments in signUp
     * and claimAward.
     */
    @Override
    public void onBalanceChanged(long newCoinBalance, long newTicketBalance,
                                 long newDiamondBalance) {
        balance = newCoinBalance;
        coinTextView.setText(String.valueOf(newCoinBalance));
    }

    /**
     * Builds "amount _goodType " and draws an icon over the "_goodType" token: type 3 gets the
     * coin icon and type 8 a ticket icon. Amounts of 0 or less, and any other goodType, return an
     * empty builder, which adds nothing when appended.
     */
    public SpannableStringBuilder buildAwardText(TicketAward award) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (award.amount <= 0) {
            return builder;
        }
        if (award.taType == 1) {
            String goodType = "_" + award.goodType;
            // Example: amount 5 with goodType 8 gives the formatted 5 followed by " _8 ", with the
            // ticket image over "_8"; the trailing space separates consecutive awards.
            String amount = BalanceManager.formatBalance(award.amount) + " " + goodType + " ";
            builder.append(amount);
            int goodTypeStartIndex = amount.indexOf(goodType);
            int goodTypeEndIndex = goodTypeStartIndex + goodType.length();
            if (award.goodType == 3) {
                builder.setSpan(new CenterImageSpan(
                        this, R.drawable.icon_gold_coin_middle, 1),
                        goodTypeStartIndex, goodTypeEndIndex, Spanned.SPAN_INTERMEDIATE);
            } else if (award.goodType == 8) {
                builder.setSpan(new CenterImageSpan(
                        this, R.drawable.ticket_61, 1),
                        goodTypeStartIndex, goodTypeEndIndex, Spanned.SPAN_INTERMEDIATE);
            } else {
                return new SpannableStringBuilder();
            }
        } else {
            // Any taType other than 1 shows the amount negated: amount 100 of goodType 3 reads
            // "-100 _3 " with the coin icon over "_3".
            String goodType = "_" + award.goodType;
            String amount = (-award.amount) + " " + goodType + " ";
            builder.append(amount);
            int goodTypeStartIndex = amount.indexOf(goodType);
            int goodTypeEndIndex = goodTypeStartIndex + goodType.length();
            if (award.goodType == 3) {
                // The coin cost is stored here. signUp subtracts it from the local balance, so
                // the reward text has to be built before sign-up succeeds.
                signUpCost = award.amount;
                builder.setSpan(new CenterImageSpan(
                        this, R.drawable.icon_gold_coin_middle, 1),
                        goodTypeStartIndex, goodTypeEndIndex, Spanned.SPAN_INTERMEDIATE);
            } else if (award.goodType == 8) {
                builder.setSpan(new CenterImageSpan(
                        this, R.drawable.icon_competition_ticket_small, 1),
                        goodTypeStartIndex, goodTypeEndIndex, Spanned.SPAN_INTERMEDIATE);
            } else {
                return new SpannableStringBuilder();
            }
        }
        return builder;
    }

    //报名前
    private void showReadyState() {
        // takeTextView is shown only when showRewardText put text in it.
        takeTextView.setVisibility(TextUtils.isEmpty(takeTextView.getText()) ? View.GONE : View.VISIBLE);
        confirmImageView.setImageResource(R.drawable.competition_sign_up_match_selector);
        confirmImageView.setClickable(true);
        startConfirmAnimation();
    }

    /**
     * Pulses the confirm button: opacity goes from 0.5 to 1 and scale from 0.9 to 1 around its
     * centre, each pass 1200 ms, reversing forever. animationStarted is not reset elsewhere in
     * this class, so after clearAnimation in the countdown or ended state, a later call does not
     * start the pulse again.
     */
    private void startConfirmAnimation() {
        if (!animationStarted) {
            AlphaAnimation aa = new AlphaAnimation(0.5f, 1f);
            aa.setRepeatMode(AlphaAnimation.REVERSE);
            aa.setRepeatCount(Animation.INFINITE);
            ScaleAnimation sa = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            sa.setRepeatMode(AlphaAnimation.REVERSE);
            sa.setRepeatCount(Animation.INFINITE);
            final AnimationSet aniSet = new AnimationSet(true);
            // AnimationSet(true) shares this interpolator with both child animations.
            aniSet.setInterpolator(new DecelerateInterpolator());
            aniSet.addAnimation(aa);
            aniSet.addAnimation(sa);
            aniSet.setDuration(1200);
            confirmImageView.startAnimation(aniSet);
            animationStarted = true;
        }
    }

    //报名后，比赛开始
    @SuppressLint("CheckResult")
    private void showStartedState() {
        // The countdown text is hidden once the match can be played.
        beforeStartTextView.setVisibility(View.GONE);
        confirmImageView.setImageResource(R.drawable.competition_sign_up_match_selector);
        confirmImageView.setClickable(true);
        startConfirmAnimation();
    }

    //报名后，比赛未开始
    @SuppressLint("CheckResult")
    private void showCountdownState() {
        // The countdown image, with clicks disabled, keeps onConfirmClick from running before the
        // start.
        confirmImageView.setImageResource(R.drawable.competition_sign_up_match_count_down);
        confirmImageView.setClickable(false);
        beforeStartTextView.setVisibility(View.VISIBLE);

        confirmImageView.clearAnimation();
    }

    //比赛结束
    private void showEndedState() {
        // Disposing stops onTimerTick, so this state stays once reached; the check means repeat
        // calls leave the timer alone.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        takeTextView.setVisibility(View.GONE);
        beforeStartTextView.setVisibility(View.GONE);
        confirmImageView.setImageResource(R.drawable.competition_sign_up_match_unable);
        confirmImageView.setClickable(false);
        confirmImageView.clearAnimation();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Push events for other competitions are ignored. Type 46 switches to the playable state.
        // Type 47 ends the competition, shows the final ranks and claims the prize for the user's
        // own entry, at most once because the loop stops at the first match.
        if (event.data instanceof CompetitionNotice) {
            CompetitionNotice notice = (CompetitionNotice) event.data;
            if (notice.competitionId == competitionId) {
                switch (event.type) {
                    case 46:
                        showStartedState();
                        break;
                    case 47:
                        showEndedState();
                        showRankList(notice.rankList);
                        for (RankData data : notice.rankList) {
                            if (data.uid == UserManager.getUserId()) {
                                claimAward(data);
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Formats milliseconds as [hh:]mm:ss, leaving out hours when they are zero. 3,725,000 ms is
     * 3725 s and gives "01:02:05"; 65,000 ms gives "01:05". Negative input clamps minutes and
     * seconds to 0, giving "00:00".
     */
    public String formatDuration(long timeInMillis) {
        long countingSeconds = (long) Math.ceil(timeInMillis / 1000);
        StringBuilder builder = new StringBuilder();
        int hours = (int) countingSeconds / 3600;
        if (hours > 0) {
            builder.append(StringUtils.formatString("%02d:", hours));
        }
        countingSeconds = countingSeconds % 3600;
        int minutes = (int) countingSeconds / 60;
        if (minutes < 0) {
            minutes = 0;
        }
        builder.append(StringUtils.formatString("%02d:", minutes));
        long seconds = countingSeconds % 60;
        if (seconds < 0) {
            seconds = 0;
        }
        builder.append(StringUtils.formatString("%02d", seconds));

        return builder.toString();
    }

    /**
     * Redraws the timing line for the current serverTime. Before the start it shows the slot's
     * date and hours in white, plus a countdown for signed-up users. While running it shows the
     * remaining time in red. After the end it applies the ended state.
     */
    public void removeNetworkTip() {
        //比赛尚未开始
        if (serverTime < startTime) {
            // Calendar uses the device's default time zone, so the slot is shown in local time.
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date(startTime));
            int startY = instance.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added for display.
            int startM = instance.get(Calendar.MONTH) + 1;
            int startD = instance.get(Calendar.DAY_OF_MONTH);
            int startH = instance.get(Calendar.HOUR_OF_DAY);
            int startMM = instance.get(Calendar.MINUTE);
            instance.setTime(new Date(endTime));
            int endH = instance.get(Calendar.HOUR_OF_DAY);
            int endMM = instance.get(Calendar.MINUTE);
            durationTextView.setTextColor(Color.WHITE);
            durationTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_competition_note, 0, 0, 0);
            // Pattern: two-digit day/month, four-digit year, then start hour:minute and end
            // hour:minute. The end date itself is not shown.
            durationTextView.setText(StringUtils.formatString("%02d/%02d/%04d %02d:%02d-%02d:%02d", startD, startM, startY, startH, startMM, endH, endMM));
            durationTextView.setVisibility(View.VISIBLE);

            if (signedUp) {
                long countingDown = startTime - serverTime;
                beforeStartTextView.setText(formatDuration(countingDown));
                beforeStartTextView.setVisibility(View.VISIBLE);
            } else {
                beforeStartTextView.setVisibility(View.GONE);
            }
        } else if (serverTime < endTime) {
            // The remaining time picks the format. Under 10 minutes it shows mm:ss (125,000 ms
            // gives "02:05"). Over one hour it shows whole hours, adding ".5h" when more than 30
            // minutes are left over (100 min gives "1.5h", 90 min gives "01h"). Otherwise it shows
            // minutes (1,500,000 ms gives "25min"; exactly 3,600,000 ms gives "60min").
            long countingDown = endTime - serverTime;
            durationTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.red_clocker, 0, 0, 0);
            durationTextView.setTextColor(0xFFFF6142);
            //剩余少于10分钟时显示分秒
            if (countingDown < 600000L) {
                long countingSeconds = (long) Math.ceil(countingDown / 1000);
                int minutes = (int) countingSeconds / 60;
                if (minutes < 0) {
                    minutes = 0;
                }
                long seconds = countingSeconds % 60;
                if (seconds < 0) {
                    seconds = 0;
                }

                durationTextView.setText(StringUtils.formatString("%02d:%02d", minutes, seconds));
            } else if (countingDown > 3600000L) {
                long minutes = (countingDown / 1000) / 60;
                long hours = minutes / 60;
                long leftMinutes = minutes - (hours * 60);
                if (leftMinutes > 30) {
                    durationTextView.setText(StringUtils.formatString("%d.5h", hours));
                } else {
                    durationTextView.setText(StringUtils.formatString("%02dh", hours));
                }
            } else {
                durationTextView.setText(StringUtils.formatString("%02dmin", (countingDown / 1000) / 60));
            }
            durationTextView.setVisibility(View.VISIBLE);
        } else {
            showEndedState();
        }
    }

    /**
     * Keeps the existing flow when it targets the same game and is neither cancelled nor finished.
     * Otherwise it cancels that flow and creates a new one that is configured but not
     * auto-started; guest is passed on to startMatchFlow.
     */
    public void loadMatchGame(Game game, String teamMatchId, long competitionID, boolean guest) {
        if (this.matchFlow != null) {
            if (this.matchFlow.getGame().gameId == game.gameId && !this.matchFlow.isCancelled() && !this.matchFlow.isFinished()) {
                return;
            }

            // The previous flow is marked cancelled before the field is overwritten.
            this.matchFlow.markCancelled();
        }

        this.matchFlow = new MatchGameFlow(this, game);
        if (!TextUtils.isEmpty(teamMatchId)) {
            this.matchFlow.setTeamMatchId(teamMatchId);
        }

        this.matchFlow.setCompetitionId(competitionID);
        this.matchFlow.setAutoStart(false);
        this.matchFlow.startMatchFlow(guest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every other result, including a non-OK result with request code 100, is forwarded to
        // ShareManager.
        if (resultCode == RESULT_OK && requestCode == shareRequestCode) {
            ToastUtil.showToast(R.string.message_share_success);
        } else {
            ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops BalanceManager from calling into this destroyed activity. The timer
        // is disposed here as well, even though it is also bound to DESTROY.
        BalanceManager.getInstance().removeListener(this);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Holds one ranked player's cell. bind fills the avatar, optional face frame, score, ordinal
     * rank label and the first award of the row.
     */
    private class RankHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        ImageView faceFrameView;
        TextView rankTextView;
        TextView headTextView;
        ImageView headImageView;
        TextView goldTextView;


        public RankHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatarImageView);
            faceFrameView = itemView.findViewById(R.id.iv_beautify);
            rankTextView = itemView.findViewById(R.id.rankTextView);
            headTextView = itemView.findViewById(R.id.headTextView);
            headImageView = itemView.findViewById(R.id.headImageView);
            goldTextView = itemView.findViewById(R.id.goldTextView);
        }

        public void bind(RankData itemData) {
            GlideImageLoader.loadUrlSquare(avatarView, itemData.avatarUrl, R.drawable.user_profile_default);
            if (TextUtils.isEmpty(itemData.faceFrame)) {
                faceFrameView.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadUrl(faceFrameView, itemData.faceFrame);
                faceFrameView.setVisibility(View.VISIBLE);
            }

            goldTextView.setText(String.valueOf(itemData.score));

            long rank = itemData.rank;

            String rankText;

            // Ranks 1 to 3 get their own background, white text and the suffixes "st", "nd" and
            // "rd". Every other rank uses "th" and a darker text colour, for example 4 gives
            // "4th".
            if (rank == 1) {
                rankText = rank + "st";
                rankTextView.setBackgroundResource(R.drawable.competition_sign_up_rank_shape1);
                rankTextView.setTextColor(getResources().getColor(R.color.white));
            } else if (rank == 2) {
                rankText = rank + "nd";
                rankTextView.setBackgroundResource(R.drawable.competition_sign_up_rank_shape2);
                rankTextView.setTextColor(getResources().getColor(R.color.white));
            } else if (rank == 3) {
                rankText = rank + "rd";
                rankTextView.setBackgroundResource(R.drawable.competition_sign_up_rank_shape3);
                rankTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                rankText = rank + "th";
                rankTextView.setBackgroundResource(R.drawable.competition_sign_up_rank_shape4);
                rankTextView.setTextColor(getResources().getColor(R.color.textColorB));
            }
            rankTextView.setText(rankText);

            // Only the row's first award is shown: a goodType 3 award as text with a coin icon,
            // anything else as its image. A row without awards hides both views.
            if (!CollectionUtils.isEmpty(itemData.ticketAwardList)) {
                TicketAward award = itemData.ticketAwardList.get(0);
                if (award.goodType == 3) {
                    headImageView.setVisibility(View.GONE);
                    headTextView.setVisibility(View.VISIBLE);

                    // goodType is 3 in this branch, so the text ends in "_3". The span covers
                    // exactly those last two characters with the small coin icon; amount 200
                    // yields the formatted 200 followed by " _3".
                    String goldText = StringUtils.formatString("%s _%d", BalanceManager.formatBalance(award.amount), award.goodType);
                    SpannableStringBuilder builder = new SpannableStringBuilder(goldText);
                    builder.setSpan(new CenterImageSpan(
                            CompetitionSignUpActivity.this, R.drawable.icon_gold_coin_small, 1),
                            goldText.length() - 2, goldText.length(), Spanned.SPAN_INTERMEDIATE);

                    headTextView.setText(builder);
                } else {
                    headImageView.setVisibility(View.VISIBLE);
                    headTextView.setVisibility(View.GONE);
                    GlideImageLoader.loadImage(headImageView, award.goodImgUrl);
                }
            } else {
                headImageView.setVisibility(View.GONE);
                headTextView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Plain holder for the trailing cell; it has no data to bind.
     */
    private class MoreHolder extends RecyclerView.ViewHolder {
        public MoreHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows the rank rows followed by one extra trailing cell. View type 2 is that trailing cell,
     * 1 is the current user's row and 0 any other row.
     */
    private class RankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<RankData> rankItems = new ArrayList<>();

        public void setRankItems(ArrayList<RankData> rankItems) {
            this.rankItems.clear();
            this.rankItems.addAll(rankItems);
            // The appended empty RankData fills the trailing cell's position: 5 ranks give 6
            // items, with position 5 as type 2.
            this.rankItems.add(new RankData());
        }

        @Override
        public int getItemViewType(int position) {
            if (position == rankItems.size() - 1) {
                return 2;
            }

            // Computing the view type also records myRank and toggles rewardTextView, so both
            // update only when the RecyclerView asks for the user's row type. The reward line is
            // hidden once the user's score reaches awardBaseScore, for example score 250 with
            // threshold 200.
            RankData data = rankItems.get(position);
            if (data.uid == UserManager.getUserId()) {
                myRank = data.rank;
                if (data.score >= awardBaseScore) {
                    rewardTextView.setVisibility(View.INVISIBLE);
                } else {
                    rewardTextView.setVisibility(View.VISIBLE);
                }
                return 1;
            }

            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 2) {
                return new MoreHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_competition_match_rank_more, parent, false));
            }

            return new RankHolder(LayoutInflater.from(parent.getContext())
                    .inflate(viewType == 1 ? R.layout.item_competition_match_rank_mime : R.layout.item_competition_match_rank, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every cell, including the trailing one, opens the full rank screen.
            holder.itemView.setOnClickListener(this::onRankItemClick);
            if (holder instanceof RankHolder) {
                ((RankHolder) holder).bind(rankItems.get(position));
            }
        }

        /**
         * Same navigation as onRankClick, plus a tracking event carrying the last recorded myRank.
         */
        private void onRankItemClick(View v) {
            TrackerManager.getInstance().onEvent(EventEnum.BATTLE_PREPARATION_BATTLE_RANK_CLICK,
                    "gameId", String.valueOf(game.gameId),
                    "rank", String.valueOf(myRank));
            GoldRankActivity.start(v.getContext(), competitionId, game.gameId,
                    detailRsp.competitionInfo.gameName,
                    bgImageUrl, game.indexFlowImage, goldAward == null ? null : goldAward.goodImgUrl,
                    goldAward == null ? 0 : goldAward.amount);
        }

        @Override
        public int getItemCount() {
            return rankItems.size();
        }
    }

    /**
     * Passed to GsonUtil.toJson to build the "reward" value of tracking events; its two fields
     * carry the coin total and the score.
     */
    public static class AwardJson {
        private long gold;
        private long score;

        public AwardJson(long gold, long score) {
            this.gold = gold;
            this.score = score;
        }
    }

    /**
     * Full-screen notice shown for an already ended competition. "More" dismisses it, opens the
     * competition list and closes this screen; close only dismisses it.
     */
    private void showEndDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogFullscreen);
        dialog.setContentView(R.layout.dialog_competition_end);
        TextView moreTextView = dialog.findViewById(R.id.moreTextView);
        ImageView closeImageView = dialog.findViewById(R.id.closeImageView);
        moreTextView.setOnClickListener(view -> onEndMoreClick(dialog, view));
        closeImageView.setOnClickListener((view) -> dismissDialog(dialog, view));
        dialog.show();
    }

    private void onEndMoreClick(Dialog dialog, View view) {
        dialog.dismiss();
        CompetitionActivity.start(this, "6");
        finish();
    }

    private void emptyHook() {
    }

    /**
     * Used as the close button's listener; the clicked view is not needed.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
