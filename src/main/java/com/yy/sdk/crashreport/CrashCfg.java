/*
 * Holds the single encryption flag; setEncryptOn returns this so calls chain, and
 * CrashReport.build copies the flag into CrashReport.encryptOn.
 */
package com.yy.sdk.crashreport;

/**
 * Options of the crash report: whether report files are encrypted before upload.
 */
public class CrashCfg {

    private boolean encryptOn;

    public CrashCfg setEncryptOn(boolean encryptOn) {
        this.encryptOn = encryptOn;
        return this;
    }

    public boolean isEncryptOn() {
        return encryptOn;
    }
}
