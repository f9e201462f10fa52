/*
 * Wraps android.util.Log in static methods that take a tag as a String, a Class or any object.
 * Lines are filtered by a master switch and a minimum priority, then printed to logcat. When file
 * logging is on and a directory is set, each line is also queued to one daemon thread, which
 * appends it with a time, a thread id and a level letter. All settings are volatile statics, so a
 * change on one thread applies to later calls on every thread. Nothing reaches a file before init.
 */
package com.dallevex.mtp.logwrapper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Static log wrapper of the MTP modules: every line goes to logcat while logging is enabled, and,
 * once init gave a directory and file logging is enabled, is appended on a single background
 * thread to a daily file "mtp_yyyyMMdd.log" in that directory.
 */
public class KLog {

    private static final String FILE_PREFIX = "mtp_";
    private static final String FILE_SUFFIX = ".log";

    /**
     * When false, log drops everything, both logcat and file output.
     */
    private static volatile boolean sLogEnabled = true;
    /**
     * Off by default, so file output needs both this switch and init.
     */
    private static volatile boolean sFileLogEnabled = false;
    private static volatile File sLogDir;
    /**
     * The lowest priority kept: with Log.WARN only warn and error calls pass, since Android's
     * priorities rise from VERBOSE to ASSERT.
     */
    private static volatile int sLevel = Log.VERBOSE;

    /**
     * A single thread runs the writes in submission order, so lines reach the file in the order
     * they were logged.
     */
    private static final ExecutorService sWriter = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "mtp-klog");
            // A daemon thread, so the writer never keeps the process alive on its own.
            t.setDaemon(true);
            return t;
        }
    });

    public static void init(Context context, String logDir) {
        // A null logDir falls back to a log folder inside the app's private files directory.
        File dir = logDir != null ? new File(logDir) : new File(context.getFilesDir(), "log");
        // A failed mkdirs only warns. The directory is still stored, so later writes fail one by
        // one and are reported to logcat.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w("KLog", "cannot create log dir " + dir);
        }
        sLogDir = dir;
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return sLogEnabled;
    }

    public static void setFileLogEnabled(boolean enabled) {
        sFileLogEnabled = enabled;
    }

    public static void setLogLevel(int level) {
        sLevel = level;
    }

    /**
     * Returns null until init has run; after that, the file for the local-time day that contains
     * timeMillis.
     */
    public static File getLogFile(long timeMillis) {
        File dir = sLogDir;
        if (dir == null) {
            return null;
        }
        // A new formatter is made per call because SimpleDateFormat is not thread-safe, and this
        // public method is also called by the writer thread.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMillis));
        return new File(dir, FILE_PREFIX + day + FILE_SUFFIX);
    }

    public static void verbose(Object tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(Object tag, String format, Object... args) {
        log(Log.VERBOSE, tag, format(format, args), null);
    }

    public static void debug(Object tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void debug(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format(format, args), null);
    }

    public static void info(Object tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format(format, args), null);
    }

    public static void warn(Object tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void warn(Object tag, String format, Object... args) {
        log(Log.WARN, tag, format(format, args), null);
    }

    public static void error(Object tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void error(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format(format, args), null);
    }

    public static void error(Object tag, String msg, Throwable t) {
        log(Log.ERROR, tag, msg, t);
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        log(Log.ERROR, tag, msg, t);
    }

    private static String format(String format, Object... args) {
        // With no arguments the text is returned untouched, so a literal % in a plain message
        // never reaches String.format.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            // a pattern not matching its arguments still logs what was given
            StringBuilder sb = new StringBuilder(String.valueOf(format));
            // For example, format("a %d", "x") fails the conversion and yields "a %d x".
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    /**
     * A Class gives its simple name and any other object gives its own class's simple name, so
     * passing this from Foo tags lines Foo. Null tags them KLog.
     */
    private static String tagOf(Object tag) {
        if (tag == null) {
            return "KLog";
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();
    }

    private static void log(int priority, Object tagObj, String msg, Throwable t) {
        // The format overloads have already built msg before this check, so filtered-out lines
        // still pay for formatting.
        if (!sLogEnabled || priority < sLevel) {
            return;
        }
        String tag = tagOf(tagObj);
        // A null message prints as the text null rather than failing.
        String text = msg == null ? "null" : msg;
        if (t != null) {
            // The stack trace is joined to the message so that logcat and the file each get it as
            // one entry.
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag, text);
        if (sFileLogEnabled && sLogDir != null) {
            writeToFile(priority, tag, text);
        }
    }

    private static void writeToFile(final int priority, final String tag, final String text) {
        // The time and thread id are taken here on the calling thread, because the queued task
        // runs later on the writer thread, whose id and clock would be wrong.
        final long now = System.currentTimeMillis();
        final int tid = android.os.Process.myTid();
        sWriter.execute(new Runnable() {
            @Override
            public void run() {
                // The file comes from the logging time, so a line logged just before midnight goes
                // to that day's file even if it is written after midnight.
                File file = getLogFile(now);
                if (file == null) {
                    return;
                }
                String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(now));
                Writer writer = null;
                try {
                    // Opens in append mode and closes after each line, so no file handle stays
                    // open between writes.
                    writer = new FileWriter(file, true);
                    writer.write(time + " " + tid + " " + levelChar(priority) + "/" + tag + ": " + text + "\n");
                } catch (IOException e) {
                    // Write failures go straight to Log.w rather than through log, so a failing
                    // file never queues further file writes.
                    Log.w("KLog", "write log file failed: " + stackOf(e));
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    private static char levelChar(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return 'V';
            case Log.DEBUG:
                return 'D';
            case Log.INFO:
                return 'I';
            case Log.WARN:
                return 'W';
            case Log.ERROR:
                return 'E';
            default:
                // Log.ASSERT and any other priority value are marked A.
                return 'A';
        }
    }

    private static String stackOf(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
