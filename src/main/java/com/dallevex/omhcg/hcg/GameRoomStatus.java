/*
 * Integer codes for how or why a game room's play ended or stalled, numbered 0 to 6 without gaps,
 * with a normal finish as 0 and a draw as 4.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameRoomStatus implements Serializable {
    /**
     * 正常结束
     */
    public static final int _NormalFinish = 0;

    /**
     * 有人超时等待中
     */
    public static final int _UserJoinTimeout = 1;

    /**
     * 有人断线
     */
    public static final int _OtherDisconn = 2;

    /**
     * 有人离开
     */
    public static final int _OtherQuit = 3;

    /**
     * 平局结束
     */
    public static final int _DRAW = 4;

    /**
     * 服务器异常结束
     */
    public static final int _ServerShutdown = 5;

    /**
     * 游戏超时
     */
    public static final int _GameTimeout = 6;
}
