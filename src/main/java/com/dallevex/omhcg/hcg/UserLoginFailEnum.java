package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 登录失败枚举码
 */
public final class UserLoginFailEnum implements Serializable {
    /**
     * 封禁
     */
    public static final int _BANNED = 1;
    /**
     * 踢人
     */
    public static final int _KICKED = 2;
}
