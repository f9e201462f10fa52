/*
 * Stand-in for the apkfuns LogUtils library: writes one formatted line to the log file.
 */
package com.apkfuns.logutils.file;

import java.io.File;

public interface LogFileEngine {
    void writeToFile(File logFile, String message, LogFileParam params);
}
