/*
 * Routes info logging through a replaceable Logger that defaults to android.util.Log.i. setLog
 * swaps the implementation and rejects null, so the static calls always have a target.
 */
package com.duowan.ark.thread.pool;

import android.util.Log;

public class LogUtil {
    static private Logger mLog = new Logger() {
        @Override
        public void info(String msg, String content) {
            Log.i(msg, content);
        }

        @Override
        public void info(String msg, Throwable tr) {
            // The default logger writes only tr.toString(), so no stack trace is logged.
            Log.i(msg, tr.toString());
        }
    };

    static public void info(String msg, String content) {
        mLog.info(msg, content);
    }

    static public void info(String msg, Throwable tr) {
        mLog.info(msg, tr);
    }

    static public void setLog(Logger log) {
        if (null == log) {
            throw new NullPointerException("Logger can not be null");
        }
        mLog = log;
    }

    public interface Logger {
        void info(String msg, String content);
        void info(String msg, Throwable tr);
    }
}
