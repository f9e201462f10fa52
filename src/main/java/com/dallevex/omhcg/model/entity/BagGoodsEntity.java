/*
 * Serializable bag entry joining BagGameGoods, GoodsInfo and an expiry date.
 */
package com.dallevex.omhcg.model.entity;

import com.dallevex.omhcg.hcg.GoodsInfo;

import java.io.Serializable;

public class BagGoodsEntity implements Serializable {
    public long expireDate;
    public BagGameGoods gameGoods;
    public GoodsInfo goods;
}
