/*
 * Stand-in for the apkfuns LogUtils library: the printer LogUtils.tag(tag) returns. Each line
 * is formatted (String.format with the arguments; throwables with their stack trace, other objects
 * through ObjectUtil), written to android.util.Log and, when so configured, to the log file.
 */
package com.apkfuns.logutils;

import android.util.Log;

import com.apkfuns.logutils.file.LogFileEngine;
import com.apkfuns.logutils.file.LogFileParam;
import com.apkfuns.logutils.utils.ObjectUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.IllegalFormatException;

public class Printer {
    private final String tag;

    Printer(String tag) {
        this.tag = tag;
    }

    public void d(Object o) {
        print(LogLevel.TYPE_DEBUG, ObjectUtil.objectToString(o));
    }

    public void d(String format, Object... args) {
        print(LogLevel.TYPE_DEBUG, format(format, args));
    }

    public void e(Object o) {
        print(LogLevel.TYPE_ERROR, ObjectUtil.objectToString(o));
    }

    public void e(String format, Object... args) {
        print(LogLevel.TYPE_ERROR, format(format, args));
    }

    public void i(Object o) {
        print(LogLevel.TYPE_INFO, ObjectUtil.objectToString(o));
    }

    public void i(String format, Object... args) {
        print(LogLevel.TYPE_INFO, format(format, args));
    }

    public void v(Object o) {
        print(LogLevel.TYPE_VERBOSE, ObjectUtil.objectToString(o));
    }

    public void v(String format, Object... args) {
        print(LogLevel.TYPE_VERBOSE, format(format, args));
    }

    public void w(Object o) {
        print(LogLevel.TYPE_WARM, ObjectUtil.objectToString(o));
    }

    public void w(String format, Object... args) {
        print(LogLevel.TYPE_WARM, format(format, args));
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(format);
            for (Object arg : args) {
                sb.append(' ').append(ObjectUtil.objectToString(arg));
            }
            return sb.toString();
        }
    }

    private void print(int level, String message) {
        LogConfig config = LogUtils.getLogConfig();
        String lineTag = tag == null || tag.length() == 0 ? config.getGlobalTag() : tag;
        String threadName = Thread.currentThread().getName();
        if (config.isEnable() && level >= config.getMinLevel()) {
            // The border here is only the thread name in brackets before the message, where the
            // LogUtils library draws a framed block around the line.
            String text = config.isShowBorder() ? "[" + threadName + "] " + message : message;
            Log.println(LogLevel.priority(level), lineTag, text);
        }
        Log2FileConfig fileConfig = LogUtils.getLog2FileConfig();
        if (fileConfig.isEnable() && level >= fileConfig.getLevel()) {
            File file = fileConfig.getLogFile();
            LogFileParam param = new LogFileParam(System.currentTimeMillis(), level, threadName, lineTag);
            LogFileEngine engine = fileConfig.getEngine();
            if (engine != null) {
                engine.writeToFile(file, message, param);
            } else {
                append(file, "[" + lineTag + "] " + message + "\n");
            }
        }
    }

    private static synchronized void append(File file, String line) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("LogUtils", "write log file failed: " + e);
        }
    }
}
