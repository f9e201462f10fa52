/*
 * Plain mutable holder pairing one DebugApi and one LogApi. Both start null and change only
 * through the setters, which do no checks.
 */
package com.dallevex.mtp.api;

public class ApiHolder {
    private DebugApi debugApi;

    private LogApi logApi;

    public DebugApi getDebugApi() {
        return debugApi;
    }

    public void setDebugApi(DebugApi debugApi) {
        this.debugApi = debugApi;
    }

    public LogApi getLogApi() {
        return logApi;
    }

    public void setLogApi(LogApi logApi) {
        this.logApi = logApi;
    }
}
