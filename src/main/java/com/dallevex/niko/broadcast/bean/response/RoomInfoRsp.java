/*
 * Uses the same three public fields as the other live answers, with the room typed as LiveRoomRsp
 * from the hcg package.
 */
package com.dallevex.niko.broadcast.bean.response;

import com.dallevex.omhcg.hcg.LiveRoomRsp;

import java.io.Serializable;

/**
 * Answer of the JSON room-info call: code 200 with the room.
 */
public class RoomInfoRsp implements Serializable {
    public int code;
    public String message;
    public LiveRoomRsp data;
}
