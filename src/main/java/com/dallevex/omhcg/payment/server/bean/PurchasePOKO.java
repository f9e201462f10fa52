/*
 * Serializable holder filled once by the constructor after it checks the purchase's runtime type.
 * Google fields come from Purchase getters; Huawei fields come from the JSON string in the
 * purchase data. Only getters follow, so the values stay as the constructor left them.
 */
package com.dallevex.omhcg.payment.server.bean;

import android.support.annotation.Keep;

import com.android.billingclient.api.Purchase;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store purchase in one shape for both stores: a Google Play Purchase or a Huawei
 * PurchaseResultInfo (whose purchase data is JSON). Any other object, null included, gives an empty
 * purchase (no token), which the pay flow skips.
 */
@Keep
public class PurchasePOKO implements Serializable {
    private String purchaseToken;
    private String productId;
    private String orderId;
    private String developerPayload;
    private String originalJson;
    private String signature;

    /**
     * The no-argument constructor leaves every field null.
     */
    public PurchasePOKO() {
    }

    public PurchasePOKO(Object purchase) {
        if (purchase instanceof Purchase) {
            Purchase google = (Purchase) purchase;
            purchaseToken = google.getPurchaseToken();
            // getSku supplies the product id, stored as productId for both stores.
            productId = google.getSku();
            orderId = google.getOrderId();
            developerPayload = google.getDeveloperPayload();
            originalJson = google.getOriginalJson();
            signature = google.getSignature();
        } else if (purchase instanceof PurchaseResultInfo) {
            PurchaseResultInfo huawei = (PurchaseResultInfo) purchase;
            // The raw JSON and the signature are kept even when the JSON below fails to parse.
            originalJson = huawei.getInAppPurchaseData();
            signature = huawei.getInAppDataSignature();
            // With no purchase data, every field except signature stays null.
            if (originalJson != null) {
                try {
                    JSONObject data = new JSONObject(originalJson);
                    // optString with a null fallback leaves a field null when the key is absent,
                    // rather than setting an empty string.
                    purchaseToken = data.optString("purchaseToken", null);
                    productId = data.optString("productId", null);
                    orderId = data.optString("orderId", null);
                    developerPayload = data.optString("developerPayload", null);
                } catch (JSONException ignore) {
                    // not purchase data: stays empty
                }
            }
        }
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
