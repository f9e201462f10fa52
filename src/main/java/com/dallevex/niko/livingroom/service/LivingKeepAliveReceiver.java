/*
 * Brings the app's screen back to the front when a broadcast arrives. onReceive first checks
 * whether a process named after the package is alive. If one is, bringAppToFront searches recent
 * tasks for one whose base activity belongs to this package and restarts that task's top activity.
 * If no such process or task is found, launchApp fires the package's launcher intent instead.
 */
package com.dallevex.niko.livingroom.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import huya.com.libcommon.log.LogManager;

import io.reactivex.annotations.NonNull;

public class LivingKeepAliveReceiver extends BroadcastReceiver {
    private static final String logTag = "LivingKeepAliveReceiver";
    /**
     * Action string that LivingKeepAliveService.returnToApp broadcasts; the broadcast carries no
     * extras.
     */
    public static final String bringToFrontAction = "BRING_TO_FRONT";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogManager.i(logTag, "onReceive");
        if (context == null) {
            LogManager.w(logTag, "context is null");
            return;
        }
        // A live process under the package name counts as running even when no task is listed, so
        // bringAppToFront then falls back to launching the app.
        if (isAppRunning(context)) {
            bringAppToFront(context);
        } else {
            launchApp(context);
        }
    }

    @SuppressWarnings("deprecation")
    private void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            LogManager.w(logTag, "activityManager is null");
            return;
        }
        // Asks for at most 10 running tasks, most recent first; a task of this package beyond
        // those 10 is not found and the launcher fallback runs.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
            String basePackageName = getBasePackageName(info);
            // getBasePackageName yields an empty string for a task with no base activity, so
            // equals never sees null and such a task simply does not match.
            if (basePackageName.equals(context.getPackageName())) {
                try {
                    String className = info.topActivity.getClassName();
                    Intent intent = new Intent(context, Class.forName(className));
                    // NEW_TASK is needed because the receiver's context is not an Activity;
                    // SINGLE_TOP reuses the top instance instead of stacking a copy when it is
                    // already on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    LogManager.i(logTag, "start activity %s", className);
                } catch (ClassNotFoundException e) {
                    LogManager.e(logTag, "bringAppToFront %s", e.getMessage());
                }

                return;
            }
        }
        launchApp(context);
    }

    @SuppressWarnings("deprecation")
    private boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process named exactly like the package matches, so a process named with a
            // suffix, such as package:remote, does not count as the app running.
            if (appProcess != null && appProcess.processName != null && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private void launchApp(@NonNull Context context) {
        String packageName = context.getPackageName();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package has no launcher activity; then
        // nothing is started.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @SuppressWarnings("deprecation")
    private String getBasePackageName(ActivityManager.RunningTaskInfo info) {
        String packageName = "";
        ComponentName componentName = info != null ? info.baseActivity : null;
        if (componentName != null) {
            packageName = componentName.getPackageName();
        }
        return packageName;
    }
}
