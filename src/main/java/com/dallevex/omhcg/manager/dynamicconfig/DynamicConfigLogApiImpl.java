/*
 * Adapts the LogApi interface onto LogUtils. Each call picks a tag, either the fixed "omhcg" for
 * tagless overloads or tag.toString(), and forwards the message at a LogUtils priority. The
 * verbose and debug overloads, apart from verbose(Throwable), first ask isLoggable, which compares
 * the mutable level against the android.util.Log priority constant. Info, warn, error and fatal
 * always write, so setLevel only changes which verbose and debug lines pass, and flush does
 * nothing.
 */
package com.dallevex.omhcg.manager.dynamicconfig;

import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.api.LogApi;

public class DynamicConfigLogApiImpl implements LogApi {

    private static final String TAG = "omhcg";

    /**
     * Never changed in this class, so isLoggable depends on level alone.
     */
    private boolean enabled = true;
    /**
     * Minimum android.util.Log priority that isLoggable accepts; 4 equals Log.INFO, so by default
     * VERBOSE (2) and DEBUG (3) calls are dropped until setLevel lowers it.
     */
    private int level = 4;

    @Override
    public void verbose(String msg) {
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }
        LogUtils.tag(TAG).v(msg);
    }

    @Override
    public void verbose(Object tag, String msg) {
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }
        // tag.toString() needs a non-null tag; a null tag throws NullPointerException here and in
        // every tagged overload that gets past the level check.
        LogUtils.tag(tag.toString()).v(msg);
    }

    @Override
    public void verbose(Object tag, String msg, Object... params) {
        // The level check comes before String.format, so a suppressed call skips formatting and
        // cannot throw on a malformed pattern or mismatched params.
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }
        LogUtils.tag(tag.toString()).v(String.format(msg, params));
    }

    @Override
    public void verbose(Object tag, String msg, Throwable throwable) {
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }
        LogUtils.tag(tag.toString()).v(tag + "", msg);
    }

    @Override
    public void verbose(Object tag, Throwable throwable) {
        if (!isLoggable(Log.VERBOSE)) {
            return;
        }
        LogUtils.tag(tag.toString()).v(throwable.toString());
    }

    @Override
    public void debug(String msg) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        LogUtils.tag(TAG).d(msg);
    }

    @Override
    public void debug(Object tag, String msg) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        LogUtils.tag(tag.toString()).d(msg);
    }

    @Override
    public void debug(Object tag, String msg, Object... params) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        LogUtils.tag(tag.toString()).d(String.format(msg, params));
    }

    @Override
    public void debug(Object tag, String msg, Throwable throwable) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        LogUtils.tag(tag.toString()).d(msg);
    }

    @Override
    public void debug(Object tag, Throwable throwable) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        LogUtils.tag(tag.toString()).d(throwable.toString());
    }

    @Override
    public void info(String msg) {
        LogUtils.tag(TAG).i(msg);
    }

    @Override
    public void info(Object tag, String msg) {
        LogUtils.tag(tag.toString()).i(msg);
    }

    @Override
    public void info(Object tag, String msg, Object... params) {
        // Not gated by level, so the format always runs; a pattern with more specifiers than
        // params throws an IllegalFormatException to the caller.
        LogUtils.tag(tag.toString()).i(String.format(msg, params));
    }

    @Override
    public void info(Object tag, String msg, Throwable throwable) {
        LogUtils.tag(tag.toString()).i(msg);
    }

    @Override
    public void info(Object tag, Throwable throwable) {
        LogUtils.tag(tag.toString()).i(throwable.toString());
    }

    @Override
    public void warn(String msg) {
        LogUtils.tag(TAG).w((Object) msg);
    }

    @Override
    public void warn(Object tag, String msg) {
        LogUtils.tag(tag.toString()).i(msg);
    }

    @Override
    public void warn(Object tag, String msg, Object... params) {
        LogUtils.tag(tag.toString()).w((Object) String.format(msg, params));
    }

    @Override
    public void warn(Object tag, String msg, Throwable throwable) {
        LogUtils.tag(tag.toString()).w((Object) msg);
    }

    @Override
    public void warn(Object tag, Throwable throwable) {
        LogUtils.tag(tag.toString()).w((Object) throwable.toString());
    }

    @Override
    public void error(String msg) {
        LogUtils.tag(TAG).e((Object) msg);
    }

    @Override
    public void error(Object tag, String msg) {
        LogUtils.tag(tag.toString()).e((Object) msg);
    }

    @Override
    public void error(Object tag, String msg, Object... params) {
        LogUtils.tag(tag.toString()).e((Object) String.format(msg, params));
    }

    @Override
    public void error(Object tag, String msg, Throwable throwable) {
        // Message and rendered stack trace are joined by a single space into one error entry.
        LogUtils.tag(tag.toString()).e((Object) (msg + " " + Log.getStackTraceString(throwable)));
    }

    @Override
    public void error(Object tag, Throwable throwable) {
        LogUtils.tag(tag.toString()).e((Object) Log.getStackTraceString(throwable));
    }

    @Override
    public void fatal(String msg) {
        LogUtils.tag(TAG).e((Object) msg);
    }

    @Override
    public void fatal(Object tag, String msg) {
        LogUtils.tag(tag.toString()).e((Object) msg);
    }

    @Override
    public void fatal(Object tag, String msg, Object... params) {
        LogUtils.tag(tag.toString()).e((Object) String.format(msg, params));
    }

    @Override
    public void fatal(Object tag, String msg, Throwable throwable) {
        LogUtils.tag(tag.toString()).e((Object) throwable.toString());
    }

    @Override
    public void fatal(Object tag, Throwable throwable) {
        LogUtils.tag(tag.toString()).e((Object) Log.getStackTraceString(throwable));
    }

    @Override
    public void verbose(Throwable throwable) {
        LogUtils.tag(TAG).e((Object) Log.getStackTraceString(throwable));
    }

    /**
     * Nothing is buffered here: each method above hands its message to LogUtils at once, so there
     * is nothing to flush.
     */
    @Override
    public void flush() {

    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Takes an android.util.Log priority; for example setLevel(Log.VERBOSE) = 2 lets verbose (2 <=
     * 2) and debug (2 <= 3) through, while 5 blocks them too, and info and above ignore it.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean isLoggable(int vDIWEF) {
        // Passes when the threshold is at or below the requested priority: with level 4,
        // isLoggable(Log.DEBUG = 3) gives 4 <= 3, which is false.
        return level <= vDIWEF && isEnabled();
    }
}
