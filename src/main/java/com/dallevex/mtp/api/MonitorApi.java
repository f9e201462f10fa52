/*
 * Monitoring contract: schedule runnables right away or after a delay in milliseconds, and report
 * a MonitorReqData.
 */
package com.dallevex.mtp.api;

import com.dallevex.data.MonitorReqData;

public interface MonitorApi {
    void post(Runnable runnable);
    void postDelayed(Runnable runnable, long delayMillis);

    void report(MonitorReqData monitorReqData);
}
