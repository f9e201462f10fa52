package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 发起申请状态
 */
public final class ApplyStatus implements Serializable {

    /**
     * 空闲状态
     */
    public static final int _NONE = 0;
    /**
     * 申请中
     */
    public static final int _APPLYING = 1;
    /**
     * 已经发起申请
     */
    public static final int _ALREADY_APPLY = 2;
}
