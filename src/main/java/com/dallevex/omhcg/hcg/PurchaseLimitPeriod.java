package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 购买限制期限
 */
public final class PurchaseLimitPeriod implements Serializable {

    /**
     * 每天
     */
    public static final int _DAY = 0;

    /**
     * 每周
     */
    public static final int _WEEK = 1;

    /**
     * 每月
     */
    public static final int _MONTH = 2;

    /**
     * 永久
     */
    public static final int _FOR_EVER = 3;
}
