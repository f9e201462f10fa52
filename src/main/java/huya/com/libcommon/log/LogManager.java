/*
 * Maps short level names to KLog's verbose, debug, info, warn and error calls. Each level has a
 * plain-message form and a format-plus-arguments form that first goes through format().
 * objectToString turns objects into readable text for messages, using one shared Gson instance.
 */
package huya.com.libcommon.log;

import com.duowan.ark.util.KLog;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * The log entry of the common library. Messages with arguments are formatted like
 * String.format; everything goes on to KLog, so it lands where the app's log api writes.
 */
public class LogManager {

    /**
     * One Gson instance is shared by all callers; Gson instances can be used from several threads.
     */
    private static final Gson GSON = new Gson();

    private LogManager() {
    }

    public static boolean isLogEnable() {
        return KLog.isLogEnable();
    }

    public static void v(String tag, String msg) {
        KLog.verbose(tag, msg);
    }

    public static void v(String tag, String format, Object... args) {
        KLog.verbose(tag, format(format, args));
    }

    public static void d(String tag, String msg) {
        KLog.debug(tag, msg);
    }

    public static void d(String tag, String format, Object... args) {
        KLog.debug(tag, format(format, args));
    }

    public static void i(String tag, String msg) {
        KLog.info(tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
        KLog.info(tag, format(format, args));
    }

    public static void w(String tag, String msg) {
        KLog.warn(tag, msg);
    }

    public static void w(String tag, String format, Object... args) {
        KLog.warn(tag, format(format, args));
    }

    public static void e(String tag, String msg) {
        KLog.error(tag, msg);
    }

    /**
     * When the third argument is a Throwable, Java picks this overload over the varargs one, so
     * the stack trace reaches KLog and is not formatted into the text.
     */
    public static void e(String tag, String msg, Throwable t) {
        KLog.error(tag, msg, t);
    }

    public static void e(String tag, String format, Object... args) {
        KLog.error(tag, format(format, args));
    }

    /**
     * A readable form of any object for the log: strings as they are, other objects as JSON,
     * falling back to toString when they can't be serialised.
     */
    public static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        // Strings are returned as they are, without Gson adding quotes and escapes around them.
        if (object instanceof CharSequence) {
            return object.toString();
        }
        try {
            // Serialisation can fail on some objects, for example ones with circular references,
            // so any Throwable falls back to toString.
            return GSON.toJson(object);
        } catch (Throwable t) {
            return object.toString();
        }
    }

    static String format(String format, Object... args) {
        // A null format logs the word "null" rather than failing.
        if (format == null) {
            return "null";
        }
        // With no arguments the text is returned untouched, so a message containing '%' is logged
        // as written.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            // Locale.US keeps numbers such as %.2f written with a dot whatever the device locale.
            return String.format(Locale.US, format, args);
        } catch (Exception e) {
            // A format that does not match its arguments still logs. For example, "%d items" with
            // "x" throws, and the fallback gives "%d items x".
            StringBuilder sb = new StringBuilder(format);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }
}
