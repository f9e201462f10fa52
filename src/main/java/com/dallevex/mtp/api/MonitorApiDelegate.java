/*
 * Forwards posting and reporting to a replaceable MonitorApi. With no delegate, runnables are
 * never run and reports are dropped, and nothing is queued for a delegate set later.
 */
package com.dallevex.mtp.api;

import com.dallevex.data.MonitorReqData;

public class MonitorApiDelegate implements MonitorApi {
    private MonitorApi delegate;

    public void setDelegate(MonitorApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public void post(Runnable runnable) {
        if (null != delegate) {
            delegate.post(runnable);
        }
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        if (null != delegate) {
            delegate.postDelayed(runnable, delayMillis);
        }
    }

    @Override
    public void report(MonitorReqData monitorReqData) {
        if (null != delegate) {
            delegate.report(monitorReqData);
        }
    }
}
