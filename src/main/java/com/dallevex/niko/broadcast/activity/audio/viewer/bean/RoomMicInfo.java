/*
 * Holds an mc info response and an mc list response together, so one zipped emission can carry
 * both.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.bean;

import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;

public class RoomMicInfo {
    public GetRoomMcInfoRsp mcInfo;
    public GetRoomMcListRsp mcList;

    public RoomMicInfo(GetRoomMcInfoRsp info, GetRoomMcListRsp list) {
        mcInfo = info;
        mcList = list;
    }
}
