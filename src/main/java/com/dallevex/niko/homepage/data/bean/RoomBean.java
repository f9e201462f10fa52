/*
 * Holds one live room as shown on the home page: anchor details, room state, game settings and
 * page-only list positions. A bean is filled either field by field through setters or in one step
 * by fromLiveRoomView, which copies a LiveRoomRsp response into a new instance. equals and
 * hashCode both rest on id, so beans with the same id stand for the same room in sets and maps.
 * The transient position fields hold layout state that Java serialization drops, while
 * toJsonString and toString give JSON and debug text of the rest.
 */
package com.dallevex.niko.homepage.data.bean;

import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;

import huya.com.libcommon.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {

    /**
     * Changing this value makes previously serialized RoomBean instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8782623977911953566L;
    /**
     * equals and hashCode depend on this value, so changing id on a bean already stored in a
     * HashSet or HashMap key leaves it in the wrong bucket and lookups miss it.
     */
    private long id;//平台内部主键
    private String anchorAnnouncement;//主播公告
    /**
     * 房间主题
     */
    private String roomTheme;
    /**
     * 房间类型
     */
    private long roomType;
    /**
     * fromLiveRoomView does not fill this field, so it is only set through setRoomTypeName and is
     * otherwise null.
     */
    private String roomTypeName;//room_type对应的name
    private int roomSort;
    private String anchorName;//主播昵称
    private String anchorAvatarUrl;//主播头像
    private long anchorId;//主播id
    private long userId;//直播间用户id
    private long viewerNum;//直播间在线用户数
    private long fanCount;//主播粉丝数
    private long liveId; //直播Id
    /**
     * Set by fromLiveRoomView only when the response follow flag equals 1; any other value, such
     * as 0 or 2, gives false.
     */
    private boolean follow;//是否已关注主播
    private int liveType;
    /**
     * The accessors for this field are getRoomScreenshots and setRoomScreenshots, whose names
     * differ from the field's.
     */
    private String roomScreenshot;//视频直播间截图，房间内底图
    private String roomNumbering;//房间编号
    private int onlineStatus;//主播在线状态
    private int liveStreamStatus;//开播状态
    private String countryCode;
    private long createdTime;//创建时间
    private long updatedTime;//修改时间
    /**
     * Kept as a raw int rather than a boolean, so any value the server sends is stored unchanged.
     */
    private int isDeleted;//是否已逻辑删除
    private String openScreenshot;//开播底图
    /**
     * fromLiveRoomView builds this from a numeric code with String.valueOf, so a code of 1033
     * becomes "1033".
     */
    private String lcid;//语言码值
    private String lcidText;//语言显示

    /**
     * Read back as a boolean through isLottery, where only the value 1 counts as true.
     */
    private int isLottery;//主播当前是否有抽奖
    private int addGlod;//进入该房间增加的金币
    private List<UserActivityPrivilege> vUserActivityPrivilegeList;
    private Game mGame;

    /**
     * 下面的参数仅供页面使用，不参与序列化
     */
    private transient int position;
    /**
     * Because these are transient, a bean restored by Java deserialization has 0, null and false
     * here, so the page must assign them again.
     */
    private transient int parentPosition;
    private transient String parentName;
    private transient boolean isHot;
    // 扩展字段
    private int iGameMode;// 房间玩法模式
    /**
     * fromLiveRoomView copies these extension fields straight from the public fields of
     * LiveRoomRsp instead of through its getters.
     */
    private int iGameStatus;// 房间游戏状态
    private int iModeType;// 是否支持开启多种模式
    private int iRoomStatus;// 房间状态
    private int gameScreenMode;
    //主播报名配置
    private String enrollConfig;

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public String getOpenScreenshot() {
        return openScreenshot;
    }

    public void setOpenScreenshot(String openScreenshot) {
        this.openScreenshot = openScreenshot;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public int getRoomSort() {
        return roomSort;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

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

    public String getRoomScreenshots() {
        return roomScreenshot;
    }

    public void setRoomScreenshots(String roomScreenshots) {
        this.roomScreenshot = roomScreenshots;
    }

    public String getRoomNumbering() {
        return roomNumbering;
    }

    public void setRoomNumbering(String roomNumbering) {
        this.roomNumbering = roomNumbering;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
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

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getLcidText() {
        return lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    /**
     * Compares the stored int with 1, so 0, 2 or -1 all give false while setLottery accepts any
     * int unchanged.
     */
    public boolean isLottery() {
        return isLottery == 1;
    }

    public void setLottery(int lottery) {
        isLottery = lottery;
    }

    public List<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return vUserActivityPrivilegeList;
    }

    public void setvUserActivityPrivilegeList(List<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public Game getmGame() {
        return mGame;
    }

    public void setmGame(Game mGame) {
        this.mGame = mGame;
    }

    /**
     * Delegates to the shared GsonUtil instance, so which fields appear in the JSON and under what
     * names follows that instance's configuration.
     */
    public String toJsonString() {
        return GsonUtil.getInstance().toJson(this);
    }

    /**
     * Two rooms count as equal when their ids match, and the check falls back to identity
     * otherwise; hashCode is derived from the id to match.
     */
    @Override
    public boolean equals(Object o) {
        // Any subclass of RoomBean also passes this check, and a null argument yields false.
        if (o != null && o instanceof RoomBean) {
            RoomBean newO = (RoomBean) o;
            // ids are compared as primitive longs, so two beans that were never given an id both
            // hold 0 and count as equal.
            return this.id == newO.id || super.equals(o);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the upper 32 bits into the lower ones before casting, matching Long.hashCode; for
        // id 0x100000002 the halves 1 and 2 XOR to 3.
        return (int) (id ^ (id >>> 32));
    }

    public int getAddGlod() {
        return addGlod;
    }

    public void setAddGlod(int addGlod) {
        this.addGlod = addGlod;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getiGameMode() {
        return iGameMode;
    }

    public void setiGameMode(int iGameMode) {
        this.iGameMode = iGameMode;
    }

    public int getiGameStatus() {
        return iGameStatus;
    }

    public void setiGameStatus(int iGameStatus) {
        this.iGameStatus = iGameStatus;
    }

    public int getiModeType() {
        return iModeType;
    }

    public void setiModeType(int iModeType) {
        this.iModeType = iModeType;
    }

    public int getiRoomStatus() {
        return iRoomStatus;
    }

    public void setiRoomStatus(int iRoomStatus) {
        this.iRoomStatus = iRoomStatus;
    }

    public int getGameScreenMode() {
        return gameScreenMode;
    }

    public void setGameScreenMode(int gameScreenMode) {
        this.gameScreenMode = gameScreenMode;
    }

    public String getEnrollConfig() {
        return enrollConfig;
    }

    public void setEnrollConfig(String enrollConfig) {
        this.enrollConfig = enrollConfig;
    }

    /**
     * Copies a LiveRoomRsp into a new bean; passing null throws NullPointerException on the first
     * getter call. Fields that the response does not feed, such as userId, viewerNum,
     * roomNumbering, onlineStatus, createdTime, isDeleted and isLottery, keep their defaults of 0,
     * null or false.
     */
    public static RoomBean fromLiveRoomView(LiveRoomRsp liveRoomRsp) {
        RoomBean room = new RoomBean();
        // The same response id is written to both id and liveId, so this is also the key used for
        // equality.
        room.id = liveRoomRsp.getLId();
        room.anchorId = liveRoomRsp.getLAnchorId();
        room.anchorName = liveRoomRsp.getSAnchorName();
        room.anchorAnnouncement = liveRoomRsp.getSAnchorAnnouncement();
        room.fanCount = liveRoomRsp.getIfanCount();
        room.anchorAvatarUrl = liveRoomRsp.getSAnchorAvatarUrl();
        room.countryCode = liveRoomRsp.getSCountryCode();
        // Only the exact value 1 marks the room as followed.
        room.follow = liveRoomRsp.getIIsFollow() == 1;
        room.liveStreamStatus = liveRoomRsp.getILiveStreamStatus();
        room.lcid = String.valueOf(liveRoomRsp.getILcid());
        room.lcidText = liveRoomRsp.getSLcidText();
        room.addGlod = liveRoomRsp.getIAddGlod();
        room.liveType = liveRoomRsp.getILiveType();
        room.roomScreenshot = liveRoomRsp.getSRoomScreenshots();
        room.roomTheme = liveRoomRsp.getSRoomTheme();
        // roomType is filled from the same mode type value that iModeType later receives from the
        // public field.
        room.roomType = liveRoomRsp.getIModeType();
        room.openScreenshot = liveRoomRsp.getSOpenScreenshot();
        room.liveId = liveRoomRsp.getLId();
        // The list and game object are assigned as the references the response returns.
        room.vUserActivityPrivilegeList = liveRoomRsp.getVUserActivityPrivilegeList();
        room.mGame = liveRoomRsp.getGame();
        room.iGameMode = liveRoomRsp.iGameMode;
        room.iGameStatus = liveRoomRsp.iGameStatus;
        room.iModeType = liveRoomRsp.iModeType;
        room.iRoomStatus = liveRoomRsp.iRoomStatus;
        room.gameScreenMode = liveRoomRsp.gameScreenMode;
        room.enrollConfig = liveRoomRsp.enrollConfig;
        return room;
    }

    @Override
    public String toString() {
        // Builds a debug string field by field; it includes the transient page fields, and
        // openScreenshot, countryCode, liveId, mGame, enrollConfig and the game extension fields
        // are not listed.
        return "RoomBean{" +
                "id=" + id +
                ", roomTheme='" + roomTheme + '\'' +
                ", roomType=" + roomType +
                ", liveType=" + liveType +
                ", roomTypeName='" + roomTypeName + '\'' +
                ", roomSort=" + roomSort +
                ", anchorName='" + anchorName + '\'' +
                ", anchorAvatarUrl='" + anchorAvatarUrl + '\'' +
                ", anchorAnnouncement='" + anchorAnnouncement + '\'' +
                ", anchorId=" + anchorId +
                ", userId=" + userId +
                ", viewerNum=" + viewerNum +
                ", fanCount=" + fanCount +
                ", follow=" + follow +
                ", roomScreenshots=" + getRoomScreenshots() +
                ", roomNumbering='" + roomNumbering + '\'' +
                ", onlineStatus=" + onlineStatus +
                ", liveStreamStatus=" + liveStreamStatus +
                ", createdTime=" + createdTime +
                ", updatedTime=" + updatedTime +
                ", lcid='" + lcid + '\'' +
                ", lcidText='" + lcidText + '\'' +
                ", isDeleted=" + isDeleted +
                ", isLottery=" + isLottery +
                ", addGlod=" + addGlod +
                ", vUserActivityPrivilegeList=" + vUserActivityPrivilegeList +
                ", parentPosition=" + parentPosition +
                ", parentName='" + parentName + '\'' +
                ", position=" + position +
                ", isHot=" + isHot +
                '}';
    }
}
