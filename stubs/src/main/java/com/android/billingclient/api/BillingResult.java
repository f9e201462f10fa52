/*
 * Stand-in for the Google Play Billing client 2.x (the registry serves only 4.0.0 and later, whose
 * SkuDetails.getIntroductoryPriceCycles is an int and whose ConsumeParams has no developer payload).
 * The outcome of a billing call: a response code and a debug message.
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult{" + responseCode + ", " + debugMessage + "}";
    }
}
