/*
 * Builds the response to a country-information request: a result code, an error message, a country
 * id and code, and an optional simple-info struct. writeTo always emits iRet under tag 0 and emits
 * each non-null remaining field under tags 1 to 4. readFrom reads the same five tags back in the
 * same order through the setters. equals, hashCode and display all cover the same five fields, so
 * a new field must be added to each of them and given an unused tag.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取国家信息相应包
 * 
 */
public class GetCountryInfoRsp extends JceStruct implements Cloneable {

	/**
	 * Lazily built template shared by every instance, used only when decoding tag 4.
	 */
	static CountrySimpleInfo cache_tCountryCodeSimpleInfo;
	public int iRet = 0;
	/**
	 * The strings start empty rather than null, so writeTo emits them unless a caller sets them to
	 * null.
	 */
	public String sErrMsg = "";
	public String sCountryId = "";
	public String sCountryCode = "";
	public CountrySimpleInfo tCountryCodeSimpleInfo = null;

	/**
	 * Runs each setter with the field's own default, so a new response has iRet 0, three empty
	 * strings and no simple info.
	 */
	public GetCountryInfoRsp() {
		setIRet(this.iRet);
		setSErrMsg(this.sErrMsg);
		setSCountryId(this.sCountryId);
		setSCountryCode(this.sCountryCode);
		setTCountryCodeSimpleInfo(this.tCountryCodeSimpleInfo);
	}

	public GetCountryInfoRsp(int iRet, String sErrMsg, String sCountryId,
	        String sCountryCode, CountrySimpleInfo tCountryCodeSimpleInfo) {
		setIRet(iRet);
		setSErrMsg(sErrMsg);
		setSCountryId(sCountryId);
		setSCountryCode(sCountryCode);
		setTCountryCodeSimpleInfo(tCountryCodeSimpleInfo);
	}

	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	public String getSErrMsg() {
		return sErrMsg;
	}

	public void setSErrMsg(String sErrMsg) {
		this.sErrMsg = sErrMsg;
	}

	public String getSCountryId() {
		return sCountryId;
	}

	public void setSCountryId(String sCountryId) {
		this.sCountryId = sCountryId;
	}

	public String getSCountryCode() {
		return sCountryCode;
	}

	public void setSCountryCode(String sCountryCode) {
		this.sCountryCode = sCountryCode;
	}

	public CountrySimpleInfo getTCountryCodeSimpleInfo() {
		return tCountryCodeSimpleInfo;
	}

	public void setTCountryCodeSimpleInfo(
	        CountrySimpleInfo tCountryCodeSimpleInfo) {
		this.tCountryCodeSimpleInfo = tCountryCodeSimpleInfo;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetCountryInfoRsp other = (GetCountryInfoRsp) o;

		// iRet is compared as a primitive, while the casts make the three strings go through
		// JceUtil's Object overload.
		return (JceUtil.equals(this.iRet, other.iRet)
		        && JceUtil.equals((Object) this.sErrMsg, (Object) other.sErrMsg)
		        && JceUtil.equals((Object) this.sCountryId, (Object) other.sCountryId)
		        && JceUtil.equals((Object) this.sCountryCode, (Object) other.sCountryCode) && JceUtil
		        .equals(this.tCountryCodeSimpleInfo, other.tCountryCodeSimpleInfo));
	}

	@Override
	public int hashCode() {
		// Built from the same five fields that equals compares, in the same order.
		return Arrays
		        .hashCode(new int[] { JceUtil.hashCode(iRet), JceUtil.hashCode(sErrMsg),
		                JceUtil.hashCode(sCountryId), JceUtil.hashCode(sCountryCode),
		                JceUtil.hashCode(tCountryCodeSimpleInfo) });
	}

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
		// iRet has no null check because a primitive int is always written, so tag 0 is present in
		// every encoded response.
		_os.write(iRet, 0);
		if (null != sErrMsg) {
			_os.write(sErrMsg, 1);
		}
		if (null != sCountryId) {
			_os.write(sCountryId, 2);
		}
		if (null != sCountryCode) {
			_os.write(sCountryCode, 3);
		}
		if (null != tCountryCodeSimpleInfo) {
			_os.write(tCountryCodeSimpleInfo, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The tags read here must match writeTo: 0 for iRet, 1 to 3 for the strings and 4 for the
		// simple info; false marks every field as optional.
		setIRet(_is.read(iRet, 0, false));
		setSErrMsg(_is.readString(1, false));
		setSCountryId(_is.readString(2, false));
		setSCountryCode(_is.readString(3, false));
		if (cache_tCountryCodeSimpleInfo == null) {
			cache_tCountryCodeSimpleInfo = new CountrySimpleInfo();
		}
		setTCountryCodeSimpleInfo(_is.read(
		        cache_tCountryCodeSimpleInfo, 4, false));

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Fields are printed in tag order, each labelled with its name.
		_ds.display(iRet, "iRet");
		_ds.display(sErrMsg, "sErrMsg");
		_ds.display(sCountryId, "sCountryId");
		_ds.display(sCountryCode, "sCountryCode");
		_ds.display(tCountryCodeSimpleInfo, "tCountryCodeSimpleInfo");
	}

	public String className() {
		return "Show.GetCountryInfoRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetCountryInfoRsp";
	}

}
