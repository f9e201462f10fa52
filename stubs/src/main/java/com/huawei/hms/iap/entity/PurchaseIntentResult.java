/*
 * Stand-in for HUAWEI IAP of the HMS SDK (not served by the registry): the outcome of a purchase request; its status starts the payment screen.
 */
package com.huawei.hms.iap.entity;

public class PurchaseIntentResult extends IapResult {
    private String paymentData;
    private String paymentSignature;

    public String getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public String getPaymentSignature() {
        return paymentSignature;
    }

    public void setPaymentSignature(String paymentSignature) {
        this.paymentSignature = paymentSignature;
    }
}
