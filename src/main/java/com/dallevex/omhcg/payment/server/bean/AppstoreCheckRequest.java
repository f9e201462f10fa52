/*
 * Request body for the Huawei purchase check, which VerifyHelper encrypts before sending. toString
 * and toMap carry the same four entries: order id, user id, purchase data and signature. toString
 * is the JSON form used as the encryption input.
 */
package com.dallevex.omhcg.payment.server.bean;

import android.support.annotation.Keep;

import com.dallevex.omhcg.util.GsonUtil;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 校验请求参数 bean
 */
@Keep
public class AppstoreCheckRequest extends BaseRequest {

    public String purchaseData;// 购买数据
    public String purchaseSign;// 购买签名
    public String keyType = "1";
    public String bizOrderId; //订单号
    public String bizUid; //用户ID

    @Override
    public String toString() {
        // The entries go into a HashMap, so their order in the JSON is not defined. Code that
        // reads this text must not depend on key order.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("bizOrderId", bizOrderId);
        hashMap.put("bizUid", bizUid);
        hashMap.put("purchaseData", purchaseData);
        hashMap.put("purchaseSign", purchaseSign);
        return GsonUtil.toJson(hashMap);
    }

    @Override
    public Map<String, Object> toMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("bizOrderId", bizOrderId);
        hashMap.put("bizUid", bizUid);
        hashMap.put("purchaseData", purchaseData);
        hashMap.put("purchaseSign", purchaseSign);
        return hashMap;
    }

    /**
     * Always returns 1. VerifyHelper sends this value alongside the encrypted content.
     */
    @Override
    public int getKeyType() {
        return 1;
    }
}
