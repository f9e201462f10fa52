/*
 * Carries one user record of thirteen fields: two long ids, a long birthday value, five strings
 * counting the photo list's element type apart, a list of photo strings and several int values. It
 * converts the record to and from the JCE tagged binary format, with tags 0 to 12 assigned in
 * declaration order. writeTo and readFrom must keep the same tag for each field. The Parcelable
 * path wraps the JCE bytes in one Parcel byte array and rebuilds the object through readFrom.
 * Instances are the elements of BlankPageUserListRsp's user list.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BlankPageUserRsp
		extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Field initializers run before this body, so these calls keep the defaults: strings stay
	 * empty, vPhotoList stays null and the numbers stay 0.
	 */
	public BlankPageUserRsp() {
		this.setLUserId(lUserId);
		this.setLUdbUserId(lUdbUserId);
		this.setSAvatarUrl(sAvatarUrl);
		this.setLBirthday(lBirthday);
		this.setISex(iSex);
		this.setSNickName(sNickName);
		this.setSCountryCode(sCountryCode);
		this.setILcid(iLcid);
		this.setILx(iLx);
		this.setILy(iLy);
		this.setSAutograph(sAutograph);
		this.setVPhotoList(vPhotoList);
		this.setIsFollow(isFollow);
	}

	/**
	 * Takes the thirteen values in the same order as their tags, 0 to 12, which is also the order
	 * writeTo emits them.
	 */
	public BlankPageUserRsp(long lUserId, long lUdbUserId, String sAvatarUrl,
			long lBirthday, int iSex, String sNickName, String sCountryCode,
			int iLcid, int iLx, int iLy, String sAutograph,
			ArrayList<String> vPhotoList, int isFollow) {
		this.setLUserId(lUserId);
		this.setLUdbUserId(lUdbUserId);
		this.setSAvatarUrl(sAvatarUrl);
		this.setLBirthday(lBirthday);
		this.setISex(iSex);
		this.setSNickName(sNickName);
		this.setSCountryCode(sCountryCode);
		this.setILcid(iLcid);
		this.setILx(iLx);
		this.setILy(iLy);
		this.setSAutograph(sAutograph);
		this.setVPhotoList(vPhotoList);
		this.setIsFollow(isFollow);
	}

	public long lUserId = 0L;

	public long getLUserId() {
		return lUserId;
	}

	public void setLUserId(long lUserId) {
		this.lUserId = lUserId;
	}

	public long lUdbUserId = 0L;

	public long getLUdbUserId() {
		return lUdbUserId;
	}

	public void setLUdbUserId(long lUdbUserId) {
		this.lUdbUserId = lUdbUserId;
	}

	/**
	 * Defaults to the empty string rather than null, so writeTo emits tag 2 unless a caller
	 * explicitly sets null. The same holds for the other string fields.
	 */
	public String sAvatarUrl = "";

	public String getSAvatarUrl() {
		return sAvatarUrl;
	}

	public void setSAvatarUrl(String sAvatarUrl) {
		this.sAvatarUrl = sAvatarUrl;
	}

	public long lBirthday = 0L;

	public long getLBirthday() {
		return lBirthday;
	}

	public void setLBirthday(long lBirthday) {
		this.lBirthday = lBirthday;
	}

	public int iSex = 0;

	public int getISex() {
		return iSex;
	}

	public void setISex(int iSex) {
		this.iSex = iSex;
	}

	public String sNickName = "";

	public String getSNickName() {
		return sNickName;
	}

	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}

	public String sCountryCode = "";

	public String getSCountryCode() {
		return sCountryCode;
	}

	public void setSCountryCode(String sCountryCode) {
		this.sCountryCode = sCountryCode;
	}

	public int iLcid = 0;

	public int getILcid() {
		return iLcid;
	}

	public void setILcid(int iLcid) {
		this.iLcid = iLcid;
	}

	public int iLx = 0;

	public int getILx() {
		return iLx;
	}

	public void setILx(int iLx) {
		this.iLx = iLx;
	}

	public int iLy = 0;

	public int getILy() {
		return iLy;
	}

	public void setILy(int iLy) {
		this.iLy = iLy;
	}

	public String sAutograph = "";

	public String getSAutograph() {
		return sAutograph;
	}

	public void setSAutograph(String sAutograph) {
		this.sAutograph = sAutograph;
	}

	/**
	 * Starts null, unlike the string fields; a null list is skipped by writeTo, so tag 11 is then
	 * absent from the output.
	 */
	public ArrayList<String> vPhotoList = null;

	public ArrayList<String> getVPhotoList() {
		return vPhotoList;
	}

	public void setVPhotoList(ArrayList<String> vPhotoList) {
		this.vPhotoList = vPhotoList;
	}

	/**
	 * A plain int, not a boolean; every method here treats it like any other int field under tag
	 * 12.
	 */
	public int isFollow = 0;

	public int getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Exact runtime class match is required, so subclass instances never compare equal to this
		// class.
		if (null == obj || !(getClass() == obj.getClass()))
			return false;
		BlankPageUserRsp other = (BlankPageUserRsp) obj;

		return (JceUtil.equals(this.lUserId, other.lUserId))
				&& (JceUtil.equals(this.lUdbUserId, other.lUdbUserId))
				&& (JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl))
				&& (JceUtil.equals(this.lBirthday, other.lBirthday))
				&& (JceUtil.equals(this.iSex, other.iSex))
				&& (JceUtil.equals(this.sNickName, other.sNickName))
				&& (JceUtil.equals(this.sCountryCode, other.sCountryCode))
				&& (JceUtil.equals(this.iLcid, other.iLcid))
				&& (JceUtil.equals(this.iLx, other.iLx))
				&& (JceUtil.equals(this.iLy, other.iLy))
				&& (JceUtil.equals(this.sAutograph, other.sAutograph))
				&& (JceUtil.equals(this.vPhotoList, other.vPhotoList))
				&& (JceUtil.equals(this.isFollow, other.isFollow));
	}

	@Override
	public int hashCode() {
		// Covers the same thirteen fields that equals checks, in declaration order, so equal
		// objects feed identical arrays to Arrays.hashCode.
		int[] result = new int[] { JceUtil.hashCode(lUserId),
				JceUtil.hashCode(lUdbUserId), JceUtil.hashCode(sAvatarUrl),
				JceUtil.hashCode(lBirthday), JceUtil.hashCode(iSex), JceUtil.hashCode(sNickName),
				JceUtil.hashCode(sCountryCode), JceUtil.hashCode(iLcid), JceUtil.hashCode(iLx),
				JceUtil.hashCode(iLy), JceUtil.hashCode(sAutograph), JceUtil.hashCode(vPhotoList),
				JceUtil.hashCode(isFollow) };
		return Arrays.hashCode(result);
	}

	/**
	 * Shallow copy: the clone shares vPhotoList with the original, so after
	 * copy.vPhotoList.add("x") the original's list is also one element longer. The shared strings
	 * are immutable. The catch cannot fire because the class implements Cloneable.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Writes the whole struct as one JCE byte array and ignores _flag; createFromParcel reads back
	 * exactly that array.
	 */
	public void writeToParcel(Parcel _out, int _flag) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		byte temp[] = _os.toByteArray();
		_out.writeByteArray(temp);
	}

	public static final Parcelable.Creator<BlankPageUserRsp> CREATOR = new Parcelable.Creator<BlankPageUserRsp>() {
		public BlankPageUserRsp createFromParcel(Parcel _in) {
			byte temp[] = _in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(temp);
			BlankPageUserRsp rsp = new BlankPageUserRsp();
			rsp.readFrom(_is);
			return rsp;
		}

		public BlankPageUserRsp[] newArray(int size) {
			return new BlankPageUserRsp[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * The long and int fields are written every time, even when 0. The four string fields and the
	 * photo list are skipped when null, so a reader of that data finds those tags absent.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(lUserId, 0);
		_os.write(lUdbUserId, 1);
		if (null != this.sAvatarUrl) {
			_os.write(sAvatarUrl, 2);
		}
		_os.write(lBirthday, 3);
		_os.write(iSex, 4);
		if (null != this.sNickName) {
			_os.write(sNickName, 5);
		}
		if (null != this.sCountryCode) {
			_os.write(sCountryCode, 6);
		}
		_os.write(iLcid, 7);
		_os.write(iLx, 8);
		_os.write(iLy, 9);
		if (null != this.sAutograph) {
			_os.write(sAutograph, 10);
		}
		if (null != this.vPhotoList) {
			_os.write(vPhotoList, 11);
		}
		_os.write(isFollow, 12);
	}

	/**
	 * Shared by all instances and created on the first readFrom call; its one empty-string element
	 * tells the reader that the list holds strings.
	 */
	static ArrayList<String> cache_vPhotoList;

	/**
	 * Reads tags 0 to 12 in the order writeTo wrote them. Strings come from readString, which
	 * takes no default argument. The numeric reads pass the field's current value as the fallback.
	 */
	public void readFrom(JceInputStream _is) {
		this.setLUserId(_is.read(lUserId, 0, false));
		this.setLUdbUserId(_is.read(lUdbUserId, 1, false));
		this.setSAvatarUrl(_is.readString(2, false));
		this.setLBirthday(_is.read(lBirthday, 3, false));
		this.setISex(_is.read(iSex, 4, false));
		this.setSNickName(_is.readString(5, false));
		this.setSCountryCode(_is.readString(6, false));
		this.setILcid(_is.read(iLcid, 7, false));
		this.setILx(_is.read(iLx, 8, false));
		this.setILy(_is.read(iLy, 9, false));
		this.setSAutograph(_is.readString(10, false));
		if (null == cache_vPhotoList) {
			cache_vPhotoList = new ArrayList<String>();
			String _elem = "";
			cache_vPhotoList.add(_elem);
		}
		this.setVPhotoList((ArrayList<String>) (_is.read((Object) (cache_vPhotoList),
				11, false)));
		this.setIsFollow(_is.read(isFollow, 12, false));
	}

	/**
	 * Appends each field under its own name at the given indent level, in tag order, for debug
	 * text.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUserId, "lUserId");
		_ds.display(lUdbUserId, "lUdbUserId");
		_ds.display(sAvatarUrl, "sAvatarUrl");
		_ds.display(lBirthday, "lBirthday");
		_ds.display(iSex, "iSex");
		_ds.display(sNickName, "sNickName");
		_ds.display(sCountryCode, "sCountryCode");
		_ds.display(iLcid, "iLcid");
		_ds.display(iLx, "iLx");
		_ds.display(iLy, "iLy");
		_ds.display(sAutograph, "sAutograph");
		_ds.display(vPhotoList, "vPhotoList");
		_ds.display(isFollow, "isFollow");
	}

	public String className() {
		return "Show.BlankPageUserRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.BlankPageUserRsp";
	}

}
