/*
 * Abstract Application base that wires the process-wide pieces in a fixed order. The endpoints are
 * resolved first, then the started-activity counter is registered, then the subclass's
 * initComponents runs, so components can rely on both. The singleton is stored in the constructor
 * and exposed through four equivalent static getters. The logged-in user info is held here for the
 * whole app.
 */
package com.dallevex.omhcg.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dallevex.omhcg.base.model.BaseUserInfo;
import com.dallevex.omhcg.util.PokoEnv;
import com.dallevex.omhcg.util.PrefUtil;

/**
 * The application base. onCreate resolves the server endpoints for the build (ConfigManagerTaf),
 * starts counting the started activities and ends in initComponents, which the app overrides.
 * The build and channel questions (getChannel, isReleaseBuild, isCustomServer, ...) are answered
 * by the subclass.
 */
public abstract class BaseApp extends Application {
    /**
     * When the process started; the launch time is measured from here.
     */
    public static long startTimeMillis = System.currentTimeMillis();

    /**
     * Assigned in the constructor, so the getters work even before onCreate. Until the Application
     * is constructed they return null.
     */
    protected static BaseApp instance;

    /**
     * Volatile so a user set on one thread is seen by readers on other threads.
     */
    private volatile BaseUserInfo userInfo;
    private int startedActivities;

    public BaseApp() {
        instance = this;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static BaseApp getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The endpoints are filled from the channel before anything in initComponents can read
        // BaseConfig.
        ConfigManagerTaf.applyConfig(getChannel());
        registerActivityLifecycleCallbacks(new ActivityCounter());
        initComponents();
    }

    /**
     * Sets up the app's services; runs at the end of onCreate.
     */
    public abstract void initComponents();

    public abstract String getChannel();

    public abstract boolean isReleaseBuild();

    public abstract boolean isTestEnv();

    public abstract boolean isCustomServer();

    public abstract boolean isLogEnabled();

    public abstract boolean isOfficialChannel();

    public abstract boolean isPushEnabled();

    public abstract String getAppId();

    public abstract boolean isDebugMode();

    public boolean isRelease() {
        return isReleaseBuild();
    }

    /**
     * Whether the real channel is passed on to the web pages (release builds); other builds pass a
     * test channel and allow WebView debugging.
     */
    public boolean isChannelEnabled() {
        return isReleaseBuild();
    }

    /**
     * Whether the app talks to the official (not the test) servers.
     */
    public boolean isOfficialEnv() {
        return PokoEnv.isOfficial();
    }

    /**
     * True while at least one activity of the app is started (visible).
     */
    public boolean isActive() {
        // Example: A starts (1), B starts (2), A stops (1), so the app is active; when B stops,
        // the count is 0 and it is not.
        return startedActivities > 0;
    }

    public String getUserAgent() {
        return PrefUtil.getInstance().getUserAgent();
    }

    public BaseUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BaseUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private class ActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The guard keeps the count from going below zero if a stop arrives without a counted
            // start.
            if (startedActivities > 0) {
                startedActivities--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
