/*
 * Table states 0 to 3; these numbers do not match ETeamState's.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ETableState implements Serializable
{
    public final static int _PREPARING = 0;//准备中
    public final static int _MATCHING = 1;//匹配中
    public final static int _GAMING = 2;//游戏中
    public final static int _INITED = 3;//赛事初始化
}
