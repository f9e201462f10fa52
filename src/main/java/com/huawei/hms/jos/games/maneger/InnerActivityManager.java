/*
 * Keeps one process-wide activity reference that callers set. The getter returns it only while it
 * is alive and otherwise defers to ActivityMgr's current activity, so readers such as
 * AppUpdateManager get the stored activity when it is usable.
 */
package com.huawei.hms.jos.games.maneger;

import android.app.Activity;

import com.huawei.hms.support.common.ActivityMgr;

/**
 *
 * InnerActivity to manager
 */

public class InnerActivityManager {

    private static InnerActivityManager instance;

    private Activity currentActivity;

    /**
     * get instance
     * @return instance
     */
    public static synchronized InnerActivityManager get() {
        if (instance == null) {
            instance = new InnerActivityManager();
        }
        return instance;
    }

    /**
     * setCurrentActivity
     * @param activity activity
     */
    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    /**
     * get CurrentActivity
     * @return activity
     */
    public Activity getCurrentActivity() {
        // A null, finishing or destroyed stored activity is skipped and the ActivityMgr.INST
        // activity is returned instead. The stored field itself is left unchanged.
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            return ActivityMgr.INST.getCurrentActivity();
        }
        return currentActivity;
    }
}
