/*
 * Int codes for operational message subtypes: welcome and streak are 1 and 2, and the two noble
 * renewal codes are 1000 and 1001.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 运营消息子类型
 */
public final class OfficalMsgSubTypeEnum implements Serializable {
    /**
     * 欢迎消息
     */
    public static final int _WELCOME = 1;

    /**
     * 连胜消息
     */
    public static final int _STREAK = 2;

    public static final int _NOBLE_RENEWAL = 1000;

    public static final int _NOBLE_EXPIRED_RENEWAL = 1001;
}
