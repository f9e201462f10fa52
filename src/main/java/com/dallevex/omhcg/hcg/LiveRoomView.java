/*
 * Holds one live room's details as a JCE struct whose 42 instance fields travel as tags 0 through
 * 41 on the wire. writeTo encodes each field under its tag, readFrom decodes them back in the same
 * ascending tag order, and display prints them by name. All three methods, together with equals
 * and the all-argument constructor, list the fields in one shared order. The static privilege list
 * is only a type template that readFrom passes to the stream for tag 38. Adding a field means
 * giving it the next tag and adding it to each of these methods in step, or the two sides of the
 * wire will disagree.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Declared final, so no subclass can change the tag layout, and Cloneable lets the clone override
 * below go through the superclass chain.
 */
public final class LiveRoomView extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and filled once by the static block below. readFrom hands it to the
     * stream as a template saying that tag 38 holds UserActivityPrivilege elements.
     */
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList = new ArrayList();
    /**
     * Instance fields are declared in tag order: id is tag 0, each following field takes the next
     * number, and the last one, liveTagIds, is tag 41.
     */
    public long id = 0;
    public String roomTheme = "";
    public String alise = "";

    public long roomType = 0;
    public String roomTypeName = "";
    public int roomSort = 0;

    public String anchorName = "";
    public String anchorAvatarUrl = "";
    public String anchorAnnouncement = "";
    public long eventId = 0;
    public String headImg = "";
    public String backgroundImg = "";
    public long anchorId = 0;
    public long userId = 0;
    public long viewerNum = 0;
    public long fanCount = 0; //粉丝数
    /**
     * Starts as true rather than false, so a freshly built instance reads as followed until the
     * constructor, a setter or readFrom changes it.
     */
    public boolean isFollow = true;
    public String roomNumbering = "";
    public int onlineStatus = 0; //在播状态
    public int liveStreamStatus = 0;
    public int lcid = 0;
    public String lcidText = "";
    public int isDeleted = 0;
    public int heat = 0; //热度
    public int lx = 0;   //经度
    public int ly = 0;   //纬度
    public int distance = 100; //距离
    public String openScreenshot = "";
    public String lastOpenScreenshot = "";
    public String countryCode = "";
    public int anchorIsBan = 0;
    public int userIsBan = 0;
    public int addGlod = 0;
    public int sex = 0;
    public int level = 0;
    public String streamUrl = "";
    public int pkState = 0;
    public String stream = "";
    /**
     * Null by default, unlike the string fields, which start empty. While it stays null, writeTo
     * leaves tag 38 out of the stream entirely.
     */
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;
    public int liveType = 0;
    public long liveId = 0;
    public String liveTagIds = "";

    static {
        // sample element that tells the reader the list's element type
        UserActivityPrivilege privilege = new UserActivityPrivilege();
        // The block runs once when the class initialises, so the cache already holds its single
        // element before any instance can call readFrom.
        cache_vUserActivityPrivilegeList.add(privilege);
    }

    /**
     * Leaves every field at its declared default: strings empty, numbers zero except distance at
     * 100, isFollow true and the privilege list null.
     */
    public LiveRoomView() {

    }

    /**
     * Parameters follow tag order 0 to 41 and are stored exactly as given, with no null checks.
     * The list is kept by reference, so later changes to the caller's list show through this
     * object.
     */
    public LiveRoomView(long id, String roomTheme, String alise, long roomType, String roomTypeName, int roomSort, String anchorName, String anchorAvatarUrl, String anchorAnnouncement, long eventId, String headImg, String backgroundImg, long anchorId, long userId, long viewerNum, long fanCount, boolean isFollow, String roomNumbering, int onlineStatus, int liveStreamStatus, int lcid, String lcidText, int isDeleted, int heat, int lx, int ly, int distance, String openScreenshot, String lastOpenScreenshot, String countryCode, int anchorIsBan, int userIsBan, int addGlod, int sex, int level, String streamUrl, int pkState, String stream, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, int liveType, long liveId, String liveTagIds) {
        this.id = id;
        this.roomTheme = roomTheme;
        this.alise = alise;
        this.roomType = roomType;
        this.roomTypeName = roomTypeName;
        this.roomSort = roomSort;
        this.anchorName = anchorName;
        this.anchorAvatarUrl = anchorAvatarUrl;
        this.anchorAnnouncement = anchorAnnouncement;
        this.eventId = eventId;
        this.headImg = headImg;
        this.backgroundImg = backgroundImg;
        this.anchorId = anchorId;
        this.userId = userId;
        this.viewerNum = viewerNum;
        this.fanCount = fanCount;
        this.isFollow = isFollow;
        this.roomNumbering = roomNumbering;
        this.onlineStatus = onlineStatus;
        this.liveStreamStatus = liveStreamStatus;
        this.lcid = lcid;
        this.lcidText = lcidText;
        this.isDeleted = isDeleted;
        this.heat = heat;
        this.lx = lx;
        this.ly = ly;
        this.distance = distance;
        this.openScreenshot = openScreenshot;
        this.lastOpenScreenshot = lastOpenScreenshot;
        this.countryCode = countryCode;
        this.anchorIsBan = anchorIsBan;
        this.userIsBan = userIsBan;
        this.addGlod = addGlod;
        this.sex = sex;
        this.level = level;
        this.streamUrl = streamUrl;
        this.pkState = pkState;
        this.stream = stream;
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
        this.liveType = liveType;
        this.liveId = liveId;
        this.liveTagIds = liveTagIds;
    }

    /**
     * Plain accessors follow. Each getter returns its field and each setter stores its argument
     * unchecked, so a setter can put null into a string field, after which writeTo skips that
     * field's tag.
     */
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

    public String getAlise() {
        return alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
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

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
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

    public boolean getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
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

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getLcidText() {
        return lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getOpenScreenshot() {
        return openScreenshot;
    }

    public void setOpenScreenshot(String openScreenshot) {
        this.openScreenshot = openScreenshot;
    }

    public String getLastOpenScreenshot() {
        return lastOpenScreenshot;
    }

    public void setLastOpenScreenshot(String lastOpenScreenshot) {
        this.lastOpenScreenshot = lastOpenScreenshot;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getAnchorIsBan() {
        return anchorIsBan;
    }

    public void setAnchorIsBan(int anchorIsBan) {
        this.anchorIsBan = anchorIsBan;
    }

    public int getUserIsBan() {
        return userIsBan;
    }

    public void setUserIsBan(int userIsBan) {
        this.userIsBan = userIsBan;
    }

    public int getAddGlod() {
        return addGlod;
    }

    public void setAddGlod(int addGlod) {
        this.addGlod = addGlod;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public int getPkState() {
        return pkState;
    }

    public void setPkState(int pkState) {
        this.pkState = pkState;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change what writeTo
     * will later encode.
     */
    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return vUserActivityPrivilegeList;
    }

    /**
     * Stores the caller's list by reference. Passing null makes writeTo leave out tag 38.
     */
    public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public String getLiveTagIds() {
        return liveTagIds;
    }

    public void setLiveTagIds(String liveTagIds) {
        this.liveTagIds = liveTagIds;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument gives false. Otherwise all 42 fields are compared one by one with
        // JceUtil.equals, and the && chain stops at the first mismatch; the privilege list goes
        // through the same helper.
        if (other == null) {
            return false;
        }
        LiveRoomView that = (LiveRoomView) other;
        return JceUtil.equals(this.id, that.id) && JceUtil.equals(this.roomTheme, that.roomTheme) && JceUtil.equals(this.alise, that.alise) && JceUtil.equals(this.roomType, that.roomType) && JceUtil.equals(this.roomTypeName, that.roomTypeName) && JceUtil.equals(this.roomSort, that.roomSort) && JceUtil.equals(this.anchorName, that.anchorName) && JceUtil.equals(this.anchorAvatarUrl, that.anchorAvatarUrl) && JceUtil.equals(this.anchorAnnouncement, that.anchorAnnouncement) && JceUtil.equals(this.eventId, that.eventId) && JceUtil.equals(this.headImg, that.headImg) && JceUtil.equals(this.backgroundImg, that.backgroundImg) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.viewerNum, that.viewerNum) && JceUtil.equals(this.fanCount, that.fanCount) && JceUtil.equals(this.isFollow, that.isFollow) && JceUtil.equals(this.roomNumbering, that.roomNumbering) && JceUtil.equals(this.onlineStatus, that.onlineStatus) && JceUtil.equals(this.liveStreamStatus, that.liveStreamStatus) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.lcidText, that.lcidText) && JceUtil.equals(this.isDeleted, that.isDeleted) && JceUtil.equals(this.heat, that.heat) && JceUtil.equals(this.lx, that.lx) && JceUtil.equals(this.ly, that.ly) && JceUtil.equals(this.distance, that.distance) && JceUtil.equals(this.openScreenshot, that.openScreenshot) && JceUtil.equals(this.lastOpenScreenshot, that.lastOpenScreenshot) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.anchorIsBan, that.anchorIsBan) && JceUtil.equals(this.userIsBan, that.userIsBan) && JceUtil.equals(this.addGlod, that.addGlod) && JceUtil.equals(this.sex, that.sex) && JceUtil.equals(this.level, that.level) && JceUtil.equals(this.streamUrl, that.streamUrl) && JceUtil.equals(this.pkState, that.pkState) && JceUtil.equals(this.stream, that.stream) && JceUtil.equals(this.vUserActivityPrivilegeList, that.vUserActivityPrivilegeList) && JceUtil.equals(this.liveType, that.liveType) && JceUtil.equals(this.liveId, that.liveId) && JceUtil.equals(this.liveTagIds, that.liveTagIds);
    }

    @Override
    public int hashCode() {
        // Each call builds and throws an exception only to catch it at once, prints its stack
        // trace and returns 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned; otherwise the copy from the superclass chain is returned unchanged.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric and boolean fields are written unconditionally, so a value of 0 still produces a
        // tag. For example, a fresh instance writes id 0 under tag 0 and distance 100 under tag
        // 26.
        _os.write(this.id, 0);
        // Reference fields are written only when non-null. A null roomTheme leaves tag 1 out of
        // the stream, while an empty string is still written under it.
        if (this.roomTheme != null) {
            _os.write(this.roomTheme, 1);
        }
        if (this.alise != null) {
            _os.write(this.alise, 2);
        }
        _os.write(this.roomType, 3);
        if (this.roomTypeName != null) {
            _os.write(this.roomTypeName, 4);
        }
        _os.write(this.roomSort, 5);
        if (this.anchorName != null) {
            _os.write(this.anchorName, 6);
        }
        if (this.anchorAvatarUrl != null) {
            _os.write(this.anchorAvatarUrl, 7);
        }
        if (this.anchorAnnouncement != null) {
            _os.write(this.anchorAnnouncement, 8);
        }
        _os.write(this.eventId, 9);
        if (this.headImg != null) {
            _os.write(this.headImg, 10);
        }
        if (this.backgroundImg != null) {
            _os.write(this.backgroundImg, 11);
        }
        _os.write(this.anchorId, 12);
        _os.write(this.userId, 13);
        _os.write(this.viewerNum, 14);
        _os.write(this.fanCount, 15);
        // The boolean goes out under tag 16 whether it is true or false.
        _os.write(this.isFollow, 16);
        if (this.roomNumbering != null) {
            _os.write(this.roomNumbering, 17);
        }
        _os.write(this.onlineStatus, 18);
        _os.write(this.liveStreamStatus, 19);
        _os.write(this.lcid, 20);
        if (this.lcidText != null) {
            _os.write(this.lcidText, 21);
        }
        _os.write(this.isDeleted, 22);
        _os.write(this.heat, 23);
        _os.write(this.lx, 24);
        _os.write(this.ly, 25);
        _os.write(this.distance, 26);
        if (this.openScreenshot != null) {
            _os.write(this.openScreenshot, 27);
        }
        if (this.lastOpenScreenshot != null) {
            _os.write(this.lastOpenScreenshot, 28);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 29);
        }
        _os.write(this.anchorIsBan, 30);
        _os.write(this.userIsBan, 31);
        _os.write(this.addGlod, 32);
        _os.write(this.sex, 33);
        _os.write(this.level, 34);
        if (this.streamUrl != null) {
            _os.write(this.streamUrl, 35);
        }
        _os.write(this.pkState, 36);
        if (this.stream != null) {
            _os.write(this.stream, 37);
        }
        // The list goes out under tag 38 only when set. An empty list is still written, since only
        // null is checked.
        if (this.vUserActivityPrivilegeList != null) {
            _os.write(this.vUserActivityPrivilegeList, 38);
        }
        _os.write(this.liveType, 39);
        _os.write(this.liveId, 40);
        if (this.liveTagIds != null) {
            _os.write(this.liveTagIds, 41);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false as the required flag, so a missing tag does not stop decoding.
        // Numeric and boolean reads also pass the field's current value as the fallback for an
        // absent tag.
        this.id = _is.read(this.id, 0, false);
        // String reads take no fallback argument, so the field's prior content is not offered to
        // the stream when tag 1 is absent.
        this.roomTheme = _is.readString(1, false);
        this.alise = _is.readString(2, false);
        this.roomType = _is.read(this.roomType, 3, false);
        this.roomTypeName = _is.readString(4, false);
        this.roomSort = _is.read(this.roomSort, 5, false);
        this.anchorName = _is.readString(6, false);
        this.anchorAvatarUrl = _is.readString(7, false);
        this.anchorAnnouncement = _is.readString(8, false);
        this.eventId = _is.read(this.eventId, 9, false);
        this.headImg = _is.readString(10, false);
        this.backgroundImg = _is.readString(11, false);
        this.anchorId = _is.read(this.anchorId, 12, false);
        this.userId = _is.read(this.userId, 13, false);
        this.viewerNum = _is.read(this.viewerNum, 14, false);
        this.fanCount = _is.read(this.fanCount, 15, false);
        this.isFollow = _is.read(this.isFollow, 16, false);
        this.roomNumbering = _is.readString(17, false);
        this.onlineStatus = _is.read(this.onlineStatus, 18, false);
        this.liveStreamStatus = _is.read(this.liveStreamStatus, 19, false);
        this.lcid = _is.read(this.lcid, 20, false);
        this.lcidText = _is.readString(21, false);
        this.isDeleted = _is.read(this.isDeleted, 22, false);
        this.heat = _is.read(this.heat, 23, false);
        this.lx = _is.read(this.lx, 24, false);
        this.ly = _is.read(this.ly, 25, false);
        // Worked case: if a sender omits tag 26, the current distance is passed as the fallback,
        // so a new instance keeps 100.
        this.distance = _is.read(this.distance, 26, false);
        this.openScreenshot = _is.readString(27, false);
        this.lastOpenScreenshot = _is.readString(28, false);
        this.countryCode = _is.readString(29, false);
        this.anchorIsBan = _is.read(this.anchorIsBan, 30, false);
        this.userIsBan = _is.read(this.userIsBan, 31, false);
        this.addGlod = _is.read(this.addGlod, 32, false);
        this.sex = _is.read(this.sex, 33, false);
        this.level = _is.read(this.level, 34, false);
        this.streamUrl = _is.readString(35, false);
        this.pkState = _is.read(this.pkState, 36, false);
        this.stream = _is.readString(37, false);
        // The cache list's single element lets the stream decode tag 38 as UserActivityPrivilege
        // items. The cast back to the generic list type is unchecked.
        this.vUserActivityPrivilegeList = (ArrayList<UserActivityPrivilege>) _is.read((Object) cache_vUserActivityPrivilegeList, 38, false);
        this.liveType = _is.read(this.liveType, 39, false);
        this.liveId = _is.read(this.liveId, 40, false);
        this.liveTagIds = _is.readString(41, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label to _os at indent level _level through JceDisplayer, in
        // the same order as the tags. Null references, including the list, are passed straight to
        // the displayer.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.roomTheme, "roomTheme");
        _ds.display(this.alise, "alise");
        _ds.display(this.roomType, "roomType");
        _ds.display(this.roomTypeName, "roomTypeName");
        _ds.display(this.roomSort, "roomSort");
        _ds.display(this.anchorName, "anchorName");
        _ds.display(this.anchorAvatarUrl, "anchorAvatarUrl");
        _ds.display(this.anchorAnnouncement, "anchorAnnouncement");
        _ds.display(this.eventId, "eventId");
        _ds.display(this.headImg, "headImg");
        _ds.display(this.backgroundImg, "backgroundImg");
        _ds.display(this.anchorId, "anchorId");
        _ds.display(this.userId, "userId");
        _ds.display(this.viewerNum, "viewerNum");
        _ds.display(this.fanCount, "fanCount");
        _ds.display(this.isFollow, "isFollow");
        _ds.display(this.roomNumbering, "roomNumbering");
        _ds.display(this.onlineStatus, "onlineStatus");
        _ds.display(this.liveStreamStatus, "liveStreamStatus");
        _ds.display(this.lcid, "lcid");
        _ds.display(this.lcidText, "lcidText");
        _ds.display(this.isDeleted, "isDeleted");
        _ds.display(this.heat, "heat");
        _ds.display(this.lx, "lx");
        _ds.display(this.ly, "ly");
        _ds.display(this.distance, "distance");
        _ds.display(this.openScreenshot, "openScreenshot");
        _ds.display(this.lastOpenScreenshot, "lastOpenScreenshot");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.anchorIsBan, "anchorIsBan");
        _ds.display(this.userIsBan, "userIsBan");
        _ds.display(this.addGlod, "addGlod");
        _ds.display(this.sex, "sex");
        _ds.display(this.level, "level");

        _ds.display(this.streamUrl, "streamUrl");
        _ds.display(this.pkState, "pkState");
        _ds.display(this.stream, "stream");
        _ds.display(this.vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
        _ds.display(this.liveType, "liveType");
        _ds.display(this.liveId, "liveId");
        _ds.display(this.liveTagIds, "liveTagIds");
    }

    /**
     * Short name without the com.dallevex.omhcg prefix. It must stay in step with fullClassName if the
     * class is moved.
     */
    public String className() {
        return "hcg.LiveRoomView";
    }

    /**
     * Returns a fixed literal rather than reading the runtime class, so it has to be edited by
     * hand if the package or class name changes.
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomView";
    }
}
