/*
 * Holds four string fields of a login cookie (uid, passport, version and biztoken) and maps them
 * onto Jce tags 0 to 3. Unlike BizToken, uid here is a String. LoginStateData nests one of these
 * under its tag 1. When reading, tag 0 is required and the other three tags are optional.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Cookie extends JceStruct implements Cloneable{

	/**
	 * 用户id
	 */
	public String uid = "";
	/**
	 * 业务账号
	 */
	public String passport = "";
	/**
	 * 版本号
	 */
	public String version = "";
	/**
	 * 业务token
	 */
	public String biztoken = "";

	/**
	 * Leaves all four strings at "" by feeding the initializers back through the setters.
	 */
	public Cookie() {
		setUid(this.uid);
		setPassport(this.passport);
		setVersion(this.version);
		setBiztoken(this.biztoken);
	}

	public Cookie(String uid, String passport, String version, String biztoken) {
		setUid(uid);
		setPassport(passport);
		setVersion(version);
		setBiztoken(biztoken);
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPassport() {
		return passport;
	}

	public void setPassport(String passport) {
		this.passport = passport;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getBiztoken() {
		return biztoken;
	}

	public void setBiztoken(String biztoken) {
		this.biztoken = biztoken;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		Cookie cookie = (Cookie) o;
		// Equal only when all four strings match through JceUtil.equals.
		return JceUtil.equals(this.uid, cookie.uid) && JceUtil.equals(this.passport, cookie.passport)
				&& JceUtil.equals(this.version, cookie.version) && JceUtil.equals(this.biztoken, cookie.biztoken);
	}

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
	 * uid goes out under tag 0 without a null check, while the other three strings are skipped
	 * when null, so their tags are simply absent.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(this.uid, 0);
		if (this.passport != null)
			jceOutputStream.write(this.passport, 1);
		if (this.version != null)
			jceOutputStream.write(this.version, 2);
		if (this.biztoken != null)
			jceOutputStream.write(this.biztoken, 3);
	}

	/**
	 * Tag 0 is read with the required flag set to true, matching the unconditional write of uid;
	 * the remaining tags are optional.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setUid(jceInputStream.readString(0, true));
		setPassport(jceInputStream.readString(1, false));
		setVersion(jceInputStream.readString(2, false));
		setBiztoken(jceInputStream.readString(3, false));
	}

	public void display(StringBuilder stringBuilder, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
		jceDisplayer.display(this.uid, "uid");
		jceDisplayer.display(this.passport, "passport");
		jceDisplayer.display(this.version, "version");
		jceDisplayer.display(this.biztoken, "biztoken");
	}

	public String className() {
		return "HUYAOpenUDB.Cookie";
	}

	public String fullClassName() {
		return "com.duowan.HUYAOpenUDB.Cookie";
	}
}
