/*
 * Holds one bind request's account fields (a numeric uid, a code type, three strings and an open
 * type) and converts them to and from a Jce tagged stream. writeTo and readFrom pair each field
 * with the same tag, 0 through 5, so a value written under tag 2 is read back into authCode.
 * Changing a tag on only one side would put values into the wrong fields. display renders the same
 * fields as text in tag order, and equals compares all six.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BindInfo extends JceStruct implements Cloneable{

	static int cache_codeType;
	static int cache_openType;

	public long uid = 0L;
	public int codeType = 0;
	public String authCode = "";
	public String accesstoken = "";
	public String openId = "";
	public int openType = 0;

	/**
	 * Passes each field's initializer back through its setter, so a new instance holds 0 for the
	 * numbers and "" for the strings.
	 */
	public BindInfo() {
		setUid(this.uid);
		setCodeType(this.codeType);
		setAuthCode(this.authCode);
		setAccesstoken(this.accesstoken);
		setOpenId(this.openId);
		setOpenType(this.openType);
	}

	public BindInfo(long uid, int codeType, String authCode, String accesstoken, String openId, int openType) {
		setUid(uid);
		setCodeType(codeType);
		setAuthCode(authCode);
		setAccesstoken(accesstoken);
		setOpenId(openId);
		setOpenType(openType);
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getCodeType() {
		return codeType;
	}

	public void setCodeType(int codeType) {
		this.codeType = codeType;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getAccesstoken() {
		return accesstoken;
	}

	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public int getOpenType() {
		return openType;
	}

	public void setOpenType(int openType) {
		this.openType = openType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		BindInfo bindInfo = (BindInfo) o;
		// Two instances are equal only when all six fields match through JceUtil.equals; the
		// getClass check rules out any other type before the cast.
		return JceUtil.equals(this.uid, bindInfo.uid) && JceUtil.equals(this.codeType, bindInfo.codeType)
				&& JceUtil.equals(this.authCode, bindInfo.authCode) && JceUtil.equals(this.accesstoken, bindInfo.accesstoken)
				&& JceUtil.equals(this.openId, bindInfo.openId) && JceUtil.equals(this.openType, bindInfo.openType);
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
	 * The long and int fields are written unconditionally, while each string is skipped when null,
	 * so its tag is then absent from the stream.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(this.uid, 0);
		jceOutputStream.write(this.codeType, 1);
		if (this.authCode != null)
			jceOutputStream.write(this.authCode, 2);
		if (this.accesstoken != null)
			jceOutputStream.write(this.accesstoken, 3);
		if (this.openId != null)
			jceOutputStream.write(this.openId, 4);
		jceOutputStream.write(this.openType, 5);
	}

	/**
	 * Every tag is read as optional; for the numeric fields the current value is passed as the
	 * default, so on a fresh instance a missing tag 0 leaves uid at 0.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setUid(jceInputStream.read(this.uid, 0, false));
		setCodeType(jceInputStream.read(this.codeType, 1, false));
		setAuthCode(jceInputStream.readString(2, false));
		setAccesstoken(jceInputStream.readString(3, false));
		setOpenId(jceInputStream.readString(4, false));
		setOpenType(jceInputStream.read(this.openType, 5, false));
	}

	/**
	 * The builder receives one entry per field in tag order; i is handed to JceDisplayer
	 * unchanged.
	 */
	public void display(StringBuilder stringBuilder, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
		jceDisplayer.display(this.uid, "uid");
		jceDisplayer.display(this.codeType, "codeType");
		jceDisplayer.display(this.authCode, "authCode");
		jceDisplayer.display(this.accesstoken, "accesstoken");
		jceDisplayer.display(this.openId, "openId");
		jceDisplayer.display(this.openType, "openType");
	}

	public String className() {
		return "HUYAOpenUDB.BindInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYAOpenUDB.BindInfo";
	}
	 
}
