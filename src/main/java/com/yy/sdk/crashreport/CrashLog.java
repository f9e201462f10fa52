/*
 * Hands out one log path, created lazily under the dump directory with a random UUID name. Every
 * caller shares it until resetLogPath clears it, and the next getLogPath then picks a new file.
 */
package com.yy.sdk.crashreport;

import java.io.File;
import java.util.UUID;

/**
 * The file the next crash log is written to; {@link #resetLogPath()} starts a fresh one.
 */
public final class CrashLog {

    private static volatile String sLogPath;

    private CrashLog() {
    }

    public static synchronized String getLogPath() {
        if (sLogPath == null) {
            sLogPath = ReportUtils.getDumpDirectory() + File.separator + UUID.randomUUID() + ".syslog";
        }
        return sLogPath;
    }

    public static synchronized void resetLogPath() {
        sLogPath = null;
    }
}
