/*
 * Leveled logging contract with six levels, verbose through fatal. Each level has overloads for a
 * tag object plus message, message with throwable, message with varargs, tag with throwable alone,
 * and a bare message; only verbose also takes a bare throwable.
 */
package com.dallevex.mtp.api;

public interface LogApi {
    void verbose(Object o, String msg);

    void verbose(Object o, String msg, Throwable throwable);

    void verbose(Object o, String msg, Object... args);

    void verbose(Object o, Throwable throwable);

    void verbose(String msg);

    void verbose(Throwable throwable);

    void debug(Object o, String msg);

    void debug(Object o, String msg, Throwable throwable);

    void debug(Object o, String msg, Object... args);

    void debug(Object o, Throwable throwable);

    void debug(String msg);

    void info(Object o, String msg);

    void info(Object o, String msg, Throwable throwable);

    void info(Object o, String msg, Object... args);

    void info(Object o, Throwable throwable);

    void info(String msg);

    void warn(Object o, String msg);

    void warn(Object o, String msg, Throwable throwable);

    void warn(Object o, String msg, Object... args);

    void warn(Object o, Throwable throwable);

    void warn(String msg);

    void error(Object o, String msg);

    void error(Object o, String msg, Throwable throwable);

    void error(Object o, String msg, Object... args);

    void error(Object o, Throwable throwable);

    void error(String msg);

    void fatal(Object o, String msg);

    void fatal(Object o, String msg, Throwable throwable);

    void fatal(Object o, String msg, Object... args);

    void fatal(Object o, Throwable throwable);

    void fatal(String msg);

    /**
     * flush and isLoggable are level-independent. isLoggable takes an int level whose numbering is
     * left to the implementation.
     */
    void flush();
    boolean isLoggable(int level);
}
