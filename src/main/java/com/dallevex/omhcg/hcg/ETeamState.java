/*
 * Team states 0 to 4; _MATCHING and _GAMING here are 2 and 3, not ETableState's 1 and 2.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ETeamState implements Serializable
{
    final public static int _PREPARING = 0;    // 组队中
    final public static int _INITED = 1;  //已初始化
    final public static int _MATCHING = 2;    // 匹配授权中
    final public static int _GAMING = 3;    // 游戏中
    final public static int _PREPAREMATCHING = 4;    // 准备匹配中,即倒计时阶段
}
