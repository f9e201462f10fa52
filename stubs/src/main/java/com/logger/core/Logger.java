/*
 * Stand-in for the com.logger.core logger (private, not served): tag(name) gives a logger that
 * writes through android.util.Log under that tag.
 */
package com.logger.core;

import android.util.Log;

public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void error(Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
