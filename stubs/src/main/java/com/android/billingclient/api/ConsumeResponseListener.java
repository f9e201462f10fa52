/*
 * Stand-in for the Google Play Billing client 2.x (the registry serves only 4.0.0 and later, whose
 * SkuDetails.getIntroductoryPriceCycles is an int and whose ConsumeParams has no developer payload).
 * Told the outcome of consuming a purchase.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
