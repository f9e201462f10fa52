/*
 * Receives the codec module's log lines by level; each call passes a tag and a message, and one
 * error variant also takes a throwable.
 */
package com.hy.androidcodec;

/**
 * Where the codec module's log lines go.
 */
public interface ILog {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable tr);
}
