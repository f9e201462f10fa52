package com.dallevex.omhcg.payment.listener;

import android.support.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Listener to get productDetail response
 */
public interface ProductDetailsResponseListener {
    /**
     * Called to notify that productDetails has been queried.
     *
     * @param responseCode   response code
     * @param skuDetailsList List of SkuDetails that were queried, may be null.
     */
    void onProductDetailsResponse(int responseCode, @Nullable List<SkuDetails> skuDetailsList);
}
