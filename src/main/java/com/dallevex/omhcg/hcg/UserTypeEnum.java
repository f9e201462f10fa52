/*
 * Integer codes for kinds of user account: 1 normal, 2 robot, 3 official account and 4 guest;
 * instances hold no state.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class UserTypeEnum implements Serializable {

    /**
     * normal
     */
    public static final int _NORMAL = 1;
    /**
     * robot
     */
    public static final int _ROBOT = 2;
    /**
     * 官方账号
     */
    public static final int _OFFICAL = 3;
    /**
     * 游客
     */
    public static final int _GUEST = 4;
}
