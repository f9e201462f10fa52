/*
 * A plain event object carrying a daily activity star info response and whether it came from a
 * broadcast; neither constructor sets that flag, so callers assign it after construction.
 */
package com.dallevex.niko.dailytask;

import com.duowan.Show.DailyActivityStarInfoRsp;

public class DailyTaskInfoUpdateEvent {
    public DailyActivityStarInfoRsp starInfoRsp;
    public boolean fromBroadcast = false;

    public DailyTaskInfoUpdateEvent() {

    }

    public DailyTaskInfoUpdateEvent(DailyActivityStarInfoRsp starInfoRsp) {
        this.starInfoRsp = starInfoRsp;
    }

    @Override
    public String toString() {
        return "DailyTaskInfoUpdateEvent{" +
                "isFromBroacast=" + fromBroadcast +
                ", mDailyActivityStarInfoRsp=" + starInfoRsp +
                '}';
    }
}
