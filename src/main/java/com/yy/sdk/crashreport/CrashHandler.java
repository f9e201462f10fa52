/*
 * Records Java crashes and resends the ones left by earlier runs. install opens the pending-report
 * store named after the app id, puts a CrashHandler in front of whatever default handler was set,
 * and uploads each stored report. A report is dropped from the store, and its files deleted, only
 * when the server answers 200 or 201. On a crash, saveCrash writes a dump file, adds the crash log
 * and the app's log files to the report and stores it. uncaughtException then hands the throwable
 * to the previous handler.
 */
package com.yy.sdk.crashreport;

import android.content.Context;
import android.os.Build;

import com.yy.sdk.crashreport.util.MemInfoCollector;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Catches uncaught exceptions: the crash is written to a dump file and kept as a pending report
 * (sent at the next start), then the previous handler runs (which ends the process).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final String DB_PREFIX = "CrashDb";

    private static volatile ReportDB<CrashInfo> sDb;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /**
     * Installs the handler (once) and sends the crashes the last runs left.
     */
    static synchronized void install(Context context) {
        // sDb doubles as the installed flag, so a second call returns before it can add a second
        // handler or start a second round of uploads.
        if (sDb != null) {
            return;
        }
        sDb = new ReportDB<>(context, DB_PREFIX + ReportUtils.getAppId());
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skips wrapping when a CrashHandler is already the default, so one handler never chains
        // to another and records the same crash twice.
        if (!(current instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(current));
        }
        for (final CrashInfo info : sDb.getAll()) {
            // Each upload runs on the uploader's single thread, and the callback captures info so
            // it deletes that report's own files and entry; on a failure or any other status the
            // entry stays for the next start.
            ReportUploader.uploadFiles(info, info.fileList, info.crashType, new ReportUploader.Callback() {
                @Override
                public void onResult(String reportId, boolean isHttpUploadOk, int code, String resultContent) {
                    if (isHttpUploadOk && (code == 200 || code == 201)) {
                        for (String path : info.fileList) {
                            new File(path).delete();
                        }
                        sDb.delete(info.crashId);
                    }
                }
            });
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Saving is wrapped so that a failure while writing the report still lets the previous
        // handler run.
        try {
            saveCrash(CrashInfo.TYPE_CRASH, thread, throwable);
        } catch (Throwable t) {
            Log.e(TAG, "saving the crash failed", t);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    /**
     * Writes the dump (thread, stack, device, log lines) and keeps the report for sending.
     */
    static CrashInfo saveCrash(String type, Thread thread, Throwable throwable) {
        // The random crashId names both the dump file and the store entry.
        CrashInfo info = CrashInfo.generateCrash(type, throwable);
        String dumpPath = ReportUtils.getDumpDirectory() + File.separator + info.crashId + ".dmp";
        // If the dump can't be written, its path is still listed; the uploader skips paths that
        // aren't files.
        try (PrintWriter out = new PrintWriter(new FileWriter(dumpPath))) {
            out.println("thread: " + (thread == null ? "?" : thread.getName()));
            if (throwable != null) {
                StringWriter stack = new StringWriter();
                throwable.printStackTrace(new PrintWriter(stack));
                out.print(stack);
            }
        } catch (IOException e) {
            Log.e(TAG, "dump " + dumpPath + " failed", e);
        }
        info.fileList.add(dumpPath);
        // generateCrashLog appends to CrashLog's current file, which is shared by every report
        // until CrashLog.resetLogPath is called.
        String logPath = generateCrashLog(true);
        if (logPath != null) {
            info.fileList.add(logPath);
        }
        info.fileList.addAll(CrashReport.getUserLogFiles());
        // sDb is read once into a local; before install it is null, and the report is returned
        // without being stored.
        ReportDB<CrashInfo> db = sDb;
        if (db != null) {
            db.add(info);
        }
        return info;
    }

    /**
     * Writes the crash log (time, device, app, extra info, experiments, and the memory state when
     * asked) to the current log file; its path, or null when it couldn't be written.
     */
    public static String generateCrashLog(boolean withMemInfo) {
        String path = CrashLog.getLogPath();
        // Opened in append mode, so each call adds a block after what earlier calls wrote.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(path, true))) {
            writer.write("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()));
            writer.newLine();
            writer.write("device: " + Build.MANUFACTURER + " " + Build.MODEL + " android " + Build.VERSION.RELEASE);
            writer.newLine();
            writer.write("app: " + ReportUtils.getAppId() + " channel: " + CrashReport.getChannel()
                    + " device id: " + CrashReport.getDeviceId());
            writer.newLine();
            for (Map.Entry<String, String> entry : CrashReport.getReportExtInfo().entrySet()) {
                writer.write(entry.getKey() + ": " + entry.getValue());
                writer.newLine();
            }
            Context context = CrashReport.getContext();
            // The memory state needs a context, so it is left out before init has stored one.
            if (withMemInfo && context != null) {
                MemInfoCollector.gen(context, writer);
            }
            writer.flush();
            // The path is returned only after the flush; an IOException, including one thrown
            // while closing, yields null.
            return path;
        } catch (IOException e) {
            Log.e(TAG, "crash log " + path + " failed", e);
            return null;
        }
    }
}
