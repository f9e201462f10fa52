/*
 * Carries uid, unionId, openType and openId and encodes them as JCE tags 0 to 3;
 * ThirdLoginUnBindReq embeds one instance at its tag 2. Numeric fields are always written, strings
 * only when non-null, and readFrom treats every tag as optional. display and equals walk the four
 * fields in tag order.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UnBindInfo extends JceStruct implements Cloneable {
	public long uid = 0L;
	public String unionId = "";
	public int openType = 0;
	public String openId = "";

	/**
	 * Passing each initializer value through its setter leaves uid and openType at 0 and both
	 * strings empty.
	 */
	public UnBindInfo() {
		this.setUid(this.uid);
		this.setUnionId(this.unionId);
		this.setOpenType(this.openType);
		this.setOpenId(this.openId);
	}

	public UnBindInfo(long uid, String unionId, int openType, String openId) {
		this.setUid(uid);
		this.setUnionId(unionId);
		this.setOpenType(openType);
		this.setOpenId(openId);
	}

	public long getUid() {
		return this.uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getUnionId() {
		return this.unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public int getOpenType() {
		return this.openType;
	}

	public void setOpenType(int openType) {
		this.openType = openType;
	}

	public String getOpenId() {
		return this.openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null != o && this.getClass() == o.getClass()) {
			UnBindInfo t = (UnBindInfo) o;
			return JceUtil.equals(this.uid, t.uid)
					&& JceUtil.equals((Object) this.unionId, (Object) t.unionId)
					&& JceUtil.equals(this.openType, t.openType)
					&& JceUtil.equals((Object) this.openId, (Object) t.openId);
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
		// The tags differ from ThirdBindInfo for fields with the same names: here unionId is 1,
		// openType 2 and openId 3, whereas ThirdBindInfo uses 2, 4 and 3.
		_os.write(this.uid, 0);
		if (null != this.unionId) {
			_os.write(this.unionId, 1);
		}

		_os.write(this.openType, 2);
		if (null != this.openId) {
			_os.write(this.openId, 3);
		}

	}

	static int cache_openType = 0;

	public void readFrom(JceInputStream _is) {
		// uid and openType default to their current values, so input holding only tag 0 with the
		// value 42 sets uid to 42 and leaves openType as it was.
		this.setUid(_is.read(this.uid, 0, false));
		this.setUnionId(_is.readString(1, false));
		this.setOpenType(_is.read(this.openType, 2, false));
		this.setOpenId(_is.readString(3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.unionId, "unionId");
		_ds.display(this.openType, "openType");
		_ds.display(this.openId, "openId");
	}

	public String className() {
		return "HUYAOpenUDB.UnBindInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYAOpenUDB.UnBindInfo";
	}
}
