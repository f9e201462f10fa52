/*
 * Callback class whose methods are all empty by default, so a subclass overrides only the balances
 * it needs; PayManager calls them with each new total.
 */
package com.dallevex.omhcg.payment.listener;

/**
 * 余额更新监听器
 */
public class BalanceUpdateListener {
    public void onDiamondChanged(long diamond){}
    public void onGoldCoinChanged(long goldCoin){}
    public void onDiamondVipChanged(long diamondVip){}
    public void onGemStoreChanged(long gem){}
    public void onGoldBeanChanged(long goldBean){}
}
