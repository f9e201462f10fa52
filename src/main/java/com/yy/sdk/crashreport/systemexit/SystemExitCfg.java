/*
 * Holds the two flags SystemExitMonitor reads: whether monitoring runs (off by default) and
 * whether its report gathers log files (on by default).
 */
package com.yy.sdk.crashreport.systemexit;

public class SystemExitCfg {

    private boolean switchOn = false;

    private boolean logUploadOn = true;

    public void setSwitchOn(boolean on) {
        this.switchOn = on;
    }

    public boolean getSwitchOn() {
        return this.switchOn;
    }

    public void setLogUploadOn(boolean on) {
        this.logUploadOn = on;
    }

    public boolean getLogUploadOn() {
        return this.logUploadOn;
    }
}
