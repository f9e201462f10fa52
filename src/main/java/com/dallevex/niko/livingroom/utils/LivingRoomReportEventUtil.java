/*
 * Sends living-room tracking events through TrackerManager, turning outcomes and ids into string
 * parameters.
 */
package com.dallevex.niko.livingroom.utils;

import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

public class LivingRoomReportEventUtil {

    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;
    public final static int TYPE_3 = 3;
    public final static int TYPE_4 = 4;
    /**
     * Where the user entered from. setSourceFrom stores it, and every subscribe event sends it as
     * "from" until it is changed.
     */
    public static int sourceFrom = 0;

    public static void setSourceFrom(int sourceFrom) {
        LivingRoomReportEventUtil.sourceFrom = sourceFrom;
    }

    public static void reportSubscribeRoom(boolean success, int roomType, long roomId, int followStatus, int failCode) {
        // Result is "success" or "fail[code]"; for example, failCode 3 gives "fail[3]", and
        // failCode is ignored on success.
        String result = "";
        if (!success) {
            result = "fail[" + failCode + "]";
        } else {
            result = "success";
        }
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SUBSCRIBE_ROOM,
                "result", result, "from", String.valueOf(sourceFrom), "roomtype", String.valueOf(roomType), "roomId", String.valueOf(roomId), "subscribe", String.valueOf(followStatus));
    }


    public static void reportFollowClick(int from) {
        // Room type here comes from the living manager's role code, not from a parameter.
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_FOLLOW_ICON,
                "from", String.valueOf(from), "roomtype", LivingRoomManager.getInstance().getLivingRoleCode());
    }
}
