/*
 * Stand-in for HUAWEI IAP of the HMS SDK (not served by the registry): the products a query found.
 */
package com.huawei.hms.iap.entity;

import java.util.List;

public class ProductInfoResult extends IapResult {
    private List<ProductInfo> productInfoList;

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
    }
}
