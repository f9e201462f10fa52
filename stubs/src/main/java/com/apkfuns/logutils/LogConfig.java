/*
 * Stand-in for the apkfuns LogUtils library: the console settings (LogUtils.getLogConfig()), chained
 * setters under the library's names.
 */
package com.apkfuns.logutils;

public class LogConfig {
    private volatile boolean enable = true;
    private volatile String globalTag = "LogUtils";
    private volatile boolean showBorder = true;
    private volatile int minLevel = LogLevel.TYPE_VERBOSE;

    /** Turns console logging on or off. */
    public LogConfig configAllowLog(boolean enable) {
        this.enable = enable;
        return this;
    }

    /** The tag used when a line has none of its own. */
    public LogConfig configTagPrefix(String globalTag) {
        if (globalTag != null && globalTag.length() > 0) {
            this.globalTag = globalTag;
        }
        return this;
    }

    /** Whether the thread name is shown around each line. */
    public LogConfig configShowBorders(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    /** The lowest level written to the console. */
    public LogConfig configLevel(int minLevel) {
        this.minLevel = minLevel;
        return this;
    }

    boolean isEnable() {
        return enable;
    }

    String getGlobalTag() {
        return globalTag;
    }

    boolean isShowBorder() {
        return showBorder;
    }

    int getMinLevel() {
        return minLevel;
    }
}
