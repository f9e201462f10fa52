package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 业务类型
 */
public final class CoinBusinessType implements Serializable {
    /**
     * 普通用户
     */
    public static final int _COMMON = 1;
}
