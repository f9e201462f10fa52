/*
 * Pairs a room's mic info response with its mic waiting-list response so both travel as one
 * object.
 */
package com.dallevex.niko.livingroom.bean;

import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;

public class RoomMcAndPushInfoBean {

    public GetRoomMcInfoRsp roomMicInfo;
    public GetRoomMcListRsp roomMicWaitingList;

    public RoomMcAndPushInfoBean(GetRoomMcInfoRsp roomMicInfo, GetRoomMcListRsp roomMicWaitingList) {
        this.roomMicInfo = roomMicInfo;
        this.roomMicWaitingList = roomMicWaitingList;
    }

}
