/*
 * Encodes and decodes a response holding a CommonResponseHeader (tag 0), a list of ThirdBindInfo
 * records (tag 1) and a PhoneInfo (tag 2). Unlike the request structs, the header is written
 * without a null check and is read as a required field. The list and the phone info are optional
 * on both sides. readFrom relies on static template objects, built once per class, to tell the
 * stream which types to produce.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ThirdLoginBindListResp extends JceStruct implements
		Cloneable {
	public CommonResponseHeader commonResponseHeader = null;
	/**
	 * Starts null; a non-null list is written under tag 1 even when empty, while a null one is
	 * omitted entirely.
	 */
	public ArrayList<ThirdBindInfo> thirdLoginBindInfoList = null;
	public PhoneInfo phoneinfo = null;

	public ThirdLoginBindListResp() {
		this.setCommonResponseHeader(this.commonResponseHeader);
		this.setThirdLoginBindInfoList(this.thirdLoginBindInfoList);
		this.setPhoneinfo(this.phoneinfo);
	}

	public ThirdLoginBindListResp(
			CommonResponseHeader commonResponseHeader,
			ArrayList<ThirdBindInfo> thirdLoginBindInfoList,
			PhoneInfo phoneinfo) {
		this.setCommonResponseHeader(commonResponseHeader);
		this.setThirdLoginBindInfoList(thirdLoginBindInfoList);
		this.setPhoneinfo(phoneinfo);
	}

	public CommonResponseHeader getCommonResponseHeader() {
		return this.commonResponseHeader;
	}

	public void setCommonResponseHeader(
			CommonResponseHeader commonResponseHeader) {
		this.commonResponseHeader = commonResponseHeader;
	}

	public ArrayList<ThirdBindInfo> getThirdLoginBindInfoList() {
		return this.thirdLoginBindInfoList;
	}

	public void setThirdLoginBindInfoList(
			ArrayList<ThirdBindInfo> thirdLoginBindInfoList) {
		this.thirdLoginBindInfoList = thirdLoginBindInfoList;
	}

	public PhoneInfo getPhoneinfo() {
		return this.phoneinfo;
	}

	public void setPhoneinfo(PhoneInfo phoneinfo) {
		this.phoneinfo = phoneinfo;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null != o && this.getClass() == o.getClass()) {
			ThirdLoginBindListResp t = (ThirdLoginBindListResp) o;
			return JceUtil.equals(this.commonResponseHeader,
					t.commonResponseHeader)
					&& JceUtil.equals(this.thirdLoginBindInfoList,
							t.thirdLoginBindInfoList)
					&& JceUtil.equals(this.phoneinfo, t.phoneinfo);
		} else {
			return false;
		}
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	public Object clone() {
		Object o = null;

		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			;
		}

		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// The header has no null check here, which matches the required read in readFrom.
		_os.write(this.commonResponseHeader, 0);
		if (null != this.thirdLoginBindInfoList) {
			_os.write(this.thirdLoginBindInfoList, 1);
		}

		if (null != this.phoneinfo) {
			_os.write(this.phoneinfo, 2);
		}

	}

	static CommonResponseHeader cache_commonResponseHeader = null;
	static ArrayList<ThirdBindInfo> cache_thirdLoginBindInfoList = null;
	static PhoneInfo cache_phoneinfo = null;

	public void readFrom(JceInputStream _is) {
		if (null == cache_commonResponseHeader) {
			cache_commonResponseHeader = new CommonResponseHeader();
		}

		// Passing true marks tag 0 as required, so decoding fails on input without a header
		// instead of leaving the field unset.
		this.setCommonResponseHeader(_is.read(
				cache_commonResponseHeader, 0, true));
		if (null == cache_thirdLoginBindInfoList) {
			cache_thirdLoginBindInfoList = new ArrayList<ThirdBindInfo>();
			// a sample element tells the reader the list's element type
			ThirdBindInfo bindInfo = new ThirdBindInfo();
			cache_thirdLoginBindInfoList.add(bindInfo);
		}

		// The stream returns a plain Object for containers, hence the unchecked cast back to
		// ArrayList<ThirdBindInfo>.
		this.setThirdLoginBindInfoList((ArrayList<ThirdBindInfo>) _is.read(
				(Object) cache_thirdLoginBindInfoList, 1, false));
		if (null == cache_phoneinfo) {
			cache_phoneinfo = new PhoneInfo();
		}

		// Like the list, phone info is optional; its template is a default PhoneInfo with an empty
		// mask and bind state 0.
		this.setPhoneinfo(_is.read(cache_phoneinfo, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.commonResponseHeader, "commonResponseHeader");
		_ds.display(this.thirdLoginBindInfoList, "thirdLoginBindInfoList");
		_ds.display(this.phoneinfo, "phoneinfo");
	}

	public String className() {
		return "HUYAOpenUDB.ThirdLoginBindListResp";
	}

	public String fullClassName() {
		return "com.duowan.HUYAOpenUDB.ThirdLoginBindListResp";
	}
}
