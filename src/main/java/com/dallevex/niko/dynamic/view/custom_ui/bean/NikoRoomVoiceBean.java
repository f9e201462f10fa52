/*
 * Flattens a LiveRoomRsp, reached through a NikoAudioRoomTarsBean, into public fields for display,
 * choosing one screenshot URL, a derived liveTypeCode and up to four mic users. The constructor
 * calls bindRoomRsp, which copies fields and then sorts mcUserList into buckets by iSex that
 * assignMcUsers pours into the four slots in a fixed order.
 */
package com.dallevex.niko.dynamic.view.custom_ui.bean;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.homepage.data.bean.NikoAudioRoomTarsBean;
import com.dallevex.omhcg.hcg.LiveRoomMcUser;
import com.dallevex.omhcg.hcg.LiveRoomRsp;

import huya.com.libcommon.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class NikoRoomVoiceBean {
    public NikoAudioRoomTarsBean tarsBean;
    public LiveRoomMcUser firstMcUser;
    public LiveRoomMcUser secondMcUser;
    public LiveRoomMcUser thirdMcUser;
    public LiveRoomMcUser fourthMcUser;
    public long roomId = 0;
    public long anchorId = 0;
    public int distance = 0;
    public String roomTheme = "";
    public String anchorAvatarUrl = "";
    public int viewerNum = 0;
    public String screenshotUrl = "";
    public int liveTypeCode = 0;
    public int liveType = 0;
    public int lcid = 0;
    public String countryCode;
    public int heat = 0;
    public int sex = 0;

    /**
     * A null bean or a bean without mLiveRoomRsp leaves every field at its default, with tarsBean
     * and countryCode null.
     */
    public NikoRoomVoiceBean(NikoAudioRoomTarsBean bean) {
        if (null == bean || null == bean.mLiveRoomRsp) {
            return;
        }
        tarsBean = bean;
        bindRoomRsp(bean.mLiveRoomRsp);
    }

    public void bindRoomRsp(LiveRoomRsp mLiveRoomRsp) {
        roomId = mLiveRoomRsp.lId;
        distance = mLiveRoomRsp.distance;
        roomTheme = mLiveRoomRsp.sRoomTheme;
        anchorAvatarUrl = mLiveRoomRsp.sAnchorAvatarUrl;
        anchorId = mLiveRoomRsp.lAnchorId;
        viewerNum = mLiveRoomRsp.iViewerNum;

        // Takes the first non-empty of the open, last-open and room screenshots, falling back to
        // the anchor avatar URL even when that is empty too.
        if (!CommonUtil.isEmpty(mLiveRoomRsp.sOpenScreenshot)) {
            screenshotUrl = mLiveRoomRsp.sOpenScreenshot;
        } else if (!CommonUtil.isEmpty(mLiveRoomRsp.sLastOpenScreenshot)) {
            screenshotUrl = mLiveRoomRsp.sLastOpenScreenshot;
        } else if (!CommonUtil.isEmpty(mLiveRoomRsp.sRoomScreenshots)) {
            screenshotUrl = mLiveRoomRsp.sRoomScreenshots;
        } else {
            screenshotUrl = mLiveRoomRsp.sAnchorAvatarUrl;
        }
        LogUtils.d("LiveRoomRsp iPkState=" + mLiveRoomRsp.iPkState + "  LiveType=" + mLiveRoomRsp.getILiveType());
        // Live types 1, 2 and 3 map to fixed codes, with type 3 in pk state 4 taking code 4; any
        // other type passes iPkState through. For example type 3 with iPkState 4 gives 4, type 3
        // with iPkState 1 gives 10004, and type 0 with iPkState 2 gives 2.
        if (mLiveRoomRsp.getILiveType() == 1) {
            liveTypeCode = 10001;
        } else if(mLiveRoomRsp.getILiveType() == 2) {
            liveTypeCode = 10005;
        } else if(mLiveRoomRsp.getILiveType() == 3 && mLiveRoomRsp.iPkState == 4 ) {
            liveTypeCode = 4;
        }else if(mLiveRoomRsp.getILiveType() == 3) {
            liveTypeCode = 10004;
        } else  {
            liveTypeCode = mLiveRoomRsp.iPkState;
        }
        lcid = mLiveRoomRsp.iLcid;
        countryCode = mLiveRoomRsp.sCountryCode;
        heat = mLiveRoomRsp.iHeat;
        sex = mLiveRoomRsp.iSex;
        liveType = mLiveRoomRsp.iLiveType;
        if (null != mLiveRoomRsp.mcUserList) {
            // Each list keeps response order, and entries that are null or have lUid 0 are
            // skipped; users with iSex [1, 2, 0, 2, 1] fill the slots with both iSex 2 users, then
            // both iSex 1 users, leaving the iSex 0 user out.
            List<LiveRoomMcUser> femaleList = new ArrayList<>();
            List<LiveRoomMcUser> maleList = new ArrayList<>();
            List<LiveRoomMcUser> unknowList = new ArrayList<>();
            for(LiveRoomMcUser mcUser: mLiveRoomRsp.mcUserList){
                if(null == mcUser || mcUser.lUid == 0)
                    continue;
                if(mcUser.iSex == 2){
                    femaleList.add(mcUser);
                } else if(mcUser.iSex == 1){
                    maleList.add(mcUser);
                } else {
                    unknowList.add(mcUser);
                }
            }
            //按 iSex 为 2、1、其他 的优先级依次填入四个位置
            assignMcUsers(femaleList);
            assignMcUsers(maleList);
            assignMcUsers(unknowList);
        }
    }

    /**
     * Fills whichever of the four slots are still null in first-to-fourth order and stops once all
     * are set; slots already holding a user are kept, so a repeated bindRoomRsp only fills empty
     * ones.
     */
    private void assignMcUsers(List<LiveRoomMcUser> mcUsers) {
        if(null == mcUsers)
            return;
        for(LiveRoomMcUser mcUser : mcUsers){
            if (null == firstMcUser) {
                firstMcUser = mcUser;
            } else if (null == secondMcUser) {
                secondMcUser = mcUser;
            } else if (null == thirdMcUser) {
                thirdMcUser = mcUser;
            } else if (null == fourthMcUser) {
                fourthMcUser = mcUser;
            } else {
                break;
            }
        }
    }
}
