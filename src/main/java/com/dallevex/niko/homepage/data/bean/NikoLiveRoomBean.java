/*
 * Client-side model of one live room card, built from a LiveRoomRsp by fromLiveRoomRsp and
 * extending NikoHomeBaseBean, whose inherited setters receive the id, lcid, country code and
 * stream fields. Most members are plain accessors. The logic sits in two places: the factory,
 * which copies response fields and expands the comma-separated screenshot string into exactly
 * three entries, and getLiveState, which folds liveType, iGoingSuperLv and the stored pk state
 * into one state code.
 */
package com.dallevex.niko.homepage.data.bean;

import com.dallevex.omhcg.hcg.LiveRoomRsp;

import huya.com.libcommon.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NikoLiveRoomBean extends NikoHomeBaseBean implements Serializable {

    /**
     * Values 0 to 4 are pk-state codes: getLiveState returns the stored pkState unchanged when no
     * other case applies, so these are the values it yields on that path.
     */
    public static final int LIVE_STATE_OFFLINE = 0;
    public static final int LIVE_STATE_ONLIVING = 1;
    public static final int LIVE_STATE_LINE = 2;
    public static final int LIVE_STATE_CROSS = 3;
    public static final int LIVE_STATE_PK = 4;
    /**
     * Codes from 10000 up are produced by getLiveState from liveType and iGoingSuperLv; it has no
     * branch that returns LIVE_STATE_VIDEO_LIVE or LIVE_STATE_TREASUREBOX.
     */
    public static final int LIVE_STATE_VIDEO_LIVE = 10000;//视频直播
    public static final int LIVE_STATE_AUDIO_LIVE = 10001;//语音直播
    public static final int LIVE_STATE_GOINGSUPERLV = 10002;
    public static final int LIVE_STATE_TREASUREBOX = 10003;//宝箱
    public static final int LIVE_STATE_AUDIO_ROOM = 10004;//语音房
    public static final int LIVE_STATE_REPLAY = 10005;//视频回放

    private long anchorId;

    /**
     * Filled from rsp.lId in fromLiveRoomRsp, the same value that is passed to setId.
     */
    private long userId;
    private String audience;
    private String name;

    private String anchorAvatarUrl;
    private String anchorName;
    private String roomTheme;
    private long roomType;
    /**
     * Raw pk state from the response; it is written through setLiveState, not a setter of its own
     * name, and read back only by the last branch of getLiveState.
     */
    private int pkState;
    /**
     * getLiveState treats this flag as set only when it equals 1.
     */
    private int iGoingSuperLv;
    private String roomTypeName;
    private long viewerNum;
    private long fanCount;
    private boolean follow;
    private int isDeleted;
    private int heat;
    private int distance;

    private int lx;
    private int ly;
    private String columnType;
    /**
     * Either null, when the response had no screenshots, or exactly three entries keyed 0, 1 and
     * 2, as built by fromLiveRoomRsp.
     */
    private List<HomeRoomScreenShotBean> roomScreenshots;

    private int sex;
    /**
     * The values 1, 2 and 3 select audio live, replay and audio room in getLiveState; any other
     * value defers to iGoingSuperLv and then to pkState.
     */
    private int liveType;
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
     * live type + pk state = 直播状态
     */
    public int getLiveState() {
        // The checks run in this order, so liveType outranks the other inputs: liveType 2 with
        // iGoingSuperLv 1 gives LIVE_STATE_REPLAY (10005); liveType 0 with iGoingSuperLv 1 gives
        // 10002; liveType 0, iGoingSuperLv 0 and pkState 4 give 4, which is LIVE_STATE_PK.
        if (liveType == 1) {
            return LIVE_STATE_AUDIO_LIVE;
        } else if (liveType == 2) {
            return LIVE_STATE_REPLAY;
        } else if (liveType == 3) {
            return LIVE_STATE_AUDIO_ROOM;
        } else if(iGoingSuperLv == 1){
            return LIVE_STATE_GOINGSUPERLV;
        } else {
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
     * This stores pkState, so a value set here comes back from getLiveState only when liveType is
     * not 1, 2 or 3 and iGoingSuperLv is not 1.
     */
    public void setLiveState(int pkState) {
        this.pkState = pkState;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    /**
     * Backed by iTreasureBox; getLiveState does not consult it.
     */
    public int getTreasureBox() {
        return iTreasureBox;
    }

    public void setTreasureBox(int treasureBox) {
        iTreasureBox = treasureBox;
    }

    public static NikoLiveRoomBean fromLiveRoomRsp(LiveRoomRsp rsp) {
        NikoLiveRoomBean bean = new NikoLiveRoomBean();
        // A null response yields a bean with every field at its Java default rather than null, so
        // callers always receive an object.
        if (rsp == null) return bean;
        // lId feeds both setId here and setUserId below.
        bean.setId(rsp.lId);
        bean.setDistance(rsp.distance);
        bean.setHeat(rsp.iHeat);
        // Only the value 1 counts as followed; 0 or any other value gives false.
        bean.setFollow(rsp.iIsFollow == 1);
        bean.setLcid(rsp.iLcid);
        bean.setLx(rsp.iLx);
        bean.setLy(rsp.iLy);
        // The response's pk state goes into pkState through setLiveState.
        bean.setLiveState(rsp.iPkState);
        bean.setSex(rsp.iSex);
        bean.setViewerNum(rsp.iViewerNum);
        bean.setFanCount(rsp.ifanCount);
        bean.setAnchorId(rsp.lAnchorId);
        bean.setAnchorName(rsp.sAnchorName);
        bean.setAnchorAvatarUrl(rsp.sAnchorAvatarUrl);
        bean.setUserId(rsp.lId);
        bean.setCountryCode(rsp.sCountryCode);
        bean.setRoomTheme(rsp.sRoomTheme);
        bean.setStream(rsp.sStream);
        bean.setStreamUrl(rsp.sStreamUrl);
        bean.setLiveType(rsp.iLiveType);
        bean.setiGoingSuperLv(rsp.iGoingSuperLv);
        // The string is split on commas and cut or padded to three entries, with the first URL
        // repeated in missing slots: "a,b" becomes a, b, a with keys 0, 1, 2, and "a,b,c,d" keeps
        // only a, b, c. When the string is empty, roomScreenshots stays unset.
        if (!CommonUtil.isEmpty(rsp.sRoomScreenshots)) {
            String[] screenShots = rsp.sRoomScreenshots.split(",");
            List<HomeRoomScreenShotBean> screenShotList = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                HomeRoomScreenShotBean temp = new HomeRoomScreenShotBean();
                temp.setKey(i);
                temp.setUrl(screenShots.length > i ? screenShots[i] : screenShots[0]);
                screenShotList.add(temp);
            }
            bean.setRoomScreenshots(screenShotList);
        }
        bean.setTreasureBox(rsp.iTreasureBox);
        return bean;
    }

    @Override
    public String toString() {
        // Prefixes the superclass's string, so the base fields appear ahead of this class's
        // fields.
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
                ", liveType=" + liveType +
                ", iTreasureBox=" + iTreasureBox +
                '}';
    }
}
