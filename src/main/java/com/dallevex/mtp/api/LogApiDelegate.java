/*
 * Null-object forwarder for every LogApi overload. Each method checks the current delegate and,
 * when one is present, passes the same arguments to the matching overload; without one, logging
 * calls do nothing and isLoggable reports false. MTPApi holds one shared instance, so installing
 * an implementation through setDelegate redirects all logging that already goes through that
 * instance.
 */
package com.dallevex.mtp.api;

import androidx.annotation.Nullable;

public class LogApiDelegate implements LogApi {
    /**
     * Read on every call with no locking. While it is null, log output is discarded.
     */
    private LogApi delegate;

    /**
     * Starts with no delegate. Messages logged before setDelegate is called are dropped, not
     * buffered.
     */
    public LogApiDelegate() {
    }

    public LogApiDelegate(@Nullable LogApi delegate) {
        this.delegate = delegate;
    }

    /**
     * Replaces the target for all later calls. Passing null switches back to discarding.
     */
    public void setDelegate(LogApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public void verbose(String msg) {
        if (delegate != null) {
            delegate.verbose(msg);
        }
    }

    @Override
    public void verbose(Object o, String msg) {
        if (delegate != null) {
            delegate.verbose(o, msg);
        }
    }

    /**
     * The args array is forwarded as is, so the delegate receives the same array rather than one
     * wrapped again.
     */
    @Override
    public void verbose(Object o, String msg, Object... args) {
        if (delegate != null) {
            delegate.verbose(o, msg, args);
        }
    }

    /**
     * Because throwable is statically a Throwable, the forwarding call resolves to the delegate's
     * throwable overload rather than the varargs one.
     */
    @Override
    public void verbose(Object o, String msg, Throwable throwable) {
        if (delegate != null) {
            delegate.verbose(o, msg, throwable);
        }
    }

    @Override
    public void verbose(Object o, Throwable throwable) {
        if (delegate != null) {
            delegate.verbose(o, throwable);
        }
    }

    @Override
    public void debug(String msg) {
        if (delegate != null) {
            delegate.debug(msg);
        }
    }

    @Override
    public void debug(Object o, String msg) {
        if (delegate != null) {
            delegate.debug(o, msg);
        }
    }

    @Override
    public void debug(Object o, String msg, Object... args) {
        if (delegate != null) {
            delegate.debug(o, msg, args);
        }
    }

    @Override
    public void debug(Object o, String msg, Throwable throwable) {
        if (delegate != null) {
            delegate.debug(o, msg, throwable);
        }
    }

    @Override
    public void debug(Object o, Throwable throwable) {
        if (delegate != null) {
            delegate.debug(o, throwable);
        }
    }

    @Override
    public void info(String msg) {
        if (delegate != null) {
            delegate.info(msg);
        }
    }

    @Override
    public void info(Object o, String msg) {
        if (delegate != null) {
            delegate.info(o, msg);
        }
    }

    @Override
    public void info(Object o, String msg, Object... args) {
        if (delegate != null) {
            delegate.info(o, msg, args);
        }
    }

    @Override
    public void info(Object o, String msg, Throwable throwable) {
        if (delegate != null) {
            delegate.info(o, msg, throwable);
        }
    }

    @Override
    public void info(Object o, Throwable throwable) {
        if (delegate != null) {
            delegate.info(o, throwable);
        }
    }

    @Override
    public void warn(String msg) {
        if (delegate != null) {
            delegate.warn(msg);
        }
    }

    @Override
    public void warn(Object o, String msg) {
        if (delegate != null) {
            delegate.warn(o, msg);
        }
    }

    @Override
    public void warn(Object o, String msg, Object... args) {
        if (delegate != null) {
            delegate.warn(o, msg, args);
        }
    }

    @Override
    public void warn(Object o, String msg, Throwable throwable) {
        if (delegate != null) {
            delegate.warn(o, msg, throwable);
        }
    }

    @Override
    public void warn(Object o, Throwable throwable) {
        if (delegate != null) {
            delegate.warn(o, throwable);
        }
    }

    @Override
    public void error(String msg) {
        if (delegate != null) {
            delegate.error(msg);
        }
    }

    @Override
    public void error(Object o, String msg) {
        if (delegate != null) {
            delegate.error(o, msg);
        }
    }

    @Override
    public void error(Object o, String msg, Object... args) {
        if (delegate != null) {
            delegate.error(o, msg, args);
        }
    }

    @Override
    public void error(Object o, String msg, Throwable throwable) {
        if (delegate != null) {
            delegate.error(o, msg, throwable);
        }
    }

    @Override
    public void error(Object o, Throwable throwable) {
        if (delegate != null) {
            delegate.error(o, throwable);
        }
    }

    @Override
    public void fatal(String msg) {
        if (delegate != null) {
            delegate.fatal(msg);
        }
    }

    @Override
    public void fatal(Object o, String msg) {
        if (delegate != null) {
            delegate.fatal(o, msg);
        }
    }

    @Override
    public void fatal(Object o, String msg, Object... args) {
        if (delegate != null) {
            delegate.fatal(o, msg, args);
        }
    }

    @Override
    public void fatal(Object o, String msg, Throwable throwable) {
        if (delegate != null) {
            delegate.fatal(o, msg, throwable);
        }
    }

    @Override
    public void fatal(Object o, Throwable throwable) {
        if (delegate != null) {
            delegate.fatal(o, throwable);
        }
    }

    /**
     * Only verbose has a throwable-only overload; the other levels need a tag object alongside the
     * throwable.
     */
    @Override
    public void verbose(Throwable throwable) {
        if (delegate != null) {
            delegate.verbose( throwable);
        }
    }

    /**
     * Does nothing without a delegate.
     */
    @Override
    public void flush() {
        if (delegate != null) {
            delegate.flush();
        }
    }

    /**
     * Returns false without a delegate, which matches the fact that calls made then are discarded.
     */
    @Override
    public boolean isLoggable(int level) {
        if (delegate != null) {
            return delegate.isLoggable(level);
        }
        return false;
    }
}
