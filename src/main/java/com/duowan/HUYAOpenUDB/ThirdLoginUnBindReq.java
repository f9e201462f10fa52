/*
 * Wraps a CommonRequestHeader, a LoginStateData and an UnBindInfo under JCE tags 0, 1 and 2, and
 * each field is a nested struct that may be null. writeTo drops null fields, and readFrom reads
 * all three as optional. readFrom uses class-wide template objects, created on the first decode,
 * to select the struct type at each tag. equals compares the three parts through JceUtil.equals.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ThirdLoginUnBindReq extends JceStruct implements Cloneable {
	public CommonRequestHeader commonRequestHeader = null;
	public LoginStateData loginStateData = null;
	public UnBindInfo unBindInfo = null;

	/**
	 * All three fields remain null after this constructor.
	 */
	public ThirdLoginUnBindReq() {
		this.setCommonRequestHeader(this.commonRequestHeader);
		this.setLoginStateData(this.loginStateData);
		this.setUnBindInfo(this.unBindInfo);
	}

	public ThirdLoginUnBindReq(CommonRequestHeader commonRequestHeader,
			LoginStateData loginStateData, UnBindInfo unBindInfo) {
		this.setCommonRequestHeader(commonRequestHeader);
		this.setLoginStateData(loginStateData);
		this.setUnBindInfo(unBindInfo);
	}

	public CommonRequestHeader getCommonRequestHeader() {
		return this.commonRequestHeader;
	}

	public void setCommonRequestHeader(
			CommonRequestHeader commonRequestHeader) {
		this.commonRequestHeader = commonRequestHeader;
	}

	public LoginStateData getLoginStateData() {
		return this.loginStateData;
	}

	public void setLoginStateData(LoginStateData loginStateData) {
		this.loginStateData = loginStateData;
	}

	public UnBindInfo getUnBindInfo() {
		return this.unBindInfo;
	}

	public void setUnBindInfo(UnBindInfo unBindInfo) {
		this.unBindInfo = unBindInfo;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null != o && this.getClass() == o.getClass()) {
			ThirdLoginUnBindReq t = (ThirdLoginUnBindReq) o;
			return JceUtil.equals(this.commonRequestHeader,
					t.commonRequestHeader)
					&& JceUtil.equals(this.loginStateData, t.loginStateData)
					&& JceUtil.equals(this.unBindInfo, t.unBindInfo);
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
		// Each null field is omitted, so an instance left as the no-arg constructor built it
		// writes nothing at all.
		if (null != this.commonRequestHeader) {
			_os.write(this.commonRequestHeader, 0);
		}

		if (null != this.loginStateData) {
			_os.write(this.loginStateData, 1);
		}

		if (null != this.unBindInfo) {
			_os.write(this.unBindInfo, 2);
		}

	}

	/**
	 * These are shared across all instances of the class and created lazily inside readFrom; they
	 * only tell the stream which struct type to expect.
	 */
	static CommonRequestHeader cache_commonRequestHeader = null;
	static LoginStateData cache_loginStateData = null;
	static UnBindInfo cache_unBindInfo = null;

	public void readFrom(JceInputStream _is) {
		if (null == cache_commonRequestHeader) {
			cache_commonRequestHeader = new CommonRequestHeader();
		}

		this.setCommonRequestHeader(_is.read(
				cache_commonRequestHeader, 0, false));
		if (null == cache_loginStateData) {
			cache_loginStateData = new LoginStateData();
		}

		this.setLoginStateData(_is.read(cache_loginStateData,
				1, false));
		if (null == cache_unBindInfo) {
			cache_unBindInfo = new UnBindInfo();
		}

		// UnBindInfo is the last field, and the reads follow tags 0, 1 and 2 in the same order as
		// writeTo.
		this.setUnBindInfo(_is.read(cache_unBindInfo, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.commonRequestHeader, "commonRequestHeader");
		_ds.display(this.loginStateData, "loginStateData");
		_ds.display(this.unBindInfo, "unBindInfo");
	}

	public String className() {
		return "HUYAOpenUDB.ThirdLoginUnBindReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYAOpenUDB.ThirdLoginUnBindReq";
	}
}
