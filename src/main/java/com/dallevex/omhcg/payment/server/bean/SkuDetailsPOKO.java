/*
 * A store-neutral product description built from either a Google Billing SkuDetails or a Huawei
 * IAP ProductInfo. The constructor copies the store's fields into one shared set of public strings
 * and longs. That lets query results from both stores travel through PayService as the same type.
 * toGGSkuDetail turns the stored Google JSON back into a SkuDetails for the Google pay flow.
 */
package com.dallevex.omhcg.payment.server.bean;

import android.support.annotation.Keep;

import com.android.billingclient.api.SkuDetails;
import com.huawei.hms.iap.entity.ProductInfo;

import java.io.Serializable;

import org.json.JSONException;

/**
 * T is used only by the constructor to pick a branch and is never stored, so the type argument has
 * no effect after construction.
 */
@Keep
public class SkuDetailsPOKO<T> implements Serializable {

    public String description;
    public String freeTrialPeriod;
    public String introductoryPrice;
    public String introductoryPriceAmountMicros;
    public String introductoryPriceCycles;
    public String introductoryPricePeriod;
    public String price;
    public long priceAmountMicros;
    public String priceCurrencyCode;
    public String sku;
    public String subscriptionPeriod;
    public String title;
    public String type;
    /**
     * Only the SkuDetails branch sets this. It stays null for objects built from ProductInfo.
     */
    public String originalJson;

    /**
     * Chooses the branch by runtime type. A null argument or any other type fits neither
     * instanceof check, so every field keeps its default of null or 0.
     */
    public SkuDetailsPOKO(T obj) {
        if (obj instanceof SkuDetails) {
            SkuDetails model = (SkuDetails) obj;
            this.description = model.getDescription();
            this.freeTrialPeriod = model.getFreeTrialPeriod();
            this.introductoryPrice = model.getIntroductoryPrice();
            // The long micros value is stored as text. For example, 990000 becomes "990000".
            this.introductoryPriceAmountMicros = String.valueOf(model.getIntroductoryPriceAmountMicros());
            this.introductoryPriceCycles = model.getIntroductoryPriceCycles();
            this.introductoryPricePeriod = model.getIntroductoryPricePeriod();
            this.price = model.getPrice();
            this.priceAmountMicros = model.getPriceAmountMicros();
            this.priceCurrencyCode = model.getPriceCurrencyCode();
            this.sku = model.getSku();
            this.subscriptionPeriod = model.getSubscriptionPeriod();
            this.title = model.getTitle();
            this.type = model.getType();
            this.originalJson = model.getOriginalJson();
        } else if (obj instanceof ProductInfo) {
            ProductInfo model = (ProductInfo) obj;

            this.description = model.getProductDesc();
            this.freeTrialPeriod = model.getSubFreeTrialPeriod();
            this.introductoryPrice = model.getSubSpecialPrice();
            this.introductoryPriceAmountMicros = String.valueOf(model.getSubSpecialPriceMicros());
            // Huawei gives the cycle count as a number, so it is stored as text to match the
            // Google field. For example, 2 becomes "2".
            this.introductoryPriceCycles = String.valueOf(model.getSubSpecialPeriodCycles());
            this.introductoryPricePeriod = model.getSubSpecialPeriod();
            this.price = model.getPrice();
            this.priceAmountMicros = model.getMicrosPrice();
            this.priceCurrencyCode = model.getCurrency();
            this.sku = model.getProductId();
            this.subscriptionPeriod = model.getSubPeriod();
            this.title = model.getProductName();
            // The Huawei price type is an int stored as its decimal text. For example, 0 becomes
            // "0", whereas the Google branch stores the store's own type string.
            this.type = String.valueOf(model.getPriceType());
        }

    }

    /**
     * Parses originalJson with the SkuDetails constructor, which throws JSONException if the text
     * is not valid JSON. Only objects built from SkuDetails have this JSON.
     */
    public SkuDetails toGGSkuDetail() throws JSONException {
        SkuDetails skuDetails = new SkuDetails(this.originalJson);
        return skuDetails;
    }

    @Override
    public String toString() {
        // Leaves out originalJson and prints only the parsed fields.
        return "SkuDetailsPOKO{" +
                "description='" + description + '\'' +
                ", freeTrialPeriod='" + freeTrialPeriod + '\'' +
                ", introductoryPrice='" + introductoryPrice + '\'' +
                ", introductoryPriceAmountMicros='" + introductoryPriceAmountMicros + '\'' +
                ", introductoryPriceCycles='" + introductoryPriceCycles + '\'' +
                ", introductoryPricePeriod='" + introductoryPricePeriod + '\'' +
                ", price='" + price + '\'' +
                ", priceAmountMicros=" + priceAmountMicros +
                ", priceCurrencyCode='" + priceCurrencyCode + '\'' +
                ", sku='" + sku + '\'' +
                ", subscriptionPeriod='" + subscriptionPeriod + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
