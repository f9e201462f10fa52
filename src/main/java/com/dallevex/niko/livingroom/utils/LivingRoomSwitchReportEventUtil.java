/*
 * Holds a pending room-switch report in static fields. markSwitch records the room type and
 * source, reportSwitch sends one switch event and clears the mark, and clearSwitch drops the mark
 * unsent. Calls must go mark, then report, because reportSwitch does nothing without a mark.
 */
package com.dallevex.niko.livingroom.utils;

import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

public class LivingRoomSwitchReportEventUtil {

    public static boolean sSwitchEvent = false;
    public static int sRoomType = 0;
    public static String sFromValue = "";
    public static int sFromValueTypeId = 0;

    public static void markSwitch(int roomType, String switchFrom, int fromType) {
        sSwitchEvent = true;
        sRoomType = roomType;
        sFromValue = switchFrom;
        sFromValueTypeId = fromType;
    }

    public static void reportSwitch(long fromGameId, String formRoomInfo) {
        if (!sSwitchEvent) {
            return;
        }
        // A fromGameId of 0 leaves out the from_gameid pair. In both branches sFromValue is used
        // as a parameter key, with the type id as its value.
        if (fromGameId == 0) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CHAGETYPE_LIVEROOM,
                    "roomtype", String.valueOf(sRoomType), sFromValue,
                    String.valueOf(sFromValueTypeId), "from_roominfo", formRoomInfo, "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
        } else {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CHAGETYPE_LIVEROOM,
                    "roomtype", String.valueOf(sRoomType), sFromValue,
                    String.valueOf(sFromValueTypeId), "from_roominfo", formRoomInfo, "from_gameid", String.valueOf(fromGameId), "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
        }
        // Clearing the flag makes each mark produce at most one event.
        sSwitchEvent = false;
    }

    public static void clearSwitch() {
        sSwitchEvent = false;
    }
}
