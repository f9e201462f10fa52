/*
 * Stand-in for the apkfuns LogUtils library: what a log line is written with. a() time in millis,
 * b() level (LogLevel), c() thread name, d() tag.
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

    public long a() {
        return time;
    }

    public int b() {
        return level;
    }

    public String c() {
        return threadName;
    }

    public String d() {
        return tag;
    }
}
