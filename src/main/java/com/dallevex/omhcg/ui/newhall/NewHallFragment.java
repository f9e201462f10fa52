/*
 * Drives the game hall screen. A vertical list mixes recommendation groups, game modules, a
 * room-filter entry and paged live rooms, and a horizontal game strip slides in once the list is
 * scrolled far enough. initViews wires the adapters, scroll handling and the holiday activity
 * entry, then loadHallData asks the presenter for modules, recommendation groups, rooms and
 * popups. The answers come back through showGameModules, showRecomList and showLiveRooms, and each
 * of them rebuilds or extends the shared displayItems list that hallAdapter shows. EventBus
 * events, balance changes, ad-attribution callbacks and item clicks feed back into the same state,
 * and listeners registered in initViews are removed in onDestroyView.
 */
package com.dallevex.omhcg.ui.newhall;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.dallevex.niko.common.ui.MainPageBannerViewK;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.permission.MCPermissionCallBack;
import com.dallevex.omhcg.base.permission.PermissionDialog;
import com.dallevex.omhcg.base.permission.PermissionHandler;
import com.dallevex.omhcg.hcg.ActivityEntryRsp;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.GameModuleItem;
import com.dallevex.omhcg.hcg.GetLobbyCheckinAndDayAwardInfoRsp;
import com.dallevex.omhcg.hcg.LiveRoomMini;
import com.dallevex.omhcg.hcg.ReportCommonDataReq;
import com.dallevex.omhcg.manager.AppFlyerManager;
import com.dallevex.omhcg.manager.GiftBagManager;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.model.entity.GamePlayCountEntity;
import com.dallevex.omhcg.model.entity.HallFilterRoomEntity;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.ApiServer;
import com.dallevex.omhcg.payment.listener.BalanceUpdateListener;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.presenter.HallDataHelper;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.HolidayActivityController;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.room.CreateRoomActivity;
import com.dallevex.omhcg.ui.search.SearchActivity;
import com.dallevex.omhcg.ui.web.HolidayActivityWebDialog;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.BannerScrollHelper;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.TrackerHelper;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.animator.AnimatorUtils;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;
import com.dallevex.omhcg.view.recyclerview.OnRefreshListener;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.utils.StatusBarUtil;

import io.reactivex.functions.Consumer;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class NewHallFragment extends BaseFragment implements INewHallView, OnLoadMoreListener, OnRefreshListener {
    public static final String TAG = "NewHallFragment";
    public static final String ANIMAL_START_ACTION = "SATRT_ANIMAL";
    private BaseActivity baseActivity;
    /**
     * Becomes true after the first recommendation groups arrive. Until then showLiveRooms only
     * stores rooms in liveRooms and leaves displayItems alone, and refreshHallList adds them
     * later.
     */
    private boolean hasCategories;
    /**
     * Set when showActivityWindow runs before the hall has any items. The activity entry
     * subscriber then opens the dialog itself and tracks pendingFloatFrom as the source.
     */
    private boolean hasPendingFloatWindow;
    private String pendingFloatFrom;
    /**
     * These three URLs are filled from the activity entry response and passed to holidayDialog on
     * every path that opens it. They stay null until that response arrives.
     */
    private String activityWebUrl;
    private String activityBorderUrl;
    private String activityCloseUrl;
    @Bind(R.id.holiday_activity_container)
    View activityContainer;
    @Bind(R.id.activity_background)
    ImageView activityBackground;
    @Bind(R.id.activity_svga)
    SVGAImageView activitySvga;
    @Bind(com.dallevex.pokogame.R.id.recyclerView)
    IRecyclerView recyclerView;
    /**
     * Shared with hallAdapter. The scroll listener tells it when dragging starts and when the list
     * goes idle, and onDestroyView ends it.
     */
    private final BannerScrollHelper bannerScrollHelper = new BannerScrollHelper();
    /**
     * Guards onLoadMore so that a second load-more callback does not advance pageIndex before
     * showLiveRooms clears the flag.
     */
    private boolean isLoadingMore;
    private NewHallAdapter hallAdapter;
    private NewHallGameAdapter gameAdapter;
    /**
     * The exact list handed to hallAdapter: recommendation groups and modules first, then
     * filterEntity and rooms once any rooms exist.
     */
    private List<Object> displayItems = new ArrayList<>();
    /**
     * Copy of displayItems taken in refreshHallList before the filter entry and rooms are
     * appended. A page-1 room load rebuilds displayItems from it without refetching modules.
     */
    private List<Object> baseItems = new ArrayList<>();
    private List<GameModule> gameModules = new ArrayList<>();
    /**
     * Flattened games of every kept module, in module order. It feeds both the horizontal game
     * strip and randomizeGameCounts.
     */
    private List<GameModuleItem> gameModuleItems = new ArrayList<>();
    /**
     * Recommendation groups keyed by the module slot they are inserted before. A key equal to the
     * module count places the group after the last module.
     */
    private SparseArray<List<CommonRecom>> recomsByPosition = new SparseArray<>();
    /**
     * Shown player count per gameId, rewritten by randomizeGameCounts and passed to hallAdapter.
     */
    private SparseIntArray gameCounts = new SparseIntArray();
    @Bind(R.id.avatar)
    NikoAvatarView nikoAvatarView;
    @Bind(R.id.tv_coin)
    TextView tvCoin;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.game_recyclerview)
    RecyclerView gameRecyclerView;
    @Bind(R.id.layout_game)
    View layoutGame;
    @Bind(com.dallevex.pokogame.R.id.loadingTip)
    LoadingTip loadingTip;
    private NewHallPresenter presenter;
    /**
     * -1 means no invited game. adListener sets it, and onStart reads it to report the invitation.
     */
    private int invitedGameId = -1;
    /**
     * Running sum of dy in pixels, kept here rather than read from the view. It is reset to 0 by
     * resetToTop, and by onRefresh only when the game strip was visible.
     */
    private int scrollY = 0;
    /**
     * 1-based page of the room list. Refresh, filter changes and the refresh item set it back to
     * 1, and onLoadMore advances it.
     */
    private int pageIndex = 1;
    /**
     * Zero for both is the state the refresh item restores. The filter event replaces both with
     * the chosen entity's values.
     */
    private int filterModeType = 0;
    private int filterSubModeType = 0;
    private HallFilterRoomEntity filterEntity;
    private List<LiveRoomMini> liveRooms = new ArrayList<>();
    private int scrollThreshold = ScreenUtil.dpToPx(300.0F);//滚动超过此距离后显示游戏栏
    /**
     * Filled by gameLaunchListener as games launch. onStart skips the invitation report once the
     * invited game is in here.
     */
    private Set<Integer> launchedGameIds = new HashSet<>();
    private GameLauncher.Listener gameLaunchListener = new GameLauncher.Listener() {
        @Override
        public void onGameLaunched(Game game, Object sourceTag) {
            launchedGameIds.add(game.gameId);
        }
    };
    /**
     * One dialog instance is reused by the container click, showActivityWindow and the
     * pending-window path.
     */
    private HolidayActivityWebDialog holidayDialog = new HolidayActivityWebDialog();
    /**
     * Registered in initViews only for new users, but removed in onDestroyView in every case.
     */
    AppFlyerManager.AppsFlyerAdListener adListener = new AppFlyerManager.AppsFlyerAdListener() {
        @Override
        public void onGameIdReceived(int gameId) {
            LogUtils.tag("showHallGuide").i("onGetAdGame %s " + gameId);
            invitedGameId = gameId;
        }

        @Override
        public void onRoomReceived(long roomid, long uid) {
            // A room id of zero switches to the group tab, but only when the host is MainActivity.
            // A room opens only when both ids are positive, and any other combination does
            // nothing.
            if (roomid == 0) {//回群聊
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).selectGroupTab();
                }
            } else if (roomid > 0 && uid > 0) {
                OpenLivingRoomUtil.openLivingRoom(getContext(), roomid, uid, null, null, 18);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_hall;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseActivity, or this cast fails while the fragment is being
        // created.
        presenter = new NewHallPresenter((BaseActivity) getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is attached before the base class builds the view and detached again in
        // onDestroyView.
        if (presenter != null) {
            presenter.attachView(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        LogUtils.tag("NewHallFragment").d("NewHallFragment initView");
        baseActivity = (BaseActivity) getActivity();
        ((ConstraintLayout.LayoutParams) nikoAvatarView.getLayoutParams()).topMargin = StatusBarUtil.getStatusBarHeight(getActivity());
        // Each listener registered here has a matching removal in onDestroyView.
        GameLauncher.getInstance().addListener(gameLaunchListener);
        if (PrefUtil.getInstance().isNewUser()) {
            AppFlyerManager.getInstance().addAdListener(adListener);
        }
        PayManager.getInstance().addOnBalanceUpdateListener(balanceListener);
        hallAdapter = new NewHallAdapter().setOnItemClickListener(itemClickListener);
        hallAdapter.setBannerScrollHelper(getBannerScrollHelper());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(hallAdapter);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);

        final int sidePadding = ScreenUtil.dpToPx(16.0F);
        final int itemSpacing = ScreenUtil.dpToPx(8.0F);
        final int headerSpacing = ScreenUtil.dpToPx(22.0F);
        final LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        gameRecyclerView.setLayoutManager(layoutManager1);
        // gameAdapter shares itemClickListener with hallAdapter, so taps in the strip and taps in
        // the list go through one handler.
        gameAdapter = new NewHallGameAdapter(NewHallGameAdapter.TYPE_ONLY_GAME).setOnItemClickListener(itemClickListener);
        gameRecyclerView.setAdapter(gameAdapter);
        // Every strip item, the first one included, gets an 8dp gap on its left.
        gameRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = itemSpacing;
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds an 8dp gap above each row, but only once the adapter holds items.
                if (hallAdapter.getItemCount() > 0) {
                    outRect.top = itemSpacing;
                }
            }
        });
        // Shows the balances PayManager already holds. Later changes arrive through
        // balanceListener.
        tvBalance.setText(NumberConvertUtil.formatThousands(PayManager.getInstance().getDiamond()));
        tvCoin.setText(NumberConvertUtil.formatThousands(PayManager.getInstance().getGoldCoin()));

        // Opens the dialog with whatever URLs the activity entry response stored and tracks the
        // source as "1".
        activityContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holidayDialog.show(activityWebUrl, (BaseActivity) getActivity(), activityBorderUrl, activityCloseUrl);
                TrackerManager.getInstance().onEvent(EventEnum.FloatingWindow_click, "from", "1");
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The banners pause their own paging while the hall list is dragged and go on
                // once it stops.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    bannerScrollHelper.notifyStart();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    bannerScrollHelper.notifyStop();
                }
                // The strip must be hidden and the list must rest within 40px of the top. Only
                // then does going idle replay the game animations and reroll the shown player
                // counts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutGame.getVisibility() == View.GONE && Math.abs(scrollY) < 40) {
                    hallAdapter.startGameAnimations();
                    randomizeGameCounts();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds each delta to scrollY. The strip then shows or hides by comparing that sum
                // with scrollThreshold.
                scrollY += dy;
                LogUtils.tag("NewHallFragment").d("onScrolled scollY %s", scrollY);
                // Crossing above scrollThreshold fades the strip in over 500ms, and dropping below
                // it hides the strip at once. A sum exactly equal to the threshold changes
                // nothing.
                if (scrollY > scrollThreshold && layoutGame.getVisibility() == View.GONE) {
                    AnimatorUtils.showWithAnimation(layoutGame, 500L);
                    setRefreshVisible(true);
                } else if (scrollY < scrollThreshold && layoutGame.getVisibility() == View.VISIBLE) {
                    layoutGame.setVisibility(View.GONE);
                    setRefreshVisible(false);
                }
                // Runs on every scroll callback, so banners that are fully visible are reported
                // again each time the list moves.
                exposeBanners(recyclerView, true);
            }
        });

        // The subscription is kept through addDisposable. Failures go to the second consumer,
        // which only logs them.
        addDisposable(HolidayActivityController.getInstance().getActivityEntry()
                .subscribe(new Consumer<ActivityEntryRsp>() {
                    @Override
                    public void accept(ActivityEntryRsp rsp) throws Exception {
                        // The response can arrive after the fragment is detached. The getActivity
                        // and isAdded checks keep Glide and the views from being used then.
                        if (rsp.entryInfo != null && getActivity() != null && isAdded()) {
                            activityWebUrl = rsp.entryInfo.webUrl;
                            activityBorderUrl = rsp.entryInfo.borderImageUrl;
                            activityCloseUrl = rsp.entryInfo.closeImageUrl;

                            List<String> list = new ArrayList<>();
                            // Only non-empty border and close URLs are preloaded, so the dialog
                            // can show them without waiting.
                            if (!TextUtils.isEmpty(activityBorderUrl)) {
                                list.add(activityBorderUrl);
                            }
                            if (!TextUtils.isEmpty(activityCloseUrl)) {
                                list.add(activityCloseUrl);
                            }
                            if (!list.isEmpty()) {
                                GlideImageLoader.preloadImages(list);
                            }

                            activityContainer.setVisibility(View.VISIBLE);
                            // Uses the cover image when the response gives one, and the bundled
                            // default background otherwise.
                            if (!TextUtils.isEmpty(rsp.entryInfo.coverImagaeUrl)) {
                                Glide.with(getActivity())
                                        .load(rsp.entryInfo.coverImagaeUrl)
                                        .into(activityBackground);
                            } else {
                                Glide.with(getActivity())
                                        .load(R.drawable.bg_holiday_default)
                                        .into(activityBackground);
                            }
                            if (!TextUtils.isEmpty(rsp.entryInfo.activeImageUrl)) {
                                // new URL throws on a malformed address. RxJava hands an exception
                                // thrown in the success consumer to the error consumer, which logs
                                // it.
                                URL url = new URL(rsp.entryInfo.activeImageUrl);
                                SVGAParser parser = new SVGAParser(getActivity());
                                parser.parse(url, new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                        // SVGA parsing finishes later, so the result is applied
                                        // only while the fragment is still added.
                                        if (isAdded()) {
                                            activitySvga.setVideoItem(videoItem);
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        LogUtils.tag("NewHallFragment").e("parse svga failed, url = %s", rsp.entryInfo.activeImageUrl);
                                    }
                                });
                            }

                            // Honors a showActivityWindow call made before the hall had items. The
                            // dialog opens here, once the URLs are known.
                            if (hasPendingFloatWindow) {
                                holidayDialog.show(activityWebUrl, (BaseActivity) getActivity(), activityBorderUrl, activityCloseUrl);
                                TrackerManager.getInstance().onEvent(EventEnum.FloatingWindow_click, "from", pendingFloatFrom);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag("NewHallFragment").e("activityEntry failed, %s", throwable.getMessage());
                    }
                }));
        refreshAvatar();
        loadHallData();
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_HOMEPAGE);
    }

    //报告banner曝光
    private void exposeBanners(RecyclerView recyclerView, boolean onScroll) {
        // Defaults to an empty range, so a layout manager that is not a LinearLayoutManager
        // reports nothing.
        int[] range = new int[]{0, 0};
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!recyclerView.isShown()) {
            return;
        }
        // A list that is shown but has no on-screen area reports nothing.
        if (!recyclerView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            range[0] = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            // The end is exclusive. For example, first fully visible 2 and last 4 give range {2,
            // 5}, and positions 2, 3 and 4 are checked.
            range[1] = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() + 1;
        }
        int stop = range[1];
        for (int index = range[0]; index < stop; index++) {
            View itemView = layoutManager.findViewByPosition(index);
            // Only rows that are banner views are reported; other row types are skipped.
            if (itemView instanceof MainPageBannerViewK) {
                LogUtils.d((Object) "MainPageBannerViewK......");
                ((MainPageBannerViewK) itemView).reportBanner(EventEnum.AD_BANNER_SHOW);
            }
        }
    }

    private void loadHallData() {
        // Shows the loading state. refreshHallList switches it to finished once modules or
        // recommendation groups arrive.
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        presenter.reportNotificationPermission();
        // A fresh filter entry with the default label replaces any earlier one before the rooms
        // load.
        filterEntity = new HallFilterRoomEntity();
        filterEntity.name = BaseApp.getInstance().getString(R.string.label_filter_room);
        // The four loads run side by side, and their results arrive in any order through the show
        // callbacks.
        presenter.loadGameModules(false);
        presenter.loadRecomsByGroup();
        presenter.loadRoomList(pageIndex, filterModeType, filterSubModeType);
        presenter.loadPopupRecoms();
    }

    public void refreshAvatar() {
        nikoAvatarView.setAvatarUrl(UserManager.getAvatarUrl());
        if (!StringUtil.isEmpty(UserManager.getFaceFrame())) {
            nikoAvatarView.setWidgetUrl(UserManager.getFaceFrame());
        } else {
            // With no face frame, resource id 0 is set in place of a widget URL.
            nikoAvatarView.setWidgetResId(0);
        }
    }

    @Override
    protected void onConnectNetwork() {
        super.onConnectNetwork();
        //有内容则认为数据已加载，不重新加载
        if (displayItems.size() == 0) {
            presenter.loadRecomsByGroup();
            presenter.loadGameModules(false);
        }
    }

    @OnClick(R.id.iv_add)
    public void clickAdd() {
        CreateRoomActivity.start(getActivity(), CreateRoomActivity.FROM_DEFAULT);
    }

    @OnClick(R.id.tv_coin)
    public void clickCoin() {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_COIN_INDEX);
        PayWebActivity.launch(getActivity(), 15, 1, 2);
    }

    @OnClick(R.id.tv_balance)
    public void clickBanlance() {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_DIAMOND_INDEX);
        PayWebActivity.launch(getActivity(), 14, 1, 1);
    }

    @OnClick(R.id.iv_search)
    public void clickSearch() {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_HALL_USER_CLICK_SEARCH);
        SearchActivity.start(getActivity(), true);
    }

    /**
     * Tells the banners of the list when the hall list is dragged or stops, and releases them with
     * the view.
     */
    public BannerScrollHelper getBannerScrollHelper() {
        return bannerScrollHelper;
    }

    @Override
    public void onDestroyView() {
        // The banner helper is ended before the base class tears down the view.
        bannerScrollHelper.notifyEnd();
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        // Unregisters the singletons' listeners, so they stop writing to this fragment's views
        // once the views are gone.
        AppFlyerManager.getInstance().removeAdListener(adListener);
        GameLauncher.getInstance().removeListener(gameLaunchListener);
        PayManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The report repeats on each start while invitedGameId is set and the invited game has not
        // been launched through GameLauncher.
        if (invitedGameId != -1) {
            if (launchedGameIds.contains(invitedGameId)) {
                return;
            }
            LogUtils.tag("NewHallFragment").i("schedule game invitation, gameId=%s", invitedGameId);
            ReportCommonDataReq req = null;
            try {
                req = new ReportCommonDataReq();
                req.tId = UserManager.getUserIdModel();
                req.dataType = 2;
                // extData carries only the game id. For example, id 42 gives {"gameId":42}.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("gameId", invitedGameId);
                req.extData = jsonObject.toString();
                addDisposable(RetrofitManager.getInstance()
                        .create(ApiServer.class)
                        .reportCommonData(req)
                        .compose(RxThreadComposeUtil.create())
                        .subscribe(new Consumer<TafResponse>() {
                            @Override
                            public void accept(TafResponse rsp) throws Exception {
                                // Code 0 is tracked with the game id. Any other code is only
                                // logged.
                                if (rsp.getCode() == 0) {
                                    TrackerManager.getInstance().onEvent(EventEnum.adgame_invitebyai_quest, "gameId", String.valueOf(invitedGameId));
                                } else {
                                    LogUtils.tag("NewHallFragment").e("reportCommonData return %s", rsp.getCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.tag("NewHallFragment").e(throwable);
                            }
                        }));
            } catch (Exception e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent commonEvent) {
        // Each case reads commonEvent.data in its own way. Types this fragment does not handle
        // fall through to default.
        switch (commonEvent.type) {
            case 30:
                LogUtils.tag(HallInfoManager.TAG).d("onEventMainThread EventBusUtil.REFLASH_HALL_LIST");
                break;
            case 56:
                onRefresh();
                break;
            case 17:
                // The map must hold numeric gameId and competitionId strings. Integer.valueOf
                // throws on a null or non-numeric value.
                if (commonEvent.data instanceof Map) {
                    Map<String, String> obj = (Map<String, String>) commonEvent.data;
                    String ticket = obj.get("teamId");
                    int gameId = Integer.valueOf(obj.get("gameId"));
                    int competitionId = Integer.valueOf(obj.get("competitionId"));
                    // A nonzero competitionId selects the overload that also takes the
                    // competition. Otherwise only the game id and ticket are passed.
                    if (competitionId != 0) {
                        presenter.startMatchByGameId(gameId, ticket, competitionId, true);
                    } else {
                        presenter.startMatchByGameId(gameId, ticket, true);
                    }
                }
                break;
            case 3:
                refreshAvatar();
                break;
            case 68:
                HallFilterRoomEntity entity = (HallFilterRoomEntity) commonEvent.data;
                // Only a change of subModeType reloads. An entity that differs only in modeType is
                // ignored, and a reload starts again at page 1.
                if (entity.subModeType != filterSubModeType) {
                    filterEntity = entity;
                    filterModeType = entity.modeType;
                    filterSubModeType = entity.subModeType;
                    pageIndex = 1;
                    presenter.loadRoomList(pageIndex, filterModeType, filterSubModeType);
                }
                break;
            case 55:
                // Comparison of the online data runs only while HallDataHelper.loading is set.
                if (HallDataHelper.loading) {
                    LogUtils.tag(HallInfoManager.TAG).d("onEventMainThread EventBusUtil.HALL_ONLINE_REFRESH_COMPLETED");
                    HallInfoManager.getInstance().compareOnlineData();
                }
                break;
            case 54:
                LogUtils.tag(HallInfoManager.TAG).d("onEventMainThread HALL_ONLINE_COMPARED_COMPLETED");
                // 显示在线游戏列表
                gameModules.clear();
                filterModules(HallInfoManager.getInstance().getOnlineGameList());
                refreshHallList();
                break;
            default:
                break;
        }
    }

    @Override
    public void showGameModules(List<GameModule> modules) {
        filterModules(modules);
        presenter.cacheGameInfos();
        refreshHallList();
        if (HallDataHelper.loading) {
            HallInfoManager.getInstance().compareOnlineData();
        }
    }

    private void filterModules(List<GameModule> modules) {
        // An empty list leaves the previous modules and games untouched, so a blank response does
        // not wipe the hall.
        if (modules.size() > 0) {
            gameModules.clear();
            gameModuleItems.clear();
            for (GameModule item : modules) {
                //跳过 moduleType 为 5 的模块
                if (item.moduleType != 5) {
                    gameModules.add(item);
                    gameModuleItems.addAll(item.games);
                }
            }
        }
    }

    @Override
    public void showRecomList(SparseArray<List<CommonRecom>> group) {
        if (recomsByPosition != null) {
            recomsByPosition.clear();
        }
        this.recomsByPosition = group;
        refreshHallList();
        hasCategories = true;
    }

    @Override
    public void showLiveRooms(List<LiveRoomMini> rooms) {
        // An empty or null page marks the last page and turns load-more off. On a page-1 refresh
        // it also clears the previous rooms from liveRooms.
        if (rooms != null && rooms.size() > 0) {
            if (pageIndex == 1) {
                liveRooms.clear();
                liveRooms.addAll(rooms);
                recyclerView.setLoadMoreEnabled(true);
            } else {
                liveRooms.addAll(rooms);
            }
        } else {
            //返回没数据，即表示到了最后一页
            if (pageIndex == 1) {
                liveRooms.clear();
            }
            recyclerView.setLoadMoreEnabled(false);
        }
        // On page 1, displayItems becomes baseItems + filterEntity + rooms; later pages only
        // append. For example, 5 base items and 10 rooms give 16 entries, and a page-2 reply of 10
        // rooms makes 26.
        if (hasCategories) {
            if (pageIndex == 1) {
                displayItems.clear();
                displayItems.addAll(baseItems);
                displayItems.add(filterEntity);
            }
            // A null page is treated as an empty one, so addAll below never sees null.
            if (rooms == null) {
                rooms = new ArrayList<>();
            }
            displayItems.addAll(rooms);
            hallAdapter.setItems(displayItems);
        }
        if (pageIndex == 1) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_CHATROOM, "res", liveRooms.size() > 0 ? "1" : "0");
        }
        // Every reply stops the refresh spinner, sets the footer to its end state and releases the
        // load-more guard.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        recyclerView.setRefreshing(false);
        isLoadingMore = false;
    }

    private void refreshHallList() {
        if (hallAdapter != null) {
            int moduleCount = gameModules.size();
            // Interleaving happens only when both modules and groups exist. For example, modules
            // [A, B] with groups at keys 0 and 2 give [group0, A, B, group2].
            if (moduleCount > 0 && recomsByPosition != null && recomsByPosition.size() > 0) {
                displayItems.clear();
                // The bound is inclusive so that a group keyed at the module count still gets
                // placed. The size check skips the module slot past the end.
                for (int index = 0; index <= moduleCount; index++) {
                    if (recomsByPosition.indexOfKey(index) > -1) {
                        displayItems.add(recomsByPosition.get(index));
                    }
                    if (gameModules.size() > index)
                        displayItems.add(gameModules.get(index));
                }
            } else {
                displayItems.clear();
                displayItems.addAll(gameModules);
            }
            // baseItems is taken before rooms are appended, so it never holds the filter entry or
            // rooms.
            baseItems.clear();
            baseItems.addAll(displayItems);
            // The filter entry shows only when rooms exist. Without rooms, the list ends after the
            // modules.
            if (liveRooms.size() > 0) {
                displayItems.add(filterEntity);
                displayItems.addAll(liveRooms);
            }
            randomizeGameCounts();
            hallAdapter.setItems(displayItems);
            hallAdapter.setPlayerCounts(gameCounts);
            gameAdapter.setGames(gameModuleItems);
            TrackerManager.getInstance().onEvent(EventEnum.GAMELIST_COMPLETED_LOADED);
            // Runs on every rebuild. The pref flag keeps the permission dialog to a single
            // showing.
            checkLocationPermission();
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
        }
    }

    /**
     * With location already granted, it updates the location and asks for the check-in gift.
     * Otherwise it offers the dialog once, and only to users who are not new.
     */
    private void checkLocationPermission() {
        if (PermissionHandler.hasPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            presenter.updateLocation(false);
            requestCheckinGift();
        } else if (!PrefUtil.getInstance().isNewUser() && !PrefUtil.getInstance().getBooleanWithDefault("isShowLocationPermissionDialog", false)) {
            PrefUtil.getInstance().putBoolean("isShowLocationPermissionDialog", true);
            PermissionDialog dialog = new PermissionDialog(getActivity());
            dialog.show(4, new PermissionDialog.DialogClickListener() {
                @Override
                public void onConfirm() {
                    requestLocationPermission();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // A back press on the permission dialog is tracked like a denial. Returning
                    // false leaves the key to the dialog's normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, "res", "2");
                    }
                    return false;
                }
            });
        }
    }

    private void requestCheckinGift() {
        if (PrefUtil.getInstance().isNewUser()) {//新用户不显示礼包
            return;
        }
        // The request is bound to the activity's DESTROY event. Gift animation is enabled only
        // when todayCanCheckin is 1.
        GiftBagManager.getInstance().getLobbyCheckinInfo().compose(baseActivity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CustomObserver<GetLobbyCheckinAndDayAwardInfoRsp>() {
            @Override
            public void handleResult(GetLobbyCheckinAndDayAwardInfoRsp rsp) {
                if (rsp.userCheckinInfo != null && rsp.userCheckinInfo.todayCanCheckin == 1) {
                    GiftBagManager.getInstance().setAnimationEnabled(true);
                }
            }
        });
    }

    public void showActivityWindow(String from) {
        // An empty source is tracked as "1", the same as a tap on the activity container.
        if (TextUtils.isEmpty(from))
            from = "1";
        // A non-empty displayItems serves as the sign that the hall has loaded. Before that, the
        // request is parked for the activity entry subscriber.
        if (displayItems.size() > 0) {
            holidayDialog.show(activityWebUrl, (BaseActivity) getActivity(), activityBorderUrl, activityCloseUrl);
            TrackerManager.getInstance().onEvent(EventEnum.FloatingWindow_click, "from", from);
        } else {
            hasPendingFloatWindow = true;
            pendingFloatFrom = from;
        }
    }

    public void requestLocationPermission() {
        requestPermission(205, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, "",
                new MCPermissionCallBack() {
                    @Override
                    public void onGranted(int requestCode, String... permissions) {
                        presenter.updateLocation(true);
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, "res", "1");
                        requestCheckinGift();
                    }

                    @Override
                    public void onDenied(int requestCode, String... deniedPermissions) {
                        // The permission helper reports a single "neverAsk" entry for a permanent
                        // denial. Any other single entry, or several entries, is tracked as a
                        // plain denial.
                        if (deniedPermissions.length == 1) {
                            String rpermission = deniedPermissions[0];
                            BaseActivity activity = (BaseActivity) getActivity();
                            if (rpermission.equals("neverAsk")) {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, "res", "3");
                            } else {//拒绝
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, "res", "2");
                            }
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, "res", "2");
                        }
                        // The check-in gift is requested whether the permission is granted or
                        // denied.
                        requestCheckinGift();
                    }
                });
    }


    public int getScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int top = layoutManager.findFirstVisibleItemPosition();
        View child = layoutManager.findViewByPosition(top);
        // Estimates the offset by assuming every row is as tall as the first visible one. For
        // example, position 3 with height 200 and top -50 gives 650. A visible row must exist, or
        // child is null.
        int topHeight = top * child.getHeight() - child.getTop();
        return topHeight;
    }

    private boolean isUpdatingCounts;

    public void randomizeGameCounts() {
        // Guards against a nested call while the loop is still running.
        if (isUpdatingCounts) {
            return;
        }
        isUpdatingCounts = true;
        for (GameModuleItem item : gameModuleItems) {
            if (item.game == null) {
                continue;
            }
            int gameId = item.game.gameId;
            // The count range is looked up once: for the first game listed in the play counts, or
            // the 0 entry as a fallback. It is then reused for every game and every later call.
            if (playCountEntity == null) {
                if (HallInfoManager.getInstance().getGamePlayCounts().indexOfKey(gameId) > -1) {
                    playCountEntity = HallInfoManager.getInstance().getGamePlayCounts().get(gameId);
                } else if (HallInfoManager.getInstance().getGamePlayCounts().indexOfKey(0) > -1) {
                    playCountEntity = HallInfoManager.getInstance().getGamePlayCounts().get(0);
                }
            }
            Integer orignal = null;
            if (gameCounts.indexOfKey(gameId) > -1) {
                orignal = gameCounts.get(gameId);
            }
            if (playCountEntity != null) {
                maxCount = playCountEntity.max;
                minCount = playCountEntity.min;
                countInterval = playCountEntity.interval;
                baseCount = playCountEntity.base;
            }
            // A count is rerolled when it is missing or has drifted outside [minCount, maxCount].
            // Random.nextInt needs baseCount and countInterval to be positive.
            if (orignal == null || orignal > maxCount || orignal < minCount) {//越界或未初始化则重新随机
                // With the defaults, a new count falls in 10000..21999, because nextInt(12000)
                // yields 0..11999 and 10000 is added.
                orignal = new Random().nextInt(baseCount) + minCount;
            }
            int offset = new Random().nextInt(countInterval);
            boolean isPositive = new Random().nextInt(2) == 1;
            // Each pass moves the count by up to countInterval - 1 either way. For example, 15000
            // with offset 300 becomes 15300 or 14700.
            gameCounts.put(gameId, orignal + (isPositive ? offset : -offset));
        }
        isUpdatingCounts = false;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Advances the page only when no load is in flight. showLiveRooms clears the flag when the
        // page arrives.
        if (!isLoadingMore) {
            isLoadingMore = true;
            ++pageIndex;
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            presenter.loadRoomList(pageIndex, filterModeType, filterSubModeType);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Reloads only the room list from page 1. Modules and recommendation groups stay as they
        // are.
        presenter.loadRoomList(pageIndex, filterModeType, filterSubModeType);
        recyclerView.setLoadMoreEnabled(true);
        // The strip is hidden and scrollY reset only when the strip was showing.
        if (layoutGame.getVisibility() == View.VISIBLE) {
            layoutGame.setVisibility(View.GONE);
            scrollY = 0;
        }
    }

    //刷新显示
    public void setRefreshVisible(boolean visible) {
        // Has effect only when the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setRefreshVisible(visible);
        }
    }

    //恢复至首屏状态
    public void resetToTop() {
        // A null recyclerView means the views are not bound, so nothing is done. Otherwise it
        // refreshes, clears the scroll sum, jumps to the top and hides the strip.
        if (recyclerView != null) {
            onRefresh();
            scrollY = 0;
            recyclerView.scrollToPosition(0);
            layoutGame.setVisibility(View.GONE);
        }
    }

    /************************
     * about listeners
     ************************/
    private GamePlayCountEntity playCountEntity = null;
    public OnItemClick itemClickListener = new OnItemClick() {
        @Override
        public void onItemClick(Object item, int sub) {
            // A null item with any other sub value is ignored. Only sub -1 means the refresh item.
            if (item == null && sub != -1) {
                return;
            }
            if (item == null) {//刷新按钮，sub==-1
                // Clears both the fragment's filter values and filterEntity, so the filter row
                // shows the default label again before page 1 reloads.
                filterModeType = 0;
                filterSubModeType = 0;
                pageIndex = 1;
                filterEntity.name = BaseApp.getInstance().getString(R.string.label_filter_room);
                filterEntity.modeType = 0;
                filterEntity.subModeType = 0;
                presenter.loadRoomList(pageIndex, filterModeType, filterSubModeType);
                return;
            }
            // A game is opened through the presenter's matching. An entrance is opened by
            // following its link, and an entrance with no URL does nothing.
            if (item instanceof GameModuleItem) {
                GameModuleItem gameOrEntrance = (GameModuleItem) item;
                if (gameOrEntrance.game != null) {//透传模块中的特殊game入口
                    Game game = gameOrEntrance.game;
                    if (game.status == 3) {//下架状态
                        ToastUtil.showToast2(R.string.toast_off_game);
                    } else {
                        presenter.startMatch(game, "", true);
                    }
                } else if (gameOrEntrance.entrance != null && gameOrEntrance.entrance.entranceUrl != null) {//透传模块中的special入口
                    TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_GAME_ENTRANCE_CLICK, "type", String.valueOf(gameOrEntrance.entrance.id));
                    if (gameOrEntrance.entrance.entranceType == 3) {//游戏工单入口
                        // Sets the tracker counter before the link is handled, so whatever the
                        // link opens sees the new value.
                        TrackerHelper.getInstance().counter = 11;
                    }
                    LinkUtil.handleLink(getActivity(), gameOrEntrance.entrance.entranceUrl);
                }
            }
        }
    };
    /**
     * Fallback bounds used until playCountEntity is found; after that its values overwrite these
     * on each pass.
     */
    private int maxCount = 30000;
    private int minCount = 10000;
    private int countInterval = 500;
    private int baseCount = 12000;
    /**
     * Keeps the two top-bar texts in step with PayManager. VIP diamond changes are not shown.
     */
    private BalanceUpdateListener balanceListener = new BalanceUpdateListener() {
        @Override
        public void onDiamondChanged(long diamond) {
            tvBalance.setText(NumberConvertUtil.formatThousands(diamond));
        }

        @Override
        public void onGoldCoinChanged(long goldCoin) {
            tvCoin.setText(NumberConvertUtil.formatThousands(goldCoin));
        }

        @Override
        public void onDiamondVipChanged(long diamondVip) {

        }
    };

    /**
     * Shared by both adapters. A null item with subPos -1 means the refresh entry, and any other
     * item is a clicked row or strip entry.
     */
    public interface OnItemClick {
        void onItemClick(Object item, int subPos);
    }
}
