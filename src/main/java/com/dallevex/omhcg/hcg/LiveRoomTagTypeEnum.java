/*
 * Int codes for live-room tag kinds, numbered 1 to 9: live music, streamer charm top one to three
 * and good, hot tag, division tag, and gold-hour activity rank top one, alone or with a family.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class LiveRoomTagTypeEnum implements Serializable {

    // 现场音乐会
    public static final int _LIVE_MUSIC_TAG = 1;
    // 主播魅力值top1
    public static final int _CHARM_TOP_ONE = 2;
    // 主播魅力值top2
    public static final int _CHARM_TOP_TWO = 3;
    // 主播魅力值top3
    public static final int _CHARM_TOP_THREE = 4;
    // 主播魅力值良好
    public static final int _CHARM_GOOD = 5;
    // 热门tag
    public static final int _HOT_TAG = 6;
    // 分区tag
    public static final int _DIVIDE_TAG = 7;
    // 黄金时段活动榜top1
    public static final int _ACT_GOLD_HOUR_RANK_TOP_ONE = 8;
    // 黄金时段活动榜top1且从属家族
    public static final int _ACT_GOLD_HOUR_RANK_TOP_ONE_FAMILY = 9;
}
