/*
 * Every level method funnels into write, which drops below-INFO lines unless debug is on, then
 * sends the same text to logcat and, when a path is set, to the file. The settings are plain
 * static fields that apply to all later calls.
 */
package com.dallevex.sdk.live.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log of the media SDK. The tag is the given string, or the simple class name of the given object.
 * A message is formatted only when arguments follow it. After setFilePath, every line is also
 * appended to ycmedia-app.txt in that directory.
 */
public class YCLog {
    private static final String LOG_FILE_NAME = "ycmedia-app.txt";
    /**
     * Off by default, so verbose and debug lines are dropped until setDebug(true).
     */
    private static boolean sDebug = false;
    /**
     * Null means no file log; writeFile reads it once per line.
     */
    private static String sFilePath;
    /**
     * Serializes appends so lines from different threads do not interleave in the file.
     */
    private static final Object sFileLock = new Object();

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setFilePath(String path) {
        sFilePath = path;
    }

    public static void verbose(Object tag, String msg, Object... args) {
        write(Log.VERBOSE, tag, msg, args);
    }

    public static void debug(Object tag, String msg, Object... args) {
        write(Log.DEBUG, tag, msg, args);
    }

    public static void info(Object tag, String msg, Object... args) {
        write(Log.INFO, tag, msg, args);
    }

    public static void warn(Object tag, String msg, Object... args) {
        write(Log.WARN, tag, msg, args);
    }

    public static void error(Object tag, String msg, Object... args) {
        write(Log.ERROR, tag, msg, args);
    }

    public static void error(Object tag, Throwable t) {
        // The stack trace goes in as a message without arguments, so a '%' in it is never taken as
        // a format pattern.
        write(Log.ERROR, tag, getExceptionString(t));
    }

    public static String getExceptionString(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    private static String tagOf(Object tag) {
        if (tag == null) {
            // A null tag logs under "YCLog".
            return "YCLog";
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        // A Class gives its own simple name, not "Class".
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            // Locale.US keeps numbers and %x output the same on every device locale.
            return String.format(Locale.US, msg, args);
        } catch (Exception e) {
            // A message that is not a valid pattern for its arguments is kept as it is.
            return msg;
        }
    }

    private static void write(int level, Object tag, String msg, Object... args) {
        // Android's levels rise from VERBOSE (2) to ASSERT (7), so with debug off only INFO, WARN,
        // ERROR and ASSERT get through.
        if (level < Log.INFO && !sDebug) {
            return;
        }
        String name = tagOf(tag);
        String text = format(msg, args);
        Log.println(level, name, text);
        writeFile(level, name, text);
    }

    private static void writeFile(int level, String tag, String text) {
        // Copied to a local so a concurrent setFilePath cannot change it between the null check
        // and the open.
        String path = sFilePath;
        if (path == null) {
            return;
        }
        synchronized (sFileLock) {
            File dir = new File(path);
            // A directory that cannot be created drops the line silently.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            FileWriter writer = null;
            try {
                // The file is opened in append mode and closed again for every line.
                writer = new FileWriter(new File(dir, LOG_FILE_NAME), true);
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                // level minus VERBOSE indexes the letters, clamped to 0..5; e.g. ERROR gives 6 - 2
                // = 4, which is 'E', and INFO gives 'I'.
                writer.write(time + " " + "VDIWEA".charAt(Math.max(0, Math.min(5, level - Log.VERBOSE)))
                        + "/" + tag + ": " + text + "\n");
            } catch (Exception e) {
                // The file log is best effort; logcat already has the line.
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
