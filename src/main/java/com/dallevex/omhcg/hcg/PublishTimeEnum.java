package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 发布时间
 */
public final class PublishTimeEnum implements Serializable {

    /**
     * 立即发送
     */
    public static final int _NOW = 1;

    /**
     * 0分钟
     */
    public static final int _ZERO_MINUTES_AGO = 0;

    /**
     * 5分钟
     */
    public static final int _FIVE_MINUTES_AGO = 5;

    /**
     * 30分钟
     */
    public static final int _THIRTY_MINUTES_AGO = 2;

    /**
     * 1小时
     */
    public static final int _ONE_HOUR_AGO = 3;

    /**
     * 4小时
     */
    public static final int _FOUR_HOUR_AGO = 4;

    /**
     * 6小时
     */
    public static final int _SIX_HOUR_AGO = 6;

    /**
     * 12小时
     */
    public static final int _TWELVE_HOUR_AGO = 12;

    /**
     * 24小时
     */
    public static final int _TWENTY_FOUR_HOUR_AGO = 24;
}
