/*
 * Receives pay events from PayManager.disPatchPayEvent: onPayEvent for event code 0 and
 * onPayResult for code 1.
 */
package com.dallevex.omhcg.payment.listener;

import android.support.annotation.NonNull;

import com.dallevex.omhcg.payment.server.bean.PayResult;

public interface PayResultListener {
    void onPayEvent();

    void onPayResult(int responseCode, @NonNull PayResult payResult);
}
