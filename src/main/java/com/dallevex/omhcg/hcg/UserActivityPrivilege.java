/*
 * Describes one activity privilege as a JCE struct made of iTypeId, iPrivilegeId, sPicUrl,
 * sMedalName, iMedalGrade and lAnchorUdbId. writeTo and readFrom share tags 0 to 5 in that order,
 * so a tag change must be made in both. Only the two strings can be missing from the output, when
 * null, and every tag is optional on input. There are no nested structs or collections, so unlike
 * the request types beside it this class needs no static decoding templates.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserActivityPrivilege extends JceStruct implements Cloneable {

	public UserActivityPrivilege() {
	}

	public UserActivityPrivilege(int iTypeId, int iPrivilegeId, String sPicUrl, String sMedalName, int iMedalGrade, long lAnchorUdbId) {
		this.iTypeId = iTypeId;
		this.iPrivilegeId = iPrivilegeId;
		this.sPicUrl = sPicUrl;
		this.sMedalName = sMedalName;
		this.iMedalGrade = iMedalGrade;
		this.lAnchorUdbId = lAnchorUdbId;
	}

	public int iTypeId = 0;

	public int getITypeId() {
		return iTypeId;
	}

	public void setITypeId(int iTypeId) {
		this.iTypeId = iTypeId;
	}

	public int iPrivilegeId = 0;

	public int getIPrivilegeId() {
		return iPrivilegeId;
	}

	public void setIPrivilegeId(int iPrivilegeId) {
		this.iPrivilegeId = iPrivilegeId;
	}

	/**
	 * Defaults to "", so tag 2 is written unless the field is set to null; sMedalName at tag 3
	 * behaves the same way.
	 */
	public String sPicUrl = "";

	public String getSPicUrl() {
		return sPicUrl;
	}

	public void setSPicUrl(String sPicUrl) {
		this.sPicUrl = sPicUrl;
	}

	public String sMedalName = "";

	public String getSMedalName() {
		return sMedalName;
	}

	public void setSMedalName(String sMedalName) {
		this.sMedalName = sMedalName;
	}

	public int iMedalGrade = 0;

	public int getIMedalGrade() {
		return iMedalGrade;
	}

	public void setIMedalGrade(int iMedalGrade) {
		this.iMedalGrade = iMedalGrade;
	}

	public long lAnchorUdbId = 0L;

	public long getLAnchorUdbId() {
		return lAnchorUdbId;
	}

	public void setLAnchorUdbId(long lAnchorUdbId) {
		this.lAnchorUdbId = lAnchorUdbId;
	}

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		UserActivityPrivilege other = (UserActivityPrivilege) obj;
		return (JceUtil.equals(iTypeId, other.iTypeId)) && (JceUtil.equals(iPrivilegeId, other.iPrivilegeId)) && (JceUtil.equals((Object) sPicUrl, (Object) other.sPicUrl)) && (JceUtil.equals((Object) sMedalName, (Object) other.sMedalName)) && (JceUtil.equals(iMedalGrade, other.iMedalGrade)) && (JceUtil.equals(lAnchorUdbId, other.lAnchorUdbId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public java.lang.Object clone() {

		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}


	/**
	 * The three ints and the long are written on every call, zeros included; only sPicUrl and
	 * sMedalName can be absent from the output.
	 */
	public void writeTo(JceOutputStream os) {
		os.write(iTypeId, 0);
		os.write(iPrivilegeId, 1);
		if (null != sPicUrl) {
			os.write(sPicUrl, 2);
		}
		if (null != sMedalName) {
			os.write(sMedalName, 3);
		}
		os.write(iMedalGrade, 4);
		os.write(lAnchorUdbId, 5);
	}

	/**
	 * Primitive reads pass the current value as the default, so an absent tag keeps it, while the
	 * strings go through readString, which takes no default value from the field.
	 */
	public void readFrom(JceInputStream is) {

		this.iTypeId = is.read(iTypeId, 0, false);
		this.iPrivilegeId = is.read(iPrivilegeId, 1, false);
		this.sPicUrl = is.readString(2, false);
		this.sMedalName = is.readString(3, false);
		this.iMedalGrade = is.read(iMedalGrade, 4, false);
		this.lAnchorUdbId = is.read(lAnchorUdbId, 5, false);
	}


	/**
	 * Appends all six fields with their names, in the same order as the tags, at the given nesting
	 * level.
	 */
	public void display(StringBuilder sb, int level) {

		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(iTypeId, "iTypeId");
		_ds.display(iPrivilegeId, "iPrivilegeId");
		_ds.display(sPicUrl, "sPicUrl");
		_ds.display(sMedalName, "sMedalName");
		_ds.display(iMedalGrade, "iMedalGrade");
		_ds.display(lAnchorUdbId, "lAnchorUdbId");
	}

	/**
	 * Returns the full Java name, while className drops the com.dallevex.omhcg prefix.
	 */
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UserActivityPrivilege";
	}

	public String className() {
		return "hcg.UserActivityPrivilege";
	}

}
