/*
 * Pairs one UserPackageInfo with its BagGameGoods, so that both travel together as one
 * serializable object.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import com.dallevex.omhcg.hcg.UserPackageInfo;

import java.io.Serializable;

@Keep
public class BagEntity implements Serializable {
    public UserPackageInfo userPackageInfo;
    public BagGameGoods bagGameGoods;

    public BagEntity(UserPackageInfo userPackageInfo, BagGameGoods bagGameGoods) {
        this.userPackageInfo = userPackageInfo;
        this.bagGameGoods = bagGameGoods;
    }
}
