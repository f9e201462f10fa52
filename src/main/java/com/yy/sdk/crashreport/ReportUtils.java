/*
 * Gathers the values crash reports are filed with, all through static calls. The app id comes from
 * CrashReport and is never null. The dump folder is made under the app's cache when CrashReport
 * has a context, and under the JVM temp folder when it has none. The process name is found by
 * matching this process's pid against the running app processes.
 */
package com.yy.sdk.crashreport;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.yy.sdk.crashreport.util.StorageUtils;

import java.io.File;
import java.util.List;

/**
 * Facts the reports need: the app id, where report files go, the process name.
 */
public class ReportUtils {

    private ReportUtils() {
    }

    public static String getAppId() {
        String appId = CrashReport.getAppId();
        // A null id from CrashReport is returned as "", so callers always get a string.
        return appId == null ? "" : appId;
    }

    /**
     * The folder for dump and report files (created when missing).
     */
    public static String getDumpDirectory() {
        Context context = CrashReport.getContext();
        // With no context yet from CrashReport, the JVM temp directory is used, so a dump path can
        // still be returned before the context is set.
        File base = context == null ? new File(System.getProperty("java.io.tmpdir"))
                : StorageUtils.instance().getCacheDir(context);
        // Each call rebuilds the same path and creates the folder only when it is absent, so
        // repeated calls are cheap and return the same string.
        File dir = new File(base, "crash_dump");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A null context returns "" without any lookup.
     */
    public static String getCurrentProcessName(Context context) {
        if (context == null) {
            return "";
        }
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                // The first entry whose pid equals this process's pid gives the name; the list may
                // hold other processes of the same app.
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        }
        // When the service, the list or a matching entry is missing, the package name is returned
        // instead.
        return context.getPackageName();
    }
}
