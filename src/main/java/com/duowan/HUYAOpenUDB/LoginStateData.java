/*
 * Groups a login state type with an optional Cookie and an optional BizToken, and serializes them
 * under Jce tags 0, 1 and 2. The nested structs are passed to the stream's write calls under those
 * tags, so each brings its own tag layout inside its slot. Reading relies on lazily created static
 * Cookie and BizToken instances that every LoginStateData shares.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LoginStateData extends JceStruct implements Cloneable{

	static int cache_loginStateType;

	/**
	 * UDB登录态类型 @(LOGINSTATETYPE)
	 */
	public int loginStateType = 0;
	/**
	 * cookie数据
	 */
	public Cookie cookie = null;
	/**
	 * biztoken数据
	 */
	public BizToken bizToken = null;

	/**
	 * Both nested references start as null, so a default instance writes only tag 0.
	 */
	public LoginStateData() {
		setLoginStateType(this.loginStateType);
		setCookie(this.cookie);
		setBizToken(this.bizToken);
	}

	public LoginStateData(int loginStateType, Cookie cookie, BizToken bizToken) {
		setLoginStateType(loginStateType);
		setCookie(cookie);
		setBizToken(bizToken);
	}

	public int getLoginStateType() {
		return loginStateType;
	}

	public void setLoginStateType(int loginStateType) {
		this.loginStateType = loginStateType;
	}

	public Cookie getCookie() {
		return cookie;
	}

	public void setCookie(Cookie cookie) {
		this.cookie = cookie;
	}

	public BizToken getBizToken() {
		return bizToken;
	}

	public void setBizToken(BizToken bizToken) {
		this.bizToken = bizToken;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		LoginStateData loginStateData = (LoginStateData) o;
		// Compares the type and both nested structs through JceUtil.equals after the same-class
		// check.
		return JceUtil.equals(this.loginStateType, loginStateData.loginStateType) && JceUtil.equals(this.cookie, loginStateData.cookie)
				&& JceUtil.equals(this.bizToken, loginStateData.bizToken);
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
	 * A null cookie or bizToken is skipped, leaving tag 1 or 2 out of the stream.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(this.loginStateType, 0);
		if (this.cookie != null)
			jceOutputStream.write(this.cookie, 1);
		if (this.bizToken != null)
			jceOutputStream.write(this.bizToken, 2);
	}

	/**
	 * Created on the first readFrom call and kept for every later call. They are only handed to
	 * read for fields 1 and 2 and are never assigned to an instance directly.
	 */
	static Cookie cache_cookie;
	static BizToken cache_bizToken;

	/**
	 * Reads tag 0 with the current loginStateType as its default, then passes the shared instances
	 * to read and stores whatever read returns for tags 1 and 2.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setLoginStateType(jceInputStream.read(this.loginStateType, 0, false));
		if (cache_cookie == null)
			cache_cookie = new Cookie();
		setCookie(jceInputStream.read(cache_cookie, 1, false));
		if (cache_bizToken == null)
			cache_bizToken = new BizToken();
		setBizToken(jceInputStream.read(cache_bizToken, 2, false));
	}

	public void display(StringBuilder stringBuilder, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
		jceDisplayer.display(this.loginStateType, "loginStateType");
		jceDisplayer.display(this.cookie, "cookie");
		jceDisplayer.display(this.bizToken, "bizToken");
	}

	public String className() {
		return "HUYAOpenUDB.LoginStateData";
	}

	public String fullClassName() {
		return "com.duowan.HUYAOpenUDB.LoginStateData";
	}
}
