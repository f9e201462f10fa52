/*
 * Stand-in for the apkfuns LogUtils library: the log file settings (LogUtils.getLog2FileConfig()),
 * chained setters under the library's names; getLogFile() is the current log file.
 */
package com.apkfuns.logutils;

import com.apkfuns.logutils.file.LogFileEngine;

import java.io.File;

public class Log2FileConfig {
    private volatile boolean enable;
    private volatile int level = LogLevel.TYPE_VERBOSE;
    private volatile String dir;
    private volatile String fileName = "log.txt";
    private volatile LogFileEngine engine;

    public Log2FileConfig configLog2FileEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    /** The lowest level written to the file. */
    public Log2FileConfig configLog2FileLevel(int level) {
        this.level = level;
        return this;
    }

    /** The folder of the log file. */
    public Log2FileConfig configLog2FilePath(String dir) {
        this.dir = dir;
        return this;
    }

    /** The name of the log file (the app switches to a new one when it grows). */
    public Log2FileConfig configLog2FileNameFormat(String fileName) {
        // The name is used as given, where the LogUtils library reads it as a pattern such as
        // %d{yyyyMMdd} and fills in the date.
        if (fileName != null && fileName.length() > 0) {
            this.fileName = fileName;
        }
        return this;
    }

    public Log2FileConfig configLogFileEngine(LogFileEngine engine) {
        this.engine = engine;
        return this;
    }

    /** The current log file, or null while no folder is set. */
    public File getLogFile() {
        return dir == null ? null : new File(dir, fileName);
    }

    boolean isEnable() {
        return enable && dir != null;
    }

    int getLevel() {
        return level;
    }

    LogFileEngine getEngine() {
        return engine;
    }
}
