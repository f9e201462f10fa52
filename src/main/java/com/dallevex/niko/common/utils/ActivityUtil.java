/*
 * Helpers that check Activity state: whether a given Activity class is the top activity of the top
 * running task, and whether an Activity still has a live, attached window.
 */
package com.dallevex.niko.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.Window;

import com.dallevex.omhcg.base.BaseApp;

import java.util.List;

public class ActivityUtil {
    /**
     * 判断指定的Activity是否在栈顶
     */
    public static boolean isActivityOnTop(Class<?> cls) {
        // Without the application instance there is no system service to ask, so the answer is
        // false.
        if (BaseApp.getInstance() == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) BaseApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
        if (runningTaskInfoList != null && runningTaskInfoList.size() > 0) {
            ComponentName componentName = runningTaskInfoList.get(0).topActivity;
            // The comparison uses the fully qualified class name, so a subclass of cls on top does
            // not count as a match.
            if (cls.getName().equals(componentName.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isActivityOnTop(Activity activity){
        if(activity == null){
            return false;
        }
        return isActivityOnTop(activity.getClass());
    }

    /**
     * 判断当前Activity是否依然处于激活状态
     * @return true:活着
     *       false:挂了
     */
    public static boolean isActivityAlive(Activity activity) {
        Window window = activity.getWindow();
        // All four conditions must hold: not finishing, a window, a decor view, and a window
        // token, which the decor view has only while it is attached to a window.
        return !activity.isFinishing() && null != window && null != window.getDecorView() && null != window.getDecorView().getWindowToken();
    }
}
