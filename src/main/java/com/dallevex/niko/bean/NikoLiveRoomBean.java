/*
 * Holds one live room's data, built from a LiveRoomRsp by fromLiveRoomRsp. That method copies
 * response fields through setters, including ones inherited from NikoHomeBaseBean such as id,
 * lcid, country code and stream. getLiveState then folds liveType, iGoingSuperLv and the raw
 * pkState into a single state code, where the synthetic codes above 10000 take priority over the
 * raw value. Room screenshots arrive as one comma-separated string and are expanded into a fixed
 * three-entry list.
 */
package com.dallevex.niko.bean;

import com.dallevex.niko.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.niko.homepage.data.bean.NikoHomeBaseBean;
import com.dallevex.omhcg.hcg.LiveRoomRsp;

import huya.com.libcommon.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NikoLiveRoomBean extends NikoHomeBaseBean implements Serializable {

    /**
     * Values 0 to 4 are the raw pkState range; getLiveState returns the stored pkState unchanged
     * when none of its higher-priority cases apply.
     */
    public static final int LIVE_STATE_OFFLINE = 0;
    public static final int LIVE_STATE_ONLIVING = 1;
    public static final int LIVE_STATE_LINE = 2;
    public static final int LIVE_STATE_CROSS = 3;
    public static final int LIVE_STATE_PK = 4;


    /**
     * Codes from 10000 up sit outside the raw 0 to 4 range, so getLiveState can return either kind
     * through one int without collision.
     */
    public static final int LIVE_STATE_AUDIO_LIVE = 10001; //语音直播
    public static final int LIVE_STATE_GOINGSUPERLV = 10002; // 正在挑战大神
    public static final int LIVE_STATE_TREASUREBOX=10003;
    public static final int LIVE_STATE_AUDIO_ROOM=10004;//语音房
    public static final int LIVE_STATE_REPLAY=10005;//语音回放

    public static final int LIVE_STATE_VIDEO_LIVE = 10000;//视频直播

    private long anchorId;
    /**
     * fromLiveRoomRsp fills this from the same lId as the inherited id, not from the anchor id.
     */
    private long userId;
    private String anchorName;
    private String roomTheme;
    private long roomType;
    private String roomTypeName;
    /**
     * Raw state copied from the response's iPkState and written only by setLiveState; it is read
     * back through getLiveState only when liveType and iGoingSuperLv don't override it.
     */
    private int pkState;
    private String audience;
    private String anchorAvatarUrl;
    private long fanCount;
    private long viewerNum;
    private int iGoingSuperLv;
    private int lx;
    private int ly;
    private String columnType;
    private List<HomeRoomScreenShotBean> roomScreenshots;
    private String name;
    private int sex;
    private int distance;
    private int isDeleted;
    private boolean follow;
    private int heat;
    private int liveType;//用于语音房列表头像上显示 1表示语音直播 2.回放 3 语音房
    private int iTreasureBox;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public long getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public int getLx() {
        return lx;
    }

    public void setLx(int lx) {
        this.lx = lx;
    }

    public int getLy() {
        return ly;
    }

    public void setLy(int ly) {
        this.ly = ly;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public List<HomeRoomScreenShotBean> getRoomScreenshots() {
        return roomScreenshots;
    }

    public void setRoomScreenshots(List<HomeRoomScreenShotBean> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }


    /**
     * Checks in fixed priority: liveType 1, 2 or 3 first, then iGoingSuperLv == 1, and otherwise
     * the stored pkState. For example, liveType 2 with iGoingSuperLv 1 yields LIVE_STATE_REPLAY
     * (10005), while liveType 0, iGoingSuperLv 0 and pkState 4 yields 4 (LIVE_STATE_PK).
     */
    public int getLiveState(){
        if(liveType==1){
           return LIVE_STATE_AUDIO_LIVE;
        }else if(liveType==2){
            return LIVE_STATE_REPLAY;
        }else if(liveType==3){
            return LIVE_STATE_AUDIO_ROOM;
        }else if(iGoingSuperLv==1){
            return LIVE_STATE_GOINGSUPERLV;
        }else{
            return pkState;
        }
    }
    public int getiGoingSuperLv() {
        return iGoingSuperLv;
    }

    public void setiGoingSuperLv(int iGoingSuperLv) {
        this.iGoingSuperLv = iGoingSuperLv;
    }

    /**
     * Writes pkState only, so getLiveState may afterwards return a different value than the one
     * set here if liveType or iGoingSuperLv take priority.
     */
    public void setLiveState(int state) {
        this.pkState = state;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getTreasureBox() {
        return iTreasureBox;
    }

    public void setTreasureBox(int iTreasureBox) {
        this.iTreasureBox = iTreasureBox;
    }

    /**
     * Maps a LiveRoomRsp onto a new bean field by field.
     */
    public static NikoLiveRoomBean fromLiveRoomRsp(LiveRoomRsp rsp) {
        NikoLiveRoomBean bean = new NikoLiveRoomBean();
        // A null response yields a bean with all default values rather than null, so the result
        // never needs a null check.
        if (rsp == null) return bean;
        bean.setId(rsp.lId);
        bean.setDistance(rsp.distance);
        bean.setHeat(rsp.iHeat);
        // Only exactly 1 counts as followed; 0 or any other value maps to false.
        bean.setFollow(rsp.iIsFollow == 1);
        bean.setLcid(rsp.iLcid);
        bean.setLx(rsp.iLx);
        bean.setLy(rsp.iLy);
        bean.setLiveState(rsp.iPkState);
        bean.setSex(rsp.iSex);
        bean.setViewerNum(rsp.iViewerNum);
        bean.setFanCount(rsp.ifanCount);
        bean.setAnchorId(rsp.lAnchorId);
        bean.setAnchorName(rsp.sAnchorName);
        bean.setAnchorAvatarUrl(rsp.sAnchorAvatarUrl);
        // userId takes lId, the same value passed to setId above.
        bean.setUserId(rsp.lId);
        bean.setCountryCode(rsp.sCountryCode);
        bean.setRoomTheme(rsp.sRoomTheme);
        bean.setStream(rsp.sStream);
        bean.setStreamUrl(rsp.sStreamUrl);
        bean.setLiveType(rsp.iLiveType);
        bean.setiGoingSuperLv(rsp.iGoingSuperLv);
        // Screenshots stay null when the string is empty; otherwise the list always has three
        // entries keyed 0 to 2. With "a,b" the urls become a, b, a, because any missing position
        // falls back to the first element.
        if (!CommonUtil.isEmpty(rsp.sRoomScreenshots)) {
            String[] ss = rsp.sRoomScreenshots.split(",");
            List<HomeRoomScreenShotBean> list = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                HomeRoomScreenShotBean bean1 = new HomeRoomScreenShotBean();
                bean1.setKey(i);
                bean1.setUrl(ss.length > i ? ss[i] : ss[0]);
                list.add(bean1);
            }
            bean.setRoomScreenshots(list);
        }
        bean.setTreasureBox(rsp.iTreasureBox);
        return bean;
    }


    /**
     * Prefixes the base class's toString, then lists every field of this class, showing the raw
     * pkState rather than the derived live state.
     */
    @Override
    public String toString() {
        return super.toString() + "  NikoLiveRoomBean{" +
                "anchorId=" + anchorId +
                ", userId=" + userId +
                ", audience='" + audience + '\'' +
                ", name='" + name + '\'' +
                ", anchorAvatarUrl='" + anchorAvatarUrl + '\'' +
                ", anchorName='" + anchorName + '\'' +
                ", roomTheme='" + roomTheme + '\'' +
                ", roomType=" + roomType +
                ", pkState=" + pkState +
                ", iGoingSuperLv=" + iGoingSuperLv +
                ", roomTypeName='" + roomTypeName + '\'' +
                ", viewerNum=" + viewerNum +
                ", fanCount=" + fanCount +
                ", follow=" + follow +
                ", isDeleted=" + isDeleted +
                ", heat=" + heat +
                ", distance=" + distance +
                ", lx=" + lx +
                ", ly=" + ly +
                ", columnType='" + columnType + '\'' +
                ", roomScreenshots=" + roomScreenshots +
                ", sex=" + sex +
                ", liveType=" + liveType+
                ", iTreasureBox=" + iTreasureBox+ '}';
    }
}
