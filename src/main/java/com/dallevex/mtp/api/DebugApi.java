/*
 * Debug logging contract with three forms: a plain message, a message with a throwable, and a
 * message gated by a boolean flag.
 */
package com.dallevex.mtp.api;

public interface DebugApi {
    void log(String bToast, Object... debugContent);

    void logThrowable(Throwable throwable, String bToast, Object... debugContent);

    void logIf(boolean bDebug, String bToast, Object... debugContent);
}
