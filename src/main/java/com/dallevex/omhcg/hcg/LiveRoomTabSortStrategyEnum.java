/*
 * Int codes for ordering live-room tabs: 1 sorts by popularity, 2 by broadcast start time.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class LiveRoomTabSortStrategyEnum implements Serializable {

    // 按人气排序
    public static final int _HOT_PERSON = 1;
    // 按开播时间排序
    public static final int _NEW_START_TIME = 2;
}
