/*
 * Callback receiving a verification result flag with a message.
 */
package com.dallevex.hysignal.wrapper.listener;

public interface HySignalVerifyBizListener {
    void onVerifyResult(boolean result, String message);
}
