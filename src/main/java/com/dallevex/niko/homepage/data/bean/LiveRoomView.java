/*
 * Serializable data holder describing one live room for the home page: anchor, room, media,
 * location, status, counts and follow flag. These are mostly public fields with matching getters
 * and setters. Many accessors expose primitive fields through boxed Integer or Long types, so
 * getters never return null while setters unbox their argument. Identity for equals and hashCode
 * comes from a small subset of fields rather than the whole object.
 */
package com.dallevex.niko.homepage.data.bean;

import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LiveRoomView implements Serializable {

    /**
     * Fallback texts exposed as constants. No field here is initialised from them, so a new
     * instance holds null for anchor name, room theme and announcement until they are set.
     */
    public static final String DEFAULT_ROOM_NAME = "xxx's Live Channel";
    public static final String DEFAULT_ROOM_GAME = "unknow";
    public static final String DEFAULT_LIVE_ANNOUNCEMENT = "Hi! New streamer here. Hope you enjoy my livestreams and feel free to tap that follow button!";

    public long id;
    public long eventId;
    public String alise;

    public String anchorName;
    public String anchorAvatarUrl;
    public String anchorAnnouncement;

    public long roomType;
    public String roomTypeName;
    public String roomTheme;
    public String roomNumbering;

    public String headImg;
    public String backgroundImg;
    public String openScreenshot;
    public String lastOpenScreenshot;
    public String countryCode;
    public String enrollConfig;

    public int gameScreenMode;
    public int iGameStatus;

    public int iModeType;
    public int iGameMode;
    public int iRoomStatus;


    public int lx;
    public int ly;
    public int level;
    public int heat;
    public int sex;

    public long createdTime;
    public long updatedTime;
    public int isDeleted;
    /**
     * Defaults to 100 rather than 0, so an instance whose distance is never set reports 100.
     */
    public int distance = 100;

    /**
     * 在线观看数
     */
    public long viewerNum;
    /**
     * 房间粉丝数
     */
    public long fanCount;
    /**
     * Ban flags and the gold counter start at 0 explicitly, the same value Java gives an unset
     * int.
     */
    public int anchorIsBan = 0;
    public int userIsBan = 0;
    public int addGlod = 0;
    /**
     * 房间状态
     */
    public int onlineStatus;
    /**
     * 主播视频的流状态
     */
    public int liveStreamStatus;
    /**
     * 当前用户是否关注
     */
    public boolean isFollow;
    public int lcid;
    public String lcidText;

    public String streamUrl;
    public int pkState = 0;
    /**
     * Null until set; getRoomScreenshots returns this same list reference, so changes made through
     * it affect this object.
     */
    public List<HomeRoomScreenShotBean> roomScreenshots;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLastOpenScreenshot() {
        return lastOpenScreenshot;
    }

    public void setLastOpenScreenshot(String lastOpenScreenshot) {
        this.lastOpenScreenshot = lastOpenScreenshot;
    }

    public String getOpenScreenshot() {
        return openScreenshot;
    }

    public void setOpenScreenshot(String openScreenshot) {
        this.openScreenshot = openScreenshot;
    }

    /**
     * The getter boxes the int field, so it never returns null; the setter unboxes, so
     * setHeat(null) throws NullPointerException. The same holds for every Integer and Long
     * accessor in this class.
     */
    public Integer getHeat() {
        return heat;
    }

    public void setHeat(Integer heat) {
        this.heat = heat;
    }

    public Integer getLx() {
        return lx;
    }

    public void setLx(Integer lx) {
        this.lx = lx;
    }

    public Integer getLy() {
        return ly;
    }

    public void setLy(Integer ly) {
        this.ly = ly;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public String getAlise() {
        return alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public Long getRoomType() {
        return roomType;
    }

    public void setRoomType(Long roomType) {
        this.roomType = roomType;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    /**
     * roomSort is declared further down; field order does not affect these accessors.
     */
    public Integer getRoomSort() {
        return roomSort;
    }

    public void setRoomSort(Integer roomSort) {
        this.roomSort = roomSort;
    }

    public int roomSort;

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getAnchorAnnouncement() {
        return anchorAnnouncement;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public Long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(Long anchorId) {
        this.anchorId = anchorId;
    }

    /**
     * anchorId is one of the fields used by both equals and hashCode.
     */
    public long anchorId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public long userId;

    public Long getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(Long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public Long getFanCount() {
        return fanCount;
    }

    public void setFanCount(Long fanCount) {
        this.fanCount = fanCount;
    }

    /**
     * Boolean getter named getFollow rather than isFollow; it reads the isFollow field.
     */
    public boolean getFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public List<HomeRoomScreenShotBean> getRoomScreenshots() {
        return roomScreenshots;
    }

    public void setRoomScreenshots(List<HomeRoomScreenShotBean> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public String getRoomNumbering() {
        return roomNumbering;
    }

    public void setRoomNumbering(String roomNumbering) {
        this.roomNumbering = roomNumbering;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public Integer getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public void setLiveStreamStatus(Integer liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public Integer getLcid() {
        return lcid;
    }

    public void setLcid(Integer lcid) {
        this.lcid = lcid;
    }

    public String getLcidText() {
        return lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getAnchorIsBan() {
        return anchorIsBan;
    }

    public void setAnchorIsBan(Integer anchorIsBan) {
        this.anchorIsBan = anchorIsBan;
    }

    public Integer getUserIsBan() {
        return userIsBan;
    }

    public void setUserIsBan(Integer userIsBan) {
        this.userIsBan = userIsBan;
    }

    public Integer getAddGlod() {
        return addGlod;
    }

    public void setAddGlod(Integer addGlod) {
        this.addGlod = addGlod;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public Integer getPkState() {
        return pkState;
    }

    public void setPkState(Integer pkState) {
        this.pkState = pkState;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String stream;

    // 勋章
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList;

    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return vUserActivityPrivilegeList;
    }

    public void setvUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public Integer getLiveType() {
        return liveType;
    }

    public void setLiveType(Integer liveType) {
        this.liveType = liveType;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public String getLiveTagIds() {
        return liveTagIds;
    }

    public void setLiveTagIds(String liveTagIds) {
        this.liveTagIds = liveTagIds;
    }

    /**
     * liveType starts at 0 and liveTagIds at an empty string, so getLiveTagIds returns a non-null
     * value unless a caller stores null.
     */
    public int liveType=0;
    public long liveId;
    public String liveTagIds = "";

    /**
     * Has no accessor. Java serialization of this object writes it like every other non-transient
     * field, so serialization succeeds only if the referenced Game is itself serializable.
     */
    public Game mGame;

    /**
     * Two views are equal when id, roomTheme, roomType, anchorId and liveStreamStatus all match.
     * roomTheme may be null on both sides, because Objects.equals treats two nulls as equal. The
     * primitive fields are boxed for the comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveRoomView that = (LiveRoomView) o;
        return Objects.equals(id, that.id) && Objects.equals(roomTheme, that.roomTheme) &&
                Objects.equals(roomType, that.roomType) && Objects.equals(anchorId, that.anchorId) &&
                Objects.equals(liveStreamStatus, that.liveStreamStatus);
    }

    /**
     * Hashes four of the five equality fields, leaving out liveStreamStatus, so equal objects
     * still share a hash. For example, two views with id 5, theme "a", type 1 and anchor 9 but
     * stream status 0 and 1 are unequal yet hash alike, so a HashSet keeps both and tells them
     * apart by equals.
     */
    @Override
    public int hashCode() {

        return Objects.hash(id, roomTheme, roomType, anchorId);
    }
}
