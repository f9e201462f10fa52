/*
 * Runs the app's one-time startup: init configures console and file logging, crash reporting,
 * tracking, login, push and payment setup, then forces creation of many manager singletons and
 * registers gift display rules, while initDeferred builds a further set of singletons and installs
 * the HTTP response cache. The log directory returned by initLog is handed on to MTP, and the file
 * engine it creates is the one flushed by the flush methods and by the crash-report user-log
 * callback. A lifecycle listener keeps a shared foreground flag and posts foreground or background
 * events after a 500 ms recheck.
 */
package com.dallevex.omhcg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.floatview.FloatViewManager;
import com.dallevex.niko.homepage.UIInitUtil;
import com.dallevex.niko.livingroom.widget.normal_gift.GiftRuleConfig;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.ntp.NtpTimeManger;
import com.dallevex.omhcg.base.report.PokoMonitorManager;
import com.dallevex.omhcg.base.report.collector.PokoAppLaunchCollector;
import com.dallevex.omhcg.manager.AdEventReporter;
import com.dallevex.omhcg.manager.AppFlyerManager;
import com.dallevex.omhcg.manager.AppLovinManager;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.manager.DataSyncCenter;
import com.dallevex.omhcg.manager.EmojiConfigManager;
import com.dallevex.omhcg.manager.FbDeepLinkManager;
import com.dallevex.omhcg.manager.GameDataManager;
import com.dallevex.omhcg.manager.GameHistoryManager;
import com.dallevex.omhcg.manager.GameInviteManager;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.manager.GameServerPingManager;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.manager.MsgReviever;
import com.dallevex.omhcg.manager.NetworkEventManager;
import com.dallevex.omhcg.manager.OfficialMessageManager;
import com.dallevex.omhcg.manager.PokoLogManager;
import com.dallevex.omhcg.manager.RatingController;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.manager.VoiceChannelManager;
import com.dallevex.omhcg.manager.WebSocketMonitor;
import com.dallevex.omhcg.manager.common.DataReportManager;
import com.dallevex.omhcg.manager.dynamicconfig.DynamicConfigLogApiImpl;
import com.dallevex.omhcg.manager.dynamicconfig.MTPApiManager;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.manager.httpdns.HttpDnsManager;
import com.dallevex.omhcg.manager.push.manager.MessagePushManager;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.ui.login.user.LoginHYHandler;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.uimanager.PushUiManager;
import com.dallevex.omhcg.util.BasePrefUtils;
import com.dallevex.omhcg.util.CustomLogFileEngin;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.DeviceUtil;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.LocaleUtil;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.PokoEnv;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.hysdkproxy.LoginProxy;
import com.vk.api.sdk.VK;
import com.yy.sdk.crashreport.CrashCfg;
import com.yy.sdk.crashreport.CrashReport;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.network.NetworkManager;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

public class AppProxy {
    private static final String TAG = "AppProxy";

    /**
     * File engine behind LogUtils' log-to-file output; it stays null when file logging could not
     * be configured, which is why every flush path checks it first.
     */
    CustomLogFileEngin logEngine;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static AppProxy instance = new AppProxy();

    public static AppProxy getInstance() {
        return instance;
    }

    /**
     * Configures LogUtils, KLog and the MTP log API, and returns the absolute log directory path
     * that init passes on to MTP and to the media setup. The directory is created before file
     * logging is configured because that configuration is applied only when the directory exists.
     */
    private String initLog(BaseApp base) {
        int logLevel;
        // True only for a release build that is not pointed at a custom server and whose version
        // name lacks SNAPSHOT; such builds get console level 4 and file level 3, every other build
        // level 1 for both.
        boolean isShowDebug = base.isReleaseBuild() && !base.isCustomServer()
                && !PackageUtil.getVersionName().contains("SNAPSHOT");
        if (isShowDebug) {
            LogUtils.getLogConfig()
                    .configAllowLog(true)
                    .configTagPrefix("omhcg")
                    .configShowBorders(false)
                    .configLevel(4);
            logLevel = 3;
        } else {
            LogUtils.getLogConfig()
                    .configAllowLog(true)
                    .configTagPrefix("omhcg")
                    .configShowBorders(false)
                    .configLevel(1);
            logLevel = 1;
        }
        File logDir;
        // Outside the official environment logs go to app-specific external storage; the official
        // environment keeps them under the internal files/log directory.
        if (!PokoEnv.isOfficial()) {
            // 修改log日志路径
            logDir = base.getExternalFilesDir("log");
        } else {
            logDir = new File(base.getFilesDir(), "log");
        }
        // A failure to create the directory is only printed; the exists check below then skips
        // file logging and logEngine stays null.
        try {
            FileUtils.forceMkdir(logDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (LogUtils.getLog2FileConfig() != null && logDir.exists()) {
            logEngine = new CustomLogFileEngin();
            // The file name is fixed once per initLog call from the current time, as log_<compact
            // timestamp>.txt, so each startup writes to its own file.
            LogUtils.getLog2FileConfig()
                    .configLog2FileEnable(true)
                    .configLog2FileLevel(logLevel)
                    .configLog2FilePath(logDir.getAbsolutePath())
                    .configLog2FileNameFormat(StringUtils.formatString("log_%s.txt", DateTime.compactFormat.format(System.currentTimeMillis())))
                    .configLogFileEngine(logEngine);
        }

        DynamicConfigLogApiImpl logApi = new DynamicConfigLogApiImpl();
        // The dynamic-config log API gets level 3 outside the official environment and level 4 in
        // it.
        if (!PokoEnv.isOfficial()) {
            logApi.setLevel(3);
        } else {
            logApi.setLevel(4);
        }

        // KLog writes into the same directory as LogUtils, with both console and file output
        // switched on.
        KLog.init(base, logDir.getAbsolutePath());
        KLog.setLogEnabled(true);
        KLog.setFileLogEnabled(true);

        MTPApi.setLogApi(logApi);
        return logDir.getAbsolutePath();
    }

    /**
     * Sets the device id and developer mode (on for every non-official environment) before calling
     * init, then reports the system language LCID and country code and registers LoginHYHandler.
     */
    private void initLoginSdk(BaseApp base) {
        LoginProxy.getInstance().setDeviceId(DeviceUtil.getDeviceId());
        LoginProxy.getInstance().setDeveloper(!PokoEnv.isOfficial());
        LoginProxy.getInstance().setServantName("YOUR_SERVANT_NAME");
        LoginProxy.getInstance().init(base, "");
        LoginProxy.getInstance().setDeviceInfo(LanguageUtil.getSystemLanguageLcid(), LanguageUtil.getCountryCode());
        LoginHYHandler.getInstance().registerHandler();
    }

    /**
     * Logging is set up first so its directory exists for MTP and the later steps, and crash
     * reporting follows right after so it is in place for the rest of startup. The activity
     * callbacks are registered within this call, so activities created afterwards update the
     * foreground flag.
     */
    public void init(BaseApp app) {

        String logDir = initLog(app);
        Fabric.with(app, new Crashlytics());
        String[] cpus;
        // Devices below API 21 expose only the single primary ABI; newer ones list every supported
        // ABI, which is joined with commas (for example arm64-v8a,armeabi-v7a) and attached to
        // Crashlytics as a custom key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cpus = Build.SUPPORTED_ABIS;
        } else {
            cpus = new String[]{Build.CPU_ABI};
        }

        if (cpus != null) {
            String cpuEnv = org.apache.commons.lang3.StringUtils.join(cpus, ",");
            LogUtils.tag(TAG).i("cpus = %s", cpuEnv);
            Crashlytics.setString("cpus", cpuEnv);
        }

        String channel = app.getChannel();
        String appId;
        // The official environment reports under the production crash-report app id and every
        // other environment under the test id; the same id and channel are also given to
        // TrackerManager.
        if (PokoEnv.isOfficial()) {
            appId = "YOUR_CRASH_REPORT_APP_ID";
        } else {
            appId = "YOUR_CRASH_REPORT_TEST_APP_ID";
        }

        // t1 times the CrashReport setup, stored as the hysdk time; t2 below times the tracker
        // setup the same way.
        long t1 = System.currentTimeMillis();
        CrashReport.setDeviceId(DeviceUtil.getReportDeviceId());
        CrashReport.init(app, appId, channel);
        CrashReport.startANRDetecting(app);
        CrashReport.build(new CrashCfg().setEncryptOn(true));
        // Called by CrashReport to attach logs: the file engine is flushed first so buffered lines
        // reach disk, then files from the last 24 hours (86,400,000 ms before now up to now) are
        // requested, with 1,048,576 (1024 * 1024) as the third argument.
        CrashReport.setUserLogs(new CrashReport.UserLogs() {
            @Override
            public List<String> getUserLogs() {
                AppProxy.this.flushLogNow();
                long start = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
                long end = System.currentTimeMillis();
                return PokoLogManager.getInstance().getLogFilePaths(
                        start,
                        end,
                        1024 * 1024
                );
            }
        });
        PokoAppLaunchCollector appLaunchCollector = PokoMonitorManager.getInstance().getAppLaunchCollector();
        appLaunchCollector.setHysdkTime(System.currentTimeMillis() - t1);
        long t2 = System.currentTimeMillis();
        // The tracker receives the user id as read at this point of startup.
        TrackerManager.init(app, channel, appId, UserManager.getUserId());
        TrackerManager.getInstance().setCountryId(LanguageUtil.getCountryCode());
        appLaunchCollector.setTrackerInitTime(System.currentTimeMillis() - t2);

        MTPApiManager.getInstance().initMtp(app, logDir);
        initLoginSdk(app);
        ActivityStack.getInstance().init(app);
        FloatViewManager.getInstance().registerActivityListener();
        // AGC config and pay service
        initPayAndConnect(app);
        // These getInstance calls discard their results; they only force each singleton to be
        // constructed now, during startup, instead of on first use.
        IMService.getInstance();
        GameInviteManager.getInstance();
        MsgReviever.getInstance();
        PushUiManager.getInstance();
        GameListManager.getInstance().reloadGames();
        NetworkEventManager.getInstance().register(app);
        registerActivityCallbacks();
        RatingController.getInstance().init(app);
        DataReportManager.getInstance();
        BalanceManager.getInstance();
        OfficialMessageManager.getInstance();
        EmojiConfigManager.getInstance();
        GameServerPingManager.getInstance();
        GameHistoryManager.getInstance();
        NtpTimeManger.getInstance().startSync();

        // RxJava 2 hands undeliverable errors to this handler instead of its default, which
        // forwards them to the thread's uncaught exception handler; here RuntimeExceptions are
        // recorded in Crashlytics as non-fatal and every throwable is logged as a warning.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof RuntimeException) {
                    Crashlytics.logException(throwable);
                }
                LogUtils.tag("rxjava").w(throwable);
            }
        });
        // Stores the language of the current locale in preferences.
        BasePrefUtils.saveLanguage(app, LocaleUtil.getCurrentLocale(app).getLanguage());

        MessagePushManager.getInstance().initPush();

        // The VK SDK is initialized only when the UI locale is Russian.
        if (UIUtil.isRussianLocale()) {
            VK.initialize(app);
        }
        //init base data service
        GameDataManager.getInstance();
        //init user mgr
        UserClient.listenForceLogout();
        GroupDataManager.getInstance();

        initMediaSdk(app, logDir);
        // init image load manager
        ImageLoadManager.init(app);
        initNetwork(app);
        // Elapsed time from BaseApp.startTimeMillis up to this point is recorded as the app launch
        // time.
        appLaunchCollector.setAppTime(System.currentTimeMillis() - BaseApp.startTimeMillis);

        // Registers hosts for HTTP DNS resolution; addDomain returns the manager, so calls chain,
        // and the test host is added only outside the official environment.
        HttpDnsManager.getInstance().addDomain("gprx.example").addDomain("httpdns-ip.example");
        if (!PokoEnv.isOfficial()) {
            HttpDnsManager.getInstance().addDomain("gprx-test.example");
        }
        // Expired log files are pruned last, once every logger is in place.
        PokoLogManager.getInstance().clearExpiredLogs();
    }

    /**
     * Starts the network manager, then registers the gift display rules, then runs UIInitUtil.
     */
    private void initNetwork(BaseApp app) {
        //init net work
        NetworkManager.init(app);
        // init gift rules
        initGiftRules();
        UIInitUtil.init(app);
    }

    /**
     * Second startup entry point, separate from init: constructs the server settings, deep link,
     * attribution, database, ad and game-info singletons, installs the HTTP cache and starts a
     * delayed data sync.
     */
    @SuppressLint("CheckResult")
    public void initDeferred(BaseApp app) {
        ServerGlobalSettingManager.getInstance();
        FbDeepLinkManager.getInstance().initLinkData();
        AppFlyerManager.getInstance().init5(app);
        DBManager.getInstance();

        initHttpCache(app);
        AdEventReporter.getInstance();
        DataSyncCenter.getInstance().syncDatasDelay();
        GameInfoManager.getInstance();

        ImageLoadManager.init(app);
        AppLovinManager.getInstance().init(app);
    }

    private void initMediaSdk(BaseApp base, String logDir) {
        MediaSDKWrapper.getInstance().init(base, !PokoEnv.isOfficial());

        VoiceChannelManager.getInstance();
    }

    /**
     * Installs the platform HttpResponseCache under internal files/http; an IOException leaves no
     * cache installed and startup carries on.
     */
    private void initHttpCache(BaseApp base) {
        try {
            File httpCacheDir = new File(base.getFilesDir(), "http");
            long httpCacheSize = 50 * 1024 * 1024; // 50 MiB
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 同步Flush日志
     */
    public void flushLog() {
        // Flushes on the caller's thread; does nothing when file logging was never configured.
        if (logEngine != null) {
            logEngine.flush();
        }
    }

    /**
     * 异步Flush日志
     */
    public void flushLogAsync() {
        // Same flush as flushLog but run on RxJava's io scheduler, so the caller is not blocked by
        // disk writes; the null check happens on that worker thread.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (logEngine != null) {
                    logEngine.flush();
                }
            }
        });
    }

    /**
     * Used by the crash-report user-log callback so logs are written out synchronously before the
     * log files are collected.
     */
    private void flushLogNow() {
        if (logEngine != null) {
            logEngine.flush();
        }
    }

    private int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            versionCode = mContext.getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private String getVersionName(Application application) {
        PackageManager packageManager = application.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0";
    }

    private static String readProcessName(int pid) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = br.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Shared by all lifecycle callbacks; set on resume and cleared on pause, and read again by the
     * delayed rechecks.
     */
    private boolean foreground;
    /**
     * Created and started once, on the first activity creation, and never replaced.
     */
    private WebSocketMonitor webSocketMonitor;

    /**
     * Reads the flag directly, so right after a pause it already reports false even when another
     * activity resumes within the next 500 ms.
     */
    public boolean isForeground() {
        return foreground;
    }

    private void registerActivityCallbacks() {
        BaseApp.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // On the first activity creation the flag is set to true, so the first resume
                // finds it already true and schedules no foreground event; later creations leave
                // the flag alone because the monitor already exists.
                if (!foreground && webSocketMonitor == null) {
                    foreground = true;
                }
                if (webSocketMonitor == null) {
                    webSocketMonitor = new WebSocketMonitor();
                    webSocketMonitor.start();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.tag("activityLifecycle").d("onActivityStarted->" + activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils.tag("activityLifecycle").d("onActivityResumed->" + activity);
                Crashlytics.setString("current activity", activity.getClass().getSimpleName());
                // Only a resume while the flag is false schedules the foreground event, and that
                // event is sent only if the flag is still true 500 ms later.
                if (!foreground) {
                    foreground = true;
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (foreground) {
                                // app moved to foreground
                                EventBusUtil.sendEvent(18);
                            }
                        }
                    }, 500, TimeUnit.MILLISECONDS);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils.tag("activityLifecycle").d("onActivityPaused->" + activity);
                // The background event is sent only if no activity has resumed before the recheck:
                // A pauses at 0 ms, B resumes at 100 ms, and the check at 500 ms finds foreground
                // true, so no background event is sent.
                if (foreground) {
                    foreground = false;
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (!foreground) {
                                // app moved to background
                                EventBusUtil.sendEvent(19);
                            }
                        }
                    }, 500, TimeUnit.MILLISECONDS);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.tag("activityLifecycle").d("onActivityStopped->" + activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * When push is enabled, or outside the official environment, the AGConnectServicesConfig is
     * overlaid with the bundled hms/agconnect-services-hw.json asset and payment services start
     * after a 300 ms timer; otherwise initServiceMap runs right away within this call.
     */
    private void initPayAndConnect(BaseApp app) {
        if (app.isPushEnabled() || !PokoEnv.isOfficial()) {
            AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(app);
            // The asset is opened only when the config asks for it; a failed open is only printed
            // and null is returned.
            config.overlayWith(new LazyInputStream(app) {
                @Override
                public InputStream get(Context context) {
                    try {
                        return app.getAssets().open("hms/agconnect-services-hw.json");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            });

            // init pay services after a short delay
            Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Long>() {
                @Override
                public void handleResult(Long aLong) {
                    PayManager.getInstance().initServiceMap();
                }
            });
        } else {
            PayManager.getInstance().initServiceMap();
        }

    }

    /**
     * Gift count ranges meet at 9/10, 49/50, 99/100 and 499/500 with no gaps, and each rule with
     * -1 as its upper bound covers every count above its lower bound.
     */
    private static void initGiftRules() {
        // 设置背景规则
        GiftRuleConfig.addBackgroundRule(1, 9, 500, Pair.create(R.array.niko_bg_gift_black, 0F));
        // Each higher tier adds one more gradient pair, with fractions spaced evenly at k/(n+1):
        // two pairs at 1/3 and 2/3, three at 0.25, 0.5 and 0.75, four from 0.2 to 0.8.
        GiftRuleConfig.addBackgroundRule(10, 49, 1000, Pair.create(R.array.niko_bg_gift_black2blue, 0.5F));
        GiftRuleConfig.addBackgroundRule(50, 99, 2000, Pair.create(R.array.niko_bg_gift_black2blue, 1F / 3),
                Pair.create(R.array.niko_bg_gift_blue2yellow, 2F / 3));
        GiftRuleConfig.addBackgroundRule(100, 499, 4000, Pair.create(R.array.niko_bg_gift_black2blue, 0.25F),
                Pair.create(R.array.niko_bg_gift_blue2yellow, 0.5F),
                Pair.create(R.array.niko_bg_gift_yellow2red, 0.75F));
        GiftRuleConfig.addBackgroundRule(500, -1, 5000, Pair.create(R.array.niko_bg_gift_black2blue, 0.2F),
                Pair.create(R.array.niko_bg_gift_blue2yellow, 0.4F),
                Pair.create(R.array.niko_bg_gift_yellow2red, 0.6F),
                Pair.create(R.array.niko_bg_gift_red2purple, 0.8F));

        // 设置留存规则
        GiftRuleConfig.addRemainRule(1, 9, 3000);
        // The third value rises by 1000 per tier, from 3000 for the 1–9 tier to 7000 for counts of
        // 500 and up.
        GiftRuleConfig.addRemainRule(10, 49, 4000);
        GiftRuleConfig.addRemainRule(50, 99, 5000);
        GiftRuleConfig.addRemainRule(100, 499, 6000);
        GiftRuleConfig.addRemainRule(500, -1, 7000);            // -1 最大值

        // combo
        GiftRuleConfig.addComboBackgroundRule(0, 9, 0,
                "svga-anim/live_room_gift_combo_effect_empty.svga");
        // The combo background tiers start at 0, while the resource tiers below start at 1; the
        // 0–9 tier passes 0 instead of an array and an empty animation file.
        GiftRuleConfig.addComboBackgroundRule(10, 19, R.array.niko_bg_combo_rank1,
                "svga-anim/live_room_gift_combo_effect_round.svga");
        GiftRuleConfig.addComboBackgroundRule(20, 49, R.array.niko_bg_combo_rank2,
                "svga-anim/live_room_gift_combo_effect_star.svga");
        GiftRuleConfig.addComboBackgroundRule(50, 89, R.array.niko_bg_combo_rank3,
                "svga-anim/live_room_gift_combo_effect_heart.svga");
        GiftRuleConfig.addComboBackgroundRule(90, -1, R.array.niko_bg_combo_rank4,
                "svga-anim/live_room_gift_combo_effect_five_point_star.svga");

        // combo delegate
        GiftRuleConfig.addComboResRule(1, 9, R.drawable.ic_combo_white,
                new int[]{
                        R.drawable.ic_number_white_0,
                        R.drawable.ic_number_white_1,
                        R.drawable.ic_number_white_2,
                        R.drawable.ic_number_white_3,
                        R.drawable.ic_number_white_4,
                        R.drawable.ic_number_white_5,
                        R.drawable.ic_number_white_6,
                        R.drawable.ic_number_white_7,
                        R.drawable.ic_number_white_8,
                        R.drawable.ic_number_white_9,
                });
        // Each digit array is listed from 0 to 9, so index i holds the image for digit i; all five
        // colour tiers follow the same order.
        GiftRuleConfig.addComboResRule(10, 19, R.drawable.ic_combo_green,
                new int[]{
                        R.drawable.ic_number_green_0,
                        R.drawable.ic_number_green_1,
                        R.drawable.ic_number_green_2,
                        R.drawable.ic_number_green_3,
                        R.drawable.ic_number_green_4,
                        R.drawable.ic_number_green_5,
                        R.drawable.ic_number_green_6,
                        R.drawable.ic_number_green_7,
                        R.drawable.ic_number_green_8,
                        R.drawable.ic_number_green_9,
                });
        GiftRuleConfig.addComboResRule(20, 49, R.drawable.ic_combo_yellow,
                new int[]{
                        R.drawable.ic_number_yellow_0,
                        R.drawable.ic_number_yellow_1,
                        R.drawable.ic_number_yellow_2,
                        R.drawable.ic_number_yellow_3,
                        R.drawable.ic_number_yellow_4,
                        R.drawable.ic_number_yellow_5,
                        R.drawable.ic_number_yellow_6,
                        R.drawable.ic_number_yellow_7,
                        R.drawable.ic_number_yellow_8,
                        R.drawable.ic_number_yellow_9,
                });
        GiftRuleConfig.addComboResRule(50, 89, R.drawable.ic_combo_pink,
                new int[]{
                        R.drawable.ic_number_pink_0,
                        R.drawable.ic_number_pink_1,
                        R.drawable.ic_number_pink_2,
                        R.drawable.ic_number_pink_3,
                        R.drawable.ic_number_pink_4,
                        R.drawable.ic_number_pink_5,
                        R.drawable.ic_number_pink_6,
                        R.drawable.ic_number_pink_7,
                        R.drawable.ic_number_pink_8,
                        R.drawable.ic_number_pink_9,
                });
        GiftRuleConfig.addComboResRule(90, -1, R.drawable.ic_combo_purple,
                new int[]{
                        R.drawable.ic_number_purple_0,
                        R.drawable.ic_number_purple_1,
                        R.drawable.ic_number_purple_2,
                        R.drawable.ic_number_purple_3,
                        R.drawable.ic_number_purple_4,
                        R.drawable.ic_number_purple_5,
                        R.drawable.ic_number_purple_6,
                        R.drawable.ic_number_purple_7,
                        R.drawable.ic_number_purple_8,
                        R.drawable.ic_number_purple_9,
                });

        // combo ambilight
        GiftRuleConfig.setComboAmbilightRule(10, R.drawable.niko_bg_combo_ambilight);
    }

}
