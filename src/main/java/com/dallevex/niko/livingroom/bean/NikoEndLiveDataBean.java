/*
 * Data for the live-ended screen: the ended room's statistics plus a list of other rooms, in both
 * a bean form and a response form.
 */
package com.dallevex.niko.livingroom.bean;

import com.dallevex.niko.homepage.data.bean.NikoLiveRoomBean;
import com.dallevex.omhcg.hcg.LiveRoomRsp;

import java.util.ArrayList;
import java.util.List;

public class NikoEndLiveDataBean {

    public Data data;
    /**
     * Stays null until it is assigned.
     */
    public ArrayList<LiveRoomRsp> vRoomList = null;

    public static class Data {
        public LiveData liveData;
        public List<NikoLiveRoomBean> liveRoomList;

    }

    public static class LiveData {
        public Long roomId;
        public String nickName;
        public String avatarUrl;
        public int isFollow;
        public long coin;
        public long liveTime;
        public Long fansCount;
        public long liveDate;                       // 直播时间
        public int addShareCount;
        public int maxAttendee;                     // 最大房间人数
        public Long anchorId;
        public Integer shareCount;                  // 被分享次数


        public String getDeltaShareCount () {
            // Always shows a sign for zero and positive counts: 5 gives "+5", 0 gives "+0", and -3
            // gives "-3".
            return addShareCount >= 0 ? ("+" + addShareCount) : String.valueOf(addShareCount);
        }

        public int getDeltaShareCountNum() {
            return addShareCount;
        }
    }
}
