package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 运营消息类型
 */
public final class OfficalMsgTypeEnum implements Serializable {
    /**
     * 文本消息
     */
    public static final int _TEXT = 1;

    /**
     * 封装的图片消息
     */
    public static final int _IMAGE = 2;
}
