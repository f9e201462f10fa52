package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 等级类型
 */
public final class GradeType implements Serializable {

    /** 免费礼物活动 */
    public static final int _FREE_GIFT_ACT = 1;
}
