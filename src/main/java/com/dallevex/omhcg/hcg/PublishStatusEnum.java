package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 发布状态
 */
public final class PublishStatusEnum implements Serializable {

    /**
     * 发布成功
     */
    public static final int _SUCCESS = 1;

    /**
     * 发布失败
     */
    public static final int _FAILED = 2;

    /**
     * 等待中
     */
    public static final int _WAIT = 3;

    /**
     * 已取消
     */
    public static final int _CANCEL = 4;
}
