/*
 * Stand-in for the apkfuns LogUtils library: what a log line is written with. getTime() time in
 * millis, getLogLevel() level (LogLevel), getThreadName() thread name, getTagName() tag.
 */
package com.apkfuns.logutils.file;

public class LogFileParam {
    private final long time;
    private final int level;
    private final String threadName;
    private final String tag;

    public LogFileParam(long time, int level, String threadName, String tag) {
        this.time = time;
        this.level = level;
        this.threadName = threadName;
        this.tag = tag;
    }

    public long getTime() {
        return time;
    }

    public int getLogLevel() {
        return level;
    }

    public String getThreadName() {
        return threadName;
    }

    public String getTagName() {
        return tag;
    }
}
