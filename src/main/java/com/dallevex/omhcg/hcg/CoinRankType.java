package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 功能 排行榜类型
 */
public final class CoinRankType implements Serializable {

    /**
     * 游戏累计获得时金币排行榜
     */
    public static final int _GAME_GET_RANk = 1;
}
