/*
 * Stand-in for HUAWEI IAP of the HMS SDK (not served by the registry): the outcome of a consume call.
 */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult extends IapResult {
    private String consumePurchaseData;

    public String getConsumePurchaseData() {
        return consumePurchaseData;
    }

    public void setConsumePurchaseData(String consumePurchaseData) {
        this.consumePurchaseData = consumePurchaseData;
    }
}
