/*
 * Copies the fields of a LiveRoomRsp server record into a NikoLiveRoomBean one by one, changing
 * only the form of a few of them: the screenshot URL is wrapped in a single-entry screenshot list
 * with key 2, and the integer follow flag is turned into a boolean.
 */
package com.dallevex.niko.common.utils;

import com.dallevex.niko.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.niko.homepage.data.bean.NikoLiveRoomBean;
import com.dallevex.omhcg.hcg.LiveRoomRsp;

import java.util.ArrayList;
import java.util.List;

public class JsonTafConvertUtil {

    public static NikoLiveRoomBean toNikoLiveRoomBean(LiveRoomRsp start) {
        // The list always holds exactly one entry, even when sRoomScreenshots is null or empty.
        List<HomeRoomScreenShotBean> homeRoomScreenShotBeanList = new ArrayList<>();
        HomeRoomScreenShotBean screenShotBean = new HomeRoomScreenShotBean();
        screenShotBean.setKey(2);
        screenShotBean.setUrl(start.sRoomScreenshots);
        homeRoomScreenShotBeanList.add(screenShotBean);

        NikoLiveRoomBean result = new NikoLiveRoomBean();
        result.setId(start.lId);
        result.setDistance(start.distance);
        result.setRoomTheme(start.sRoomTheme);
        result.setAnchorName(start.sAnchorName);
        result.setAnchorAvatarUrl(start.sAnchorAvatarUrl);
        result.setAnchorId(start.lAnchorId);
        result.setViewerNum(start.iViewerNum);
        result.setFanCount(start.ifanCount);
        // Only the value 1 means followed; 0, negative or any other number maps to false.
        result.setFollow(start.iIsFollow == 1);
        result.setLiveState(start.iLiveStreamStatus);
        result.setLcid(start.iLcid);
        result.setHeat(start.iHeat);
        result.setCountryCode(start.sCountryCode);
        result.setLx(start.iLx);
        result.setLy(start.iLy);
        result.setSex(start.iSex);
        result.setStreamUrl(start.sStreamUrl);
        result.setRoomScreenshots(homeRoomScreenShotBeanList);
        result.setLiveState(start.iPkState);
        result.setiGoingSuperLv(start.iGoingSuperLv);
        result.setStream(start.sStream);
        result.setLiveType(start.iLiveType);
        result.setTreasureBox(start.iTreasureBox);

        return result;
    }
}
