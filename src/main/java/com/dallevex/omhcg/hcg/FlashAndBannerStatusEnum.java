/*
 * Groups three int status codes, 1, 2 and 3, as public constants rather than as a Java enum.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class FlashAndBannerStatusEnum implements Serializable {
    /**
     * 开启中
     */
    public static final int _RUNNING = 1;
    /**
     * 待开始
     */
    public static final int _WAIT = 2;
    /**
     * 已结束
     */
    public static final int _OVERDUE = 3;
}
