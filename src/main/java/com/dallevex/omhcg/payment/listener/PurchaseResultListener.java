package com.dallevex.omhcg.payment.listener;

import android.support.annotation.NonNull;

import com.dallevex.omhcg.payment.server.bean.PayResult;

/**
 * PayManager 交易回调
 */
public interface PurchaseResultListener {
    //开始交易
    void onPurchaseStart();

    /**
     * @param responseCode 返回错误码
     * @param payResult    支付内容信息
     */
    void onPurchaseResult(int responseCode, @NonNull PayResult payResult);

    //处理交易完成
    void onPurchaseFinish();
}
