/*
 * Holds one response record of fifteen fields and converts it to and from the JCE tagged binary
 * format. The fields are room, user and stream identifiers, status and flag values, a list of
 * McUser entries, a JSON string, a nested GetCrossRoomInfoRsp and three integer scores. writeTo
 * emits the fields in tag order 0 to 14 and skips the three reference fields when they are null.
 * readFrom reads the same tags back, each as optional. The two static templates are built once at
 * class load and tell readFrom which element type and struct type to decode for tags 8 and 11,
 * while display renders the same fields in the same order as readable text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRoomMcInfoRsp extends JceStruct implements Cloneable {

	/**
	 * Decoding template for tag 8: a list holding one McUser, whose element tells the input stream
	 * what type to build for each decoded entry; the static block below fills it in.
	 */
	static ArrayList<McUser> vUserListTemplate;

	/**
	 * These defaults matter beyond construction, because readFrom passes each primitive field's
	 * current value as the fallback for a missing tag. A default-constructed instance that decodes
	 * a message without tags 4 and 5 therefore ends with isAutoMc and isVisableMc true, and with
	 * zero for any other absent numeric tag.
	 */
	public GetRoomMcInfoRsp() {
		lRoomId = 0L;
		lUid = 0L;
		sStreamKey = 0L;
		iStatus = 0;
		isAutoMc = true;
		isVisableMc = true;
		iTimeOut1 = 0;
		iMaxMembers = 0;
		vUserList = null;
		iType = 0;
		sJson = "";
		tCrossRoomInfo = null;
		iLiveType = 0;
		iScore = 0;
		iRoomScore = 0;
	}

	/**
	 * Stores each argument by reference with no checks, so the list and the nested struct stay
	 * shared with the caller.
	 */
	public GetRoomMcInfoRsp(long lRoomId, long lUid, long sStreamKey,
			int iStatus, boolean isAutoMc, boolean isVisableMc, int iTimeOut1,
			int iMaxMembers, ArrayList<McUser> vUserList, int iType,
			String sJson, GetCrossRoomInfoRsp tCrossRoomInfo, int iLiveType,
			int iScore, int iRoomScore) {
		this.lRoomId = lRoomId;
		this.lUid = lUid;
		this.sStreamKey = sStreamKey;
		this.iStatus = iStatus;
		this.isAutoMc = isAutoMc;
		this.isVisableMc = isVisableMc;
		this.iTimeOut1 = iTimeOut1;
		this.iMaxMembers = iMaxMembers;
		this.vUserList = vUserList;
		this.iType = iType;
		this.sJson = sJson;
		this.tCrossRoomInfo = tCrossRoomInfo;
		this.iLiveType = iLiveType;
		this.iScore = iScore;
		this.iRoomScore = iRoomScore;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long getSStreamKey() {
		return sStreamKey;
	}

	public void setSStreamKey(long sStreamKey) {
		this.sStreamKey = sStreamKey;
	}

	public int getIStatus() {
		return iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public boolean getIsAutoMc() {
		return isAutoMc;
	}

	public void setIsAutoMc(boolean isAutoMc) {
		this.isAutoMc = isAutoMc;
	}

	public boolean getIsVisableMc() {
		return isVisableMc;
	}

	public void setIsVisableMc(boolean isVisableMc) {
		this.isVisableMc = isVisableMc;
	}

	public int getITimeOut1() {
		return iTimeOut1;
	}

	public void setITimeOut1(int iTimeOut1) {
		this.iTimeOut1 = iTimeOut1;
	}

	public int getIMaxMembers() {
		return iMaxMembers;
	}

	public void setIMaxMembers(int iMaxMembers) {
		this.iMaxMembers = iMaxMembers;
	}

	public ArrayList<McUser> getVUserList() {
		return vUserList;
	}

	public void setVUserList(ArrayList<McUser> vUserList) {
		this.vUserList = vUserList;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public String getSJson() {
		return sJson;
	}

	public void setSJson(String sJson) {
		this.sJson = sJson;
	}

	public GetCrossRoomInfoRsp getTCrossRoomInfo() {
		return tCrossRoomInfo;
	}

	public void setTCrossRoomInfo(GetCrossRoomInfoRsp tCrossRoomInfo) {
		this.tCrossRoomInfo = tCrossRoomInfo;
	}

	public int getILiveType() {
		return iLiveType;
	}

	public void setILiveType(int iLiveType) {
		this.iLiveType = iLiveType;
	}

	public int getIScore() {
		return iScore;
	}

	public void setIScore(int iScore) {
		this.iScore = iScore;
	}

	public int getIRoomScore() {
		return iRoomScore;
	}

	public void setIRoomScore(int iRoomScore) {
		this.iRoomScore = iRoomScore;
	}

	/**
	 * Compares all fifteen fields in tag order and stops at the first mismatch; the list and the
	 * string are cast to Object so that JceUtil's object overload is chosen rather than a
	 * primitive one.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		GetRoomMcInfoRsp t = (GetRoomMcInfoRsp) o;
		return (JceUtil.equals(lRoomId, t.lRoomId))
				&& (JceUtil.equals(lUid, t.lUid))
				&& (JceUtil.equals(sStreamKey, t.sStreamKey))
				&& (JceUtil.equals(iStatus, t.iStatus))
				&& (JceUtil.equals(isAutoMc, t.isAutoMc))
				&& (JceUtil.equals(isVisableMc, t.isVisableMc))
				&& (JceUtil.equals(iTimeOut1, t.iTimeOut1))
				&& (JceUtil.equals(iMaxMembers, t.iMaxMembers))
				&& (JceUtil.equals((Object) vUserList, (Object) t.vUserList))
				&& (JceUtil.equals(iType, t.iType)) && (JceUtil.equals((Object) sJson, (Object) t.sJson))
				&& (JceUtil.equals(tCrossRoomInfo, t.tCrossRoomInfo))
				&& (JceUtil.equals(iLiveType, t.iLiveType))
				&& (JceUtil.equals(iScore, t.iScore))
				&& (JceUtil.equals(iRoomScore, t.iRoomScore));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Writes tags 0 to 14 in ascending order. When vUserList, sJson or tCrossRoomInfo is null its
	 * tag is left out entirely, so a reader sees that tag as absent rather than as an empty value.
	 * The tag number for each field must stay matched with readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(lRoomId, 0);
		_os.write(lUid, 1);
		_os.write(sStreamKey, 2);
		_os.write(iStatus, 3);
		_os.write(isAutoMc, 4);
		_os.write(isVisableMc, 5);
		_os.write(iTimeOut1, 6);
		_os.write(iMaxMembers, 7);
		if (null != vUserList) {
			_os.write(vUserList, 8);
		}
		_os.write(iType, 9);
		if (null != sJson) {
			_os.write(sJson, 10);
		}
		if (null != tCrossRoomInfo) {
			_os.write(tCrossRoomInfo, 11);
		}
		_os.write(iLiveType, 12);
		_os.write(iScore, 13);
		_os.write(iRoomScore, 14);
	}

	/**
	 * Every tag is read as optional (false). Primitive fields pass their own current value as the
	 * default, so a missing tag leaves them unchanged. For example, if a message carries only tags
	 * 0 and 1, iScore keeps whatever it held before the call.
	 */
	public void readFrom(JceInputStream _is) {
		lRoomId = _is.read(lRoomId, 0, false);
		lUid = _is.read(lUid, 1, false);
		sStreamKey = _is.read(sStreamKey, 2, false);
		iStatus = _is.read(iStatus, 3, false);
		isAutoMc = _is.read(isAutoMc, 4, false);
		isVisableMc = _is.read(isVisableMc, 5, false);
		iTimeOut1 = _is.read(iTimeOut1, 6, false);
		iMaxMembers = _is.read(iMaxMembers, 7, false);
		// The unchecked cast is needed because read(Object, …) returns Object; the template's
		// single McUser makes the stream decode each list element as McUser.
		vUserList = (ArrayList<McUser>) _is.read((Object) vUserListTemplate, 8, false);
		iType = _is.read(iType, 9, false);
		// readString takes no fallback argument, so unlike the primitive reads, the previous sJson
		// does not serve as the default when tag 10 is missing.
		sJson = _is.readString(10, false);
		// tCrossRoomInfoTemplate selects the struct type decoded for tag 11.
		tCrossRoomInfo = _is.read(
				tCrossRoomInfoTemplate, 11, false);
		iLiveType = _is.read(iLiveType, 12, false);
		iScore = _is.read(iScore, 13, false);
		iRoomScore = _is.read(iRoomScore, 14, false);
	}

	/**
	 * Appends each field's name and value to _os through a JceDisplayer at indentation _level, in
	 * the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lRoomId, "lRoomId");
		_ds.display(lUid, "lUid");
		_ds.display(sStreamKey, "sStreamKey");
		_ds.display(iStatus, "iStatus");
		_ds.display(isAutoMc, "isAutoMc");
		_ds.display(isVisableMc, "isVisableMc");
		_ds.display(iTimeOut1, "iTimeOut1");
		_ds.display(iMaxMembers, "iMaxMembers");
		_ds.display(vUserList, "vUserList");
		_ds.display(iType, "iType");
		_ds.display(sJson, "sJson");
		_ds.display(tCrossRoomInfo, "tCrossRoomInfo");
		_ds.display(iLiveType, "iLiveType");
		_ds.display(iScore, "iScore");
		_ds.display(iRoomScore, "iRoomScore");
	}
	/**
	 * The fields are public and are read and written directly by writeTo and readFrom; the getters
	 * and setters above wrap them without checks.
	 */
	public long lRoomId;
	public long lUid;
	public long sStreamKey;
	public int iStatus;
	public boolean isAutoMc;
	public boolean isVisableMc;
	public int iTimeOut1;
	public int iMaxMembers;
	public ArrayList<McUser> vUserList;
	public int iType;
	public String sJson;
	public GetCrossRoomInfoRsp tCrossRoomInfo;
	public int iLiveType;
	public int iScore;
	public int iRoomScore;
	static {
		// Runs once at class load; the placeholder McUser only marks the element type for
		// decoding.
		vUserListTemplate = new ArrayList<McUser>();
		McUser mcuser = new McUser();
		vUserListTemplate.add(mcuser);
	}
	/**
	 * Although it is declared after the static block, it is initialised before any readFrom call
	 * because all static initialisers finish at class load.
	 */
	static GetCrossRoomInfoRsp tCrossRoomInfoTemplate = new GetCrossRoomInfoRsp();

	/**
	 * Returns the name with the short hcg prefix, while fullClassName gives the full Java package
	 * path.
	 */
	public String className() {
		return "hcg.GetRoomMcInfoRsp";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetRoomMcInfoRsp";
	}
}
