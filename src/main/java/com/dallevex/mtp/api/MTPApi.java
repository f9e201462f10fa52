/*
 * Static registry of five process-wide forwarders created at class load. Code can take these
 * constants at any time, and the setters later plug in real implementations without the references
 * changing.
 */
package com.dallevex.mtp.api;

public class MTPApi {
    public static final DebugApi DEBUG_API = new DebugApiDelegate();
    public static final LogApi LOG_API = new LogApiDelegate();
    public static final ContextApi CONTEXT_API = new ContextApiDelegate();
    public static final MonitorApi MONITOR_API = new MonitorApiDelegate();
    public static final EnvVarApiDelegate ENV_VAR_API = new EnvVarApiDelegate();

    /**
     * The cast relies on the constant having been created as the matching delegate class above.
     */
    public static void setContextApi(ContextApi api) {
        ((ContextApiDelegate) CONTEXT_API).setDelegate(api);
    }

    public static void setDebugApi(DebugApi api) {
        ((DebugApiDelegate) DEBUG_API).setDelegate(api);
    }

    public static void setLogApi(LogApi api) {
        ((LogApiDelegate) LOG_API).setDelegate(api);
    }

    public static void setMonitorApi(MonitorApi api){
        ((MonitorApiDelegate) MONITOR_API).setDelegate(api);
    }

    public static void setEnvVarApi(EnvVarApi api) {
        ENV_VAR_API.setDelegate(api);
    }

}
