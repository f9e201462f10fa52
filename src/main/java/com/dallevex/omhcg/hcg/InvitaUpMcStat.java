/*
 * Holds int status codes 0 to 5 for the outcome of a request to bring a user up, as plain static
 * constants. The class declares no instance fields, and its only members are these constants.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class InvitaUpMcStat implements Serializable {
    /**
     * 成功
     */
    public static final int _SUCCESS = 0;
    /**
     * 用户已经不在房间了
     */
    public static final int _USER_LEFT = 1;
    /**
     * 用户已经是上麦用户
     */
    public static final int _IS_MC_USER = 2;
    /**
     * 服务已经满了
     */
    public static final int _MC_FULL = 3;
    /**
     * 用户不在游戏里
     */
    public static final int _NO_ROOM = 4;
    /**
     * 用户已经被其他用户邀请
     */
    public static final int _MC_ALREAY_INVITA = 5;
}
