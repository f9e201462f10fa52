package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 发布类型
 */
public final class PublishTypeEnum implements Serializable {

    /**
     * 普通发送
     */
    public static final int _NORMAL = 1;

    /**
     * 定时发送
     */
    public static final int _TIMING = 2;
}
