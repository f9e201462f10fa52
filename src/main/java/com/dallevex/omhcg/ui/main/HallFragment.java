/*
 * Drives the game hall screen. initViews gets a presenter from HallInfoManager, puts the banner
 * and activity-module adapters into a DelegateAdapter over the game list, and wires a pull-down
 * header that loads online friends and refreshes the often-played games module. onLoadData marks
 * the hall loaded, runs a game click queued by runWhenReady, and starts the location-permission
 * and sign-in flow. EventBus events, ad callbacks, silent-download callbacks and game launches
 * feed changes back into the presenter and the shared adapters list. Lifecycle methods start and
 * stop animations, drive the holiday activity entry and its web dialog, and release the presenter
 * and listeners.
 */
package com.dallevex.omhcg.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.common.event.RemoveAppLovinBannerEvent;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.permission.MCPermissionCallBack;
import com.dallevex.omhcg.base.permission.PermissionDialog;
import com.dallevex.omhcg.base.permission.PermissionHandler;
import com.dallevex.omhcg.hcg.ActivityEntryRsp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.GameModuleItem;
import com.dallevex.omhcg.hcg.GetLobbyCheckinAndDayAwardInfoRsp;
import com.dallevex.omhcg.hcg.ReportCommonDataReq;
import com.dallevex.omhcg.hcg.UserFrameUpdateNotice;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.hcg.UserUpdateInfoRsp;
import com.dallevex.omhcg.manager.AppFlyerManager;
import com.dallevex.omhcg.manager.CompetitionManager;
import com.dallevex.omhcg.manager.GiftBagManager;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.manager.LivingRoomDiversionManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.ApiServer;
import com.dallevex.omhcg.presenter.HallDataHelper;
import com.dallevex.omhcg.presenter.HallPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.HallAdapter;
import com.dallevex.omhcg.ui.adapter.HorizontalVlayoutAdapter;
import com.dallevex.omhcg.ui.competition.CompetitionResultFragment;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.ui.web.HolidayActivityWebDialog;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.location.LocationManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.guide.GuideUtils;
import com.dallevex.omhcg.view.pullextend.PullExtendLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class HallFragment extends BaseFragment {

    /**
     * The annotated fields are filled by HallFragment$$ViewBinder when the view is bound and set
     * back to null on unbind.
     */
    @Bind(R.id.sliding_panel)
    PullExtendLayout slidingUpPanelLayout;
    /**
     * Not bound from the layout; initViews takes it from extendHeader, and it holds the horizontal
     * friends list.
     */
    RecyclerView pullRecyclerView;
    @Bind(R.id.games_view)
    RecyclerView gameRecyclerView;
    @Bind(R.id.iv_face)
    ImageView ivFace;
    @Bind(R.id.iv_beautify)
    ImageView iv_beautify;
    @Bind(R.id.loadingView)
    LoadingTip loadingTip;
    @Bind(R.id.extend_header)
    HallTopExtendListHeader extendHeader;
    @Bind(R.id.toolbar_status)
    View ToolBarStatus;
    @Bind(R.id.download_view_stub)
    ViewStub downloadViewStub;
    @Bind(R.id.toolbar_title)
    ImageView ivTitle;
    @Bind(R.id.view_empty)
    View viewEmpty;
    @Bind(R.id.tv_refresh)
    View refreshView;
    @Bind(R.id.guest_point)
    TextView guestPoint;
    @Bind(R.id.iv_sign)
    View ivSign;
    @Bind(R.id.iv_sign_point)
    View ivSignPoint;
    @Bind(R.id.holiday_activity_container)
    View activityContainer;
    @Bind(R.id.activity_background)
    ImageView activityBackground;
    @Bind(R.id.activity_svga)
    SVGAImageView activitySvga;
    @Bind(R.id.tv_sign_award)
    TextView tvSignAward;

    /**
     * The value -1 means no ad game has been received. onGameIdReceived sets it, and
     * prepareInvitation and onStart read it.
     */
    private int pendingGameId = -1;
    private BaseActivity baseActivity;
    private HallPresenter hallPresenter;
    private DelegateAdapter delegateAdapter;
    /**
     * Shared scratch map for tracker events. Each user clears it before filling it, so entries
     * never carry over from one event to the next.
     */
    private Map<String, String> trackParams = new HashMap<>();
    /**
     * Order matters: initViews appends the banner adapter and then the activity module, an
     * often-played module is inserted at index 2, and isModuleListShort counts the entries.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Set once the presenter's loading callback in onLoadData has run; until then runWhenReady
     * queues clicks instead of sending them.
     */
    private boolean isLoaded = false;
    /**
     * Holds at most one deferred click, so a second runWhenReady before loading finishes replaces
     * the first.
     */
    private Runnable pendingTask;
    private HallAdapter activityModuleAdapter;
    private LinearLayoutManager gameLayoutManager;
    private boolean isFirstScroll = true;
    View tipView;
    int itemCount = 0;
    private boolean isLoggedIn;
    private CompetitionManager.CompetitionListener competitionListener;

    /**
     * Sends the game click to the presenter now if the hall data is loaded; otherwise it keeps
     * only the latest click, to be run by onLoadData.
     */
    public void runWhenReady(int gameId, String moduleId){
        if(isLoaded){
            hallPresenter.onGameClicked(gameId, moduleId);
        } else {
            // postpone until hall data ready
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    hallPresenter.onGameClicked(gameId, moduleId);
                }
            };
        }
    }

    private HallAdapter topAdapter;

    /**
     * Created in initViews with 800. Paths where isDoubleClick returns true skip the animation
     * refresh work.
     */
    ClickFilter clickFilter;

    /**
     * Guards refreshOftenGameList so that only one fetch is in flight. It is cleared on both the
     * result path and the error path.
     */
    boolean isRefreshingOftenGames;

    /**
     * Reset again in initViews, so it records when the view was built rather than when the object
     * was made.
     */
    private long startTime = System.currentTimeMillis();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hall;
    }

    @Override
    protected void initViews() {
        startTime = System.currentTimeMillis();
        // The host activity must be a BaseActivity or this cast throws. It is kept for finishing
        // checks, UI-thread posts and Rx lifecycle binding.
        baseActivity = (BaseActivity) getActivity();
        // Captured once per view creation; event cases 54 and 55 test this snapshot, not the
        // current preference.
        isLoggedIn = PrefUtil.getInstance().isLoggedIn();
        adjustToolbarStatus();
        hallPresenter = HallInfoManager.getInstance().createHallPresenter(this);
        hallPresenter.setViewStub(downloadViewStub);
        hallPresenter.setLoadingTip(loadingTip);

        // The presenter must exist before any adapter is created. The adapters list is handed over
        // here and then filled, and setAdapters installs the result.
        delegateAdapter = hallPresenter.initDelegateAdapter(gameRecyclerView, adapters);
        activityModuleAdapter = hallPresenter.createGameTopAdapter();
        topAdapter = hallPresenter.createBannerAdapter(false);
        adapters.add(topAdapter);
        adapters.add(activityModuleAdapter);
        delegateAdapter.setAdapters(adapters);
        // The header's list and tip view come from extendHeader, and the presenter sets them up
        // with a horizontal layout and the friends adapter.
        pullRecyclerView = extendHeader.getRecyclerView();
        tipView = extendHeader.getTipView();
        hallPresenter.setHorizontalLayoutManager(pullRecyclerView);
        headerAdapter = hallPresenter.createFriendsAdapter();
        pullRecyclerView.setAdapter(headerAdapter);
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Special users are sent to the improve-login screen and tracked as a guest signup
                // click; everyone else opens their own home page.
                if (UserManager.isSpecialUser()) {
                    LoginActivity.start(HallFragment.this.getActivity(), true, GuestImproveLoginEnum.IMPROVE_FROM_HEAD);
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_GAMECENTER_AVATAR_SIGNUPCLICK);
                } else {
                    PersonalHomeActivity.startWithoutIm(HallFragment.this.getActivity(), UserManager.getUserId());
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_AVATAR_CLICK);
                }
            }
        });
        ivSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //签到
                ivSignPoint.setVisibility(View.GONE);
                // Stored as true so that the unlogged path of refreshSignIn no longer shows the
                // red dot after the user has opened sign-in once.
                PrefUtil.getInstance().putBoolean("signPointShow", true);
                GiftTaskCenterActivity.start(baseActivity, "1");
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_CHECKIN_CLICK);
            }
        });
        clickFilter = new ClickFilter(800);
        // This relies on initDelegateAdapter having installed a LinearLayoutManager; a different
        // layout manager would throw here.
        gameLayoutManager = ((LinearLayoutManager)gameRecyclerView.getLayoutManager());

        gameRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){

            // The last dy is kept so that the idle handler can tell whether the scroll ended
            // slowly.
            private int lastDy = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastDy = dy;
                // Game titles are fetched once, on the first scroll callback that finds a fully
                // visible item, and isFirstScroll blocks any later fetch.
                if (isFirstScroll && gameLayoutManager.findFirstCompletelyVisibleItemPosition() > -1) {
                    isFirstScroll = false;
                    hallPresenter.getGameTitles(recyclerView);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The visible animations are restarted only when the list comes to rest with a
                // last step under 40 pixels. For example, a fling whose final dy was 55 stops
                // without this refresh, though titles still update below.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && Math.abs(lastDy) < 40
                        && !clickFilter.isDoubleClick()) {

                    //刷新游戏可见动画
                    hallPresenter.onResume();
                    int firstShowPos = gameLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastShowPos = gameLayoutManager.findLastCompletelyVisibleItemPosition();
                    delegateAdapter.notifyItemRangeChanged(firstShowPos, lastShowPos, "startAnimal");
                }

                // Every idle state updates the titles and calls the presenter's onStop, whatever
                // the step size was.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    hallPresenter.getGameTitles(recyclerView);
                    hallPresenter.onStop();
                }
            }
        });

        updateAvatar();
        // Registered for the fragment's lifetime and removed in onDestroy; the callbacks drive the
        // presenter's download animation.
        GameInfoManager.getInstance().addSilentListener(silentDownloadListener);

        extendHeader.setListener(new HallTopExtendListHeader.ExtendPullListener() {
            @Override
            public void onReleaseToRefresh() {
                LogUtils.d("come into onReleaseToRefresh");
            }

            @Override
            public void onPullToRefresh() {

                LogUtils.d("come into onPullToRefresh");

                // The completion runnable may be called off the main thread, so it posts the
                // tracking and UI work to the UI thread after checking that the activity is still
                // alive.
                hallPresenter.loadOnlineFriends(pullRecyclerView, new Runnable() {

                    @Override
                    public void run(){
                        if(baseActivity == null || baseActivity.isFinishing()){
                            return;
                        }
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                trackParams.clear();
                                trackParams.put("num", String.valueOf(hallPresenter.getFriendCount()));
                                // A type of 1 means at least one friend is live, and 2 means none
                                // is.
                                trackParams.put("type", String.valueOf(hallPresenter.hasLivingFriend() ? 1 : 2));
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GAMECENTER_ONLINEFRIENDS_SHOW, trackParams);
                                extendHeader.showFriendListDelayed();
                            }
                        });
                    }
                });
                // The often-played games are refreshed alongside the friends load, without waiting
                // for it.
                refreshOftenGameList();
            }

            @Override
            public void onReset() {
                // Both header resets and arrival at full list height restart the animations on
                // every item, unless the click filter suppresses them.
                if (clickFilter.isDoubleClick()) {
                    return;
                }
                if (hallPresenter != null){
                    delegateAdapter.notifyItemRangeChanged(0, delegateAdapter.getItemCount(), "startAnimal");
                    hallPresenter.onResume();
                }
            }

            @Override
            public void onArrivedListHeight() {
                LogUtils.d("come into onArrivedListHeight");
                if (!clickFilter.isDoubleClick()) {
                    delegateAdapter.notifyItemRangeChanged(0, delegateAdapter.getItemCount(), "startAnimal");
                    hallPresenter.onResume();
                }
            }

            @Override
            public void onRefreshing() {
                LogUtils.d("come into onRefreshing");
            }
        });

        initPullHeader();
        // The ad listener is removed in onDestroy, so ad callbacks can arrive while the view is
        // gone.
        AppFlyerManager.getInstance().addAdListener(appsFlyerListener);

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button repeats the same loading path used on first load.
                onLoadData();
            }
        });
        trackNotificationPermission();

        // A cached user makes the next onResume refresh the activity module's first item.
        needsActivityRefresh = CacheManager.getCachedUser() != null;
        activityContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holidayDialog.show(activityWebUrl, ((BaseActivity)getActivity()), activityBorderImageUrl, activityCloseImageUrl);
                TrackerManager.getInstance().onEvent(EventEnum.FloatingWindow_click, "from", "1");
            }
        });
        // The holiday entry fetch is tied to DESTROY_VIEW, so a late response after the view is
        // torn down is dropped instead of touching stale views.
        HolidayActivityController.getInstance().fetchActivityEntry()
            .compose(bindUntilFragmentEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new Consumer<ActivityEntryRsp>() {
                @Override
                public void accept(ActivityEntryRsp activityEntryRsp) throws Exception {
                    // A null entryInfo leaves the container as it is and ignores any pending
                    // activity click.
                    if (activityEntryRsp.entryInfo != null) {
                        activityWebUrl = activityEntryRsp.entryInfo.webUrl;
                        activityBorderImageUrl = activityEntryRsp.entryInfo.borderImageUrl;
                        activityCloseImageUrl = activityEntryRsp.entryInfo.closeImageUrl;
                        // Only non-empty border and close image URLs are preloaded, so the dialog
                        // can show them without waiting.
                        List<String> urls = new ArrayList<>();
                        if (!TextUtils.isEmpty(activityBorderImageUrl)) {
                            urls.add(activityBorderImageUrl);
                        }
                        if (!TextUtils.isEmpty(activityCloseImageUrl)) {
                            urls.add(activityCloseImageUrl);
                        }
                        if (!urls.isEmpty()) {
                            GlideImageLoader.preloadImages(urls);
                        }
                        activityContainer.setVisibility(View.VISIBLE);
                        // An empty cover URL falls back to the bundled default background.
                        if (!TextUtils.isEmpty(activityEntryRsp.entryInfo.coverImagaeUrl)) {
                            Glide.with(getActivity())
                                    .load(activityEntryRsp.entryInfo.coverImagaeUrl)
                                    .into(activityBackground);
                        } else {
                            Glide.with(getActivity())
                                    .load(R.drawable.bg_holiday_default)
                                    .into(activityBackground);
                        }
                        if (!TextUtils.isEmpty(activityEntryRsp.entryInfo.activeImageUrl)){
                            // A malformed URL throws out of accept, and RxJava then sends that
                            // error to the error consumer below, which logs it.
                            URL url = new URL(activityEntryRsp.entryInfo.activeImageUrl);
                            SVGAParser parser = new SVGAParser(getActivity());
                            parser.parse(url, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                    // Parsing finishes asynchronously, so the result is applied
                                    // only while the fragment is still attached.
                                    if (isAdded()) {
                                        activitySvga.setVideoItem(videoItem);
                                    }
                                }

                                @Override
                                public void onError() {
                                    LogUtils.tag("BaseFragment").e("parse svga failed, url = %s", activityEntryRsp.entryInfo.activeImageUrl);
                                }
                            });

                        }
                        // This replays a request made through showActivityEntry while the entry
                        // was not yet visible, using the from value saved then.
                        if (hasPendingActivityClick) {
                            holidayDialog.show(activityWebUrl, ((BaseActivity)getActivity()), activityBorderImageUrl, activityCloseImageUrl);
                            TrackerManager.getInstance().onEvent(EventEnum.FloatingWindow_click, "from", pendingActivityFrom);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.tag("BaseFragment").e("activityEntry failed, %s", throwable.getMessage());
                }
            });
    }

    private boolean needsActivityRefresh;
    private String activityWebUrl;
    private String activityBorderImageUrl;
    private String activityCloseImageUrl;
    private boolean hasPendingActivityClick;
    private String pendingActivityFrom;
    private HolidayActivityWebDialog holidayDialog = new HolidayActivityWebDialog();
    /**
     * Opens the activity dialog if the entry is visible; otherwise it stores the request for the
     * entry fetch to replay. An empty from becomes "1".
     */
    public void showActivityEntry(String from) {
        if (TextUtils.isEmpty(from)) {
            from = "1";
        }
        if (activityContainer.getVisibility() == View.VISIBLE) {
            holidayDialog.show(activityWebUrl, ((BaseActivity)getActivity()), activityBorderImageUrl, activityCloseImageUrl);
            TrackerManager.getInstance().onEvent(EventEnum.FloatingWindow_click, "from", from);
        } else {
            hasPendingActivityClick = true;
            pendingActivityFrom = from;
        }
    }

    /**
     * The listener records an ad game id for the invitation flow, and routes an ad room either to
     * the group tab or into a living room.
     */
    AppFlyerManager.AppsFlyerAdListener appsFlyerListener = new AppFlyerManager.AppsFlyerAdListener(){

        @Override
        public void onGameIdReceived(int gameId) {
            LogUtils.tag("showHallGuide").i("onGetAdGame %s " + gameId);
            pendingGameId = gameId;
        }

        @Override
        public void onRoomReceived(long roomId, long anchorId) {
            LogUtils.tag("BaseFragment").i("onGetAdLiveRoomId roomId:%d, anchorId:%d", roomId, anchorId);
            // A roomId of 0 switches MainActivity to its group tab. Positive room and anchor ids
            // open that room. Any other combination does nothing.
            if (roomId == 0) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).selectGroupTab();
                }
            } else if (roomId > 0 && anchorId > 0) {
                OpenLivingRoomUtil.openLivingRoom(getContext(), roomId, anchorId, null, null, 18);
            }
        }
    };

    /**
     * initViews adds two adapters, so fewer than 3 entries means no extra game module has been
     * added; the hall is then treated as empty.
     */
    public boolean isModuleListShort(){
        return adapters.size() < 3;
    }

    @Override
    protected void onLoadData() {
        // The runnable is the presenter's callback once loading ends, and it bails out if the
        // activity is gone or finishing.
        hallPresenter.onLoadingChanged(false, loadingTip, new Runnable() {
                @Override
                public void run() {
                    if(baseActivity == null || baseActivity.isFinishing()){
                        return;
                    }
                    // isLoaded must be set before the queued click runs, so that a runWhenReady
                    // call made during that run goes straight to the presenter.
                    isLoaded = true;
                    updateEmptyView();
                    // The load-complete event and the location and sign-in flow start only when
                    // real game modules exist.
                    if (!isModuleListShort()) {
                        TrackerManager.getInstance().onEvent(EventEnum.GAMELIST_COMPLETED_LOADED);
                        checkLocationPermission();
                    }

                    EventBusUtil.sendEvent(31);

                    // The queued click runs once and is then cleared.
                    if (pendingTask != null) {
                        pendingTask.run();
                        pendingTask = null;
                    }
                    if(HallDataHelper.loading) {
                        HallInfoManager.getInstance().compareOnlineData();
                    }
                }
            });
    }

    /**
     * Forces the activity module's first item to refresh now, and again on the next resume.
     */
    public void markActivityChanged() {
        needsActivityRefresh = true;
        activityModuleAdapter.notifyItemRangeChanged(0, 1, "startAnimal");
    }

    /**
     * The game list and the empty view are swapped according to isModuleListShort.
     */
    private void updateEmptyView() {
        boolean shouldShowEmpty = isModuleListShort();
        if (shouldShowEmpty) {
            gameRecyclerView.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            gameRecyclerView.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        }
    }

    private HallAdapter headerAdapter;

    /**
     * The presenter loads hall users and then binds the friends list, the tip view and the header
     * adapter.
     */
    public void initPullHeader() {
        hallPresenter.loadHallUsers();
        hallPresenter.initFriendsView(pullRecyclerView, tipView, headerAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // needsReload is set by CommonEvent 27, and it is consumed once here.
        if (needsReload) {
            needsReload = false;
            hallPresenter.onPause();
        }

        if (UserManager.isSpecialUser()) {
            guestPoint.setVisibility(View.VISIBLE);
        } else {
            guestPoint.setVisibility(View.GONE);
        }

        // Recomputed on each resume, so the refresh repeats on every resume while a cached user
        // exists.
        if (needsActivityRefresh) {
            needsActivityRefresh = CacheManager.getCachedUser() != null;
            activityModuleAdapter.notifyItemRangeChanged(0, 1, "startAnimal");
        }

        // Restarts the sign icon animation that onPause stops through cancelInterval.
        GiftBagManager.getInstance().startAnimation(ivSign);

        updateAvatar();

        // Bound until PAUSE, so each resume makes one fresh subscription and none survive a pause.
        // A true value plays the SVGA and hides the static background, and false does the reverse.
        HolidayActivityController.getInstance().observeShowState()
                .compose(HallFragment.this.bindUntilFragmentEvent(FragmentEvent.PAUSE))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean show) throws Exception {
                        if (show) {
                            activitySvga.setVisibility(View.VISIBLE);
                            activitySvga.setLoops(-1);
                            activitySvga.startAnimation();
                            activityBackground.setVisibility(View.INVISIBLE);
                        } else {
                            activitySvga.stopAnimation(true);
                            activitySvga.setVisibility(View.INVISIBLE);
                            activityBackground.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // The dialog's web content is resumed here and paused in onPause, only while the dialog is
        // showing.
        if (holidayDialog != null && holidayDialog.isShowing()){
            holidayDialog.resumeWeb();
        }
    }

    @Override
    public void onPause() {
        GiftBagManager.getInstance().cancelInterval();

        if (holidayDialog != null && holidayDialog.isShowing()){
            holidayDialog.pauseWeb();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("HallFragment onDestroyView");
    }

    /**
     * Releases the presenter and unregisters the download, ad and game-launch listeners; the
     * launch listener was added in onCreate.
     */
    @Override
    public void onDestroy() {
        LogUtils.d("HallFragment onDestroy");
        if (hallPresenter != null) {
            hallPresenter.release();
            hallPresenter = null;
        }
        GameInfoManager.getInstance().removeSilentListener(silentDownloadListener);
        AppFlyerManager.getInstance().removeAdListener(appsFlyerListener);
        super.onDestroy();
        GameLauncher.getInstance().removeListener(gameLaunchListener);

    }

    private boolean needsReload;
    /**
     * A frame change refreshes the avatar only while the fragment is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserFrameUpdateNotice event) {
        if (isAdded()) {
            updateAvatar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveAppLovinBannerEvent event) {
        LogUtils.d("RemoveAppLovinBannerEvent");
        if (hallPresenter != null){
            // Removal of the banner is passed to the presenter only if it has not been released.
            hallPresenter.removeAppLovinAdapter(event.bannerType);
        }
    }

    private GameInfoManager.SilentDownloadListener silentDownloadListener =  new GameInfoManager.SilentDownloadListener(){
        @Override
        public void onSilentStarted(Game game) {
            // A silent download start shows the animation; cancel and pause hide it, and idle
            // resets it.
            hallPresenter.showDownloadAnimation();
        }

        @Override
        public void onSilentCancelled() {
            hallPresenter.hideDownloadAnimation();
        }

        @Override
        public void onSilentPaused() {
            hallPresenter.hideDownloadAnimation();
        }

        @Override
        public void onSilentIdle() {
            hallPresenter.resetDownloadAnimation();
        }
    };

    /**
     * Set when a guide was on screen as the invitation was prepared; onStart then sends the report
     * once the guide is gone.
     */
    private boolean isInvitationPending = false;

    /**
     * The hall guide is shown for the ad game first, and if it is still visible the invitation
     * report waits for a later onStart.
     */
    private void prepareInvitation(){
        hallPresenter.showHallGuide(pendingGameId, null);
        if (GuideUtils.isGuideShowing()) {
            isInvitationPending = true;
        }
    }

    /**
     * Filled by the launch listener; a game launched since onCreate is not reported as an
     * invitation.
     */
    private Set<Integer> invitedGameIds = new HashSet<>();

    @Override
    public void onStart() {
        super.onStart();
        // All three must hold: an invitation waits, an ad game id is known, and no guide is
        // showing. The pending flag is cleared before the launched-game check, so a skipped
        // invitation is not retried.
        if(isInvitationPending && pendingGameId != -1 && !GuideUtils.isGuideShowing()){
            isInvitationPending = false;
            if(invitedGameIds.contains(pendingGameId)){
                return;
            }

            LogUtils.tag("BaseFragment").i("schedule game invitation, gameId=%s", pendingGameId);
            JSONObject json;
            try {
                ReportCommonDataReq request = new ReportCommonDataReq();
                request.tId = UserManager.getUserIdModel();
                request.dataType = 2;
                // The payload is a JSON object with the single key gameId, for example
                // {"gameId":123}.
                json = new JSONObject();
                json.put("gameId",pendingGameId);
                request.extData = json.toString();

                Disposable disposable = RetrofitManager.getInstance()
                        .create(ApiServer.class)
                        .reportCommonData(request).compose(RxThreadComposeUtil.<TafResponse<JceStruct>>create())
                        .subscribe(new Consumer<TafResponse<JceStruct>>() {
                            @Override
                            public void accept(TafResponse<JceStruct> response) throws Exception {
                                // A response code of 0 counts as success and is tracked with the
                                // game id; any other code is only logged.
                                if(response.getCode() == 0){
                                    TrackerManager.getInstance().onEvent(EventEnum.adgame_invitebyai_quest, "gameId", String.valueOf(pendingGameId));
                                }else{
                                    LogUtils.tag("BaseFragment").e("reportCommonData return %s", response.getCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.tag("BaseFragment").e(throwable);
                            }
                        });

                addDisposable(disposable);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the views, so launches are recorded across view
        // recreation until onDestroy.
        GameLauncher.getInstance().addListener(gameLaunchListener);
    }

    private GameLauncher.Listener gameLaunchListener = new GameLauncher.Listener() {
        @Override
        public void onGameLaunched(Game game, Object launchConfig) {
            invitedGameIds.add(game.gameId);
        }
    };

    /**
     * Grows the toolbar to the status bar height plus 48dp and pushes its content down by the
     * status bar height. For example, a 72px status bar with 48dp at density 3 gives 72 + 144 =
     * 216px, with top padding up by 72. The parent must use RelativeLayout params.
     */
    public void adjustToolbarStatus() {
        if (UIUtil.getStatusBarHeight() > 0) {
            RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) ToolBarStatus.getLayoutParams();
            linearLayoutParams.height = UIUtil.getStatusBarHeight() + ScreenUtil.dp2px(48f);
            ToolBarStatus.setLayoutParams(linearLayoutParams);
            ToolBarStatus.setPadding(ToolBarStatus.getPaddingStart(), ToolBarStatus.getPaddingTop() + UIUtil.getStatusBarHeight(), ToolBarStatus.getPaddingEnd(), ToolBarStatus.getPaddingBottom());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Events are ignored while the fragment is detached, since most cases touch views or the
        // presenter.
        if (!isAdded()) {
            return;
        }
        switch (event.type) {
            case 1:
                // Case 1 refreshes often-played games when they are enabled, then falls through
                // into case 3, so both end with an avatar update.
                if (HallInfoManager.getInstance().shouldShowOftenGames()) {
                    refreshOftenGameList();
                }
                // fall through
            case 3:
                updateAvatar();
                break;
            case 15:
                try {
                    // Any failure casting the data to a list is caught and printed, so the friend
                    // list stays unchanged.
                    List userList = (List) event.data;
                    hallPresenter.setFriendRecomList(userList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17: {
                if (event.data instanceof Map) {
                    Map<String, String> eventMap = (Map<String, String>) event.data;
                    String teamId = eventMap.get("teamId");
                    String stringGameId = eventMap.get("gameId");
                    // Integer.valueOf throws NumberFormatException when gameId or competitionId is
                    // missing or not numeric, and that exception is not caught here.
                    int gameId = Integer.valueOf(stringGameId);
                    String stringCompetitionId = eventMap.get("competitionId");
                    int competitionId = Integer.valueOf(stringCompetitionId);
                    // A non-zero competition id reports a status change and leaves the switch;
                    // only a zero id reports an invite change.
                    if (competitionId != 0) {
                        hallPresenter.onGameStatusChanged(gameId, teamId, competitionId, true);
                        break;
                    }
                    hallPresenter.onGameInviteChanged(gameId, teamId, true);
                }
            }
                break;
            case 22:
            case 23:
            case 24:
            case 25: {
                Game game = (Game) event.data;
                hallPresenter.onGameSelected(game);
                // Cases 22 to 25 all select the game, and only 24 also removes it from the
                // often-played list with action -1.
                if(event.type == 24){
                    updateOftenGameList(((Game) event.data).gameId,-1);
                }
                break;
            }
            case 27:
                needsReload = true;
                break;
            case 30:
                LogUtils.tag(HallInfoManager.TAG).d("onEventMainThread EventBusUtil.REFLASH_HALL_LIST");
                // A null game asks the presenter to reselect with nothing chosen.
                hallPresenter.onGameSelected((Game) null);
                break;
            case 44:
                new CompetitionResultFragment().show(getChildFragmentManager(), "competitionResult");
                break;
            case 49:
                // Case 49 adds the game to the front of the often-played list, and non-Integer
                // data is ignored.
                if (event.data instanceof Integer) {
                    int intGameId = ((Integer) event.data).intValue();
                    updateOftenGameList(intGameId, 1);
                }
                break;
            case 51:
                // Case 51 restarts the animations on the visible range, if the layout manager and
                // adapter already exist.
                if(gameLayoutManager != null && delegateAdapter != null){
                    int firstShowPos = gameLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastShowPos = gameLayoutManager.findLastCompletelyVisibleItemPosition();
                    delegateAdapter.notifyItemRangeChanged(firstShowPos, lastShowPos, "startAnimal");
                }
                break;
            case 54:{
                // Relies on the isLoggedIn snapshot taken in initViews.
                if(!isLoggedIn){
                    hallPresenter.onGameListLoaded(HallInfoManager.getInstance().getOnlineGameList());
                }
                break;
            }
            case 55:{
                // Online data is compared only once real modules exist, loading is flagged, and
                // the snapshot says not logged in.
                if(adapters.size() >= 3 && HallDataHelper.loading && !isLoggedIn){
                    LogUtils.tag(HallInfoManager.TAG).d("onEventMainThread EventBusUtil.HALL_ONLINE_REFRESH_COMPLETED");
                    HallInfoManager.getInstance().compareOnlineData();
                }
                break;
            }
            case 56: {
                LogUtils.d("updateLiveRoomModules REFLASH_HALL_LIVE_ROOM_LIST");
                // The live room module is updated only when HallInfoManager reports that a refresh
                // is needed.
                if (HallInfoManager.getInstance().isNeedRefresh()){
                    LogUtils.d("updateLiveRoomModules REFLASH_HALL_LIVE_ROOM_LIST isHasSetLivingRoom");
                    hallPresenter.updateLiveRoom(null);
                }
            }
            break;
            default:
                break;
        }
    }

    public void updateAvatar() {
        // With no face frame, the avatar gets a white 1.0 border and the frame overlay is hidden.
        // Otherwise the plain circle avatar is drawn and the frame image is shown over it.
        if (TextUtils.isEmpty(UserManager.getFaceFrame())) {
            GlideImageLoader.loadCircleImageWithBorder(ivFace, UserManager.getAvatarUrl(), R.drawable.user_white_profile_default, 1.0F,
                    getResources().getColor(R.color.white));
            iv_beautify.setVisibility(View.INVISIBLE);
        } else {
            GlideImageLoader.loadCircleImage(ivFace, UserManager.getAvatarUrl(), R.drawable.user_white_profile_default);
            GlideImageLoader.loadImage(iv_beautify, UserManager.getFaceFrame());
            iv_beautify.setVisibility(View.VISIBLE);
        }
    }


    private void checkLocationPermission(){
        // With location granted, the location is fetched silently and sign-in is refreshed without
        // a remind.
        if(PermissionHandler.hasPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)){
            requestLocation(false);
            refreshSignIn(false);
        }else{
            // The permission dialog is skipped when PrefUtil reports logged in or the dialog has
            // been shown before. The flag is saved before showing, so the dialog appears at most
            // once per stored preferences.
            if(PrefUtil.getInstance().isLoggedIn() || PrefUtil.getInstance().getBooleanWithDefault("isShowLocationPermissionDialog", false)){
                refreshSignIn(false);
            }else{
                PrefUtil.getInstance().putBoolean("isShowLocationPermissionDialog", true);
                PermissionDialog dialog = new PermissionDialog(getActivity());
                // The party flag stays true while the dialog is up; confirm, cancel and the back
                // key each reset it.
                LivingRoomDiversionManager.getInstance().setPartyShowing(true);
                dialog.showDialog(
                    4,
                    new PermissionDialog.DialogClickListener() {
                        @Override
                        public void onConfirm() {
                            requestLocationPermission();
                            LivingRoomDiversionManager.getInstance().setPartyShowing(false);
                        }

                        @Override
                        public void onCancel() {
                            refreshSignIn(true);
                            LivingRoomDiversionManager.getInstance().setPartyShowing(false);
                        }
                    });
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only the release of the back key counts, so one press is tracked once.
                        // Returning false leaves normal back handling in place.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            trackParams.clear();
                            trackParams.put("res", "2");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, trackParams);
                            refreshSignIn(true);
                            LivingRoomDiversionManager.getInstance().setPartyShowing(false);
                        }
                        return false;
                    }
                });
            }
        }
    }

    public void refreshSignIn(boolean isShowRemind) {
        // When PrefUtil reports logged in, the red dot and the animation are shown without asking
        // the server. Otherwise the dot depends on the check-in info and the signPointShow flag.
        if (PrefUtil.getInstance().isLoggedIn()) {
            prepareInvitation();
            ivSignPoint.setVisibility(View.VISIBLE);
            GiftBagManager.getInstance().setAnimationEnabled(true);
            GiftBagManager.getInstance().startAnimation(ivSign);
        } else {
            GiftBagManager.getInstance().getLobbyCheckinInfo()
                    .compose(baseActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CustomObserver<GetLobbyCheckinAndDayAwardInfoRsp>() {
                        @Override
                        public void handleResult(GetLobbyCheckinAndDayAwardInfoRsp rsp) {
                            if (rsp.userCheckinInfo != null) {
                                // A value of 1 means check-in is possible today; the dot appears
                                // only if the user has not opened sign-in before, but the
                                // animation starts either way.
                                if (rsp.userCheckinInfo.todayCanCheckin == 1) {
                                    boolean isSignPointShow = PrefUtil.getInstance().getBoolean("signPointShow");
                                    if (!isSignPointShow) ivSignPoint.setVisibility(View.VISIBLE);
                                    GiftBagManager.getInstance().setAnimationEnabled(true);
                                    GiftBagManager.getInstance().startAnimation(ivSign);
                                }
                            }
                        }
                    });
            // Popup recommendations load only on the path with no remind, which is the one
            // checkLocationPermission takes.
            if (!isShowRemind && PrefUtil.getInstance().isShowPopupRecoms()) {
                hallPresenter.loadPopupRecoms();
            }
        }
    }

    public void requestLocationPermission() {
        // Both the coarse and the fine location permission are requested together under request
        // code 205, and the callback handles the outcome.
        requestPermission(205,
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},
            "",
            new MCPermissionCallBack() {
                @Override
                public void onPermissionGranted(int requestCode, String... permissions) {
                    // Once granted, the location is fetched with the update flag set, so event 16
                    // is sent when the attempt ends.
                    requestLocation(true);
                    trackParams.clear();
                    trackParams.put("res", "1");
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, trackParams);
                    refreshSignIn(true);
                }

                @Override
                public void onPermissionDenied(int requestCode, String... permissions) {
                    trackParams.clear();
                    // A single "neverAsk" entry is tracked as result 3; any other denial is
                    // tracked as result 2. Sign-in refreshes in both cases.
                    if (permissions.length == 1) {
                        String permission = permissions[0];
                        if (permission.equals("neverAsk")) {
                            trackParams.put("res", "3");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, trackParams);
                        } else {
                            trackParams.put("res", "2");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, trackParams);
                        }
                    } else {
                        trackParams.put("res", "2");
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, trackParams);
                    }
                    refreshSignIn(true);
                }
            });
    }

    /**
     * Installs a one-shot listener and starts location. isupdate decides whether event 16 is
     * broadcast after each attempt, whether it succeeds or fails.
     */
    public void requestLocation(final boolean isupdate) {
        LocationManager.getInstance().setListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location == null) {
                    return;
                }
                LogUtils.tag("hall_location").d("onLocationChanged-error code :" + location.getErrorCode());
                // An error code of 0 means a usable fix; any other code is only logged.
                if (location.getErrorCode() == 0) {
                    UserConstant.longitude = location.getLongitude();
                    UserConstant.latitude = location.getLatitude();
                    UserConstant.locationName = location.getCity();
                    // The city and country are joined with a comma, so city "X" and country "Y"
                    // give "X,Y". An empty city leaves just the country.
                    if (!StringUtil.isEmpty(UserConstant.locationName)) {
                        if (!StringUtil.isEmpty(location.getCountry())) {
                            UserConstant.locationName += "," + location.getCountry();
                        }
                    } else {
                        UserConstant.locationName = location.getCountry();
                    }
                    // Location is stopped after the first good fix, so the server receives one
                    // update for each start.
                    LocationManager.getInstance().stopLocation();
                    UserClient.updateLocation((BaseActivity) getActivity(),
                        UserConstant.latitude,
                        UserConstant.longitude,
                        UserConstant.locationName,
                        new CustomObserver<TafResponse<UserUpdateInfoRsp>>() {
                            @Override
                            public void handleResult(TafResponse<UserUpdateInfoRsp> response) {
                                if (isupdate) {
                                    EventBusUtil.sendEvent(16);
                                }
                                String str = "upload location info (" + UserConstant.latitude + "," + UserConstant.longitude + ")"
                                    + "location:" + UserConstant.locationName + ((response.getCode() == 0) ? "succeed" : "failed");
                                LogUtils.d(str);
                            }

                            @Override
                            public void showError(Throwable e) {
                                if (isupdate) {
                                    EventBusUtil.sendEvent(16);
                                }
                                LogUtils.d(e.getMessage());
                            }
                        });
                } else {
                    if (isupdate) {
                        EventBusUtil.sendEvent(16);
                    }
                    LogUtils.d("location error:" + location.getErrorCode() + "-" + location.getErrorInfo());
                }
            }
        }).startLocation();
    }

    @Override
    protected void onConnectNetwork() {
        super.onConnectNetwork();
        // On reconnect the presenter is paused only when the ad banner is empty and real modules
        // exist.
        if(HallInfoManager.getInstance().isAdBannerEmpty() && !isModuleListShort()){
            hallPresenter.onPause();
        }
    }

    private void trackNotificationPermission(){
        // Skipped while the fragment is detached. Otherwise the current notification switch is
        // tracked as on or off.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        NotificationManagerCompat manager = NotificationManagerCompat.from(getActivity());
        boolean switchOpen = manager.areNotificationsEnabled();

        TrackerManager.getInstance().onEvent(EventEnum.APP_NOTIFICATION_PERMISSION, "res", switchOpen ? "on" : "off");
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    // 更新常玩游戏列表
    @SuppressLint("CheckResult")
    public void updateOftenGameList(int gameId, int actionType) {
        LogUtils.tag("BaseFragment").d("updateOftenGameList gameId %s", gameId);

        // 先查看功能是否上线
        if(!HallInfoManager.getInstance().isUserLastPlayGamesEnabled()){
            return;
        }

        // delay the update by 600 ms
        Observable.timer(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilFragmentEvent(FragmentEvent.DESTROY))
                .subscribe(new CustomObserver<Long>() {
                    @Override
                    public void handleResult(Long aLong) {
                        // Finds the first adapter whose module type is 9, or null if there is
                        // none. Every entry must be a HallAdapter, or the cast inside the filter
                        // throws.
                        HallAdapter hallAdapter = (HallAdapter) Observable.fromIterable(adapters).filter(new Predicate<DelegateAdapter.Adapter>() {
                            @Override
                            public boolean test(DelegateAdapter.Adapter adapter) throws Exception {
                                return ((HallAdapter) adapter).getGameModule() != null ? ((HallAdapter) adapter).getGameModule().moduleType == 9 : false;
                            }

                        }).blockingFirst(null);

                        if (hallAdapter != null) {
                            // The type-9 module is expected to be a horizontal adapter, and its
                            // inner adapter holds the actual game items.
                            HorizontalVlayoutAdapter horizontalVlayoutAdapter = (HorizontalVlayoutAdapter) hallAdapter;
                            if (horizontalVlayoutAdapter != null) {
                                HallAdapter moduleAdapter = horizontalVlayoutAdapter.getInnerAdapter();
                                if (moduleAdapter != null) {
                                    List<GameModuleItem> gameList = moduleAdapter.getItems();
                                    // The adapter is redrawn, the presenter updated and the list
                                    // saved only when updatePlayGameList reports a change.
                                    if(updatePlayGameList(gameList, gameId, actionType)) {
                                        moduleAdapter.notifyDataSetChanged();
                                        hallPresenter.findModuleByType(9, (ArrayList) gameList);
                                        // save user_games records
                                        hallPresenter.saveUserGames(gameList);
                                    }
                                }
                            }
                        } else {
                            // 插入一个常玩游戏list
                            if(actionType != -1) {
                                HallInfoManager.getInstance().fetchUserLastPlayGames2(true).subscribe(new CustomObserver<List<UserGame>>() {
                                    @Override
                                    public void handleResult(List<UserGame> userGames) {
                                        List<GameModuleItem> gameList = null;
                                        if (!userGames.isEmpty()) {
                                            gameList = Observable.fromIterable(userGames)
                                                    .map(new Function<UserGame, GameModuleItem>() {
                                                        @Override
                                                        public GameModuleItem apply(UserGame userGame) throws Exception {
                                                            GameModuleItem item = new GameModuleItem();
                                                            item.game = userGame.game;
                                                            item.gameId = userGame.game.gameId;
                                                            item.coverType = 3;
                                                            return item;
                                                        }
                                                    })
                                                    .toList().blockingGet();
                                        }
                                        if(gameList == null) {
                                            gameList = new ArrayList<GameModuleItem>();
                                        }
                                        updatePlayGameList(gameList, gameId, actionType);
                                        if (gameList.size() > 0) {
                                            GameModule moduleData = hallPresenter.findModuleByType(9, (ArrayList) gameList);
                                            if (moduleData != null) {
                                                HallAdapter adapter = hallPresenter.createModuleAdapter(0, moduleData);
                                                // The new module is inserted at index 2, after the
                                                // two adapters added by initViews, and the whole
                                                // delegate list is then reinstalled.
                                                adapters.add(2, adapter);
                                                delegateAdapter.setAdapters(adapters);
                                                delegateAdapter.notifyDataSetChanged();
                                                // save user_games records
                                                hallPresenter.saveUserGames(gameList);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Returns whether the list changed. For an add, [A,B,C] with C gives [C,A,B] and true, while
     * adding A, already first, gives false. A game missing from the list is looked up in
     * HallInfoManager and inserted at the front.
     */
    private boolean updatePlayGameList(List<GameModuleItem> gameList, int gameId, int actionType) {
        LogUtils.tag("BaseFragment").d("updatePlayGameList ");
        if (actionType == 1) {
            // 添加游戏
            GameModuleItem foundItem = null;
            if (gameList != null) {
                int index = -1;
                for (int i = 0; i < gameList.size(); i++) {
                    GameModuleItem item = gameList.get(i);
                    if (item.gameId == gameId) {
                        foundItem = item;
                        index = i;
                        break;
                    }
                }

                if(foundItem == null) {
                    foundItem = HallInfoManager.getInstance().getGameModuleItem(gameId);
                }

                // An item that was not in the list keeps index -1, so it passes this check and is
                // inserted.
                if(foundItem != null && index != 0) {
                    foundItem.coverType = 3;
                    gameList.remove(foundItem);
                    gameList.add(0, foundItem);
                    // Once the list passes 15 entries, the entry at index 14 is removed, so a
                    // 16-item list ends with 15.
                    if (gameList.size() > 15) {
                        gameList.remove(14);
                    }
                    return true;
                }
                return false;
            } else {
                gameList = new ArrayList<GameModuleItem>();
                foundItem = HallInfoManager.getInstance().getGameModuleItem(gameId);
                if(foundItem != null) {
                    gameList.add(foundItem);
                    return true;
                }
            }
        } else {
            // 删除游戏
            if(gameList != null && !gameList.isEmpty()) {
                // A removal takes out the first item with the matching id; an empty list or no
                // match returns false.
                GameModuleItem item = Observable.fromIterable(gameList).filter(new Predicate<GameModuleItem>() {
                    @Override
                    public boolean test(GameModuleItem gameModuleItem) throws Exception {
                        return gameModuleItem.gameId == gameId;
                    }
                }).blockingFirst(null);

                if (item != null) {
                    gameList.remove(item);
                    return true;
                }
            }
        }
        return false;
    }

    public void refreshOftenGameList(){
        LogUtils.tag("BaseFragment").d("refreshOftenGameList ");
        // Returns at once when the feature is off or a refresh is already in flight.
        if(!HallInfoManager.getInstance().isUserLastPlayGamesEnabled() || isRefreshingOftenGames){
            return;
        }

        isRefreshingOftenGames = true;
        HallInfoManager.getInstance().fetchUserLastPlayGames2(true).subscribe(new CustomObserver<List<UserGame>>() {
            @Override
            public void handleResult(List<UserGame> userGames) {
                List<GameModuleItem> gameList = null;
                if (!userGames.isEmpty()) {
                    LogUtils.tag("BaseFragment").d("refreshOftenGameList count %s", userGames.size());
                    gameList = Observable.fromIterable(userGames)
                            .map(new Function<UserGame, GameModuleItem>() {
                                @Override
                                public GameModuleItem apply(UserGame userGame) throws Exception {
                                    GameModuleItem item = new GameModuleItem();
                                    item.game = userGame.game;
                                    item.gameId = userGame.game.gameId;
                                    item.coverType = 3;
                                    return item;
                                }
                            })
                            .toList().blockingGet();
                }

                // An empty fetch changes nothing, so an existing module keeps its previous games.
                if(gameList != null && !gameList.isEmpty()) {
                    HallAdapter hallAdapter = (HallAdapter) Observable.fromIterable(adapters).filter(new Predicate<DelegateAdapter.Adapter>() {
                        @Override
                        public boolean test(DelegateAdapter.Adapter adapter) throws Exception {
                            return ((HallAdapter) adapter).getGameModule() != null ? ((HallAdapter) adapter).getGameModule().moduleType == 9 : false;
                        }
                    }).blockingFirst(null);
                    if(hallAdapter != null){
                        HorizontalVlayoutAdapter horizontalVlayoutAdapter = (HorizontalVlayoutAdapter) hallAdapter;
                        if (horizontalVlayoutAdapter != null) {
                            HallAdapter moduleAdapter = horizontalVlayoutAdapter.getInnerAdapter();
                            if (moduleAdapter != null) {
                                // An existing module gets its data replaced in full; otherwise a
                                // new module is built and inserted at index 2.
                                moduleAdapter.setData(gameList);
                                hallPresenter.findModuleByType(9, (ArrayList) gameList);
                            }
                        }
                    } else {
                        GameModule moduleData = hallPresenter.findModuleByType(9, (ArrayList) gameList);
                        if (moduleData != null) {
                            HallAdapter adapter = hallPresenter.createModuleAdapter(0, moduleData);
                            adapters.add(2, adapter);
                            delegateAdapter.setAdapters(adapters);
                            delegateAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // The flag is cleared here and in showError, so a later refresh can run whether
                // this fetch succeeded or failed.
                isRefreshingOftenGames = false;
            }

            @Override
            public void showError(Throwable e) {
                super.showError(e);
                isRefreshingOftenGames = false;
            }
        });
    }
}
