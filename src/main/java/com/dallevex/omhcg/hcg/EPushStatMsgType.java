/*
 * Integer category codes 1 to 10 for pushed messages, kept as plain ints so callers compare them
 * with == against int fields, and no range check is made.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EPushStatMsgType implements Serializable
{
    final public static int _OFFICIAL = 1;//官方消息
    final public static int _USERAPPLY = 2;//用户申请
    final public static int _IMMSG = 3;//  即时消息
    final public static int _GAMEINVITE = 4; // 游戏邀请
    final public static int _OPRATION = 5;//运营活动
    final public static int _FUNCTION = 6;//功能性消息
    final public static int _COMPETITION = 7;//赛事通知
    final public static int _FUNCTION_CHECKIN = 8;//游戏水印签到通知
    final public static int _FUNCTION_VISITOR = 9;//访客通知
    final public static int _AUDIO_LIVE_BROADCAST = 10;
}
