/*
 * Callback with an empty default, overridden only by subclasses that need the commission balance
 * text.
 */
package com.dallevex.omhcg.payment.listener;

/**
 * 余额更新监听器
 */
public class CommissionBalanceUpdateListener {
    public void onCommissionBalanceChanged(String balanceInfo) {}
}
