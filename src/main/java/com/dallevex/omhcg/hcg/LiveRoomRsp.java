/*
 * Holds one live-room response record and converts it to and from the JCE tagged binary format by
 * extending JceStruct. Each of the 66 instance fields owns one tag, numbered 0 to 65. writeTo
 * emits the fields in ascending tag order and skips reference-typed fields that are null. readFrom
 * consumes the same tags in the same order, using the static template objects built once in the
 * static initializer to decode lists, maps and nested structs. display renders the same fields
 * with their names into a StringBuilder, and equals compares them one by one.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * All data lives in public mutable fields with matching getters and setters, and none of the
 * accessors validate, copy or convert anything. The tag numbers in writeTo and readFrom, not the
 * field names, are what a reader on the other side matches against, so a field's tag must stay the
 * same once data has been written with it.
 */
public final class LiveRoomRsp extends JceStruct implements Cloneable {

    /**
     * Template for the tag-28 map. It holds one sample entry, key 0 mapped to an empty
     * LiveRoomMcUser, so the reader can see both the key type and the value type it must decode.
     * The static field is shared by every instance, so changing it affects every later readFrom.
     */
    static Map<Integer, LiveRoomMcUser> cache_mUser;

    /**
     * Template for the tag-33 list, holding one empty UserActivityPrivilege so the reader knows
     * the element type.
     */
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;

    /**
     * Template for the tag-34 list. It uses a LiveRoomMcUser instance separate from the one inside
     * cache_mUser, although both describe the same element type.
     */
    static ArrayList<LiveRoomMcUser> cache_mcUserList;

    /**
     * Template for the nested struct under tag 36, created in the static block below.
     */
    static ExtraTrace cache_tExtraTrace;

    /**
     * Template for tag 37. The template for tag 41 describes the same element type but is a
     * separate list with its own LiveRoomTagRsp.
     */
    static ArrayList<LiveRoomTagRsp> cache_tTagList;

    /**
     * Two-level template for tag 39: key 0 maps to a one-element list holding 0L, so the reader
     * learns an Integer key type, a list value type and the Long element type inside it.
     */
    static Map<Integer, ArrayList<Long>> cache_rankUids;

    static ArrayList<LiveRoomTagRsp> cache_extraTagList;

    static int cache_iGameMode;

    static Game cache_game;

    static int cache_iGameStatus;

    static int cache_iModeType;

    static int cache_iRoomStatus;

    static int cache_gameScreenMode;

    /**
     * Template for tag 51, a one-element list whose 0L marks the element type as Long.
     */
    static ArrayList<Long> cache_adminUdbIds;

    /**
     * Template for tag 55, built the same way as cache_adminUdbIds but kept as a separate list.
     */
    static ArrayList<Long> cache_adminUids;

    /**
     * Tag 0. Like every primitive field, it is written on each writeTo whatever its value, zero
     * included.
     */
    public long lId = 0;

    public int distance = 0;

    /**
     * Defaults to the empty string, so writeTo includes tag 2 unless the field has been set to
     * null. Only a null value is skipped.
     */
    public String sRoomTheme = "";

    public String sAnchorName = "";

    public String sAnchorAvatarUrl = "";

    public String sAnchorAnnouncement = "";

    /**
     * Tag 6. It is a long and sits apart from lId at tag 0, so the two must not be swapped in the
     * constructor's argument list.
     */
    public long lAnchorId = 0;

    public int iViewerNum = 0;

    public int ifanCount = 0;

    public int iIsFollow = 0;

    public int iLiveStreamStatus = 0;

    public int iLcid = 0;

    public int iHeat = 0;

    public String sOpenScreenshot = "";

    public String sLastOpenScreenshot = "";

    public String sCountryCode = "";

    public int iLx = 0;

    public int iLy = 0;

    public int iSex = 0;

    /**
     * Tag 19. Like the other string fields, it is read back through readString, which takes no
     * fallback value.
     */
    public String sStreamUrl = "";

    public String sRoomScreenshots = "";

    public int iPkState = 0;

    public String sExtra = "";

    public int iGoingSuperLv = 0;

    public int iStartLiveTime = 0;

    public String sStream = "";

    public int iLiveType = 0;

    public int iTreasureBox = 0;

    /**
     * Starts as null, and while it stays null writeTo leaves tag 28 out of the output entirely.
     */
    public Map<Integer, LiveRoomMcUser> mUser = null;

    public int iAnchorIsBan = 0;

    public int iUserIsBan = 0;

    /**
     * An int under tag 31. The double dAddGlod is a separate field under tag 58, and each is read
     * and written on its own.
     */
    public int iAddGlod = 0;

    public String sLcidText = "";

    /**
     * Null by default, so tag 33 is only written once a list has been assigned through the
     * constructor, the setter or readFrom.
     */
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;

    public ArrayList<LiveRoomMcUser> mcUserList = null;

    public String mp4 = "";

    /**
     * Nested struct under tag 36. It is null until assigned and is skipped by writeTo while null.
     */
    public ExtraTrace tExtraTrace = null;

    public ArrayList<LiveRoomTagRsp> tTagList = null;

    public int iRoomScore = 0;

    /**
     * Keys are Integers and each value is a list of Longs, matching the cache_rankUids template
     * that readFrom decodes against.
     */
    public Map<Integer, ArrayList<Long>> rankUids = null;

    /**
     * Starts at 2, not 0. A readFrom on a fresh instance whose input lacks tag 40 leaves it at 2,
     * because the current value is passed as the fallback.
     */
    public int useFlowCard = 2;

    public ArrayList<LiveRoomTagRsp> extraTagList = null;

    public int iGameMode = 0;

    /**
     * Nested struct under tag 43, decoded against cache_game and skipped on write while null.
     */
    public Game game = null;

    public int iGameStatus = 0;

    public int iModeType = 0;

    public int iRoomStatus = 0;

    public String sLanguage = "";

    public int iAppVer = 0;

    public int gameScreenMode = 0;

    public String enrollConfig = "";

    public ArrayList<Long> adminUdbIds = null;

    public String streamName = "";

    /**
     * Another field whose default is 2. The same fallback rule applies to tag 53 as to
     * useFlowCard.
     */
    public int upSwitch = 2;

    public int iModeSubType = 0;

    public ArrayList<Long> adminUids = null;

    /**
     * Defaults to true and is written under tag 56 as a boolean. If tag 56 is absent when reading
     * into a fresh object, the value stays true.
     */
    public boolean subscribe = true;

    public int subscribeCount = 0;

    /**
     * Double under tag 58, distinct from the int iAddGlod at tag 31.
     */
    public double dAddGlod = 0.0;

    /**
     * Defaults to 2 and is kept at 2 when tag 59 is absent from the input of a fresh object.
     */
    public int useRankCard = 2;

    public long pkRoomId = 0;

    /**
     * Defaults to 2, with the same fallback behaviour on tag 61.
     */
    public int coverAuditStatus = 2;

    public String lockPwd = "";

    public int lockStatus = 0;

    public long anchorMcUpTime = 0;

    /**
     * Last field, at tag 65. A new field would take the next free tag and would need matching
     * entries in the constructor, equals, writeTo, readFrom and display, kept in ascending tag
     * order.
     */
    public double hostDivideRatio = 0.0;

    /**
     * Leaves every field at its declared default. This includes the 2 values, the true in
     * subscribe and the null collections, which readFrom then uses as fallbacks for absent
     * primitive tags.
     */
    public LiveRoomRsp() {
    }

    /**
     * Parameters follow tag order 0 to 65. References are stored as given, not copied, so the
     * caller's lists, maps and structs become this object's fields, and changes the caller makes
     * to them later appear in this object's output. Null strings or collections are accepted here
     * and are simply skipped by writeTo.
     */
    public LiveRoomRsp(long lId, int distance, String sRoomTheme, String sAnchorName, String sAnchorAvatarUrl, String sAnchorAnnouncement, long lAnchorId, int iViewerNum, int ifanCount, int iIsFollow, int iLiveStreamStatus, int iLcid, int iHeat, String sOpenScreenshot, String sLastOpenScreenshot, String sCountryCode, int iLx, int iLy, int iSex, String sStreamUrl, String sRoomScreenshots, int iPkState, String sExtra, int iGoingSuperLv, int iStartLiveTime, String sStream, int iLiveType, int iTreasureBox, Map<Integer, LiveRoomMcUser> mUser, int iAnchorIsBan, int iUserIsBan, int iAddGlod, String sLcidText, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, ArrayList<LiveRoomMcUser> mcUserList, String mp4, ExtraTrace tExtraTrace, ArrayList<LiveRoomTagRsp> tTagList, int iRoomScore, Map<Integer, ArrayList<Long>> rankUids, int useFlowCard, ArrayList<LiveRoomTagRsp> extraTagList, int iGameMode, Game game, int iGameStatus, int iModeType, int iRoomStatus, String sLanguage, int iAppVer, int gameScreenMode, String enrollConfig, ArrayList<Long> adminUdbIds, String streamName, int upSwitch, int iModeSubType, ArrayList<Long> adminUids, boolean subscribe, int subscribeCount, double dAddGlod, int useRankCard, long pkRoomId, int coverAuditStatus, String lockPwd, int lockStatus, long anchorMcUpTime, double hostDivideRatio) {
        this.lId = lId;
        this.distance = distance;
        this.sRoomTheme = sRoomTheme;
        this.sAnchorName = sAnchorName;
        this.sAnchorAvatarUrl = sAnchorAvatarUrl;
        this.sAnchorAnnouncement = sAnchorAnnouncement;
        this.lAnchorId = lAnchorId;
        this.iViewerNum = iViewerNum;
        this.ifanCount = ifanCount;
        this.iIsFollow = iIsFollow;
        this.iLiveStreamStatus = iLiveStreamStatus;
        this.iLcid = iLcid;
        this.iHeat = iHeat;
        this.sOpenScreenshot = sOpenScreenshot;
        this.sLastOpenScreenshot = sLastOpenScreenshot;
        this.sCountryCode = sCountryCode;
        this.iLx = iLx;
        this.iLy = iLy;
        this.iSex = iSex;
        this.sStreamUrl = sStreamUrl;
        this.sRoomScreenshots = sRoomScreenshots;
        this.iPkState = iPkState;
        this.sExtra = sExtra;
        this.iGoingSuperLv = iGoingSuperLv;
        this.iStartLiveTime = iStartLiveTime;
        this.sStream = sStream;
        this.iLiveType = iLiveType;
        this.iTreasureBox = iTreasureBox;
        this.mUser = mUser;
        this.iAnchorIsBan = iAnchorIsBan;
        this.iUserIsBan = iUserIsBan;
        this.iAddGlod = iAddGlod;
        this.sLcidText = sLcidText;
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
        this.mcUserList = mcUserList;
        this.mp4 = mp4;
        this.tExtraTrace = tExtraTrace;
        this.tTagList = tTagList;
        this.iRoomScore = iRoomScore;
        this.rankUids = rankUids;
        this.useFlowCard = useFlowCard;
        this.extraTagList = extraTagList;
        this.iGameMode = iGameMode;
        this.game = game;
        this.iGameStatus = iGameStatus;
        this.iModeType = iModeType;
        this.iRoomStatus = iRoomStatus;
        this.sLanguage = sLanguage;
        this.iAppVer = iAppVer;
        this.gameScreenMode = gameScreenMode;
        this.enrollConfig = enrollConfig;
        this.adminUdbIds = adminUdbIds;
        this.streamName = streamName;
        this.upSwitch = upSwitch;
        this.iModeSubType = iModeSubType;
        this.adminUids = adminUids;
        this.subscribe = subscribe;
        this.subscribeCount = subscribeCount;
        this.dAddGlod = dAddGlod;
        this.useRankCard = useRankCard;
        this.pkRoomId = pkRoomId;
        this.coverAuditStatus = coverAuditStatus;
        this.lockPwd = lockPwd;
        this.lockStatus = lockStatus;
        this.anchorMcUpTime = anchorMcUpTime;
        this.hostDivideRatio = hostDivideRatio;
    }

    public long getLId() {
        return lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getSRoomTheme() {
        return sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme) {
        this.sRoomTheme = sRoomTheme;
    }

    public String getSAnchorName() {
        return sAnchorName;
    }

    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;
    }

    public String getSAnchorAvatarUrl() {
        return sAnchorAvatarUrl;
    }

    public void setSAnchorAvatarUrl(String sAnchorAvatarUrl) {
        this.sAnchorAvatarUrl = sAnchorAvatarUrl;
    }

    public String getSAnchorAnnouncement() {
        return sAnchorAnnouncement;
    }

    public void setSAnchorAnnouncement(String sAnchorAnnouncement) {
        this.sAnchorAnnouncement = sAnchorAnnouncement;
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIViewerNum() {
        return iViewerNum;
    }

    public void setIViewerNum(int iViewerNum) {
        this.iViewerNum = iViewerNum;
    }

    public int getIfanCount() {
        return ifanCount;
    }

    public void setIfanCount(int ifanCount) {
        this.ifanCount = ifanCount;
    }

    public int getIIsFollow() {
        return iIsFollow;
    }

    public void setIIsFollow(int iIsFollow) {
        this.iIsFollow = iIsFollow;
    }

    public int getILiveStreamStatus() {
        return iLiveStreamStatus;
    }

    public void setILiveStreamStatus(int iLiveStreamStatus) {
        this.iLiveStreamStatus = iLiveStreamStatus;
    }

    public int getILcid() {
        return iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public int getIHeat() {
        return iHeat;
    }

    public void setIHeat(int iHeat) {
        this.iHeat = iHeat;
    }

    public String getSOpenScreenshot() {
        return sOpenScreenshot;
    }

    public void setSOpenScreenshot(String sOpenScreenshot) {
        this.sOpenScreenshot = sOpenScreenshot;
    }

    public String getSLastOpenScreenshot() {
        return sLastOpenScreenshot;
    }

    public void setSLastOpenScreenshot(String sLastOpenScreenshot) {
        this.sLastOpenScreenshot = sLastOpenScreenshot;
    }

    public String getSCountryCode() {
        return sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getILx() {
        return iLx;
    }

    public void setILx(int iLx) {
        this.iLx = iLx;
    }

    public int getILy() {
        return iLy;
    }

    public void setILy(int iLy) {
        this.iLy = iLy;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSStreamUrl() {
        return sStreamUrl;
    }

    public void setSStreamUrl(String sStreamUrl) {
        this.sStreamUrl = sStreamUrl;
    }

    public String getSRoomScreenshots() {
        return sRoomScreenshots;
    }

    public void setSRoomScreenshots(String sRoomScreenshots) {
        this.sRoomScreenshots = sRoomScreenshots;
    }

    public int getIPkState() {
        return iPkState;
    }

    public void setIPkState(int iPkState) {
        this.iPkState = iPkState;
    }

    public String getSExtra() {
        return sExtra;
    }

    public void setSExtra(String sExtra) {
        this.sExtra = sExtra;
    }

    public int getIGoingSuperLv() {
        return iGoingSuperLv;
    }

    public void setIGoingSuperLv(int iGoingSuperLv) {
        this.iGoingSuperLv = iGoingSuperLv;
    }

    public int getIStartLiveTime() {
        return iStartLiveTime;
    }

    public void setIStartLiveTime(int iStartLiveTime) {
        this.iStartLiveTime = iStartLiveTime;
    }

    public String getSStream() {
        return sStream;
    }

    public void setSStream(String sStream) {
        this.sStream = sStream;
    }

    public int getILiveType() {
        return iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getITreasureBox() {
        return iTreasureBox;
    }

    public void setITreasureBox(int iTreasureBox) {
        this.iTreasureBox = iTreasureBox;
    }

    /**
     * Returns the live map held by the field, not a copy, so entries a caller adds through it
     * appear in the next writeTo. The collection getters further down behave the same way.
     */
    public Map<Integer, LiveRoomMcUser> getMUser() {
        return mUser;
    }

    /**
     * Stores the reference directly. Passing null makes writeTo omit tag 28.
     */
    public void setMUser(Map<Integer, LiveRoomMcUser> mUser) {
        this.mUser = mUser;
    }

    public int getIAnchorIsBan() {
        return iAnchorIsBan;
    }

    public void setIAnchorIsBan(int iAnchorIsBan) {
        this.iAnchorIsBan = iAnchorIsBan;
    }

    public int getIUserIsBan() {
        return iUserIsBan;
    }

    public void setIUserIsBan(int iUserIsBan) {
        this.iUserIsBan = iUserIsBan;
    }

    public int getIAddGlod() {
        return iAddGlod;
    }

    public void setIAddGlod(int iAddGlod) {
        this.iAddGlod = iAddGlod;
    }

    public String getSLcidText() {
        return sLcidText;
    }

    public void setSLcidText(String sLcidText) {
        this.sLcidText = sLcidText;
    }

    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return vUserActivityPrivilegeList;
    }

    public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public ArrayList<LiveRoomMcUser> getMcUserList() {
        return mcUserList;
    }

    public void setMcUserList(ArrayList<LiveRoomMcUser> mcUserList) {
        this.mcUserList = mcUserList;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public ExtraTrace getTExtraTrace() {
        return tExtraTrace;
    }

    public void setTExtraTrace(ExtraTrace tExtraTrace) {
        this.tExtraTrace = tExtraTrace;
    }

    public ArrayList<LiveRoomTagRsp> getTTagList() {
        return tTagList;
    }

    public void setTTagList(ArrayList<LiveRoomTagRsp> tTagList) {
        this.tTagList = tTagList;
    }

    public int getIRoomScore() {
        return iRoomScore;
    }

    public void setIRoomScore(int iRoomScore) {
        this.iRoomScore = iRoomScore;
    }

    public Map<Integer, ArrayList<Long>> getRankUids() {
        return rankUids;
    }

    public void setRankUids(Map<Integer, ArrayList<Long>> rankUids) {
        this.rankUids = rankUids;
    }

    /**
     * Returns 2 on a fresh instance, because of the field's declared default.
     */
    public int getUseFlowCard() {
        return useFlowCard;
    }

    public void setUseFlowCard(int useFlowCard) {
        this.useFlowCard = useFlowCard;
    }

    public ArrayList<LiveRoomTagRsp> getExtraTagList() {
        return extraTagList;
    }

    public void setExtraTagList(ArrayList<LiveRoomTagRsp> extraTagList) {
        this.extraTagList = extraTagList;
    }

    public int getIGameMode() {
        return iGameMode;
    }

    public void setIGameMode(int iGameMode) {
        this.iGameMode = iGameMode;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public int getIGameStatus() {
        return iGameStatus;
    }

    public void setIGameStatus(int iGameStatus) {
        this.iGameStatus = iGameStatus;
    }

    public int getIModeType() {
        return iModeType;
    }

    public void setIModeType(int iModeType) {
        this.iModeType = iModeType;
    }

    public int getIRoomStatus() {
        return iRoomStatus;
    }

    public void setIRoomStatus(int iRoomStatus) {
        this.iRoomStatus = iRoomStatus;
    }

    public String getSLanguage() {
        return sLanguage;
    }

    public void setSLanguage(String sLanguage) {
        this.sLanguage = sLanguage;
    }

    public int getIAppVer() {
        return iAppVer;
    }

    public void setIAppVer(int iAppVer) {
        this.iAppVer = iAppVer;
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

    public ArrayList<Long> getAdminUdbIds() {
        return adminUdbIds;
    }

    public void setAdminUdbIds(ArrayList<Long> adminUdbIds) {
        this.adminUdbIds = adminUdbIds;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public int getUpSwitch() {
        return upSwitch;
    }

    public void setUpSwitch(int upSwitch) {
        this.upSwitch = upSwitch;
    }

    public int getIModeSubType() {
        return iModeSubType;
    }

    public void setIModeSubType(int iModeSubType) {
        this.iModeSubType = iModeSubType;
    }

    public ArrayList<Long> getAdminUids() {
        return adminUids;
    }

    public void setAdminUids(ArrayList<Long> adminUids) {
        this.adminUids = adminUids;
    }

    /**
     * Returns true on a fresh instance, because of the field's declared default.
     */
    public boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public double getDAddGlod() {
        return dAddGlod;
    }

    public void setDAddGlod(double dAddGlod) {
        this.dAddGlod = dAddGlod;
    }

    public int getUseRankCard() {
        return useRankCard;
    }

    public void setUseRankCard(int useRankCard) {
        this.useRankCard = useRankCard;
    }

    public long getPkRoomId() {
        return pkRoomId;
    }

    public void setPkRoomId(long pkRoomId) {
        this.pkRoomId = pkRoomId;
    }

    public int getCoverAuditStatus() {
        return coverAuditStatus;
    }

    public void setCoverAuditStatus(int coverAuditStatus) {
        this.coverAuditStatus = coverAuditStatus;
    }

    public String getLockPwd() {
        return lockPwd;
    }

    public void setLockPwd(String lockPwd) {
        this.lockPwd = lockPwd;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public long getAnchorMcUpTime() {
        return anchorMcUpTime;
    }

    public void setAnchorMcUpTime(long anchorMcUpTime) {
        this.anchorMcUpTime = anchorMcUpTime;
    }

    public double getHostDivideRatio() {
        return hostDivideRatio;
    }

    public void setHostDivideRatio(double hostDivideRatio) {
        this.hostDivideRatio = hostDivideRatio;
    }

    /**
     * Compares all 66 fields through JceUtil.equals, covering primitives, strings, containers and
     * nested structs alike.
     */
    @Override
    public boolean equals(Object o) {
        // A null argument is reported as unequal. No identity check comes first, so even comparing
        // an instance with itself evaluates the whole chain, which stops at the first field that
        // differs.
        if (o == null)
            return false;
        LiveRoomRsp that = (LiveRoomRsp) o;
        // Strings and lists are cast to Object so the boolean equality overload is chosen
        return (JceUtil.equals(this.lId, that.lId)) && (JceUtil.equals(this.distance, that.distance)) && (JceUtil.equals((Object) this.sRoomTheme, (Object) that.sRoomTheme)) && (JceUtil.equals((Object) this.sAnchorName, (Object) that.sAnchorName)) && (JceUtil.equals((Object) this.sAnchorAvatarUrl, (Object) that.sAnchorAvatarUrl)) && (JceUtil.equals((Object) this.sAnchorAnnouncement, (Object) that.sAnchorAnnouncement)) && (JceUtil.equals(this.lAnchorId, that.lAnchorId)) && (JceUtil.equals(this.iViewerNum, that.iViewerNum)) && (JceUtil.equals(this.ifanCount, that.ifanCount)) && (JceUtil.equals(this.iIsFollow, that.iIsFollow)) && (JceUtil.equals(this.iLiveStreamStatus, that.iLiveStreamStatus)) && (JceUtil.equals(this.iLcid, that.iLcid)) && (JceUtil.equals(this.iHeat, that.iHeat)) && (JceUtil.equals((Object) this.sOpenScreenshot, (Object) that.sOpenScreenshot)) && (JceUtil.equals((Object) this.sLastOpenScreenshot, (Object) that.sLastOpenScreenshot)) && (JceUtil.equals((Object) this.sCountryCode, (Object) that.sCountryCode)) && (JceUtil.equals(this.iLx, that.iLx)) && (JceUtil.equals(this.iLy, that.iLy)) && (JceUtil.equals(this.iSex, that.iSex)) && (JceUtil.equals((Object) this.sStreamUrl, (Object) that.sStreamUrl)) && (JceUtil.equals((Object) this.sRoomScreenshots, (Object) that.sRoomScreenshots)) && (JceUtil.equals(this.iPkState, that.iPkState)) && (JceUtil.equals((Object) this.sExtra, (Object) that.sExtra)) && (JceUtil.equals(this.iGoingSuperLv, that.iGoingSuperLv)) && (JceUtil.equals(this.iStartLiveTime, that.iStartLiveTime)) && (JceUtil.equals((Object) this.sStream, (Object) that.sStream)) && (JceUtil.equals(this.iLiveType, that.iLiveType)) && (JceUtil.equals(this.iTreasureBox, that.iTreasureBox)) && (JceUtil.equals(this.mUser, that.mUser)) && (JceUtil.equals(this.iAnchorIsBan, that.iAnchorIsBan)) && (JceUtil.equals(this.iUserIsBan, that.iUserIsBan)) && (JceUtil.equals(this.iAddGlod, that.iAddGlod)) && (JceUtil.equals((Object) this.sLcidText, (Object) that.sLcidText)) && (JceUtil.equals((Object) this.vUserActivityPrivilegeList, (Object) that.vUserActivityPrivilegeList)) && (JceUtil.equals((Object) this.mcUserList, (Object) that.mcUserList)) && (JceUtil.equals((Object) this.mp4, (Object) that.mp4)) && (JceUtil.equals(this.tExtraTrace, that.tExtraTrace)) && (JceUtil.equals((Object) this.tTagList, (Object) that.tTagList)) && (JceUtil.equals(this.iRoomScore, that.iRoomScore)) && (JceUtil.equals(this.rankUids, that.rankUids)) && (JceUtil.equals(this.useFlowCard, that.useFlowCard)) && (JceUtil.equals((Object) this.extraTagList, (Object) that.extraTagList)) && (JceUtil.equals(this.iGameMode, that.iGameMode)) && (JceUtil.equals(this.game, that.game)) && (JceUtil.equals(this.iGameStatus, that.iGameStatus)) && (JceUtil.equals(this.iModeType, that.iModeType)) && (JceUtil.equals(this.iRoomStatus, that.iRoomStatus)) && (JceUtil.equals((Object) this.sLanguage, (Object) that.sLanguage)) && (JceUtil.equals(this.iAppVer, that.iAppVer)) && (JceUtil.equals(this.gameScreenMode, that.gameScreenMode)) && (JceUtil.equals((Object) this.enrollConfig, (Object) that.enrollConfig)) && (JceUtil.equals((Object) this.adminUdbIds, (Object) that.adminUdbIds)) && (JceUtil.equals((Object) this.streamName, (Object) that.streamName)) && (JceUtil.equals(this.upSwitch, that.upSwitch)) && (JceUtil.equals(this.iModeSubType, that.iModeSubType)) && (JceUtil.equals((Object) this.adminUids, (Object) that.adminUids)) && (JceUtil.equals(this.subscribe, that.subscribe)) && (JceUtil.equals(this.subscribeCount, that.subscribeCount)) && (JceUtil.equals(this.dAddGlod, that.dAddGlod)) && (JceUtil.equals(this.useRankCard, that.useRankCard)) && (JceUtil.equals(this.pkRoomId, that.pkRoomId)) && (JceUtil.equals(this.coverAuditStatus, that.coverAuditStatus)) && (JceUtil.equals((Object) this.lockPwd, (Object) that.lockPwd)) && (JceUtil.equals(this.lockStatus, that.lockStatus)) && (JceUtil.equals(this.anchorMcUpTime, that.anchorMcUpTime)) && (JceUtil.equals(this.hostDivideRatio, that.hostDivideRatio));
    }

    /**
     * Every call prints the stack trace of a locally thrown and caught exception to standard
     * error, then returns 0. As a result, all instances share one hash code, which is still
     * consistent with equals, since equal objects always get equal codes.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, the empty catch
     * leaves o at null, and null is what gets returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are written unconditionally, even when they hold 0. Tags are emitted in
        // ascending order from 0 to 65, the same order readFrom consumes them.
        _os.write(this.lId, 0);
        _os.write(this.distance, 1);
        // Each reference-typed field is guarded by a null check, so a null value produces no entry
        // for its tag at all, instead of an empty one.
        if (null != this.sRoomTheme) {
            _os.write(this.sRoomTheme, 2);
        }
        if (null != this.sAnchorName) {
            _os.write(this.sAnchorName, 3);
        }
        if (null != this.sAnchorAvatarUrl) {
            _os.write(this.sAnchorAvatarUrl, 4);
        }
        if (null != this.sAnchorAnnouncement) {
            _os.write(this.sAnchorAnnouncement, 5);
        }
        _os.write(this.lAnchorId, 6);
        _os.write(this.iViewerNum, 7);
        _os.write(this.ifanCount, 8);
        _os.write(this.iIsFollow, 9);
        _os.write(this.iLiveStreamStatus, 10);
        _os.write(this.iLcid, 11);
        _os.write(this.iHeat, 12);
        if (null != this.sOpenScreenshot) {
            _os.write(this.sOpenScreenshot, 13);
        }
        if (null != this.sLastOpenScreenshot) {
            _os.write(this.sLastOpenScreenshot, 14);
        }
        if (null != this.sCountryCode) {
            _os.write(this.sCountryCode, 15);
        }
        _os.write(this.iLx, 16);
        _os.write(this.iLy, 17);
        _os.write(this.iSex, 18);
        if (null != this.sStreamUrl) {
            _os.write(this.sStreamUrl, 19);
        }
        if (null != this.sRoomScreenshots) {
            _os.write(this.sRoomScreenshots, 20);
        }
        _os.write(this.iPkState, 21);
        if (null != this.sExtra) {
            _os.write(this.sExtra, 22);
        }
        _os.write(this.iGoingSuperLv, 23);
        _os.write(this.iStartLiveTime, 24);
        if (null != this.sStream) {
            _os.write(this.sStream, 25);
        }
        _os.write(this.iLiveType, 26);
        _os.write(this.iTreasureBox, 27);
        // The map goes through the stream's map writer with its key and value types taken from the
        // live entries. An empty map is non-null and is therefore still written.
        if (null != this.mUser) {
            _os.write(this.mUser, 28);
        }
        _os.write(this.iAnchorIsBan, 29);
        _os.write(this.iUserIsBan, 30);
        _os.write(this.iAddGlod, 31);
        if (null != this.sLcidText) {
            _os.write(this.sLcidText, 32);
        }
        if (null != this.vUserActivityPrivilegeList) {
            _os.write(this.vUserActivityPrivilegeList, 33);
        }
        if (null != this.mcUserList) {
            _os.write(this.mcUserList, 34);
        }
        if (null != this.mp4) {
            _os.write(this.mp4, 35);
        }
        // Nested structs are written under their tag, and their own contents are serialized by the
        // nested struct's writer.
        if (null != this.tExtraTrace) {
            _os.write(this.tExtraTrace, 36);
        }
        if (null != this.tTagList) {
            _os.write(this.tTagList, 37);
        }
        _os.write(this.iRoomScore, 38);
        if (null != this.rankUids) {
            // A map whose values are lists is written as one unit under tag 39, list by list.
            _os.write(this.rankUids, 39);
        }
        _os.write(this.useFlowCard, 40);
        if (null != this.extraTagList) {
            _os.write(this.extraTagList, 41);
        }
        _os.write(this.iGameMode, 42);
        if (null != this.game) {
            _os.write(this.game, 43);
        }
        _os.write(this.iGameStatus, 44);
        _os.write(this.iModeType, 45);
        _os.write(this.iRoomStatus, 46);
        if (null != this.sLanguage) {
            _os.write(this.sLanguage, 47);
        }
        _os.write(this.iAppVer, 48);
        _os.write(this.gameScreenMode, 49);
        if (null != this.enrollConfig) {
            _os.write(this.enrollConfig, 50);
        }
        if (null != this.adminUdbIds) {
            _os.write(this.adminUdbIds, 51);
        }
        if (null != this.streamName) {
            _os.write(this.streamName, 52);
        }
        _os.write(this.upSwitch, 53);
        _os.write(this.iModeSubType, 54);
        if (null != this.adminUids) {
            _os.write(this.adminUids, 55);
        }
        // Written as a boolean, so the false and true values both produce an entry for tag 56.
        _os.write(this.subscribe, 56);
        _os.write(this.subscribeCount, 57);
        // Written as a double under tag 58. It is a different wire type from the int written under
        // tag 31.
        _os.write(this.dAddGlod, 58);
        _os.write(this.useRankCard, 59);
        _os.write(this.pkRoomId, 60);
        _os.write(this.coverAuditStatus, 61);
        if (null != this.lockPwd) {
            _os.write(this.lockPwd, 62);
        }
        _os.write(this.lockStatus, 63);
        _os.write(this.anchorMcUpTime, 64);
        // Tag 65 is the highest tag written. Every tag from 0 up appears at most once, and
        // primitives always appear.
        _os.write(this.hostDivideRatio, 65);
    }

    static {
        // Runs once when the class loads, so every template exists before any readFrom can pass it
        // to the input stream.
        cache_mUser = new HashMap<Integer, LiveRoomMcUser>();
        LiveRoomMcUser user = new LiveRoomMcUser();
        // A map template needs at least one entry so that both its key type and its value type are
        // present for the reader to inspect.
        cache_mUser.put(0, user);
        cache_vUserActivityPrivilegeList = new ArrayList<UserActivityPrivilege>();
        UserActivityPrivilege privilege = new UserActivityPrivilege();
        cache_vUserActivityPrivilegeList.add(privilege);
        cache_mcUserList = new ArrayList<LiveRoomMcUser>();
        LiveRoomMcUser mcUser = new LiveRoomMcUser();
        // The list templates each hold exactly one element, which stands for the element type of
        // the list being decoded.
        cache_mcUserList.add(mcUser);
        // Struct templates are single empty instances passed to _is.read, which reads a nested
        // struct shaped like them.
        cache_tExtraTrace = new ExtraTrace();
        cache_tTagList = new ArrayList<LiveRoomTagRsp>();
        LiveRoomTagRsp tag = new LiveRoomTagRsp();
        cache_tTagList.add(tag);
        cache_rankUids = new HashMap<Integer, ArrayList<Long>>();
        ArrayList<Long> rankList = new ArrayList<Long>();
        // The 0L is boxed to Long, the element type for every inner list of tag 39.
        rankList.add(0L);
        cache_rankUids.put(0, rankList);
        cache_extraTagList = new ArrayList<LiveRoomTagRsp>();
        LiveRoomTagRsp extraTag = new LiveRoomTagRsp();
        cache_extraTagList.add(extraTag);
        // These int cache fields are assigned 0 here, which matches the Java default they already
        // had.
        cache_iGameMode = 0;
        cache_game = new Game();
        cache_iGameStatus = 0;
        cache_iModeType = 0;
        cache_iRoomStatus = 0;
        cache_gameScreenMode = 0;
        cache_adminUdbIds = new ArrayList<Long>();
        long udbId = 0;
        // The primitive long is autoboxed to Long when added, giving the template its Long element
        // type.
        cache_adminUdbIds.add(udbId);
        cache_adminUids = new ArrayList<Long>();
        long uid = 0;
        // Last template. Once the static block finishes, every collection and struct template is
        // non-null.
        cache_adminUids.add(uid);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as its fallback, and isRequire is
        // false. An absent tag therefore returns that value unchanged: a fresh object keeps its
        // declared default, while an object reused for a second read keeps whatever the first read
        // left there.
        this.lId = _is.read(lId, 0, false);
        this.distance = _is.read(distance, 1, false);
        // Strings are read with readString, which takes no fallback argument, so a string's
        // previous value is not offered as a default the way primitive values are.
        this.sRoomTheme = _is.readString(2, false);
        this.sAnchorName = _is.readString(3, false);
        this.sAnchorAvatarUrl = _is.readString(4, false);
        this.sAnchorAnnouncement = _is.readString(5, false);
        this.lAnchorId = _is.read(lAnchorId, 6, false);
        this.iViewerNum = _is.read(iViewerNum, 7, false);
        this.ifanCount = _is.read(ifanCount, 8, false);
        this.iIsFollow = _is.read(iIsFollow, 9, false);
        this.iLiveStreamStatus = _is.read(iLiveStreamStatus, 10, false);
        this.iLcid = _is.read(iLcid, 11, false);
        this.iHeat = _is.read(iHeat, 12, false);
        this.sOpenScreenshot = _is.readString(13, false);
        this.sLastOpenScreenshot = _is.readString(14, false);
        this.sCountryCode = _is.readString(15, false);
        this.iLx = _is.read(iLx, 16, false);
        this.iLy = _is.read(iLy, 17, false);
        this.iSex = _is.read(iSex, 18, false);
        this.sStreamUrl = _is.readString(19, false);
        this.sRoomScreenshots = _is.readString(20, false);
        this.iPkState = _is.read(iPkState, 21, false);
        this.sExtra = _is.readString(22, false);
        this.iGoingSuperLv = _is.read(iGoingSuperLv, 23, false);
        this.iStartLiveTime = _is.read(iStartLiveTime, 24, false);
        this.sStream = _is.readString(25, false);
        this.iLiveType = _is.read(iLiveType, 26, false);
        this.iTreasureBox = _is.read(iTreasureBox, 27, false);
        // The decoded map's key and value types come from cache_mUser. The cast to the field's
        // generic type is unchecked.
        this.mUser = (Map<Integer, LiveRoomMcUser>) _is.read((Object) cache_mUser, 28, false);
        this.iAnchorIsBan = _is.read(iAnchorIsBan, 29, false);
        this.iUserIsBan = _is.read(iUserIsBan, 30, false);
        this.iAddGlod = _is.read(iAddGlod, 31, false);
        this.sLcidText = _is.readString(32, false);
        // With isRequire false, a missing tag 33 does not raise an error, and decoding moves on to
        // tag 34.
        this.vUserActivityPrivilegeList = (ArrayList<UserActivityPrivilege>) _is.read((Object) cache_vUserActivityPrivilegeList, 33, false);
        this.mcUserList = (ArrayList<LiveRoomMcUser>) _is.read((Object) cache_mcUserList, 34, false);
        this.mp4 = _is.readString(35, false);
        // Nested structs are read with _is.read against the shared template. The returned instance
        // is what gets stored in the field.
        this.tExtraTrace = _is.read(cache_tExtraTrace, 36, false);
        // Decoded against cache_tTagList. The tag-41 list below uses its own template, although
        // both describe the same element type.
        this.tTagList = (ArrayList<LiveRoomTagRsp>) _is.read((Object) cache_tTagList, 37, false);
        this.iRoomScore = _is.read(iRoomScore, 38, false);
        // The two-level template lets the reader decode Integer keys, list values and the Long
        // elements inside each list, all in one call.
        this.rankUids = (Map<Integer, ArrayList<Long>>) _is.read((Object) cache_rankUids, 39, false);
        this.useFlowCard = _is.read(useFlowCard, 40, false);
        this.extraTagList = (ArrayList<LiveRoomTagRsp>) _is.read((Object) cache_extraTagList, 41, false);
        this.iGameMode = _is.read(iGameMode, 42, false);
        this.game = _is.read(cache_game, 43, false);
        this.iGameStatus = _is.read(iGameStatus, 44, false);
        this.iModeType = _is.read(iModeType, 45, false);
        this.iRoomStatus = _is.read(iRoomStatus, 46, false);
        this.sLanguage = _is.readString(47, false);
        this.iAppVer = _is.read(iAppVer, 48, false);
        this.gameScreenMode = _is.read(gameScreenMode, 49, false);
        this.enrollConfig = _is.readString(50, false);
        // Lists of Long under tags 51 and 55 are decoded against their own one-element templates.
        this.adminUdbIds = (ArrayList<Long>) _is.read((Object) cache_adminUdbIds, 51, false);
        this.streamName = _is.readString(52, false);
        this.upSwitch = _is.read(upSwitch, 53, false);
        this.iModeSubType = _is.read(iModeSubType, 54, false);
        this.adminUids = (ArrayList<Long>) _is.read((Object) cache_adminUids, 55, false);
        // The boolean fallback is the current value, so a fresh object whose input lacks tag 56
        // keeps true.
        this.subscribe = _is.read(subscribe, 56, false);
        this.subscribeCount = _is.read(subscribeCount, 57, false);
        this.dAddGlod = _is.read(dAddGlod, 58, false);
        this.useRankCard = _is.read(useRankCard, 59, false);
        this.pkRoomId = _is.read(pkRoomId, 60, false);
        this.coverAuditStatus = _is.read(coverAuditStatus, 61, false);
        this.lockPwd = _is.readString(62, false);
        this.lockStatus = _is.read(lockStatus, 63, false);
        this.anchorMcUpTime = _is.read(anchorMcUpTime, 64, false);
        // The last read is tag 65, matching the last write in writeTo. If a tag is added to one
        // method but not the other, data written under it is ignored on read or stays at its
        // default.
        this.hostDivideRatio = _is.read(hostDivideRatio, 65, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Wraps the caller's StringBuilder, so output is appended to it, and _level sets the
        // nesting depth the displayer starts at.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Each field is displayed with its literal name, in tag order, so the text follows the
        // same sequence as writeTo.
        _ds.display(this.lId, "lId");
        _ds.display(this.distance, "distance");
        _ds.display(this.sRoomTheme, "sRoomTheme");
        _ds.display(this.sAnchorName, "sAnchorName");
        _ds.display(this.sAnchorAvatarUrl, "sAnchorAvatarUrl");
        _ds.display(this.sAnchorAnnouncement, "sAnchorAnnouncement");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.iViewerNum, "iViewerNum");
        _ds.display(this.ifanCount, "ifanCount");
        _ds.display(this.iIsFollow, "iIsFollow");
        _ds.display(this.iLiveStreamStatus, "iLiveStreamStatus");
        _ds.display(this.iLcid, "iLcid");
        _ds.display(this.iHeat, "iHeat");
        _ds.display(this.sOpenScreenshot, "sOpenScreenshot");
        _ds.display(this.sLastOpenScreenshot, "sLastOpenScreenshot");
        _ds.display(this.sCountryCode, "sCountryCode");
        _ds.display(this.iLx, "iLx");
        _ds.display(this.iLy, "iLy");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.sStreamUrl, "sStreamUrl");
        _ds.display(this.sRoomScreenshots, "sRoomScreenshots");
        _ds.display(this.iPkState, "iPkState");
        _ds.display(this.sExtra, "sExtra");
        _ds.display(this.iGoingSuperLv, "iGoingSuperLv");
        _ds.display(this.iStartLiveTime, "iStartLiveTime");
        _ds.display(this.sStream, "sStream");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.iTreasureBox, "iTreasureBox");
        // Maps, lists and nested structs are handed to the displayer as they are, including when
        // they are null.
        _ds.display(this.mUser, "mUser");
        _ds.display(this.iAnchorIsBan, "iAnchorIsBan");
        _ds.display(this.iUserIsBan, "iUserIsBan");
        _ds.display(this.iAddGlod, "iAddGlod");
        _ds.display(this.sLcidText, "sLcidText");
        _ds.display(this.vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
        _ds.display(this.mcUserList, "mcUserList");
        _ds.display(this.mp4, "mp4");
        _ds.display(this.tExtraTrace, "tExtraTrace");
        _ds.display(this.tTagList, "tTagList");
        _ds.display(this.iRoomScore, "iRoomScore");
        _ds.display(this.rankUids, "rankUids");
        _ds.display(this.useFlowCard, "useFlowCard");
        _ds.display(this.extraTagList, "extraTagList");
        _ds.display(this.iGameMode, "iGameMode");
        _ds.display(this.game, "game");
        _ds.display(this.iGameStatus, "iGameStatus");
        _ds.display(this.iModeType, "iModeType");
        _ds.display(this.iRoomStatus, "iRoomStatus");
        _ds.display(this.sLanguage, "sLanguage");
        _ds.display(this.iAppVer, "iAppVer");
        _ds.display(this.gameScreenMode, "gameScreenMode");
        _ds.display(this.enrollConfig, "enrollConfig");
        _ds.display(this.adminUdbIds, "adminUdbIds");
        _ds.display(this.streamName, "streamName");
        _ds.display(this.upSwitch, "upSwitch");
        _ds.display(this.iModeSubType, "iModeSubType");
        _ds.display(this.adminUids, "adminUids");
        _ds.display(this.subscribe, "subscribe");
        _ds.display(this.subscribeCount, "subscribeCount");
        _ds.display(this.dAddGlod, "dAddGlod");
        _ds.display(this.useRankCard, "useRankCard");
        _ds.display(this.pkRoomId, "pkRoomId");
        _ds.display(this.coverAuditStatus, "coverAuditStatus");
        _ds.display(this.lockPwd, "lockPwd");
        _ds.display(this.lockStatus, "lockStatus");
        _ds.display(this.anchorMcUpTime, "anchorMcUpTime");
        // The final entry. Renaming a field without updating its display label leaves the old name
        // in the output text.
        _ds.display(this.hostDivideRatio, "hostDivideRatio");
    }

    /**
     * The short name drops the com.dallevex.omhcg prefix that fullClassName keeps. Both strings
     * identify this struct type, so they must change together with the package or class name.
     */
    public String className() {
        return "hcg.LiveRoomRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomRsp";
    }
}
