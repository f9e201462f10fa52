/*
 * Holds one live-room response as a Jce struct of 66 public fields, each bound to a fixed tag from
 * 0 to 65 in declaration order. writeTo sends the fields to a JceOutputStream in ascending tag
 * order and skips any reference field that is null. readFrom pulls the fields back by the same
 * tags, and the static cache_ prototypes tell the stream which element types the collections and
 * nested structs hold. The constructor, equals and display walk the same field list in the same
 * order, so a new field has to be added to each of them with the next unused tag.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.omhcg.hcg.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 开播房间类的返回结构
 */
public final class LiveRoomRsp extends JceStruct implements Cloneable {

	/**
	 * Tag 0. Like every int, long, double and boolean field here, it is written on every writeTo
	 * call whatever its value, because only reference fields get a null guard.
	 */
	public long lId = 0L;
	public int distance = 0;
	/**
	 * String fields start as "" rather than null, so a fresh instance writes them. Setting one to
	 * null drops its tag from the output entirely, because writeTo checks each String for null
	 * before writing.
	 */
	public String sRoomTheme = "";
	public String sAnchorName = "";
	public String sAnchorAvatarUrl = "";
	public String sAnchorAnnouncement = "";
	public long lAnchorId = 0L;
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
	 * Starts null, so a freshly built object writes no tag 28 until a map is assigned. readFrom
	 * overwrites it with whatever the stream returns for tag 28.
	 */
	public Map<Integer, com.dallevex.omhcg.hcg.LiveRoomMcUser> mUser = null;
	public int iAnchorIsBan = 0;
	public int iUserIsBan = 0;
	public int iAddGlod = 0;
	public String sLcidText = "";
	/**
	 * Collection fields default to null, unlike the Strings. A default instance therefore writes
	 * 56 of the 66 tags: all 39 primitives and all 17 Strings. It omits tags 28, 33, 34, 36, 37,
	 * 39, 41, 43, 51 and 55.
	 */
	public ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> vUserActivityPrivilegeList = null;
	public ArrayList<com.dallevex.omhcg.hcg.LiveRoomMcUser> mcUserList = null;
	public String mp4 = "";
	/**
	 * Nested struct at tag 36, null by default and written only after one is assigned; game at tag
	 * 43 follows the same rule.
	 */
	public com.dallevex.omhcg.hcg.ExtraTrace tExtraTrace = null;
	public ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp> tTagList = null;
	public int iRoomScore = 0;
	public Map<Integer, ArrayList<Long>> rankUids = null;
	/**
	 * Defaults to 2, not 0, as do upSwitch, useRankCard and coverAuditStatus. readFrom passes the
	 * current value as the fallback for primitives. A fresh instance reading a stream without tag
	 * 40 therefore keeps useFlowCard at 2.
	 */
	public int useFlowCard = 2;
	public ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp> extraTagList = null;
	public int iGameMode = 0;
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
	public int upSwitch = 2;
	public int iModeSubType = 0;
	public ArrayList<Long> adminUids = null;
	/**
	 * Defaults to true and is written as a boolean at tag 56. Its accessor is getSubscribe, not
	 * isSubscribe.
	 */
	public boolean subscribe = true;
	public int subscribeCount = 0;
	/**
	 * Separate from the int iAddGlod. The two travel under different tags, 58 and 31, and nothing
	 * in this class derives one from the other.
	 */
	public double dAddGlod = 0;
	public int useRankCard = 2;
	public long pkRoomId = 0L;
	public int coverAuditStatus = 2;
	/**
	 * Like the other Strings, tag 62 is omitted on write when this is null.
	 */
	public String lockPwd = "";
	public int lockStatus = 0;
	public long anchorMcUpTime = 0L;
	/**
	 * Tag 65, the highest in use. A new field takes tag 66 in both writeTo and readFrom, and
	 * existing tag numbers must stay as they are so both sides still agree.
	 */
	public double hostDivideRatio = 0;

	/**
	 * Leaves every field at its declared default. When readFrom then runs, those defaults are the
	 * fallback for any primitive tag the stream lacks.
	 */
	public LiveRoomRsp() {
	}

	/**
	 * Assigns all 66 fields in declaration order without checks. Collection and struct arguments
	 * are stored by reference, so later changes to a passed list or map show through this object
	 * and through what writeTo emits. Null String or collection arguments are accepted and only
	 * cause their tags to be skipped on write.
	 */
	public LiveRoomRsp(long lId, int distance, String sRoomTheme, String sAnchorName, String sAnchorAvatarUrl, String sAnchorAnnouncement, long lAnchorId, int iViewerNum, int ifanCount, int iIsFollow, int iLiveStreamStatus, int iLcid, int iHeat, String sOpenScreenshot, String sLastOpenScreenshot, String sCountryCode, int iLx, int iLy, int iSex, String sStreamUrl, String sRoomScreenshots, int iPkState, String sExtra, int iGoingSuperLv, int iStartLiveTime, String sStream, int iLiveType, int iTreasureBox, Map<Integer, com.dallevex.omhcg.hcg.LiveRoomMcUser> mUser, int iAnchorIsBan, int iUserIsBan, int iAddGlod, String sLcidText, ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> vUserActivityPrivilegeList, ArrayList<com.dallevex.omhcg.hcg.LiveRoomMcUser> mcUserList, String mp4, com.dallevex.omhcg.hcg.ExtraTrace tExtraTrace, ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp> tTagList, int iRoomScore, Map<Integer, ArrayList<Long>> rankUids, int useFlowCard, ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp> extraTagList, int iGameMode, Game game, int iGameStatus, int iModeType, int iRoomStatus, String sLanguage, int iAppVer, int gameScreenMode, String enrollConfig, ArrayList<Long> adminUdbIds, String streamName, int upSwitch, int iModeSubType, ArrayList<Long> adminUids, boolean subscribe, int subscribeCount, double dAddGlod, int useRankCard, long pkRoomId, int coverAuditStatus, String lockPwd, int lockStatus, long anchorMcUpTime, double hostDivideRatio) {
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
	 * Returns the stored map itself, so entries added through the result change what writeTo sends
	 * at tag 28.
	 */
	public Map<Integer, com.dallevex.omhcg.hcg.LiveRoomMcUser> getMUser() {
		return mUser;
	}

	/**
	 * Passing null here removes tag 28 from the next writeTo output.
	 */
	public void setMUser(Map<Integer, com.dallevex.omhcg.hcg.LiveRoomMcUser> mUser) {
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

	public ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> getVUserActivityPrivilegeList() {
		return vUserActivityPrivilegeList;
	}

	public void setVUserActivityPrivilegeList(ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> vUserActivityPrivilegeList) {
		this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
	}

	public ArrayList<com.dallevex.omhcg.hcg.LiveRoomMcUser> getMcUserList() {
		return mcUserList;
	}

	public void setMcUserList(ArrayList<com.dallevex.omhcg.hcg.LiveRoomMcUser> mcUserList) {
		this.mcUserList = mcUserList;
	}

	public String getMp4() {
		return mp4;
	}

	public void setMp4(String mp4) {
		this.mp4 = mp4;
	}

	public com.dallevex.omhcg.hcg.ExtraTrace getTExtraTrace() {
		return tExtraTrace;
	}

	public void setTExtraTrace(com.dallevex.omhcg.hcg.ExtraTrace tExtraTrace) {
		this.tExtraTrace = tExtraTrace;
	}

	public ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp> getTTagList() {
		return tTagList;
	}

	public void setTTagList(ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp> tTagList) {
		this.tTagList = tTagList;
	}

	public int getIRoomScore() {
		return iRoomScore;
	}

	public void setIRoomScore(int iRoomScore) {
		this.iRoomScore = iRoomScore;
	}

	/**
	 * Returns the stored nested map, with its inner Long lists, by reference.
	 */
	public Map<Integer, ArrayList<Long>> getRankUids() {
		return rankUids;
	}

	public void setRankUids(Map<Integer, ArrayList<Long>> rankUids) {
		this.rankUids = rankUids;
	}

	public int getUseFlowCard() {
		return useFlowCard;
	}

	public void setUseFlowCard(int useFlowCard) {
		this.useFlowCard = useFlowCard;
	}

	public ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp> getExtraTagList() {
		return extraTagList;
	}

	public void setExtraTagList(ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp> extraTagList) {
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
	 * Named with get rather than is, although the field is a boolean.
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
	 * Returns false only for a null argument. Any other argument is cast to LiveRoomRsp, and then
	 * all 66 fields are compared through JceUtil.equals in declaration order.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		LiveRoomRsp other = (LiveRoomRsp) o;
		// Each JceUtil.equals call compares one pair; the chain stops at the first unequal field.
		return (JceUtil.equals(lId, other.lId))
			&& (JceUtil.equals(distance, other.distance))
			&& (JceUtil.equals(sRoomTheme, other.sRoomTheme))
			&& (JceUtil.equals(sAnchorName, other.sAnchorName))
			&& (JceUtil.equals(sAnchorAvatarUrl, other.sAnchorAvatarUrl))
			&& (JceUtil.equals(sAnchorAnnouncement, other.sAnchorAnnouncement))
			&& (JceUtil.equals(lAnchorId, other.lAnchorId))
			&& (JceUtil.equals(iViewerNum, other.iViewerNum))
			&& (JceUtil.equals(ifanCount, other.ifanCount))
			&& (JceUtil.equals(iIsFollow, other.iIsFollow))
			&& (JceUtil.equals(iLiveStreamStatus, other.iLiveStreamStatus))
			&& (JceUtil.equals(iLcid, other.iLcid))
			&& (JceUtil.equals(iHeat, other.iHeat))
			&& (JceUtil.equals(sOpenScreenshot, other.sOpenScreenshot))
			&& (JceUtil.equals(sLastOpenScreenshot, other.sLastOpenScreenshot))
			&& (JceUtil.equals(sCountryCode, other.sCountryCode))
			&& (JceUtil.equals(iLx, other.iLx))
			&& (JceUtil.equals(iLy, other.iLy))
			&& (JceUtil.equals(iSex, other.iSex))
			&& (JceUtil.equals(sStreamUrl, other.sStreamUrl))
			&& (JceUtil.equals(sRoomScreenshots, other.sRoomScreenshots))
			&& (JceUtil.equals(iPkState, other.iPkState))
			&& (JceUtil.equals(sExtra, other.sExtra))
			&& (JceUtil.equals(iGoingSuperLv, other.iGoingSuperLv))
			&& (JceUtil.equals(iStartLiveTime, other.iStartLiveTime))
			&& (JceUtil.equals(sStream, other.sStream))
			&& (JceUtil.equals(iLiveType, other.iLiveType))
			&& (JceUtil.equals(iTreasureBox, other.iTreasureBox))
			&& (JceUtil.equals(mUser, other.mUser))
			&& (JceUtil.equals(iAnchorIsBan, other.iAnchorIsBan))
			&& (JceUtil.equals(iUserIsBan, other.iUserIsBan))
			&& (JceUtil.equals(iAddGlod, other.iAddGlod))
			&& (JceUtil.equals(sLcidText, other.sLcidText))
			&& (JceUtil.equals(vUserActivityPrivilegeList, other.vUserActivityPrivilegeList))
			&& (JceUtil.equals(mcUserList, other.mcUserList))
			&& (JceUtil.equals(mp4, other.mp4))
			&& (JceUtil.equals(tExtraTrace, other.tExtraTrace))
			&& (JceUtil.equals(tTagList, other.tTagList))
			&& (JceUtil.equals(iRoomScore, other.iRoomScore))
			&& (JceUtil.equals(rankUids, other.rankUids))
			&& (JceUtil.equals(useFlowCard, other.useFlowCard))
			&& (JceUtil.equals(extraTagList, other.extraTagList))
			&& (JceUtil.equals(iGameMode, other.iGameMode))
			&& (JceUtil.equals(game, other.game))
			&& (JceUtil.equals(iGameStatus, other.iGameStatus))
			&& (JceUtil.equals(iModeType, other.iModeType))
			&& (JceUtil.equals(iRoomStatus, other.iRoomStatus))
			&& (JceUtil.equals(sLanguage, other.sLanguage))
			&& (JceUtil.equals(iAppVer, other.iAppVer))
			&& (JceUtil.equals(gameScreenMode, other.gameScreenMode))
			&& (JceUtil.equals(enrollConfig, other.enrollConfig))
			&& (JceUtil.equals(adminUdbIds, other.adminUdbIds))
			&& (JceUtil.equals(streamName, other.streamName))
			&& (JceUtil.equals(upSwitch, other.upSwitch))
			&& (JceUtil.equals(iModeSubType, other.iModeSubType))
			&& (JceUtil.equals(adminUids, other.adminUids))
			&& (JceUtil.equals(subscribe, other.subscribe))
			&& (JceUtil.equals(subscribeCount, other.subscribeCount))
			&& (JceUtil.equals(dAddGlod, other.dAddGlod))
			&& (JceUtil.equals(useRankCard, other.useRankCard))
			&& (JceUtil.equals(pkRoomId, other.pkRoomId))
			&& (JceUtil.equals(coverAuditStatus, other.coverAuditStatus))
			&& (JceUtil.equals(lockPwd, other.lockPwd))
			&& (JceUtil.equals(lockStatus, other.lockStatus))
			&& (JceUtil.equals(anchorMcUpTime, other.anchorMcUpTime))
			&& (JceUtil.equals(hostDivideRatio, other.hostDivideRatio))
			;
	}

	/**
	 * Every instance hashes to 0, which keeps any two objects that equals accepts in agreement.
	 * Each call also creates, throws and catches an exception and prints its stack trace.
	 */
	public int hashCode() {
		try {
			// Thrown only to be caught by the next block. Control always goes on to return 0.
			throw new Exception("Need define key first!");
		} catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Delegates to super.clone, which the Cloneable marker on this class permits. The empty catch
	 * means o stays null, and null is returned, if CloneNotSupportedException is raised.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch(CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Writes tags strictly in ascending order from 0 to 65. The tag given for each field must
	 * match the tag readFrom uses for that field, or values land in the wrong fields. Primitives
	 * are always present in the output, while every reference field is optional.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(lId, 0);
		_os.write(distance, 1);
		// Skipping the write is how a null String, list, map or struct is encoded. readFrom reads
		// every tag with require false, so a missing tag is accepted on the way back.
		if (sRoomTheme != null) {
			_os.write(sRoomTheme, 2);
		}
		if (sAnchorName != null) {
			_os.write(sAnchorName, 3);
		}
		if (sAnchorAvatarUrl != null) {
			_os.write(sAnchorAvatarUrl, 4);
		}
		if (sAnchorAnnouncement != null) {
			_os.write(sAnchorAnnouncement, 5);
		}
		_os.write(lAnchorId, 6);
		_os.write(iViewerNum, 7);
		_os.write(ifanCount, 8);
		_os.write(iIsFollow, 9);
		_os.write(iLiveStreamStatus, 10);
		_os.write(iLcid, 11);
		_os.write(iHeat, 12);
		if (sOpenScreenshot != null) {
			_os.write(sOpenScreenshot, 13);
		}
		if (sLastOpenScreenshot != null) {
			_os.write(sLastOpenScreenshot, 14);
		}
		if (sCountryCode != null) {
			_os.write(sCountryCode, 15);
		}
		_os.write(iLx, 16);
		_os.write(iLy, 17);
		_os.write(iSex, 18);
		if (sStreamUrl != null) {
			_os.write(sStreamUrl, 19);
		}
		if (sRoomScreenshots != null) {
			_os.write(sRoomScreenshots, 20);
		}
		_os.write(iPkState, 21);
		if (sExtra != null) {
			_os.write(sExtra, 22);
		}
		_os.write(iGoingSuperLv, 23);
		_os.write(iStartLiveTime, 24);
		if (sStream != null) {
			_os.write(sStream, 25);
		}
		_os.write(iLiveType, 26);
		_os.write(iTreasureBox, 27);
		// The map is written whole at tag 28. Its key and value types must match cache_mUser for
		// readFrom to decode it.
		if (mUser != null) {
			_os.write(mUser, 28);
		}
		_os.write(iAnchorIsBan, 29);
		_os.write(iUserIsBan, 30);
		_os.write(iAddGlod, 31);
		if (sLcidText != null) {
			_os.write(sLcidText, 32);
		}
		if (vUserActivityPrivilegeList != null) {
			_os.write(vUserActivityPrivilegeList, 33);
		}
		if (mcUserList != null) {
			_os.write(mcUserList, 34);
		}
		if (mp4 != null) {
			_os.write(mp4, 35);
		}
		if (tExtraTrace != null) {
			_os.write(tExtraTrace, 36);
		}
		if (tTagList != null) {
			_os.write(tTagList, 37);
		}
		// Primitive tag 38 sits between the optional list at 37 and the optional map at 39, so the
		// tag sequence in the output can have gaps wherever nulls were skipped.
		_os.write(iRoomScore, 38);
		if (rankUids != null) {
			_os.write(rankUids, 39);
		}
		_os.write(useFlowCard, 40);
		if (extraTagList != null) {
			_os.write(extraTagList, 41);
		}
		_os.write(iGameMode, 42);
		if (game != null) {
			_os.write(game, 43);
		}
		_os.write(iGameStatus, 44);
		_os.write(iModeType, 45);
		_os.write(iRoomStatus, 46);
		if (sLanguage != null) {
			_os.write(sLanguage, 47);
		}
		_os.write(iAppVer, 48);
		_os.write(gameScreenMode, 49);
		if (enrollConfig != null) {
			_os.write(enrollConfig, 50);
		}
		if (adminUdbIds != null) {
			_os.write(adminUdbIds, 51);
		}
		if (streamName != null) {
			_os.write(streamName, 52);
		}
		_os.write(upSwitch, 53);
		_os.write(iModeSubType, 54);
		if (adminUids != null) {
			_os.write(adminUids, 55);
		}
		// subscribe, dAddGlod and the other primitives among tags 56 to 65 are written even at
		// their default values, so those tags always appear.
		_os.write(subscribe, 56);
		_os.write(subscribeCount, 57);
		_os.write(dAddGlod, 58);
		_os.write(useRankCard, 59);
		_os.write(pkRoomId, 60);
		_os.write(coverAuditStatus, 61);
		if (lockPwd != null) {
			_os.write(lockPwd, 62);
		}
		_os.write(lockStatus, 63);
		_os.write(anchorMcUpTime, 64);
		_os.write(hostDivideRatio, 65);
	}

	/**
	 * Prototype for reading tag 28. Its single entry maps key 0 to an empty LiveRoomMcUser, which
	 * gives the stream the key and value types. readFrom never copies this entry into mUser.
	 */
	static Map<Integer, com.dallevex.omhcg.hcg.LiveRoomMcUser> cache_mUser = new HashMap<Integer, com.dallevex.omhcg.hcg.LiveRoomMcUser>();

	static {
		// Integer 0 serves only as a type sample for the key.
		Integer key0 = 0;
		com.dallevex.omhcg.hcg.LiveRoomMcUser value0 = new com.dallevex.omhcg.hcg.LiveRoomMcUser();
		cache_mUser.put(key0, value0);
	}

	/**
	 * Holds one empty UserActivityPrivilege so the read of tag 33 has an element type for the
	 * list.
	 */
	static ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> cache_vUserActivityPrivilegeList;

	static {
		cache_vUserActivityPrivilegeList = new ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege>();
		com.dallevex.omhcg.hcg.UserActivityPrivilege value0 = new com.dallevex.omhcg.hcg.UserActivityPrivilege();
		cache_vUserActivityPrivilegeList.add(value0);
	}

	/**
	 * One empty LiveRoomMcUser marks tag 34 as a list of that type. It is the same element type as
	 * the values of cache_mUser, but it is kept as a separate prototype.
	 */
	static ArrayList<com.dallevex.omhcg.hcg.LiveRoomMcUser> cache_mcUserList;

	static {
		cache_mcUserList = new ArrayList<com.dallevex.omhcg.hcg.LiveRoomMcUser>();
		com.dallevex.omhcg.hcg.LiveRoomMcUser value0 = new com.dallevex.omhcg.hcg.LiveRoomMcUser();
		cache_mcUserList.add(value0);
	}

	/**
	 * Plain struct prototype for tag 36. Unlike the collection prototypes, it holds no sample
	 * element.
	 */
	static com.dallevex.omhcg.hcg.ExtraTrace cache_tExtraTrace;

	static {
		cache_tExtraTrace = new com.dallevex.omhcg.hcg.ExtraTrace();
	}

	/**
	 * Prototype for tag 37. cache_extraTagList below has the same element type but serves tag 41.
	 */
	static ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp> cache_tTagList;

	static {
		cache_tTagList = new ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp>();
		com.dallevex.omhcg.hcg.LiveRoomTagRsp value0 = new com.dallevex.omhcg.hcg.LiveRoomTagRsp();
		cache_tTagList.add(value0);
	}

	/**
	 * Nested prototype for tag 39. Key 0 maps to a one-element list holding 0L, which describes a
	 * map from Integer to lists of Long.
	 */
	static Map<Integer, ArrayList<Long>> cache_rankUids = new HashMap<Integer, ArrayList<Long>>();

	static {
		Integer key0 = 0;
		ArrayList<Long> value0 = new ArrayList<Long>();

		// The 0L sample gives only the element type, Long, for the inner list.
		Long uid0 = 0L;
		value0.add(uid0);
		cache_rankUids.put(key0, value0);
	}

	/**
	 * Separate prototype for tag 41, even though its element type matches cache_tTagList.
	 */
	static ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp> cache_extraTagList;

	static {
		cache_extraTagList = new ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp>();
		com.dallevex.omhcg.hcg.LiveRoomTagRsp value0 = new com.dallevex.omhcg.hcg.LiveRoomTagRsp();
		cache_extraTagList.add(value0);
	}

	static int cache_iGameMode = 0;

	static Game cache_game;

	static {
		cache_game = new Game();
	}

	static int cache_iGameStatus = 0;

	static int cache_iModeType = 0;

	static int cache_iRoomStatus = 0;

	static int cache_gameScreenMode = 0;

	/**
	 * The single 0L marks the tag 51 list as holding Long values. cache_adminUids does the same
	 * for tag 55.
	 */
	static ArrayList<Long> cache_adminUdbIds;

	static {
		cache_adminUdbIds = new ArrayList<Long>();
		Long udbId0 = 0L;
		cache_adminUdbIds.add(udbId0);
	}

	static ArrayList<Long> cache_adminUids;

	static {
		cache_adminUids = new ArrayList<Long>();
		Long uid0 = 0L;
		cache_adminUids.add(uid0);
	}

	/**
	 * Reads tags 0 to 65 in the same ascending order that writeTo uses, each with require false,
	 * so a missing tag does not fail the read. Primitives pass their current value as the
	 * fallback. Strings, collections and structs take whatever the stream returns, guided by the
	 * cache_ prototypes.
	 */
	public void readFrom(JceInputStream _is) {
		this.lId = _is.read(this.lId, 0, false);
		this.distance = _is.read(this.distance, 1, false);
		// No current value is passed to readString. The field's earlier content therefore cannot
		// act as the fallback for a missing tag, as it does for primitives.
		this.sRoomTheme = _is.readString(2, false);
		this.sAnchorName = _is.readString(3, false);
		this.sAnchorAvatarUrl = _is.readString(4, false);
		this.sAnchorAnnouncement = _is.readString(5, false);
		this.lAnchorId = _is.read(this.lAnchorId, 6, false);
		this.iViewerNum = _is.read(this.iViewerNum, 7, false);
		this.ifanCount = _is.read(this.ifanCount, 8, false);
		this.iIsFollow = _is.read(this.iIsFollow, 9, false);
		this.iLiveStreamStatus = _is.read(this.iLiveStreamStatus, 10, false);
		this.iLcid = _is.read(this.iLcid, 11, false);
		this.iHeat = _is.read(this.iHeat, 12, false);
		this.sOpenScreenshot = _is.readString(13, false);
		this.sLastOpenScreenshot = _is.readString(14, false);
		this.sCountryCode = _is.readString(15, false);
		this.iLx = _is.read(this.iLx, 16, false);
		this.iLy = _is.read(this.iLy, 17, false);
		this.iSex = _is.read(this.iSex, 18, false);
		this.sStreamUrl = _is.readString(19, false);
		this.sRoomScreenshots = _is.readString(20, false);
		this.iPkState = _is.read(this.iPkState, 21, false);
		this.sExtra = _is.readString(22, false);
		this.iGoingSuperLv = _is.read(this.iGoingSuperLv, 23, false);
		this.iStartLiveTime = _is.read(this.iStartLiveTime, 24, false);
		this.sStream = _is.readString(25, false);
		this.iLiveType = _is.read(this.iLiveType, 26, false);
		this.iTreasureBox = _is.read(this.iTreasureBox, 27, false);
		// The cast is needed because read with an Object prototype returns Object. The stream
		// shapes the result after cache_mUser's key and value types.
		this.mUser = (Map<Integer, com.dallevex.omhcg.hcg.LiveRoomMcUser>) _is.read((Object) cache_mUser, 28, false);
		this.iAnchorIsBan = _is.read(this.iAnchorIsBan, 29, false);
		this.iUserIsBan = _is.read(this.iUserIsBan, 30, false);
		this.iAddGlod = _is.read(this.iAddGlod, 31, false);
		this.sLcidText = _is.readString(32, false);
		this.vUserActivityPrivilegeList = (ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege>) _is.read((Object) cache_vUserActivityPrivilegeList, 33, false);
		this.mcUserList = (ArrayList<com.dallevex.omhcg.hcg.LiveRoomMcUser>) _is.read((Object) cache_mcUserList, 34, false);
		this.mp4 = _is.readString(35, false);
		// Struct fields use read with a prototype instance; cache_tExtraTrace and cache_game
		// only supply the type and must not be handed out or mutated by callers.
		this.tExtraTrace = _is.read(cache_tExtraTrace, 36, false);
		this.tTagList = (ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp>) _is.read((Object) cache_tTagList, 37, false);
		this.iRoomScore = _is.read(this.iRoomScore, 38, false);
		// The cast restores the nested Map of Integer to ArrayList of Long that cache_rankUids
		// describes.
		this.rankUids = (Map<Integer, ArrayList<Long>>) _is.read((Object) cache_rankUids, 39, false);
		this.useFlowCard = _is.read(this.useFlowCard, 40, false);
		this.extraTagList = (ArrayList<com.dallevex.omhcg.hcg.LiveRoomTagRsp>) _is.read((Object) cache_extraTagList, 41, false);
		this.iGameMode = _is.read(this.iGameMode, 42, false);
		// Same pattern as tag 36: the prototype supplies the struct type, and the decoded Game is
		// assigned to this.game.
		this.game = _is.read(cache_game, 43, false);
		this.iGameStatus = _is.read(this.iGameStatus, 44, false);
		this.iModeType = _is.read(this.iModeType, 45, false);
		this.iRoomStatus = _is.read(this.iRoomStatus, 46, false);
		this.sLanguage = _is.readString(47, false);
		this.iAppVer = _is.read(this.iAppVer, 48, false);
		this.gameScreenMode = _is.read(this.gameScreenMode, 49, false);
		this.enrollConfig = _is.readString(50, false);
		this.adminUdbIds = (ArrayList<Long>) _is.read((Object) cache_adminUdbIds, 51, false);
		this.streamName = _is.readString(52, false);
		this.upSwitch = _is.read(this.upSwitch, 53, false);
		this.iModeSubType = _is.read(this.iModeSubType, 54, false);
		this.adminUids = (ArrayList<Long>) _is.read((Object) cache_adminUids, 55, false);
		// A stream lacking tag 56 leaves subscribe at its current value, which is true on a fresh
		// instance.
		this.subscribe = _is.read(this.subscribe, 56, false);
		this.subscribeCount = _is.read(this.subscribeCount, 57, false);
		this.dAddGlod = _is.read(this.dAddGlod, 58, false);
		this.useRankCard = _is.read(this.useRankCard, 59, false);
		this.pkRoomId = _is.read(this.pkRoomId, 60, false);
		this.coverAuditStatus = _is.read(this.coverAuditStatus, 61, false);
		this.lockPwd = _is.readString(62, false);
		this.lockStatus = _is.read(this.lockStatus, 63, false);
		this.anchorMcUpTime = _is.read(this.anchorMcUpTime, 64, false);
		// Tag 65 is the highest read. Any tag the stream carries beyond this is not assigned to
		// any field here.
		this.hostDivideRatio = _is.read(this.hostDivideRatio, 65, false);
	}

	/**
	 * Appends each field with its name to _os in tag order, through one JceDisplayer created at
	 * indent _level. Null collections and structs are passed to the displayer as they are.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lId, "lId");
		_ds.display(distance, "distance");
		_ds.display(sRoomTheme, "sRoomTheme");
		_ds.display(sAnchorName, "sAnchorName");
		_ds.display(sAnchorAvatarUrl, "sAnchorAvatarUrl");
		_ds.display(sAnchorAnnouncement, "sAnchorAnnouncement");
		_ds.display(lAnchorId, "lAnchorId");
		_ds.display(iViewerNum, "iViewerNum");
		_ds.display(ifanCount, "ifanCount");
		_ds.display(iIsFollow, "iIsFollow");
		_ds.display(iLiveStreamStatus, "iLiveStreamStatus");
		_ds.display(iLcid, "iLcid");
		_ds.display(iHeat, "iHeat");
		_ds.display(sOpenScreenshot, "sOpenScreenshot");
		_ds.display(sLastOpenScreenshot, "sLastOpenScreenshot");
		_ds.display(sCountryCode, "sCountryCode");
		_ds.display(iLx, "iLx");
		_ds.display(iLy, "iLy");
		_ds.display(iSex, "iSex");
		_ds.display(sStreamUrl, "sStreamUrl");
		_ds.display(sRoomScreenshots, "sRoomScreenshots");
		_ds.display(iPkState, "iPkState");
		_ds.display(sExtra, "sExtra");
		_ds.display(iGoingSuperLv, "iGoingSuperLv");
		_ds.display(iStartLiveTime, "iStartLiveTime");
		_ds.display(sStream, "sStream");
		_ds.display(iLiveType, "iLiveType");
		_ds.display(iTreasureBox, "iTreasureBox");
		_ds.display(mUser, "mUser");
		_ds.display(iAnchorIsBan, "iAnchorIsBan");
		_ds.display(iUserIsBan, "iUserIsBan");
		_ds.display(iAddGlod, "iAddGlod");
		_ds.display(sLcidText, "sLcidText");
		_ds.display(vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
		_ds.display(mcUserList, "mcUserList");
		_ds.display(mp4, "mp4");
		_ds.display(tExtraTrace, "tExtraTrace");
		_ds.display(tTagList, "tTagList");
		_ds.display(iRoomScore, "iRoomScore");
		_ds.display(rankUids, "rankUids");
		_ds.display(useFlowCard, "useFlowCard");
		_ds.display(extraTagList, "extraTagList");
		_ds.display(iGameMode, "iGameMode");
		_ds.display(game, "game");
		_ds.display(iGameStatus, "iGameStatus");
		_ds.display(iModeType, "iModeType");
		_ds.display(iRoomStatus, "iRoomStatus");
		_ds.display(sLanguage, "sLanguage");
		_ds.display(iAppVer, "iAppVer");
		_ds.display(gameScreenMode, "gameScreenMode");
		_ds.display(enrollConfig, "enrollConfig");
		_ds.display(adminUdbIds, "adminUdbIds");
		_ds.display(streamName, "streamName");
		_ds.display(upSwitch, "upSwitch");
		_ds.display(iModeSubType, "iModeSubType");
		_ds.display(adminUids, "adminUids");
		_ds.display(subscribe, "subscribe");
		_ds.display(subscribeCount, "subscribeCount");
		_ds.display(dAddGlod, "dAddGlod");
		_ds.display(useRankCard, "useRankCard");
		_ds.display(pkRoomId, "pkRoomId");
		_ds.display(coverAuditStatus, "coverAuditStatus");
		_ds.display(lockPwd, "lockPwd");
		_ds.display(lockStatus, "lockStatus");
		_ds.display(anchorMcUpTime, "anchorMcUpTime");
		_ds.display(hostDivideRatio, "hostDivideRatio");
	}

	/**
	 * Short name with an hcg prefix. It matches the last segment of the package that fullClassName
	 * reports, not this class's own package.
	 */
	public String className() {
		return "hcg.LiveRoomRsp";
	}

	/**
	 * Returns the name under the com.dallevex.omhcg.hcg package, not the package this class lives in.
	 */
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.LiveRoomRsp";
	}

}
