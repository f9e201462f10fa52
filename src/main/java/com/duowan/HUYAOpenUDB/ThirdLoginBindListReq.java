/*
 * Bundles a CommonRequestHeader, a LoginStateData and a uid into one JCE struct under tags 0, 1
 * and 2. Both nested struct fields start null and are written only when set. readFrom decodes them
 * through class-wide template instances that it creates lazily, and equals compares all three
 * fields through JceUtil.equals.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ThirdLoginBindListReq extends JceStruct implements Cloneable {
	public CommonRequestHeader commonRequestHeader = null;
	public LoginStateData loginStateData = null;
	public long uid = 0L;

	/**
	 * Both struct fields stay null after this constructor, so they reach the wire only after a
	 * caller sets them.
	 */
	public ThirdLoginBindListReq() {
		this.setCommonRequestHeader(this.commonRequestHeader);
		this.setLoginStateData(this.loginStateData);
		this.setUid(this.uid);
	}

	public ThirdLoginBindListReq(CommonRequestHeader commonRequestHeader,
			LoginStateData loginStateData, long uid) {
		this.setCommonRequestHeader(commonRequestHeader);
		this.setLoginStateData(loginStateData);
		this.setUid(uid);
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

	public long getUid() {
		return this.uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null != o && this.getClass() == o.getClass()) {
			ThirdLoginBindListReq t = (ThirdLoginBindListReq) o;
			return JceUtil.equals(this.commonRequestHeader,
					t.commonRequestHeader)
					&& JceUtil.equals(this.loginStateData, t.loginStateData)
					&& JceUtil.equals(this.uid, t.uid);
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
		// A null nested struct is left out of the output, while uid is always written under tag 2.
		if (null != this.commonRequestHeader) {
			_os.write(this.commonRequestHeader, 0);
		}

		if (null != this.loginStateData) {
			_os.write(this.loginStateData, 1);
		}

		_os.write(this.uid, 2);
	}

	/**
	 * These static templates are shared by every instance of this class; readFrom hands each one
	 * to the stream so it knows which struct type to decode at that tag.
	 */
	static CommonRequestHeader cache_commonRequestHeader = null;
	static LoginStateData cache_loginStateData = null;

	public void readFrom(JceInputStream _is) {
		// The template is allocated only on the first decode, and later calls reuse the same
		// object.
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
		// uid is optional, and its existing value serves as the default if tag 2 is absent.
		this.setUid(_is.read(this.uid, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.commonRequestHeader, "commonRequestHeader");
		_ds.display(this.loginStateData, "loginStateData");
		_ds.display(this.uid, "uid");
	}

	public String className() {
		return "HUYAOpenUDB.ThirdLoginBindListReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYAOpenUDB.ThirdLoginBindListReq";
	}
}
