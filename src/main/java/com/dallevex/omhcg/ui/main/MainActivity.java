package com.dallevex.omhcg.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.homepage.ui.fragment.PartyFragmentK;
import com.dallevex.niko.livingroom.utils.SwitchTabFromBean;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.RecommendationDgNotice;
import com.dallevex.omhcg.manager.ABTestConfigManager;
import com.dallevex.omhcg.manager.AppFlyerManager;
import com.dallevex.omhcg.manager.FbDeepLinkManager;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.manager.LivingRoomDiversionManager;
import com.dallevex.omhcg.manager.common.JumpManager;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.MatchGameFlow;
import com.dallevex.omhcg.presenter.MsgPresenter;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.newhall.NewHallFragment;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.view.CustomRedPointRadioButton;
import com.dallevex.omhcg.view.NoScrollViewPager;
import com.dallevex.websocket.RxWebSocket;

import io.objectbox.BoxStore;
import io.objectbox.rx.RxBoxStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;

/**
 * The main screen: four tabs (hall, voice rooms, messages, me) in a pager that does not swipe,
 * chosen through the bottom bar. The hall tab is the old HallFragment or the new NewHallFragment
 * as the hall A/B test decides. It also opens the poko:// links handed to it (game, invite,
 * gamecup, teamgame, checkin, activity) and, once, the deferred link of the install (the ad the
 * app was installed from), keeps the unread badge of the messages tab, and shows the voice-room
 * recommendation popup on the hall and room tabs.
 */
public class MainActivity extends BaseActivity implements MeFragment.Listener {
    private static final String TAG = "MainActivity";

    public static final int HALL_TAB_INDEX = 0;
    public static final int GROUP_TAB_INDEX = 1;
    public static final int MSG_TAB_INDEX = 2;
    public static final int ME_TAB_INDEX = 3;
    private static final int TAB_COUNT = 4;

    private static final String EXTRA_FROM_LOGIN = "extra_from_login";
    private static final String EXTRA_TAB_INDEX = "extra_tab_index";
    private static final String EXTRA_JUMP_URL = "extra_jump_url";

    /** Websocket id of the voice-room recommendation notice. */
    private static final int RECOMMENDATION_NOTICE_ID = 4037;

    private NoScrollViewPager viewPager;
    private final CustomRedPointRadioButton[] tabButtons = new CustomRedPointRadioButton[TAB_COUNT];
    private final Fragment[] fragments = new Fragment[TAB_COUNT];
    private int currentTab = HALL_TAB_INDEX;
    /**
     * Set while the new hall is scrolled away from its top: the hall tab then shows a refresh
     * icon, and tapping it brings the hall back to its first screen.
     */
    private boolean refreshVisible;
    private boolean resumed;
    private Disposable unreadDisposable;

    /**
     * Opens the main screen after a login (fromLogin true: the task is cleared, so no login
     * screen stays below it) or from the splash screen.
     */
    public static void launchFromLogin(Context context, boolean fromLogin) {
        context.startActivity(createIntent(context, fromLogin));
    }

    public static void launchWithTab(Context context, boolean fromLogin, int tabIndex) {
        Intent intent = createIntent(context, fromLogin);
        intent.putExtra(EXTRA_TAB_INDEX, tabIndex);
        context.startActivity(intent);
    }

    /**
     * Opens the main screen and then the given link (a web page or an app link).
     */
    public static void launchWithJumpUrl(Context context, boolean fromLogin, String url) {
        Intent intent = createIntent(context, fromLogin);
        intent.putExtra(EXTRA_JUMP_URL, url);
        context.startActivity(intent);
    }

    private static Intent createIntent(Context context, boolean fromLogin) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_FROM_LOGIN, fromLogin);
        if (fromLogin) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_main);
        tabButtons[HALL_TAB_INDEX] = (CustomRedPointRadioButton) findViewById(R.id.rb_tab_hall);
        tabButtons[GROUP_TAB_INDEX] = (CustomRedPointRadioButton) findViewById(R.id.rb_tab_group);
        tabButtons[MSG_TAB_INDEX] = (CustomRedPointRadioButton) findViewById(R.id.rb_tab_msg);
        tabButtons[ME_TAB_INDEX] = (CustomRedPointRadioButton) findViewById(R.id.rb_tab_me);

        viewPager.setOffscreenPageLimit(TAB_COUNT - 1);
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabChanged(position);
            }
        });
        for (int i = 0; i < TAB_COUNT; i++) {
            final int index = i;
            tabButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(index);
                }
            });
        }
        selectTab(HALL_TAB_INDEX);
        onTabChanged(HALL_TAB_INDEX);

        addDisposable(RxWebSocket.observeById(RECOMMENDATION_NOTICE_ID, RecommendationDgNotice.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecommendationDgNotice>() {
                    @Override
                    public void accept(RecommendationDgNotice notice) throws Exception {
                        LivingRoomDiversionManager.getInstance().setDgNotice(notice);
                        showDiversionPopupIfTabAllows();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                    }
                }));
        observeUnreadChanges();
        // the pager makes its fragments at its first layout: the intent waits for it (a link may need the hall)
        final Intent launch = getIntent();
        viewPager.post(() -> handleIntent(launch));
        openDeferredLink();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        refreshUnread();
        showDiversionPopupIfTabAllows();
        loadMeTabCounts();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (unreadDisposable != null && !unreadDisposable.isDisposed()) {
            unreadDisposable.dispose();
        }
        LivingRoomDiversionManager.getInstance().onDestroy();
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(EXTRA_TAB_INDEX)) {
            selectTab(intent.getIntExtra(EXTRA_TAB_INDEX, HALL_TAB_INDEX));
            intent.removeExtra(EXTRA_TAB_INDEX);
        }
        // activity:// links (the official welcome message, the bag's game names) carry the tab
        // and the game as the string extras "tabIndex" and "gameId"
        if (intent.hasExtra("tabIndex")) {
            selectTab(parseInt(intent.getStringExtra("tabIndex")));
            intent.removeExtra("tabIndex");
        }
        String linkGameId = intent.getStringExtra("gameId");
        if (parseInt(linkGameId) > 0) {
            intent.removeExtra("gameId");
            handleUri(Uri.parse("poko://game?gameId=" + linkGameId));
        }
        String jumpUrl = intent.getStringExtra(EXTRA_JUMP_URL);
        if (!TextUtils.isEmpty(jumpUrl)) {
            intent.removeExtra(EXTRA_JUMP_URL);
            LinkUtil.openUrl(this, jumpUrl);
        }
        // A VIEW intent replayed from the recent-apps list carries an old link; it is not opened
        // again.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            Uri uri = intent.getData();
            intent.setData(null);
            handleUri(uri);
        }
    }

    /**
     * The deferred link of the install (AppsFlyer's af_dp with the attribution, else Facebook's
     * deferred app link) is opened as the app opens its links, then forgotten, so it is opened once.
     */
    private void openDeferredLink() {
        String link = AppFlyerManager.getInstance().getDeeplinkUrl();
        AppFlyerManager.getInstance().clearDeeplinkUrl();
        String fbLink = fbDeferredLink();
        if (TextUtils.isEmpty(link)) {
            link = fbLink;
        }
        if (!TextUtils.isEmpty(link) && !"null".equals(link)) {
            LogUtils.tag(TAG).d("deferred link " + link);
            LinkUtil.openUrl(this, link);
        }
    }

    private static String fbDeferredLink() {
        FbDeepLinkManager fb = FbDeepLinkManager.getInstance();
        try {
            String link = fb.getTagUrl();
            fb.setTagUrl("");
            return link;
        } catch (RuntimeException e) {
            // not fetched (yet)
            return null;
        }
    }

    /**
     * Opens a poko:// link. game, invite, gamecup and teamgame start the game of gameId (a team
     * game joins teamMatchId when given); an invite without a game opens the inviter's (userId)
     * page; checkin opens the check-in center; activity opens the hall's holiday activity page.
     */
    private void handleUri(Uri uri) {
        LogUtils.tag(TAG).d("handleUri " + uri);
        if (!JumpManager.isGameUri(uri)) {
            // a competition link with its competitionId (JumpActivity hands every link to the running
            // main screen) goes through the splash screen's link handling, which opens the
            // competition; one without an id is handed here by that handling too, and stays here
            if ("competition".equals(uri.getHost()) && !TextUtils.isEmpty(uri.getQueryParameter("competitionId"))) {
                JumpManager.openSplash(this, uri);
            }
            return;
        }
        String host = uri.getHost();
        if ("checkin".equals(host)) {
            GiftTaskCenterActivity.start(this, uri.getQueryParameter("from"));
        } else if ("activity".equals(host)) {
            selectTab(HALL_TAB_INDEX);
            showHallActivity(uri.getQueryParameter("from"));
        } else {
            int gameId = parseInt(uri.getQueryParameter("gameId"));
            if (gameId > 0) {
                selectTab(HALL_TAB_INDEX);
                startGame(gameId, host, uri);
            } else if ("invite".equals(host)) {
                long userId = parseLong(uri.getQueryParameter("userId"));
                if (userId > 0) {
                    PersonalHomeActivity.startWithoutIm(this, userId);
                }
            }
        }
    }

    private void startGame(int gameId, String host, Uri uri) {
        Fragment hall = fragments[HALL_TAB_INDEX];
        String teamMatchId = uri.getQueryParameter("teamMatchId");
        if (hall instanceof HallFragment && !"teamgame".equals(host)) {
            ((HallFragment) hall).runWhenReady(gameId, uri.getQueryParameter("moduleId"));
            return;
        }
        Game game = GameListManager.getInstance().getGame(gameId);
        if (game == null) {
            LogUtils.tag(TAG).e("game %s of the link is not in the game list", gameId);
            return;
        }
        MatchGameFlow flow = new MatchGameFlow(this, game);
        flow.setLaunchSource(host);
        if (!TextUtils.isEmpty(teamMatchId)) {
            flow.setTeamMatchId(teamMatchId);
        }
        flow.startMatch();
    }

    private void showHallActivity(String from) {
        Fragment hall = fragments[HALL_TAB_INDEX];
        if (hall instanceof HallFragment) {
            ((HallFragment) hall).showActivityEntry(from);
        } else if (hall instanceof NewHallFragment) {
            ((NewHallFragment) hall).showActivityWindow(from);
        }
    }

    private static int parseInt(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLong(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- tabs ----

    private void onTabClicked(int index) {
        // A tap on the hall tab while it shows the refresh icon brings the new hall back to its
        // first screen.
        if (index == HALL_TAB_INDEX && currentTab == HALL_TAB_INDEX && refreshVisible
                && fragments[HALL_TAB_INDEX] instanceof NewHallFragment) {
            ((NewHallFragment) fragments[HALL_TAB_INDEX]).resetToTop();
            setRefreshVisible(false);
        }
        selectTab(index);
    }

    public void selectTab(int index) {
        if (index < 0 || index >= TAB_COUNT) {
            return;
        }
        for (int i = 0; i < TAB_COUNT; i++) {
            tabButtons[i].setChecked(i == index);
            tabButtons[i].setCheck(i == index);
        }
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void onTabChanged(int index) {
        currentTab = index;
        for (int i = 0; i < TAB_COUNT; i++) {
            tabButtons[i].setChecked(i == index);
            tabButtons[i].setCheck(i == index);
        }
        if (index == HALL_TAB_INDEX || index == GROUP_TAB_INDEX) {
            LivingRoomDiversionManager.getInstance().requestDialogForEntrance(index);
            showDiversionPopupIfTabAllows();
        }
        loadMeTabCounts();
    }

    /**
     * The me tab, when shown, loads its friend, following and follower counts and its new visitors.
     */
    private void loadMeTabCounts() {
        if (currentTab == ME_TAB_INDEX && fragments[ME_TAB_INDEX] instanceof MeFragment) {
            ((MeFragment) fragments[ME_TAB_INDEX]).loadRelaCount();
            ((MeFragment) fragments[ME_TAB_INDEX]).loadVisitorCount();
        }
    }

    public void selectGroupTab() {
        selectTab(GROUP_TAB_INDEX);
    }

    public boolean isTabCurrent(int index) {
        return currentTab == index;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * The new hall reports whether it has scrolled away from its top; the hall tab then offers a
     * refresh.
     */
    public void setRefreshVisible(boolean visible) {
        refreshVisible = visible;
        tabButtons[HALL_TAB_INDEX].setText(visible ? R.string.main_tab_refresh : R.string.main_tab_hall);
    }

    /**
     * Called after the voice-room match of the hall entered a room: the main screen waits on the
     * voice-room tab.
     */
    public void handleVoiceRoomMatched() {
        selectGroupTab();
    }

    /**
     * Called after the user joined a room from the recommendation popup: the popup is not shown
     * again this session and the main screen waits on the voice-room tab.
     */
    public void handleDiversion() {
        LivingRoomDiversionManager.getInstance().markAlreadyShown();
        selectGroupTab();
    }

    private void showDiversionPopupIfTabAllows() {
        if (resumed && (currentTab == HALL_TAB_INDEX || currentTab == GROUP_TAB_INDEX)) {
            LivingRoomDiversionManager.getInstance().showNewGamePop(this);
        }
    }

    @Override
    public void onBagRedDotChanged(boolean show) {
        tabButtons[ME_TAB_INDEX].setDotState(show ? 1 : 0);
    }

    // ---- unread badge ----

    /**
     * Refreshes the unread badge whenever the conversation table changes.
     */
    private void observeUnreadChanges() {
        if (unreadDisposable != null && !unreadDisposable.isDisposed()) {
            unreadDisposable.dispose();
        }
        BoxStore store;
        try {
            store = DBManager.getInstance().getUserBoxStore();
        } catch (Exception e) {
            LogUtils.tag(TAG).e(e);
            return;
        }
        if (store == null) {
            return;
        }
        unreadDisposable = RxBoxStore.observable(store)
                .filter(new Predicate<Class>() {
                    @Override
                    public boolean test(Class aClass) throws Exception {
                        return aClass == MessageSession.class;
                    }
                })
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Class>() {
                    @Override
                    public void accept(Class aClass) throws Exception {
                        refreshUnread();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                    }
                });
    }

    /**
     * The messages tab shows the unread count, or a dot when only grouped entries (strangers,
     * bottles, subscriptions) have something new.
     */
    private void refreshUnread() {
        MsgPresenter.getUnreadCount(this, new CustomObserver<Long>() {
            @Override
            public void handleResult(Long count) {
                long unread = count == null ? 0 : count;
                tabButtons[MSG_TAB_INDEX].setBadgeCount(unread);
                if (unread > 0) {
                    tabButtons[MSG_TAB_INDEX].setDotState(0);
                    return;
                }
                MsgPresenter.hasUnread(MainActivity.this, new CustomObserver<Long>() {
                    @Override
                    public void handleResult(Long hasUnread) {
                        tabButtons[MSG_TAB_INDEX].setDotState(hasUnread == null ? 0 : hasUnread);
                    }
                });
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        switch (event.type) {
            // Login done: the user's message store is open now.
            case 1:
                observeUnreadChanges();
                refreshUnread();
                break;
            // Another screen asks for a tab; the party tab reports where the switch came from.
            case 57:
                if (event.data instanceof SwitchTabFromBean) {
                    SwitchTabFromBean bean = (SwitchTabFromBean) event.data;
                    if (bean.tabIndex == GROUP_TAB_INDEX && fragments[GROUP_TAB_INDEX] != null
                            && fragments[GROUP_TAB_INDEX].getArguments() != null) {
                        fragments[GROUP_TAB_INDEX].getArguments().putInt("from", bean.fromIndex);
                    }
                    selectTab(bean.tabIndex);
                }
                break;
            // The friend, following and follower counters of the me tab open the contacts.
            case 58:
            case 59:
            case 60:
                selectTab(MSG_TAB_INDEX);
                break;
            default:
                break;
        }
    }

    private class TabAdapter extends FragmentPagerAdapter {
        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case HALL_TAB_INDEX:
                    if (ABTestConfigManager.getInstance().getHallAB(MainActivity.this) == ABTestConfigManager.TYPE_B) {
                        return new NewHallFragment();
                    }
                    return new HallFragment();
                case GROUP_TAB_INDEX:
                    PartyFragmentK party = new PartyFragmentK();
                    party.setArguments(new Bundle());
                    return party;
                case MSG_TAB_INDEX:
                    return new FriendMsgFragment();
                default:
                    return new MeFragment();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }
}
