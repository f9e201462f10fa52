/*
 * Four int constants, 0 to 3, for consumption types; ConsumeOrderReq defaults its consumeType to
 * 2, which is _GAME.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ConsumeTypeEnum implements Serializable
{
	public static final int _LIVING_ROOM_GIFT = 0; //直播间礼物
	public static final int _SYSTEM = 1; //系统
	public static final int _GAME = 2; //游戏
	public static final int _IM_GIFT = 3; //IM礼物

}
