/*
 * Gathers log files and packs them into a zip for upload. zipLogs first returns an existing
 * uuid-named archive in the log directory; otherwise it takes candidates from collectLogFiles and
 * zips them with ZipUtils. collectLogFiles adds HYSDK files (log type 1) and agora-rtc.log, then
 * walks listLogFiles' newest-first list through a time window and a size budget.
 * isFeedbackLogExists checks the same uuid-based zip name, and collectFeedbackFiles gathers named
 * exception files, today's rotated logs and dump files. Every path is built from
 * PokoLogManager.logDir.
 */
package com.dallevex.logupload;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.ZipUtils;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.manager.PokoLogManager;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * @Desc 此类负责打包的操作
 */

public class LogHelper {

    public static final int BUFFER_SIZE = 64 * 1024;
    private static final String TAG = LogHelper.class.getName();

    private static final String ZIP_FILE_NAME = "logsZip.zip";

    public static Pair<File, Long> zipLogs(boolean upLoadImediately, String uuid, long logBeginTime, long logEndTime, long logMaxSize, int logType) {

        try {
            //检查之前是否压缩过
            if (!TextUtils.isEmpty(uuid)) {
                // With a non-empty uuid, an existing "<uuid>_logsZip.zip" is returned as it is,
                // with its own modification time, so this method does not rebuild it even when
                // newer logs exist.
                String zipName = getLogDir() + File.separator
                        + uuid + "_" + ZIP_FILE_NAME;
                File zipFile = new File(zipName);
                if (zipFile.exists()) {
                    return new MutablePair<>(zipFile, zipFile.lastModified());
                }
            }

            List<File> files = collectLogFiles(logBeginTime, logEndTime, logMaxSize, logType);
            // An empty candidate list returns null, as do a missing zip result and any exception,
            // so callers must treat null as nothing to upload.
            if (files.isEmpty()) {
                return null;
            }
            // Without a uuid the archive is named plainly "logsZip.zip" and the early return above
            // is skipped, so each such call zips again.
            String uuidValue = TextUtils.isEmpty(uuid) ? "" : uuid + "_";
            String zipPath = getLogDir() + File.separator + uuidValue + ZIP_FILE_NAME;
            File zipFile = ZipUtils.zipFiles(files, zipPath);

            if (zipFile == null || !zipFile.exists()) {
                return null;
            }

            // 取第一个文件的修改时间来估算，粗糙
            return new MutablePair<>(zipFile, files.get(0).lastModified());
        } catch (Exception e) {
            LogUtils.tag("OmhcgLogManager").d("compress logs file error = " + e);
        }
        return null;
    }

    /**
     * @param logType 1 开播打包
     */
    public static List<File> collectLogFiles(long logBeginTime, long logEndTime, long logMaxSize, int logType) {
        List<File> logFiles = new ArrayList<>();
        //开播 增加HYSDK日志打包
        if (logType == 1) {
            // HYSDK and agora files are added whole, with no time or size filter, and their sizes
            // do not count toward zippedLen.
            File hysdkDir = new File(BaseApp.getInstance().getExternalFilesDir("log"), "hysdk");
            File[] hysdkLogFiles = hysdkDir.listFiles();
            if (hysdkDir.exists() && hysdkLogFiles != null && hysdkLogFiles.length > 0) {
                logFiles.addAll(Arrays.asList(hysdkLogFiles));
            }
        }
        File agoraLogFile = new File(PokoLogManager.logDir + File.separator + "agora-rtc.log");
        if (agoraLogFile.exists()) {
            logFiles.add(agoraLogFile);
        }
        List<File> files = listLogFiles();
        if (files != null && files.size() > 0) {
            long zippedLen = 0;
            boolean hasFile = false;
            //返回列表顺序为最新到最旧
            Iterator<File> it = files.iterator();

            // Non-positive bounds fall back to PokoLogManager's upload start time and to the
            // current time.
            if (logBeginTime <= 0) {
                logBeginTime = PokoLogManager.getInstance().getUploadStartTime();
            }
            if (logEndTime <= 0) {
                logEndTime = System.currentTimeMillis();
            }
            LogUtils.tag("OmhcgLogManager").d(StringUtils.formatString("logBeginTime :%d, logEndTime:%d", logBeginTime, logEndTime));
            while (it.hasNext()) {
                File file = it.next();
                long len = file.length();

                if (file.lastModified() < logBeginTime) {
                    continue;
                }

                // Because the list runs newest to oldest, the first non-empty file is taken even
                // when it is newer than logEndTime; later files past the end are skipped, except
                // for type 1, which ignores the end bound.
                if (file.lastModified() > logEndTime && hasFile && logType != 1) {
                    continue;
                }

                //开播时总大小上限放宽到 logMaxSize 的 2.5 倍
                if ((zippedLen + len) >= logMaxSize) {
                    if (logType != 1) continue;
                    if (!((zippedLen + len) < (logMaxSize * 2.5))) continue;
                }

                // Empty files are neither added nor counted, and they do not set hasFile.
                if (len > 0) {
                    hasFile = true;
                    logFiles.add(file);
                    zippedLen += file.length();
                }
            }
        }
        return logFiles;
    }

    public static List<File> listLogFiles() {
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.startsWith("log") && (filename.endsWith(".txt") || filename.endsWith(".xlog"));
            }
        };
        // Returns null when the directory is missing or no name matches, which collectLogFiles
        // checks before iterating.
        return listSortedFiles(PokoLogManager.logDir, filter);
    }

    private static List<File> listFilesUnsorted(String dir, FilenameFilter filter) {
        File[] files = new File(dir).listFiles(filter);
        return files != null ? Arrays.asList(files) : null;
    }

    public static List<File> listSortedFiles(String dir, FilenameFilter filter) {
        File[] logFiles = new File(dir).listFiles(filter);
        if (logFiles == null || logFiles.length == 0) {
            return null;
        }
        Comparator<File> c = new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // Ordering is newest first: a positive result when f1 is older puts later-modified
                // files at the front.
                return compareByLastModified(o1, o2);
            }

            public int compareByLastModified(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff < 0) {
                    return +1;
                }
                if (diff == 0) {
                    return 0;
                }
                return -1;
            }

            @Override
            public boolean equals(Object obj) {
                return true;
            }
        };
        Arrays.sort(logFiles, c);
        return Arrays.asList(logFiles);
    }

    /**
     * 检测反馈日志是否压缩过
     */
    public static boolean isFeedbackLogExists(String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            // Same name as the archive zipLogs reuses, so true means a later zipLogs call with
            // this uuid returns that file without collecting.
            String zipName = getLogDir() + File.separator
                    + uuid + "_" + ZIP_FILE_NAME;
            File zipFile = new File(zipName);
            LogUtils.tag("feedback").d("isFeedBackLogFileExists " + zipFile.exists());
            return zipFile.exists();
        }

        return false;
    }

    private static List<File> collectFeedbackFiles(boolean logDayRestricted, String[] exceptionLogFiles) {
        String logDir = getLogDir();
        List<File> targetList = new ArrayList<>();

        // Each name is resolved against the log directory, and only files that exist are kept.
        for (String file : exceptionLogFiles) {
            String exceptionLogFilePath = logDir + File.separator + file;
            if (!TextUtils.isEmpty(exceptionLogFilePath)) {
                File exceptionLogFile = new File(exceptionLogFilePath);
                if (exceptionLogFile.exists()) {
                    //只添加存在的异常文件
                    targetList.add(exceptionLogFile);
                }
            }
        }

        Pattern logPattern = null;
        if (logDayRestricted) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.US);
            String date = sdf.format(new Date());
            // The pattern uses today's month and day in Locale.US and matches names starting with
            // "logs" or a word/hyphen ".txt" stem, then "-MM-dd", and ending in ".bak" or ".xlog";
            // matches() requires the whole name to fit.
            logPattern = Pattern.compile(String.format("((logs)|([\\w-]*\\.txt))-%s.*((\\.bak)|(\\.xlog))$", date));
        }

        File logDirFile = new File(logDir);
        File[] logFiles = logDirFile.listFiles();
        if (logFiles != null) {
            for (File logFile : logFiles) {
                if (logPattern != null) {
                    Matcher matcher = logPattern.matcher(logFile.getName());
                    if (matcher.matches()) {
                        targetList.add(logFile);
                    }
                }

                // 同时收集 dump 文件
                if (logFile.isFile() && logFile.getName().contains(".dmp")) {
                    targetList.add(logFile);
                }
            }
        }

        return targetList;
    }


    private static String getLogDir() {
        return PokoLogManager.logDir;
    }

}
