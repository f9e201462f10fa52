/*
 * Stand-in for Tencent Mars xlog (native, not served by the registry): its log front. Lines at or
 * above the set level go to the LogImp (set by the app when the native Xlog loaded), else, while the
 * console log is open, through android.util.Log. Levels: 0 verbose .. 5 fatal, 6 none.
 */
package com.tencent.mars.xlog;

/**
 * A line whose format has a bad specifier is logged with its arguments appended, where Mars lets
 * String.format's exception through. setLogImp(null) falls back to the console writer, where Mars
 * then drops every line. LogImp here has one log(level, tag, msg) method instead of Mars's
 * per-level methods.
 */
public final class Log {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    /** Where the lines go. */
    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderClose();

        void appenderFlush(boolean isSync);

        void setAppenderMode(int mode);
    }

    private static final LogImp CONSOLE = new LogImp() {
        @Override
        public void log(int level, String tag, String msg) {
            if (consoleLogOpen) {
                android.util.Log.println(priority(level), tag, msg);
            }
        }

        @Override
        public void appenderClose() {
        }

        @Override
        public void appenderFlush(boolean isSync) {
        }

        @Override
        public void setAppenderMode(int mode) {
        }
    };

    private static volatile LogImp logImp = CONSOLE;
    private static volatile int level = LEVEL_VERBOSE;
    private static volatile boolean consoleLogOpen = true;

    private Log() {
    }

    static int priority(int level) {
        switch (level) {
            case LEVEL_VERBOSE: return android.util.Log.VERBOSE;
            case LEVEL_DEBUG: return android.util.Log.DEBUG;
            case LEVEL_INFO: return android.util.Log.INFO;
            case LEVEL_WARNING: return android.util.Log.WARN;
            case LEVEL_ERROR: return android.util.Log.ERROR;
            default: return android.util.Log.ASSERT;
        }
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp == null ? CONSOLE : imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    static boolean isConsoleLogOpen() {
        return consoleLogOpen;
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static int getLogLevel() {
        return level;
    }

    public static void setAppenderMode(int mode) {
        logImp.setAppenderMode(mode);
    }

    public static void appenderClose() {
        logImp.appenderClose();
    }

    public static void appenderFlush(boolean isSync) {
        logImp.appenderFlush(isSync);
    }

    private static void write(int lineLevel, String tag, String format, Object... args) {
        if (lineLevel < level) {
            return;
        }
        String msg = format == null ? "" : format;
        if (args != null && args.length > 0) {
            try {
                msg = String.format(msg, args);
            } catch (java.util.IllegalFormatException e) {
                msg = msg + " " + java.util.Arrays.toString(args);
            }
        }
        logImp.log(lineLevel, tag, msg);
    }

    public static void v(String tag, String format, Object... args) {
        write(LEVEL_VERBOSE, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        write(LEVEL_DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        write(LEVEL_INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        write(LEVEL_WARNING, tag, format, args);
    }

    public static void e(String tag, String msg) {
        write(LEVEL_ERROR, tag, msg);
    }

    public static void e(String tag, String format, Object... args) {
        write(LEVEL_ERROR, tag, format, args);
    }

    public static void f(String tag, String format, Object... args) {
        write(LEVEL_FATAL, tag, format, args);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        String msg = format == null ? "" : format;
        if (args != null && args.length > 0) {
            try {
                msg = String.format(msg, args);
            } catch (java.util.IllegalFormatException e) {
                msg = msg + " " + java.util.Arrays.toString(args);
            }
        }
        write(LEVEL_ERROR, tag, "%s", msg + "  " + android.util.Log.getStackTraceString(tr));
    }
}
