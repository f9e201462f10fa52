/*
 * Declares the contract of a logging engine, with no behaviour of its own. It covers switches for
 * output, levels and mirroring to the system log, and fatal reporting in several argument forms.
 * It also controls the file side: pausing and resuming, flushing, resetting the root or path,
 * snapshot mode, line numbers, the process id and the pause delay.
 */
package com.duowan.ark.util;

import java.io.File;

/**
 * A file-log engine behind {@link KLog}: its switches and levels, the fatal level, and the file
 * side (flushing, pausing, paths).
 */
public interface IKLog {

    void setIsStorageExist(boolean exist);

    void setTag(String tag);

    boolean isLogEnable();

    void setLogEnable(boolean enable);

    void setLogLevel(int level);

    int getLogLevel();

    boolean isLogLevelEnabled(int level);

    void setSysLogEnabled(boolean enabled);

    void pause();

    void resume();

    void logEmptyMsg();

    void flushToDisk();

    void flushToDiskNow();

    void uncaughtException(Throwable e);

    void fatal(String msg);

    void fatal(Object caller, String msg);

    void fatal(Object caller, String pattern, Object... arguments);

    void fatal(Object caller, String msg, Throwable t);

    void fatal(Object caller, Throwable t);

    void resetRoot(File file);

    void resetLogPath(String path);

    void setIsSnapshot(boolean snapshot);

    boolean isLineNumEnabled();

    void setLineNumEnabled(boolean enabled);

    int getPid();

    void setPid(int pid);

    long getPauseDelay();

    void setPauseDelay(long delay);
}
