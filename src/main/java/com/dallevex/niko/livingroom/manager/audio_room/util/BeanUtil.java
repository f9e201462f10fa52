/*
 * Static helpers that build or copy McUser and SeatInfo beans from server notices, user profiles
 * and room responses by assigning fields one by one. None of them checks its argument for null,
 * and list fields such as vPrivilegeList are shared by reference rather than copied, so editing
 * the list on a copy also edits the source.
 */
package com.dallevex.niko.livingroom.manager.audio_room.util;

import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.hcg.LiveRoomMcUser;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;

import huya.com.libcommon.http.udb.bean.UserInfoBean;

public class BeanUtil {

    /**
     * Builds a fresh McUser from a mic notice; the notice's isPKForbidden goes into
     * iCrossRoomForbidden, and VIP level and face frame are set through their setters.
     */
    public static McUser fromNoticeEvent(NoticeRoomMcEvent noticeRoomMcEvent) {
        McUser mcUser = new McUser();
        mcUser.iIndex = noticeRoomMcEvent.iIndex;
        mcUser.iLevel = noticeRoomMcEvent.iLevel;
        mcUser.iSex = noticeRoomMcEvent.iSex;
        mcUser.lUid = noticeRoomMcEvent.lUid;
        mcUser.lRoomId = noticeRoomMcEvent.lRoomId;
        mcUser.sCountry = noticeRoomMcEvent.sCountry;
        mcUser.sImageUrl = noticeRoomMcEvent.sImageUrl;
        mcUser.sJson = noticeRoomMcEvent.sJson;
        mcUser.vPrivilegeList = noticeRoomMcEvent.vPrivilegeList;
        mcUser.sName = noticeRoomMcEvent.sName;
        mcUser.sStreamKey = (int) noticeRoomMcEvent.sStreamKey;
        mcUser.isForbidden = noticeRoomMcEvent.isForbidden;
        mcUser.iCrossRoomForbidden = noticeRoomMcEvent.isPKForbidden;
        mcUser.setIVipLev(noticeRoomMcEvent.getIVipLev());
        mcUser.setSFaceFrame(noticeRoomMcEvent.getSFaceFrame());
        return mcUser;
    }

    /**
     * Copies only the listed fields; iVipLev, sFaceFrame and iCrossRoomForbidden are left at the
     * new object's defaults, so callers that need them must set them again.
     */
    public static McUser copyMcUser(McUser currentMcUser) {
        McUser copyMcUser = new McUser();
        copyMcUser.isLocked = currentMcUser.isLocked;
        copyMcUser.lUid = currentMcUser.lUid ;
        copyMcUser.sName = currentMcUser.sName ;
        copyMcUser.sImageUrl = currentMcUser.sImageUrl ;
        copyMcUser.sStreamKey = currentMcUser.sStreamKey ;
        copyMcUser.iSex = currentMcUser.iSex ;
        copyMcUser.iType = currentMcUser.iType ;
        copyMcUser.sCountry = currentMcUser.sCountry ;
        copyMcUser.iLevel = currentMcUser.iLevel ;
        copyMcUser.sJson = currentMcUser.sJson ;
        copyMcUser.vPrivilegeList = currentMcUser.vPrivilegeList ;
        copyMcUser.isForbidden = currentMcUser.isForbidden ;
        copyMcUser.lRoomId = currentMcUser.lRoomId ;
        copyMcUser.iIndex = currentMcUser.iIndex ;
        return copyMcUser;
    }

    /**
     * Creates a new SeatInfo and fills it through copySeatInto, so the result depends on a new
     * SeatInfo already holding a non-null mcUser.
     */
    public static SeatInfo copySeat(SeatInfo seat) {
        SeatInfo target = new SeatInfo();
        copySeatInto(target, seat);
        return target;
    }

    /**
     * Overwrites fields of target.mcUser in place instead of replacing the object, so
     * target.mcUser must be non-null and any other holder of that McUser sees the change.
     */
    public static void copySeatInto(SeatInfo target, SeatInfo seat) {
        target.isEmptySeat = seat.isEmptySeat;
        target.index = seat.index;
        target.isForbidSpeak = seat.isForbidSpeak;
        target.isLocked = seat.isLocked;
        target.mcUser.lUid = seat.mcUser.lUid;
        target.mcUser.sName = seat.mcUser.sName;
        target.mcUser.sImageUrl = seat.mcUser.sImageUrl;
        target.mcUser.sStreamKey = (int) seat.mcUser.sStreamKey;
        target.mcUser.iSex = seat.mcUser.iSex;
        target.mcUser.iType = seat.mcUser.iType;
        target.mcUser.sCountry = seat.mcUser.sCountry;
        target.mcUser.iLevel = seat.mcUser.iLevel;
        target.mcUser.sJson = seat.mcUser.sJson;
        target.mcUser.vPrivilegeList = seat.mcUser.vPrivilegeList;
        target.mcUser.isLocked = seat.mcUser.isLocked;
        target.mcUser.isForbidden = seat.mcUser.isForbidden;
        target.mcUser.lRoomId = seat.mcUser.lRoomId;
        target.mcUser.iIndex = seat.mcUser.iIndex;
    }

    /**
     * Maps a profile bean onto a McUser: lUid comes from udbUserId, lRoomId from userId, and the
     * seat index and mute bitmap are passed in unchanged.
     */
    public static McUser fromUserInfo(UserInfoBean userInfoBean, int index, int mutedBitMap) {
        McUser mcUser = new McUser();
        mcUser.lUid = userInfoBean.udbUserId;
        mcUser.lRoomId = userInfoBean.userId;
        mcUser.sImageUrl = userInfoBean.avatarUrl;
        mcUser.sName = userInfoBean.nickName;
        mcUser.iSex = userInfoBean.sex;
        mcUser.vPrivilegeList = userInfoBean.privilegeList;
        mcUser.iIndex = index;
        mcUser.iVipLev = userInfoBean.nobleLevel;
        mcUser.isForbidden = mutedBitMap;
        return mcUser;
    }

    /**
     * Builds the anchor's McUser from a room response; iVipLev starts at 0 and is replaced only by
     * the first mic user's noble level.
     */
    public static McUser fromLiveRoom(LiveRoomRsp liveRoomRsp) {
        McUser mcUser = new McUser();
        mcUser.lUid = liveRoomRsp.getLAnchorId();
        mcUser.lRoomId = liveRoomRsp.getLId();
        mcUser.sImageUrl = liveRoomRsp.getSAnchorAvatarUrl();
        mcUser.sName = liveRoomRsp.getSAnchorName();
        mcUser.vPrivilegeList = liveRoomRsp.getVUserActivityPrivilegeList();
        mcUser.iVipLev = 0;
        // A null or empty mic list leaves iVipLev at 0; with a list whose first entry has noble
        // level 3, iVipLev becomes 3 and the other entries are ignored.
        if (liveRoomRsp.getMcUserList() != null && liveRoomRsp.getMcUserList().size() > 0) {
            LiveRoomMcUser roomMcUser = liveRoomRsp.getMcUserList().get(0);
            mcUser.iVipLev = roomMcUser.getINobleLevel();
        }
        return mcUser;
    }

}
