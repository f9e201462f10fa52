/*
 * Stand-in for the Google Play Billing client 2.x (the registry serves only 4.0.0 and later, whose
 * SkuDetails.getIntroductoryPriceCycles is an int and whose ConsumeParams has no developer payload).
 * What a product query asks for: the product type and ids.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    private String skuType;
    private List<String> skusList;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSkuType() {
        return skuType;
    }

    public List<String> getSkusList() {
        return skusList;
    }

    public static class Builder {
        private String skuType;
        private List<String> skusList;

        public Builder setType(String type) {
            this.skuType = type;
            return this;
        }

        public Builder setSkusList(List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        public SkuDetailsParams build() {
            SkuDetailsParams params = new SkuDetailsParams();
            params.skuType = skuType;
            params.skusList = skusList == null ? new ArrayList<String>() : skusList;
            return params;
        }
    }
}
