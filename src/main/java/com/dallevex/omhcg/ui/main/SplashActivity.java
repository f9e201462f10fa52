/*
 * Decides where the app goes at launch. onCreate filters relaunches: a launcher tap while another
 * activity is on top finishes at once, and a stored login with a live activity stack is forwarded
 * by URI or just closed. Otherwise initData picks a route. A stored login runs the ad splash plus
 * auto-login. A first-run user without a login may get a guest login, either from a server country
 * rule or from an attribution callback racing a 3-second timeout. Anyone else goes to
 * LoginActivity. Most routes end in gotoActivity, which waits in 20 ms steps for the application's
 * init signal before opening the main screen, the launch URI or login. Each timer is an Rx
 * disposable that finish or onDestroy cancels.
 */
package com.dallevex.omhcg.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.GetCommonRecomRsp;
import com.dallevex.omhcg.hcg.RecomRule;
import com.dallevex.omhcg.manager.AppFlyerManager;
import com.dallevex.omhcg.manager.GameCountryRankCodeManager;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.manager.LocalTimeValidChcekManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.manager.common.JumpManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.ui.login.user.GuestFromEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.AppStatusUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    public final String tag = "SplashActivity";
    /**
     * Written with the current time when an ad is shown, and passed to UIUtil.shouldShowToday
     * together with the ad's display limit.
     */
    public final String splashTimeKey = "splash_time_key";
    /**
     * Pending 20 ms retry of gotoActivity while init is unfinished. It is disposed before each new
     * retry so only one is ever queued.
     */
    Disposable gotoActivityTask;
    /**
     * Pending retry scheduled by jumpByUri when a link arrives before init has completed.
     */
    Disposable uriJumpTask;
    /**
     * Kept so the same listener instance can be removed from AppFlyerManager on timeout, in
     * autoLogin and in onDestroy.
     */
    AppFlyerManager.AppsFlyerListener appsFlyerListener;
    @Bind(R.id.iv_flash)
    ImageView ivFlash;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.view_startup_page)
    View ivSplashBg;
    @Bind(R.id.tv_skip)
    TextView tvSkip;
    /**
     * The ad chosen in hideNetworkTip. It stays null until a recommendation response yields one,
     * so an image tap before then does nothing.
     */
    private CommonRecom recom;
    /**
     * Countdown started once the ad decision is made. It is tied to DESTROY and ends in
     * gotoActivity.
     */
    private Disposable countdownDisposable;
    /**
     * Fallback timer from startSplashTimer that moves on if no ad list arrives. hideNetworkTip
     * cancels it when recommendations are found.
     */
    private Disposable intervalDisposable;
    /**
     * 3-second wait for the country rule or an attribution result. When it expires, LoginActivity
     * opens.
     */
    private Disposable autoLoginTimer;
    private LocalTimeValidChcekManager localTimeValidManager;
    /**
     * Result of matching the auto_guest_country_rude setting against the device country.
     */
    private boolean isGuestCountry;
    /**
     * Stops guest login from starting twice, since both the country rule and the attribution
     * callback can request it.
     */
    private boolean autoLoginStarted = false;
    private Disposable serverSettingDisposable;
    /**
     * Set by the application's init listener. gotoActivity and jumpByUri keep rescheduling until
     * it is true.
     */
    private boolean appInitCompleted;
    /**
     * Link to open instead of the main screen once init completes. It is only set from a fresh
     * ACTION_VIEW intent or by jumpByUri.
     */
    private Uri launchUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String action = intent.getAction();
        // The init listener is registered before any branch so completion is caught whichever path
        // follows. onDestroy clears it.
        if (MyApplication.getInstance() != null) {
            ((MyApplication) MyApplication.getInstance()).setInitListener(new MyApplication.AppInitListener() {
                @Override
                public void onInitFinished() {
                    LogUtils.tag(tag).d("onAppInitCompelete");
                    appInitCompleted = true;
                }
            });
        }

        // When no restart is needed the app may already be running, so this activity can leave
        // early without a splash.
        if (!AppStatusUtil.getInstance().isNeedRestartApp()) {
            ActivityStack activityStack = ActivityStack.getInstance();
            Activity topActivity = activityStack.getTopActivity();

            // A launcher tap while a different activity is on top means the app is being brought
            // back. Finishing lets the existing screen show.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && TextUtils.equals(action, Intent.ACTION_MAIN)) {
                LogUtils.tag(tag).d("onCreate 2");
                if (topActivity != null) {
                    LogUtils.tag(tag).w("topActivity = %s", topActivity.getClass().getSimpleName());
                    if (!topActivity.getClass().equals(SplashActivity.class)) {
                        callSuperOnCreate(savedInstanceState);
                        finish();
                        return;
                    }
                }
            }

            LogUtils.tag(tag).d("uri : " + getIntent().getData() + "\n topActivity : " + topActivity);

            // With a stored login and a live stack, a deep link goes through jumpByUri, which
            // waits for init. With no data the activity simply closes.
            if (UserManager.isLoggedInOrStored() && topActivity != null) {
                callSuperOnCreate(savedInstanceState);
                Uri data = intent.getData();
                if (data != null) {
                    jumpByUri(data);
                } else {
                    finish();
                }
                return;
            }
        }

        // Only a real launcher start is tracked as a home startup. Deep-link starts are not
        // counted.
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && TextUtils.equals(action, Intent.ACTION_MAIN)) {
            TrackerManager.getInstance().onEvent(EventEnum.APP_STARTUP, "from", "home");
        }
        AppStatusUtil.getInstance().markNormal();

        super.onCreate(savedInstanceState);

        localTimeValidManager = LocalTimeValidChcekManager.create(this);
        // A VIEW intent replayed from recents carries FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY. Such
        // links are skipped so an old deep link is not reopened.
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_VIEW) && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            launchUri = intent.getData();
        }

        // Starts the country rank code request and refreshes global settings if expired. initData
        // reads auto_guest_country_rude from this same settings manager.
        GameCountryRankCodeManager.getInstance().requestCountryRankCodes();
        ServerGlobalSettingManager.getInstance().refreshIfExpired();
    }

    /**
     * Registers a listener that forwards the attribution result to autoLogin. It is only called
     * after startTimer, so the result races the 3-second timeout.
     */
    private void removeNetworkTip() {
        appsFlyerListener = new AppFlyerManager.AppsFlyerListener() {
            @Override
            public void onAttributionResult(boolean isAutoLogin, String source) {
                autoLogin(isAutoLogin, source);
            }
        };
        AppFlyerManager.getInstance().setAppsFlyerListener(appsFlyerListener);
    }

    /**
     * Shared entry for the country rule and the attribution result. It first drops the attribution
     * listener and the timeout so neither fires again, then starts guest login once. A call with
     * isAutoLogin false, or one made after guest login has already started, takes the
     * checkLoginState branch.
     */
    public void autoLogin(boolean isAutoLogin, final String source) {
        LogUtils.tag("splash_debug").d("autoLogin " + isAutoLogin);
        AppFlyerManager.getInstance().removeAppsFlyerListener(appsFlyerListener);
        disposeAutoLoginTimer();
        if (isAutoLogin && !autoLoginStarted) {
            autoLoginStarted = true;
            // Disposes the pending settings subscription so the country rule cannot request a
            // second guest login.
            disposeServerSetting();
            // Guest login runs on the UI thread, and is skipped if the activity is already
            // finishing by the time the runnable executes.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    LogUtils.tag("splash_debug").d("autoLogin go");
                    if (isFinishing()) {
                        return;
                    } else {
                        // Any source other than "country" counts as a Google guest login, e.g. an
                        // attribution source string.
                        GuestFromEnum from = source.equals("country") ? GuestFromEnum.GUEST_LOGIN_FROM_COUNTRY : GuestFromEnum.GUEST_LOGIN_FROM_GOOGLE;
                        GuestLoginManager.getInstance().guestLogin(SplashActivity.this, from);
                    }
                }
            });

        } else {
            //非自动登陆请求，直接走登陆的流程

            checkLoginState();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
        // Three routes. A stored login goes to the splash and auto-login flow. A user who never
        // went through auto-login may get a guest login. A user who has the flag but is not logged
        // in opens LoginActivity directly.
        if (UserManager.isLoggedInOrStored()) {
            // Recording has_auto_login makes every later start without a login skip the guest
            // path.
            PrefUtil.getInstance().putBoolean("has_auto_login", true);
            checkLoginState();
        } else if (!PrefUtil.getInstance().getBoolean("has_auto_login")) {
            // If settings were already fetched from the network, the rule is read synchronously.
            // Otherwise a subscription waits for the value and may start guest login later.
            if (ServerGlobalSettingManager.getInstance().isNetworkFetched()) {
                isGuestCountry = isCountryMatch(ServerGlobalSettingManager.getInstance().getSetting("auto_guest_country_rude"));
            } else {
                serverSettingDisposable = ServerGlobalSettingManager.getInstance()
                        .observeSetting("auto_guest_country_rude", true)
                        .compose(RxThreadComposeUtil.<String>create())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // Only the first emitted value is used, because the subscription
                                // disposes itself when a value arrives.
                                disposeServerSetting();
                                if (autoLoginStarted) {
                                    return;
                                }
                                isGuestCountry = isCountryMatch(s);
                                if (isGuestCountry) {
                                    autoLogin(true, "country");
                                }
                            }
                        });
            }

            // A synchronous match starts guest login now. Otherwise the 3-second timeout starts,
            // and the async subscription above can still cancel it through autoLogin.
            if (isGuestCountry) {
                autoLogin(true, "country");
            } else {
                startTimer();
                // The attribution listener is only registered when isGuestLoginShow is true.
                // Otherwise only the country rule or the timeout can end the wait.
                if (PrefUtil.getInstance().isGuestLoginShow()) {
                    removeNetworkTip();
                }
            }
        } else {
            LoginActivity.start(this);
            this.finish();
        }
        StatusBarUtil.applyStatusBar(this, (View) null);
    }

    /**
     * Does a substring test of the JSON's "country" value against the device country code. For
     * example, {"country":"US,BR"} matches code BR. Empty input, malformed JSON or a missing key
     * all give false, because getString throws and the exception is caught.
     */
    public static boolean isCountryMatch(String guestConfigJson) {
        if (TextUtils.isEmpty(guestConfigJson)) return false;
        try {
            JSONObject jsonObject = new JSONObject(guestConfigJson);
            String country = jsonObject.getString("country");
            if (!StringUtil.isBlank(country) && country.contains(LanguageUtil.getCountryCode())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void disposeServerSetting() {
        if (null != serverSettingDisposable && !serverSettingDisposable.isDisposed()) {
            serverSettingDisposable.dispose();
        }
    }

    private void disposeAutoLoginTimer() {
        if (null != autoLoginTimer && !autoLoginTimer.isDisposed()) {
            autoLoginTimer.dispose();
        }
    }

    /**
     * Timeout for the first-run guest path. If no login has started within 3 seconds, it drops the
     * listener and settings subscription and opens LoginActivity. It is not lifecycle-bound, so
     * onDestroy disposes it.
     */
    private void startTimer() {
        LogUtils.tag("splash_debug").d("start timer !! ");
        disposeAutoLoginTimer();
        autoLoginTimer = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtils.tag("splash_debug").d("timeout !! ");
                        AppFlyerManager.getInstance().removeAppsFlyerListener(appsFlyerListener);
                        disposeServerSetting();
                        disposeAutoLoginTimer();
                        LoginActivity.start(SplashActivity.this);
                        SplashActivity.this.finish();
                    }
                });
    }

    /**
     * Fallback while ads load. intervalRange(0, 3, 0, 1s) emits 0, 1 and 2 at 0, 1 and 2 seconds
     * and completes right after the last one, so gotoActivity runs about 2 seconds in unless
     * hideNetworkTip disposes this first.
     */
    private void startSplashTimer() {
        disposeIntervalTimer();
        intervalDisposable =
                Flowable.intervalRange(0, 3, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                if (!SplashActivity.this.isFinishing()) {
                                    SplashActivity.this.gotoActivity();
                                }
                            }
                        })
                        .subscribe();
    }

    private void disposeIntervalTimer() {
        if (null != intervalDisposable && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
    }

    private void disposeCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    /**
     * The ticks only time the wait and nothing updates tvCount. With seconds = 4, values 0 to 3
     * arrive over 3 seconds and completion follows, so an ad stays about 3 seconds before
     * gotoActivity.
     */
    private void startCountdown(int seconds) {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }

        countdownDisposable =
                Flowable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                if (!SplashActivity.this.isFinishing()) {
                                    SplashActivity.this.gotoActivity();
                                }
                            }
                        })
                        .subscribe();
    }

    private void disposeGotoTask() {
        if (gotoActivityTask != null && !gotoActivityTask.isDisposed()) {
            gotoActivityTask.dispose();
        }
    }

    private void disposeUriTask() {
        if (uriJumpTask != null && !uriJumpTask.isDisposed()) {
            uriJumpTask.dispose();
        }
    }

    /**
     * Final navigation. Once init is complete, a logged-in user gets MainActivity, or the pending
     * launchUri through JumpManager; anyone else gets LoginActivity, and then the activity
     * finishes. Before init it re-schedules itself every 20 ms on the main thread.
     */
    private void gotoActivity() {
        LogUtils.tag("SplashActivity").d("gotoActivity onAppInitCompelete :" + appInitCompleted);
        disposeGotoTask();
        if (appInitCompleted) {
            if (UserManager.isLoggedInOrStored()) {
                if (launchUri == null) MainActivity.launchFromLogin(this, false);
                else JumpManager.handleUri(this, launchUri);
            } else {
                LoginActivity.start(this);
            }
            finish();
        } else {
            gotoActivityTask = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    gotoActivity();
                }
            }, 20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * jumpByUri is only reached with a stored login. After init, the link is handled directly
     * without finishing. Before init, it is saved in launchUri so the delayed gotoActivity opens
     * it through the logged-in branch.
     */
    private void jumpByUri(Uri uri) {
        disposeUriTask();
        if (appInitCompleted) {
            JumpManager.handleUri(this, uri);
        } else {
            launchUri = uri;
            uriJumpTask = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    gotoActivity();
                }
            }, 20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The countdown, URI retry, goto retry and fallback timer are cancelled here, so a queued
     * gotoActivity cannot fire after a route has already been taken.
     */
    @Override
    public void finish() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        disposeUriTask();
        disposeGotoTask();
        disposeIntervalTimer();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Also removes the attribution listener and the application init listener so neither calls
        // into a destroyed activity.
        disposeAutoLoginTimer();
        disposeUriTask();
        disposeGotoTask();
        disposeIntervalTimer();
        AppFlyerManager.getInstance().removeAppsFlyerListener(appsFlyerListener);
        if (MyApplication.getInstance() != null) {
            ((MyApplication) MyApplication.getInstance()).setInitListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public boolean ignoreAudioRoomFloatBall() {
        return true;
    }

    private void initView() {
    }

    /**
     * Tapping the ad opens the main screen with the ad's redirect URL. Skip and the countdown text
     * go straight to gotoActivity.
     */
    @OnClick({R.id.iv_flash, R.id.tv_count, R.id.tv_skip})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_flash:
                // recom is null until an ad is chosen, so an image tap before then is ignored.
                if (recom != null) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_AD_STARTPAGE_CLICK, "ID", String.valueOf(recom.getRecomId()));
                    MainActivity.launchWithJumpUrl(this, false, recom.redirectUrl);
                    this.finish();
                }
                break;
            case R.id.tv_skip:
            case R.id.tv_count:
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_AD_STARTPAGE_SKIP, "ID", String.valueOf(recom.getRecomId()));
                gotoActivity();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("come into SplashActivity onNewIntent");
        finish();

    }


    /**
     * Offline with a stored login flag, ads and auto-login are skipped and navigation starts at
     * once. Otherwise a stored login gets the ad flow with its fallback timer, and
     * UserClient.autoLogin runs either way.
     */
    private void checkLoginState() {
        if (!NetworkUtils.isNetworkAvailable(this) && UserPrefUtils.isLogin()) {
            gotoActivity();
        } else {
            if (UserManager.isLoggedInOrStored()) {
                hideNetworkTip();
                startSplashTimer();
            }
            UserClient.autoLogin(this);
        }
    }

    /**
     * Preloads hall data, then fetches splash recommendations and decides whether to show one or
     * move on.
     */
    @SuppressLint("CheckResult")
    public void hideNetworkTip() {
        //预先加载首页信息
        HallInfoManager.getInstance().refreshHallData();
        GameClient.loadCommonRecom(this, 1, new CustomObserver<TafResponse<GetCommonRecomRsp>>() {
            @Override
            public void handleResult(TafResponse<GetCommonRecomRsp> response) {
                if (SplashActivity.this.isFinishing()) {
                    return;
                }
                // A missing or empty list moves on at once. A non-empty list cancels the fallback
                // timer so the ad decision controls the timing.
                boolean show = response.getData().list != null && response.getData().list.size() > 0;
                if (show) {
                    try {
                        disposeIntervalTimer();
                        int size = response.getData().list.size();
                        LogUtils.tag(tag).d("getCommonRecom _FLASH size %s", size);
                        // Math.random() is below 1, so pos falls in 0 to size-1. For example, size
                        // 3 and random 0.7 give pos 2.
                        int pos = (int) (Math.random() * size);
                        if (pos >= size) {
                            pos = 0;
                        }
                        recom = response.getData().list.get(pos);
                        boolean showSplash = true;
                        if (recom != null) {
                            RecomRule rule = GsonUtil.fromJson(recom.extData, RecomRule.class);
                            // A positive display value is checked by shouldShowToday against the
                            // time stored under splashTimeKey. A zero or negative value leaves
                            // showSplash true.
                            if (rule.display > 0) {// 0 意味着无限制
                                showSplash = UIUtil.shouldShowToday(splashTimeKey, rule.display);
                            }
                        } else {
                            showSplash = false;
                        }

                        if (showSplash) {
                            // Storing the show time feeds the next shouldShowToday check.
                            KVUtils.putLong(splashTimeKey, System.currentTimeMillis());

                            // Hiding the startup page reveals the ad loaded into ivFlash, along
                            // with the skip button.
                            ivSplashBg.setVisibility(View.GONE);
                            tvSkip.setVisibility(View.VISIBLE);
                            GlideImageLoader.loadImage(ivFlash, (Object) recom.coverImage);
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_AD_STARTPAGE_SHOW, "ID", String.valueOf(recom.getRecomId()));
                        } else {
                            gotoActivity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The countdown starts even if the ad is skipped or anything in the try
                        // throws. In that case no ad shows, and gotoActivity still runs about 3
                        // seconds later unless an earlier call has already finished the activity.
                        startCountdown(4);
                    }
                } else {
                    gotoActivity();
                }
            }

            @Override
            public void showError(Throwable e) {
                // A failed request moves on without an ad.
                super.showError(e);
                if (!SplashActivity.this.isFinishing()) {
                    gotoActivity();
                }
            }
        });
    }


    /**
     * The local clock is re-checked whenever NTP time updates and on each resume. onPause
     * dismisses the manager's dialog so it does not outlive the visible activity.
     */
    @Override
    protected void onNtpTimeUpdated() {
        if (localTimeValidManager != null) {
            localTimeValidManager.checkLocalTime();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (localTimeValidManager != null) {
            localTimeValidManager.dismissDialog();
        }
    }

    @Override
    protected void onResume() {
        LogUtils.tag(tag).d("onResume");
        super.onResume();
        if (localTimeValidManager != null) {
            localTimeValidManager.checkLocalTime();
        }
    }
}
