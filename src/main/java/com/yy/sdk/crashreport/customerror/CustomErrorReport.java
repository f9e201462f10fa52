/*
 * Reports custom (non-crash) errors: uploadCustomError builds a CrashInfo, stores it in a
 * ReportDB, writes the given stack lines into a zip in the dump directory, and uploads the zip
 * plus optional log files. The ReportDB held in sDb lets init, run at a later start, find records
 * whose upload never finished and retry them, using checkUploadFiles to sort each record's files
 * into zip and log lists. A record and its zip are removed only from the upload callback in
 * _upload after HTTP 200 or 201, and records are stored only once init has set sDb.
 */
package com.yy.sdk.crashreport.customerror;

import android.content.Context;
import android.text.TextUtils;

import com.yy.sdk.crashreport.CrashHandler;
import com.yy.sdk.crashreport.CrashInfo;
import com.yy.sdk.crashreport.CrashLog;
import com.yy.sdk.crashreport.CrashReport;
import com.yy.sdk.crashreport.Log;
import com.yy.sdk.crashreport.ReportDB;
import com.yy.sdk.crashreport.ReportInfo;
import com.yy.sdk.crashreport.ReportUploader;
import com.yy.sdk.crashreport.ReportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CustomErrorReport {

    private static final String TAG = "CustomErrorReport";

    private static final String CONFIG_FILE_PREFIX = "CustomErrorDb";

    /**
     * Null until init runs; uploadCustomError and the upload callback skip storing or deleting
     * records while it is null. Volatile because init writes it and the Runnable handed to
     * ReportUploader.exec reads it.
     */
    private static volatile ReportDB<CrashInfo> sDb = null;


    public static void init(Context context) {

        String appId = ReportUtils.getAppId();

        // The database name is the prefix joined with the app id, so each app id keeps its own set
        // of pending records.
        sDb = new ReportDB<>(context, CONFIG_FILE_PREFIX + appId);

        List<CrashInfo> list = sDb.getAll();
        for (CrashInfo info : list) {
            if (info == null) {
                continue;
            }

            Log.d(TAG, "upload saved customerror? " + info.crashId);
            List<String> customerrorFileList = new ArrayList<>();
            List<String> logFileList = new ArrayList<>();
            checkUploadFiles(info, customerrorFileList, logFileList);

            // A record whose zip still exists is re-sent with its first zip and any logs. A record
            // with only log files, which checkUploadFiles reports only when an existing .syslog is
            // listed, sends just those logs. A record with neither is dropped, for example one
            // whose zip was never written and which lists no .syslog.
            if (!customerrorFileList.isEmpty()) {

                Log.d(TAG, "upload saved customerror: "
                        + info.crashId);

                _upload(info, customerrorFileList.get(0), logFileList);
            } else if (!logFileList.isEmpty()) {

                Log.d(TAG, "upload log files of saved customerror: "
                        + info.crashId);

                _upload(info, null, logFileList);
            } else {

                sDb.delete(info.crashId);
            }
        }

    }


    /**
     * Puts every existing .zip path from info.fileList into customerrorFileList. Only if an
     * existing .syslog file is found does logFileList receive all listed paths minus the zip ones.
     * Callers pass non-null lists, which are filled in place.
     */
    private static void checkUploadFiles(ReportInfo info, List<String> customerrorFileList, List<String> logFileList) {

        boolean hasSysLog = false;
        for (String logFile : info.fileList) {
            if (logFile == null)
                continue;

            File f = new File(logFile);
            String name = f.getName();
            if (name.endsWith(".zip")) {

                if (f.exists()) {
                    if (customerrorFileList == null) {
                        customerrorFileList = new ArrayList<>();
                    }

                    customerrorFileList.add(logFile);
                }

            } else if (!hasSysLog && name.endsWith(".syslog")) {
                // Once an existing .syslog has been seen the flag stays true, because this branch
                // is skipped from then on.
                hasSysLog = f.exists();
            }
        }


        if (hasSysLog) {
            if (logFileList == null) {
                logFileList = new ArrayList<>();
            }

            logFileList.addAll(info.fileList);
            // Zip paths are removed so the report archive is not also sent as a log file; listed
            // non-zip paths that do not exist stay in the list.
            logFileList.removeAll(customerrorFileList);
        }

    }

    /**
     * Sends the zip and the log files as two independent uploads; a null path or an empty list
     * skips that part.
     */
    private static void _upload(final CrashInfo info, final String customerrorFilePath, final List<String> logFileList) {
        if (customerrorFilePath != null) {

            ReportUploader.uploadCustomError(info, customerrorFilePath, new ReportUploader.Callback() {
                @Override
                public void onResult(String reportId, boolean isHttpUploadOk, int code, String resultContent) {
                    com.yy.sdk.crashreport.Log.i(TAG, String.format("reportCustomError" + " statusCode=%d;result = %s", code, resultContent));

                    // Only a successful HTTP result with status 200 or 201 deletes the zip and the
                    // record; any other outcome keeps both, so init retries them on a later start.
                    if (isHttpUploadOk && (code == 201 || code == 200)) {
                        new File(customerrorFilePath).delete();
                        if (sDb != null) {
                            sDb.deleteIfNeed(info);
                        }
                    }
                }
            });
        }
        if (logFileList != null && !logFileList.isEmpty()) {
            // Log files go to CrashReport.uploadFiles whatever the zip upload's result.
            CrashReport.uploadFiles(info, logFileList, "3", false);
        }

    }

    /**
     * When isUpLog is true, also gathers the user log files, the extra fileList and a newly
     * generated crash log. All work runs inside the Runnable handed to ReportUploader.exec.
     */
    public static void uploadCustomError(final String eventId, final String eventLabel, final String cause, final List<String> stackArray, final boolean isUpLog, final List<String> fileList) {

        ReportUploader.exec(new Runnable() {
            public void run() {
                // 1.构建CrashInfo
                final CrashInfo info = CrashInfo.generateCustomCrash(eventId, eventLabel, cause);

                // 2.自定义日志处理
                List<String> logFileList = null;
                if (isUpLog) {
                    logFileList = CrashReport.getUserLogFiles();

                    if (fileList != null) {
                        logFileList.addAll(fileList);
                    }

                    String msFileName = CrashHandler.generateCrashLog(true);
                    if (msFileName != null) {
                        logFileList.add(msFileName);
                    }

                    CrashLog.resetLogPath();
                    info.fileList.addAll(logFileList);

                }

                // 3.自定义堆栈生成
                String zipPath = ReportUtils.getDumpDirectory();
                String uuid = UUID.randomUUID().toString();
                zipPath += File.separator + uuid + ".zip";
                // The list is replaced here, so the stored record holds only the zip path; the
                // gathered log files reach _upload only through logFileList.
                info.fileList = new ArrayList<>();
                info.fileList.add(zipPath);
                if (sDb != null) {
                    // The record is stored before the zip is written, so if the process ends
                    // part-way, init can still find it later.
                    sDb.add(info);
                }


                Log.e(TAG, "uploadCustomError file = " + zipPath);

                ZipOutputStream zos = null;
                try {
                    zos = new ZipOutputStream(new FileOutputStream(zipPath));
                    // A single entry, named with the same UUID, holds each non-empty stack line
                    // followed by CRLF; getBytes uses the platform default charset.
                    ZipEntry ze = new ZipEntry(uuid + "error.txt");
                    zos.putNextEntry(ze);
                    for (String stack : stackArray) {
                        if (!TextUtils.isEmpty(stack)) {
                            zos.write(stack.getBytes());
                            zos.write("\r\n".getBytes());
                        }
                    }
                    zos.closeEntry();
                    zos.finish();
                    if (CrashReport.encryptOn) {
                        ReportUploader.genEncryptedFile(zipPath);
                    }

                    Log.e(TAG, "uploadCustomError write zip ok,file = " + zipPath);
                } catch (Exception e) {
                    Log.d(TAG, "uploadCustomError:" + e.toString());
                    // On any write failure, including a null stackArray, nothing is uploaded. The
                    // stored record stays, and init later uploads the zip if that file exists,
                    // otherwise it deletes the record.
                    return;
                } finally {
                    if (zos != null) {
                        try {
                            zos.close();
                        } catch (Exception e) {

                        }
                    }
                }

                // 4.上传
                _upload(info, zipPath, logFileList);
            }
        });
    }
}
