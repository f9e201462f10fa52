/*
 * Detects app exits that happen while an activity is resumed, using a persisted counter: each
 * resume adds one, each pause subtracts one, and the value is written to a file in the app's files
 * directory. At the next init in the main process, a nonzero stored count means the previous run
 * ended between a resume and its pause. That count is reported through CustomErrorReport and reset
 * to 0. The static SystemExitCfg must have switchOn set to true before init; otherwise nothing is
 * registered or reported.
 */
package com.yy.sdk.crashreport.systemexit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.yy.sdk.crashreport.ReportUtils;
import com.yy.sdk.crashreport.customerror.CustomErrorReport;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SystemExitMonitor {

    private static final String TAG = "SystemExitMonitor";

    /**
     * Mirrors the stored value; add and substract reread the file first, so the file, not this
     * field, is the source of truth.
     */
    private static int sCnt;

    public static SystemExitCfg sCfg = new SystemExitCfg();

    private static String FILE_NAME = "mtp_crash_system_exit_cfg";

    public static void init(final Context context) {
        // Only an Application context can register lifecycle callbacks. Only the process whose
        // name equals the package name goes on, so other processes of the app never touch the
        // counter here.
        if (!(context instanceof Application))
            return;

        try {
            String processName = ReportUtils.getCurrentProcessName(context);
            if (!context.getPackageName().equalsIgnoreCase(processName))
                return;

            if (getCfg().getSwitchOn()) {
                ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        substract(context);
                        android.util.Log.v(TAG, "onActivityPaused cnt=" + sCnt);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        add(context);
                    }


                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityStarted(Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(Activity activity) {

                    }
                });

                // 判断上次是否是正常退出
                int lastCnt = getLastCnt(context);
                // A missing or unreadable file reads as 0, so a first run counts as a normal exit.
                // For example, a run that resumed one activity and ended before onActivityPaused
                // leaves 1, which is reported as "activity count=1" and then cleared.
                if (lastCnt != 0) {
                    // 不正常退出，上报异常
                    report(context, lastCnt);


                    // 清除标志
                    setLastCnt(context, 0);
                }

            }
        } catch (Throwable e) {

        }


    }


    private static void add(final Context context) {
        sCnt = readFile(context);
        sCnt++;

        writeFile(context, sCnt);
    }

    private static void substract(final Context context) {
        sCnt = readFile(context);
        sCnt--;

        writeFile(context, sCnt);
    }

    // 0是表示正常退出
    private static int getLastCnt(final Context context) {
        return readFile(context);
    }

    /**
     * Also used to clear the counter after a report.
     */
    public static void setLastCnt(final Context context, final int cnt) {
        sCnt = cnt;
        writeFile(context, sCnt);
    }

    private static void report(final Context context, final int cnt) {

        // 客户端上报异常
        try {
            // Dividing by zero throws ArithmeticException, and its stack trace supplies the stack
            // lines sent with the report.
            int ccc = 1 / 0;
            android.util.Log.d("aaa", "report: " + ccc);
        } catch (Throwable t) {
            List<String> stackArray = new ArrayList<>();
            for (StackTraceElement element : t.getStackTrace()) {
                stackArray.add(element.toString());
            }


            try {
                // Event id and label are both SYSTEM_EXIT; the config's logUploadOn decides
                // whether log files are gathered.
                CustomErrorReport.uploadCustomError("SYSTEM_EXIT", "SYSTEM_EXIT", "activity count=" + cnt, stackArray, getCfg().getLogUploadOn(), null);
            } catch (Throwable e) {

            }
        }


    }


    public static void setCfg(SystemExitCfg cfg) {
        sCfg = cfg;
    }

    public static SystemExitCfg getCfg() {
        return sCfg;
    }

    /**
     * FileOutputStream truncates the file, so after a successful write it holds only the latest
     * count as one 4-byte big-endian int from DataOutputStream.
     */
    private static void writeFile(final Context context, final int result) {
        try {
            FileOutputStream fo = new FileOutputStream(context.getFilesDir() + File.separator + FILE_NAME);
            DataOutputStream out = new DataOutputStream(fo);
            out.writeInt(result);
            fo.close();
            out.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns 0 when the file is missing, shorter than four bytes or unreadable, because every
     * error is caught and the default kept.
     */
    private static int readFile(final Context context) {
        int result = 0;
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(context.getFilesDir() + File.separator + FILE_NAME));
            result = in.readInt();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }
}
