/*
 * Serializable wrapper around a list of raw LiveRoomRsp entries, each of which
 * RoomBean.fromLiveRoomView can turn into a RoomBean; the list stays null until set.
 */
package com.dallevex.niko.homepage.data.bean;

import com.dallevex.omhcg.hcg.LiveRoomRsp;

import java.io.Serializable;
import java.util.List;

public class RoomListBean implements Serializable {

    private static final long serialVersionUID = -5377707206308964021L;
    private List<LiveRoomRsp> liveRoomViewList;

    public List<LiveRoomRsp> getLiveRoomViewList() {
        return liveRoomViewList;
    }

    public void setLiveRoomViewList(List<LiveRoomRsp> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }
}
