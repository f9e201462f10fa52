package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 发起申请的消息
 */
public final class ApplyStatusNotice implements Serializable {

    /**
     * 申请成功
     */
    public static final int _APPLY_SUCCESS = 1;

    /**
     * 已取消申请
     */
    public static final int _CANCEL_APPLY = 2;

}
