/*
 * Holds a message sender's profile as a JCE struct: numeric id, nickname, gender, rank, level, a
 * list of activity privileges, VIP level and a nested live-grade record. writeTo encodes each
 * field under a fixed tag from 0 to 7, and readFrom decodes the same tags in the same order. Both
 * methods, and any peer that decodes these bytes, must agree on that numbering. The two static
 * cache objects are shared by every instance and are used only by readFrom, as templates for the
 * list element and the nested struct. display renders the fields for logging, and equals compares
 * all eight.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SenderInfo extends JceStruct implements Cloneable {

	/**
	 * The static block fills this list with one UserActivityPrivilege, so readFrom has a sample of
	 * the element type when it decodes tag 5. The list is shared by all instances and is only
	 * handed to the stream, never assigned to a field.
	 */
	static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList = new ArrayList<>();
	static {
		UserActivityPrivilege vvUserActivityPrivilegeList = new  UserActivityPrivilege();
		cache_vUserActivityPrivilegeList.add(vvUserActivityPrivilegeList);
	}

	/**
	 * Type template handed to the stream when readFrom decodes tag 7. It is shared by all
	 * instances and never serialized itself.
	 */
	static BaseUserLiveGradeData cache_liveGrade = new  BaseUserLiveGradeData();


	public long lUid = 0;
	public String sNickName = "";
	public int iGender = 0;
	public int iRank = 0;
	public int iLevel = 0;
	/**
	 * Null by default, and writeTo omits tag 5 while it stays null.
	 */
	public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;
	public int iVipLev = 0;
	public BaseUserLiveGradeData liveGrade = null;

	public SenderInfo() {
	}
	public SenderInfo(long lUid, String sNickName, int iGender, int iRank, int iLevel, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, int iVipLev, BaseUserLiveGradeData liveGrade) {
	   this.lUid = lUid;
	   this.sNickName = sNickName;
	   this.iGender = iGender;
	   this.iRank = iRank;
	   this.iLevel = iLevel;
	   this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
	   this.iVipLev = iVipLev;
	   this.liveGrade = liveGrade;
	}
	public long getLUid() {
		return lUid;
	}
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}
	public String getSNickName() {
		return sNickName;
	}
	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}
	public int getIGender() {
		return iGender;
	}
	public void setIGender(int iGender) {
		this.iGender = iGender;
	}
	public int getIRank() {
		return iRank;
	}
	public void setIRank(int iRank) {
		this.iRank = iRank;
	}
	public int getILevel() {
		return iLevel;
	}
	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}
	public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
		return vUserActivityPrivilegeList;
	}
	public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
		this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
	}
	public int getIVipLev() {
		return iVipLev;
	}
	public void setIVipLev(int iVipLev) {
		this.iVipLev = iVipLev;
	}
	public BaseUserLiveGradeData getLiveGrade() {
		return liveGrade;
	}
	public void setLiveGrade(BaseUserLiveGradeData liveGrade) {
		this.liveGrade = liveGrade;
	}

	/**
	 * Returns true only when all eight fields match through JceUtil.equals, with the nickname and
	 * the list compared as objects. A null argument yields false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SenderInfo t = (SenderInfo) o;
		return (JceUtil.equals(this.lUid, t.lUid))
		    && (JceUtil.equals((Object) this.sNickName, (Object) t.sNickName))
		    && (JceUtil.equals(this.iGender, t.iGender))
		    && (JceUtil.equals(this.iRank, t.iRank))
		    && (JceUtil.equals(this.iLevel, t.iLevel))
		    && (JceUtil.equals((Object) this.vUserActivityPrivilegeList, (Object) t.vUserActivityPrivilegeList))
		    && (JceUtil.equals(this.iVipLev, t.iVipLev))
		    && (JceUtil.equals(this.liveGrade, t.liveGrade))
		;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

    public Object clone()
    {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex)
        {
        }
		return o;
	}

	/**
	 * Writes tags in ascending order from 0 to 7. The five primitive fields are always written.
	 * sNickName, the privilege list and liveGrade are skipped when null, so a sender with no live
	 * grade produces only tags 0 through 6.
	 */
	public void writeTo(JceOutputStream _os) {
			_os.write(lUid, 0);

			if (null != sNickName) {
	            _os.write(sNickName, 1);
			}
			_os.write(iGender, 2);

			_os.write(iRank, 3);

			_os.write(iLevel, 4);

			if (null != vUserActivityPrivilegeList) {
	            _os.write(vUserActivityPrivilegeList, 5);
			}
			_os.write(iVipLev, 6);

			if (null != liveGrade) {
	            _os.write(liveGrade, 7);
			}
	}

	/**
	 * Reads the tags that writeTo emits, and none is marked required. Each primitive read passes
	 * the field's current value as the default, so a tag missing from the input leaves that field
	 * as it was; on a fresh instance it stays 0.
	 */
	public void readFrom(JceInputStream _is) {
			this.lUid = _is.read(lUid, 0, false);

			this.sNickName = _is.readString(1, false);

			this.iGender = _is.read(iGender, 2, false);

			this.iRank = _is.read(iRank, 3, false);

			this.iLevel = _is.read(iLevel, 4, false);

			// The cast restores the element type, because the generic Object read returns an
			// untyped value.
			this.vUserActivityPrivilegeList = (ArrayList<UserActivityPrivilege>) _is.read((Object) cache_vUserActivityPrivilegeList, 5, false);

			this.iVipLev = _is.read(iVipLev, 6, false);

			this.liveGrade = _is.read(cache_liveGrade, 7, false);
	}

	/**
	 * Appends each field under its own name, in tag order, at the given nesting level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUid, "lUid");
		_ds.display(sNickName, "sNickName");
		_ds.display(iGender, "iGender");
		_ds.display(iRank, "iRank");
		_ds.display(iLevel, "iLevel");
		_ds.display(vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
		_ds.display(iVipLev, "iVipLev");
		_ds.display(liveGrade, "liveGrade");
	}

	/**
	 * Short name with the hcg prefix. fullClassName below returns the Java package path instead.
	 */
	public String className() {
		return "hcg.SenderInfo";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SenderInfo";
	}

}
