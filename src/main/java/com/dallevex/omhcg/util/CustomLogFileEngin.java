/*
 * Buffers formatted LogUtils lines in memory and writes them to the current log file in batches.
 * writeToFile only appends to a StringBuilder. Every 2 seconds on the io scheduler, a timer checks
 * the buffer and moves logging to a new timestamped file name once the current file passes 600 KB.
 * It flushes when the buffer exceeds 4 KB or 5 seconds have passed since its last flush. The class
 * lock guards the buffer, which is set to null after each flush.
 */
package com.dallevex.omhcg.util;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.apkfuns.logutils.LogUtils;
import com.apkfuns.logutils.file.LogFileEngine;
import com.apkfuns.logutils.file.LogFileParam;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

public class CustomLogFileEngin implements LogFileEngine {
    private final static String LOG_FORMAT = "[%s][%s][%s:%s]%s\n";
    File logDir;

    StringBuilder buffer;

    private DateFormat dateFormat;

    @SuppressLint("CheckResult")
    public CustomLogFileEngin(){
        // Non-official builds keep logs in the external files directory and official ones in a log
        // folder in internal storage; forceMkdir failures are only printed.
        if (!PokoEnv.isOfficial()) {
            // 非正式版的log放到外部文件目录
            logDir = BaseApp.getInstance().getExternalFilesDir("log");
        } else {
            logDir = new File(BaseApp.getInstance().getFilesDir(), "log");
        }
        try {
            FileUtils.forceMkdir(logDir);
        } catch (IOException e) {
            e.printStackTrace();
        }

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);

        Observable.interval(2000, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .subscribe(new Consumer<Long>() {
            // Starts at 0, so the first non-empty check flushes at once.
            long lastFlushTime;
            @Override
            public void accept(Long aLong) throws Exception {
                int length;
                // Only the length is read under the lock; flushToFile takes the lock again for the
                // write.
                synchronized (CustomLogFileEngin.class){
                    length = buffer == null ? 0 : buffer.length();
                }
                if (length<=0){
                    return;
                }

                // 检查log大小是否超标，超过600KB时切换新日志文件
                File logFile = LogUtils.getLog2FileConfig().getLogFile();
                // 600 KB is 614,400 bytes. The file-name change happens before the flush, so the
                // pending lines go to whichever file the configuration names after it.
                if (logFile.length() > 600 * 1024) {
                    LogUtils.getLog2FileConfig().configLog2FileNameFormat(StringUtils.formatString("log_%s.txt",
                            DateTime.compactFormat.format(System.currentTimeMillis())));
                }

                // For example, 5,000 buffered characters flush at once, while 200 characters wait
                // until 5 seconds have passed since the previous flush.
                if (length > 4 * 1024 || System.currentTimeMillis() - lastFlushTime > 5 * 1000) {
                    // 缓冲超过4KB或距上次写入超过5秒时写入文件
                    lastFlushTime = System.currentTimeMillis();
                    flushToFile();
                }
            }
        });
    }


    public void flush(){
        // 主线程上切到IO线程写入文件
        if (Looper.myLooper() == Looper.getMainLooper()){
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    flushToFile();
                }
            });
        }else{
            flushToFile();
        }
    }

    private void flushToFile() {
        // Both the buffer and the append share the class lock with writeToFile(), so lines are not lost
        // between writing and clearing.
        synchronized (CustomLogFileEngin.class){
            if (buffer!=null && buffer.length()>0){
                FileUtil.appendToFile(LogUtils.getLog2FileConfig().getLogFile(), buffer.toString());
            }
            buffer = null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void writeToFile(final File logFile, final String message, final LogFileParam params){
        synchronized (CustomLogFileEngin.class){
            if (buffer==null){
                buffer = new StringBuilder();
            }
            buffer.append(formatLine(message, params));
        }
    }

    private String formatLine(final String message, LogFileParam params) {
        // Produces [time][level][thread:tag]message plus a newline, with the time in yyyy-MM-dd
        // HH:mm:ss:SSS format in the US locale.
        return String.format(LOG_FORMAT,
                dateFormat.format(new Date(params.getTime())),
                levelName(params.getLogLevel()),
                params.getThreadName(),
                params.getTagName(),
                message);
    }

    private String levelName(int level) {
        // Levels 1 and 3 to 6 map to V, I, W, E and Wtf; any other value, including 2, prints as
        // D.
        switch (level){
            case 1: return "V";
            case 3: return "I";
            case 4: return "W";
            case 5: return "E";
            case 6: return "Wtf";
            default: return "D";
        }
    }
}
