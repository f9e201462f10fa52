/*
 * Works out what kind of task stack the app is running in by looking at the single top running
 * task. It returns TYPE_MAIN_ACTIVITY when MainActivity is on top, TYPE_OTHER_APP when the task's
 * base activity belongs to another package, and TYPE_UNKNOWN otherwise. The first answer is stored
 * in a static and returned for the rest of the process lifetime.
 */
package com.dallevex.niko.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.sdk.live.utils.FP;
import com.dallevex.sdk.live.utils.StringUtils;

import java.util.List;

/**
 * caching the activity type to prevent dataSource query each time.
 */
public class ActStackUtils {

    private static String TAG = "ActStackUtils";


    /**
     * -1 means not computed yet; any of the three type values (0, 1, 2) passes the > -1 check and
     * is returned as is.
     */
    private static int cachedStackType = -1;

    public static int getStackType(Context context) {
        if (cachedStackType > -1) {
            return cachedStackType;
        }

        // Only the top task is requested, since the checks below read just its top and base
        // activities.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        if (!FP.empty(taskList)) {
            ActivityManager.RunningTaskInfo taskInfo = taskList.get(0);
            KLog.debug(TAG, "task top:%s,task base:%s,package base:%s,this package name:%s", taskInfo.topActivity.getClassName(), taskInfo.baseActivity.getClassName(), taskInfo.baseActivity.getPackageName(), context.getPackageName());
            // Checked first: if MainActivity is on top, the result is TYPE_MAIN_ACTIVITY even when
            // the base activity comes from another package.
            if (isMainActivityTop(taskInfo)) {
                return cachedStackType = TYPE_MAIN_ACTIVITY;
            }
            if (isBaseFromOtherApp(context, taskInfo)) {
                return cachedStackType = TYPE_OTHER_APP;
            }
        }
        // An empty or null task list also ends here, and TYPE_UNKNOWN is cached like any other
        // answer.
        return cachedStackType = TYPE_UNKNOWN;
    }


    private static boolean isMainActivityTop(ActivityManager.RunningTaskInfo info) {
        return StringUtils.equal(info.topActivity.getClassName(), MainActivity.class.getName());
    }

    private static boolean isBaseFromOtherApp(Context context, ActivityManager.RunningTaskInfo info) {
        return !StringUtils.equal(info.baseActivity.getPackageName(), context.getPackageName());
    }

    public static int TYPE_OTHER_APP = 1;
    public static int TYPE_MAIN_ACTIVITY = 0;
    public static int TYPE_UNKNOWN = 2;


}
