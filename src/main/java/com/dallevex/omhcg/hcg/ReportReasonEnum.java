/*
 * Holds int codes for report reasons; the defined values are 1, 2, 3 and 5.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ReportReasonEnum implements Serializable
{
    /**
     * 色情低俗
     */
    public static final int _SEXY = 1;

    /**
     * 人身攻击
     */
    public static final int _ABUSE = 2;

    /**
     * 政治敏感
     */
    public static final int _POLITY = 3;

    /**
     * 广告骚扰
     */
    public static final int _ADS = 5;

}
