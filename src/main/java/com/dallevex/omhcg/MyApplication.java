/*
 * Sets up the app when its process starts. It stops at once if required app splits are missing;
 * otherwise it prepares key-value storage, environment settings and an activity-manager hook, then
 * hands over to the base class. initComponents does the heavy start-up only in the main process: a
 * synchronous AppProxy init, then a deferred init on the RxJava IO scheduler, after which the
 * initialized flag is set and any registered AppInitListener is told. The distribution channel is
 * read once, cached, and drives several environment flags. attachBaseContext installs MultiDex and
 * plugs a call-factory wrapper into RetrofitManager.
 */
package com.dallevex.omhcg;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.BasePrefUtils;
import com.dallevex.omhcg.util.IActivityManagerHook;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.LocaleUtil;
import com.dallevex.omhcg.util.PokoEnv;
import com.dallevex.omhcg.util.UIUtil;
import com.mcxiaoke.packer.helper.PackerNg;

import huya.com.libcommon.env.YomeHttpClient;
import huya.com.libcommon.http.manager.CallFactoryDelegate;
import huya.com.libcommon.http.manager.CallFactoryDelegateGenerator;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class MyApplication extends BaseApp {
    /**
     * Filled lazily by getChannel and kept for the life of the process; null means it has not been
     * read yet.
     */
    protected String channel = null;
    private AppInitListener initListener;
    /**
     * Guarded by this object's lock together with initListener, so the deferred init and
     * setInitListener agree on which of them notifies.
     */
    private boolean initialized;

    /**
     * Publishes this object as the shared instance as soon as the system constructs it, before
     * attachBaseContext or onCreate run.
     */
    public MyApplication() {
        instance = this;
    }

    /**
     * If init has already finished, the listener is notified here; otherwise the deferred task
     * notifies it later. Either way, a listener set before or after completion hears once.
     */
    public void setInitListener(AppInitListener listener) {
        boolean done;
        synchronized (this) {
            initListener = listener;
            done = initialized;
        }
        // In this path the callback runs outside the lock on the caller's thread; when fired by
        // the deferred task it runs on an IO thread instead.
        if (done && listener != null) {
            listener.onInitFinished();
        }
    }

    @Override
    public void onCreate() {
        // Returning here skips super.onCreate, so none of the base or component setup runs on an
        // incomplete install.
        if (MissingSplitsManagerFactory.create(this).isMissingRequiredSplits()) {
            Log.e("MyApplication", "isMissingRequiredSplits return true");
            return;
        }

        // 初始化KVUtils
        KVUtils.init(this);
        // 初始化PokoEnv
        PokoEnv.init();
        // 安装 ActivityManager hook
        IActivityManagerHook.INSTANCE.hook();
        // The three setup steps come first so they are already done when the base class's onCreate
        // runs.
        super.onCreate();
    }

    @Override
    public String getChannel() {
        if (channel != null) {
            return channel;
        }
        channel = PackerNg.getChannel(this);
        // Example: an install with no packer channel yields an empty string, which logs an error
        // and is replaced by "official".
        if (TextUtils.isEmpty(channel)) {
            LogUtils.tag("MyApplication").e((Object) "PackerNg getMarket error");
            channel = "official";
            if (TextUtils.isEmpty(channel)) {
                channel = "official";
            }
        }
        LogUtils.tag("MyApplication").i("channel: %s", channel);
        return channel;
    }

    @Override
    public void initComponents() {
        // The final log line below runs in every process; everything inside this branch runs only
        // in the main process.
        boolean isMainProcess = setDefaultLanguage();
        if (isMainProcess) {
            long startTime = System.currentTimeMillis();
            AppProxy.getInstance().init(this);
            // The deferred work runs off the main thread, and the flag and listener are read under
            // the same lock that setInitListener uses.
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    AppProxy.getInstance().initDeferred(MyApplication.this);
                    AppInitListener listener;
                    synchronized (MyApplication.this) {
                        initialized = true;
                        listener = initListener;
                    }
                    if (listener != null) {
                        listener.onInitFinished();
                    }
                }
            });
            // This measures only the synchronous init and the scheduling, not the deferred work.
            LogUtils.d((Object) ("init app spend Time " + (System.currentTimeMillis() - startTime)));
        }
        LogUtils.i((Object) "come into MyApplication");
    }

    // 是否运行在主进程中
    private boolean setDefaultLanguage() {
        // Stays false when the process list is empty or no entry matches, so secondary processes
        // skip component init.
        boolean ret = false;
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am == null) {
            // Without an ActivityManager, the process is treated as the main one.
            return true;
        } else {
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            if (!CollectionUtils.isEmpty(list)) {
                for (ActivityManager.RunningAppProcessInfo apps : list) {
                    // Both pid and name must match, so a process named "<package>:worker" is
                    // rejected even though it shares the package.
                    if (apps.pid == myPid && mainProcessName.equals(apps.processName)) {
                        ret = true;
                        break;
                    }
                }
            }
        }

        return ret;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, before onCreate can load classes
        // from secondary dex files.
        MultiDex.install(this);
        // Each Call.Factory that RetrofitManager hands over is wrapped in a new YomeHttpClient
        // delegate, which is returned in its place.
        RetrofitManager.setCallFactoryDelegateGenerator(new CallFactoryDelegateGenerator() {
            @Override
            public CallFactoryDelegate generate(Call.Factory factory) {
                CallFactoryDelegate delegate = new YomeHttpClient();
                delegate.delegate(factory);
                return delegate;
            }
        });
    }

    @Override
    public boolean isReleaseBuild() {
        return PokoEnv.isOfficial();
    }

    @Override
    public boolean isTestEnv() {
        return "official".equals(getChannel());
    }

    @Override
    public boolean isCustomServer() {
        return "stage".equals(getChannel());
    }

    @Override
    public boolean isLogEnabled() {
        // Logging follows the app's foreground state as reported by AppProxy.
        return AppProxy.getInstance().isForeground();
    }

    @Override
    public boolean isOfficialChannel() {
        // The store build carries the channel "official" (also the fallback of getChannel).
        return "official".equals(getChannel());
    }

    @Override
    public boolean isPushEnabled() {
        return "huawei".equals(getChannel());
    }

    @Override
    public String getAppId() {
        return LanguageUtil.getCountryCode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        String appLanguage = BasePrefUtils.getAppLanguage(this);
        // With no stored language, configuration changes are left alone.
        if (appLanguage != null) {
            Locale locale = LocaleUtil.getCurrentLocale(this);
            // Example: the stored value is "en" and the new locale's language is "fr"; they
            // differ, so the app exits.
            if (!appLanguage.equals(locale.getLanguage())) {
                UIUtil.exitApp();
            }
        }
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }


    /**
     * Called once the deferred init has finished; see setInitListener for which thread runs it.
     */
    public interface AppInitListener {
        void onInitFinished();
    }
}
