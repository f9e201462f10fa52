/*
 * Wraps a room response for the home feed, parsing its extra JSON and counting its mic users by
 * sex when constructed.
 */
package com.dallevex.niko.homepage.data.bean;

import com.dallevex.omhcg.hcg.LiveRoomMcUser;
import com.dallevex.omhcg.hcg.LiveRoomRsp;

import huya.com.libcommon.datastats.NikoResourceEvent;
import huya.com.libcommon.utils.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NikoAudioRoomTarsBean extends NikoHomeBaseTarsBean implements Serializable {

    /**
     * Parses sExtra into a SinfoBean and passes it to setExtra, then tallies users. Null entries
     * and uid 0 are skipped; iSex 2 counts as female, 1 as male, anything else as other. Example:
     * sexes 2, 2, 1, 3, where the second user has uid 0, give 1 female, 1 male and 1 other.
     */
    public NikoAudioRoomTarsBean(LiveRoomRsp liveRoomRsp) {
        mLiveRoomRsp = liveRoomRsp;
        NikoResourceEvent.SinfoBean sinfoBean = GsonUtil.fromJson(liveRoomRsp.sExtra, NikoResourceEvent.SinfoBean.class);
        setExtra(sinfoBean);
        // The lists exist only for counting; after the constructor only their sizes are kept.
        List<LiveRoomMcUser> listFemale = new ArrayList<>();
        List<LiveRoomMcUser> listMale = new ArrayList<>();
        List<LiveRoomMcUser> listOther = new ArrayList<>();
        if (liveRoomRsp.mcUserList != null) {
            for (LiveRoomMcUser user : liveRoomRsp.mcUserList) {
                if (user != null && user.lUid != 0L) {
                    if (user.iSex == 2) {
                        listFemale.add(user);
                    } else if (user.iSex == 1) {
                        listMale.add(user);
                    } else {
                        listOther.add(user);
                    }
                }
            }
        }
        mFemaleUserCount = listFemale.size();
        mMaleUserCount = listMale.size();
        mOtherUserCount = listOther.size();
    }

    public LiveRoomRsp mLiveRoomRsp;//房间信息
    /**
     * Not filled by the constructor; stays null until assigned.
     */
    public List<NikoChatRoomTagTarsBean> mListTagInfo;//标签信息
    public int mFemaleUserCount;//女性用户个数
    public int mMaleUserCount;//男性用户个数
    public int mOtherUserCount;//未知用户个数
}
