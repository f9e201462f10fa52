package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 支付类型
 */
public final class PurchasePayType implements Serializable {

    /**
     * 金币
     */
    public static final int _GOLD_COIN = 0;

    /**
     * 钻石
     */
    public static final int _DIAMOND = 1;

    /**
     * 其他
     */
    public static final int _OTHER_COIN = 2;
}
