/*
 * Null-object forwarder for DebugApi. Each call passes its arguments unchanged to the current
 * delegate, or does nothing when none is set, so callers can log before a real implementation is
 * installed.
 */
package com.dallevex.mtp.api;

import androidx.annotation.Nullable;

public class DebugApiDelegate implements DebugApi {
    private DebugApi delegate;

    /**
     * The no-argument form starts with no delegate, so every call is silently dropped until
     * setDelegate.
     */
    public DebugApiDelegate() {
        this(null);
    }

    public DebugApiDelegate(@Nullable DebugApi delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(DebugApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public void log(String bToast, Object... debugContent) {
        if (delegate != null) {
            delegate.log(bToast, debugContent);
        }
    }

    @Override
    public void logThrowable(Throwable throwable, String bToast, Object... debugContent) {
        if (delegate != null) {
            delegate.logThrowable(throwable, bToast, debugContent);
        }
    }

    @Override
    public void logIf(boolean bDebug, String bToast, Object... debugContent) {
        if (delegate != null) {
            delegate.logIf(bDebug, bToast, debugContent);
        }
    }
}
