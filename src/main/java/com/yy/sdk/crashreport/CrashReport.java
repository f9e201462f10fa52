/*
 * Holds the SDK's global settings in volatile statics and wires the parts together. init must run
 * first: it stores the application context, app id and channel, then starts CrashHandler,
 * CustomErrorReport and SystemExitMonitor. Extra info and experiments are copied into unmodifiable
 * maps, and getReportExtInfo merges them into a fresh map for each report. ANR detection runs on a
 * daemon watchdog thread that posts checks to the main looper and reports through
 * CustomErrorReport.
 */
package com.yy.sdk.crashreport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yy.sdk.crashreport.customerror.CustomErrorReport;
import com.yy.sdk.crashreport.systemexit.SystemExitMonitor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The crash report SDK's entry: {@link #init} installs the crash handler, sends what earlier
 * runs left and watches for abnormal exits; custom errors and ANRs are reported on demand. Each
 * report carries the device id, channel, the app's extra info and experiments, and, when asked
 * for, the app's log files ({@link #setUserLogs}).
 */
public class CrashReport {

    private static final String TAG = "CrashReport";
    /**
     * How long the main thread may go without running a posted check before the watchdog reports
     * an ANR; the same value is quoted in the report's cause.
     */
    static final long ANR_TIMEOUT_MS = 5000;

    /**
     * build copies CrashCfg's flag here.
     */
    public static volatile boolean encryptOn;

    /**
     * Gives the log files to attach to a report.
     */
    public interface UserLogs {
        List<String> getUserLogs();
    }

    private static volatile Context sContext;
    private static volatile String sAppId;
    /**
     * Channel and device id start empty, and their setters map null to "", so reports never carry
     * null for them.
     */
    private static volatile String sChannel = "";
    private static volatile String sDeviceId = "";
    private static volatile UserLogs sUserLogs;
    private static volatile Map<String, String> sExtInfo = Collections.emptyMap();
    private static volatile Map<String, String> sExperiment = Collections.emptyMap();
    private static volatile Thread sAnrWatchdog;

    private CrashReport() {
    }

    public static void setDeviceId(String deviceId) {
        sDeviceId = deviceId == null ? "" : deviceId;
    }

    public static void init(Context context, String appId, String channel) {
        // Only the application context is kept, so the statics hold no activity.
        sContext = context.getApplicationContext();
        sAppId = appId;
        sChannel = channel == null ? "" : channel;
        // The settings are stored before the parts start, so anything the parts read through the
        // getters below is already set.
        CrashHandler.install(sContext);
        CustomErrorReport.init(sContext);
        SystemExitMonitor.init(context);
    }

    public static void build(CrashCfg cfg) {
        if (cfg != null) {
            encryptOn = cfg.isEncryptOn();
        }
    }

    public static void setUserLogs(UserLogs userLogs) {
        sUserLogs = userLogs;
    }

    /**
     * The app's log files (a new list each time, which the caller may extend).
     */
    public static List<String> getUserLogFiles() {
        // A new list each call, filled from the UserLogs callback; an unset callback or a null
        // answer gives an empty list.
        List<String> files = new ArrayList<>();
        UserLogs userLogs = sUserLogs;
        if (userLogs != null) {
            List<String> logs = userLogs.getUserLogs();
            if (logs != null) {
                files.addAll(logs);
            }
        }
        return files;
    }

    /**
     * Extra info reports carry (replaces the earlier one).
     */
    public static void setExtInfo(Map<String, String> extInfo) {
        // A copy is taken so later changes to the caller's map don't reach reports; null clears
        // the info.
        sExtInfo = extInfo == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(extInfo));
    }

    public static void setExperiment(Map<String, String> experiment) {
        sExperiment = experiment == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(experiment));
    }

    /**
     * Reports a custom error: its event id, label, cause and stack lines, with the logs when
     * upLog.
     */
    public static void reportCustomError(String eventId, String eventLabel, String cause, List<String> stack,
                                         boolean upLog) {
        // A null stack is sent as an empty list.
        CustomErrorReport.uploadCustomError(eventId, eventLabel, cause,
                stack == null ? Collections.<String>emptyList() : stack, upLog, null);
    }

    /**
     * Sends files of a report; with deleteAfterUpload they are removed once the server took them.
     */
    public static void uploadFiles(ReportInfo info, final List<String> files, String type, final boolean deleteAfterUpload) {
        ReportUploader.uploadFiles(info, files, type, new ReportUploader.Callback() {
            @Override
            public void onResult(String reportId, boolean isHttpUploadOk, int code, String resultContent) {
                Log.i(TAG, "files of " + reportId + " sent: " + code);
                // Files are deleted only when the exchange worked and the status is 200 or 201; a
                // failed exchange arrives with code -1 and keeps them.
                if (deleteAfterUpload && isHttpUploadOk && (code == 200 || code == 201)) {
                    for (String path : files) {
                        new File(path).delete();
                    }
                }
            }
        });
    }

    /**
     * Watches the main thread: when it doesn't run a posted check within {@link #ANR_TIMEOUT_MS},
     * an ANR report with the main thread's stack is sent (once per hang).
     */
    public static synchronized void startANRDetecting(Context context) {
        // Only one watchdog per process; later calls return at once.
        if (sAnrWatchdog != null) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        sAnrWatchdog = new Thread(new Runnable() {
            @Override
            public void run() {
                // reported latches after one report so a long hang yields a single ANR; the next
                // check that gets through clears it, which arms detection for the next hang.
                boolean reported = false;
                while (!Thread.currentThread().isInterrupted()) {
                    // A fresh one-element array each round, so a check posted in an earlier round
                    // can't count for this one.
                    final boolean[] ticked = {false};
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ticked[0] = true;
                        }
                    });
                    try {
                        // Example: if the main thread is busy for 12 s, the first round's check
                        // misses and an ANR is sent; the second round misses too, but reported is
                        // already true; once the queue drains a check lands and reported resets.
                        Thread.sleep(ANR_TIMEOUT_MS);
                    } catch (InterruptedException e) {
                        // An interrupt ends the loop and the thread.
                        return;
                    }
                    if (ticked[0]) {
                        reported = false;
                    } else if (!reported) {
                        reported = true;
                        reportAnr(Looper.getMainLooper().getThread());
                    }
                }
            }
        }, "crash-anr-watchdog");
        // As a daemon, the watchdog never keeps the process alive.
        sAnrWatchdog.setDaemon(true);
        sAnrWatchdog.start();
    }

    static void reportAnr(Thread mainThread) {
        List<String> stack = new ArrayList<>();
        // The main thread's stack is sampled when the report is made, so it shows where that
        // thread is at that moment.
        for (StackTraceElement element : mainThread.getStackTrace()) {
            stack.add(element.toString());
        }
        // Sent as a custom error of type ANR, with the logs attached.
        CustomErrorReport.uploadCustomError(CrashInfo.TYPE_ANR, CrashInfo.TYPE_ANR,
                "main thread blocked over " + ANR_TIMEOUT_MS + " ms", stack, true, null);
    }

    static Context getContext() {
        return sContext;
    }

    static String getAppId() {
        return sAppId;
    }

    static String getChannel() {
        return sChannel;
    }

    static String getDeviceId() {
        return sDeviceId;
    }

    /**
     * The extra info and experiments ("exp_" + name) a new report carries.
     */
    static Map<String, String> getReportExtInfo() {
        // The extra info is copied first, then each experiment is added under an "exp_" key; e.g.
        // extra info {a=1} and experiment {a=2} give {a=1, exp_a=2}.
        Map<String, String> info = new HashMap<>(sExtInfo);
        for (Map.Entry<String, String> entry : sExperiment.entrySet()) {
            info.put("exp_" + entry.getKey(), entry.getValue());
        }
        return info;
    }
}
