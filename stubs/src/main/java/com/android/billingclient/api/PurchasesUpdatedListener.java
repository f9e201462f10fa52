/*
 * Stand-in for the Google Play Billing client 2.x (the registry serves only 4.0.0 and later, whose
 * SkuDetails.getIntroductoryPriceCycles is an int and whose ConsumeParams has no developer payload).
 * Told the purchases a billing flow made.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
