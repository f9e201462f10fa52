/*
 * Top-level request that pairs a CommonRequestHeader, a LoginStateData and a BindInfo under Jce
 * tags 0, 1 and 2. The stream therefore nests LoginStateData's Cookie and BizToken inside tag 1
 * and BindInfo's six fields inside tag 2. All three members are optional on both sides: null
 * members are omitted when writing, and absent tags are tolerated when reading.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ThirdLoginBindReq extends JceStruct implements Cloneable{

	public CommonRequestHeader commonRequestHeader = null;
	public LoginStateData loginStateData = null;
	public BindInfo bindInfo = null;

	 
	/**
	 * All three members start as null, so writing a default instance produces no tags at all.
	 */
	public ThirdLoginBindReq() {
		setCommonRequestHeader(this.commonRequestHeader);
		setLoginStateData(this.loginStateData);
		setBindInfo(this.bindInfo);
	}

	public ThirdLoginBindReq(CommonRequestHeader commonRequestHeader, LoginStateData loginStateData,
			BindInfo bindInfo) {
		setCommonRequestHeader(commonRequestHeader);
		setLoginStateData(loginStateData);
		setBindInfo(bindInfo);
	}

	public CommonRequestHeader getCommonRequestHeader() {
		return commonRequestHeader;
	}

	public void setCommonRequestHeader(CommonRequestHeader commonRequestHeader) {
		this.commonRequestHeader = commonRequestHeader;
	}

	public LoginStateData getLoginStateData() {
		return loginStateData;
	}

	public void setLoginStateData(LoginStateData loginStateData) {
		this.loginStateData = loginStateData;
	}

	public BindInfo getBindInfo() {
		return bindInfo;
	}

	public void setBindInfo(BindInfo bindInfo) {
		this.bindInfo = bindInfo;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ThirdLoginBindReq thirdLoginBindReq = (ThirdLoginBindReq) o;
		// Equal only when the header, login state and bind info all match through JceUtil.equals.
		return JceUtil.equals(this.commonRequestHeader, thirdLoginBindReq.commonRequestHeader)
				&& JceUtil.equals(this.loginStateData, thirdLoginBindReq.loginStateData)
				&& JceUtil.equals(this.bindInfo, thirdLoginBindReq.bindInfo);
	}

	@Override
	public int hashCode() {
		try {
			Exception missingKey = new Exception("Need define key first!");
			throw missingKey;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object obj = null;
		try {
			obj = super.clone();
		} catch (CloneNotSupportedException cloneNotSupportedException) {
		}
		return obj;
	}

	/**
	 * Each member is written only when it is non-null, so a request without bindInfo simply lacks
	 * tag 2.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		if (this.commonRequestHeader != null)
			jceOutputStream.write(this.commonRequestHeader, 0);
		if (this.loginStateData != null)
			jceOutputStream.write(this.loginStateData, 1);
		if (this.bindInfo != null)
			jceOutputStream.write(this.bindInfo, 2);
	}

	/**
	 * Static instances shared by every request object, created on the first readFrom call. Only
	 * read ever receives them.
	 */
	static CommonRequestHeader cache_commonRequestHeader;
	static LoginStateData cache_loginStateData;
	static BindInfo cache_bindInfo;

	/**
	 * Fills the three members in tag order, creating each shared instance once before its first
	 * use and storing whatever read returns.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		if (cache_commonRequestHeader == null)
			cache_commonRequestHeader = new CommonRequestHeader();
		setCommonRequestHeader(jceInputStream.read(cache_commonRequestHeader, 0, false));
		if (cache_loginStateData == null)
			cache_loginStateData = new LoginStateData();
		setLoginStateData(jceInputStream.read(cache_loginStateData, 1, false));
		if (cache_bindInfo == null)
			cache_bindInfo = new BindInfo();
		setBindInfo(jceInputStream.read(cache_bindInfo, 2, false));
	}

	/**
	 * Prints the three members in tag order, passing each nested struct to JceDisplayer under its
	 * field name.
	 */
	public void display(StringBuilder stringBuilder, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
		jceDisplayer.display(this.commonRequestHeader, "commonRequestHeader");
		jceDisplayer.display(this.loginStateData, "loginStateData");
		jceDisplayer.display(this.bindInfo, "bindInfo");
	}

	public String className() {
		return "HUYAOpenUDB.ThirdLoginBindReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYAOpenUDB.ThirdLoginBindReq";
	}

	 
}
