/*
 * Carries one third-party binding record (uid, bind state, union and open ids, open type, nick
 * name and avator) and serializes it under JCE tags 0 to 6, in declaration order. writeTo and
 * readFrom must keep the same tag for each field, and display and equals cover all seven fields in
 * that order. ThirdLoginBindListResp decodes a list of these records under its tag 1.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ThirdBindInfo extends JceStruct implements Cloneable {
	public long uid = 0L;
	public int bindState = 0;
	public String unionId = "";
	public String openId = "";
	public int openType = 0;
	public String nickName = "";
	public String avator = "";

	/**
	 * Routing the initializer values through the setters leaves every string empty and every
	 * number zero.
	 */
	public ThirdBindInfo() {
		this.setUid(this.uid);
		this.setBindState(this.bindState);
		this.setUnionId(this.unionId);
		this.setOpenId(this.openId);
		this.setOpenType(this.openType);
		this.setNickName(this.nickName);
		this.setAvator(this.avator);
	}

	public ThirdBindInfo(long uid, int bindState, String unionId,
			String openId, int openType, String nickName, String avator) {
		this.setUid(uid);
		this.setBindState(bindState);
		this.setUnionId(unionId);
		this.setOpenId(openId);
		this.setOpenType(openType);
		this.setNickName(nickName);
		this.setAvator(avator);
	}

	public long getUid() {
		return this.uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getBindState() {
		return this.bindState;
	}

	public void setBindState(int bindState) {
		this.bindState = bindState;
	}

	public String getUnionId() {
		return this.unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public String getOpenId() {
		return this.openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public int getOpenType() {
		return this.openType;
	}

	public void setOpenType(int openType) {
		this.openType = openType;
	}

	public String getNickName() {
		return this.nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvator() {
		return this.avator;
	}

	public void setAvator(String avator) {
		this.avator = avator;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null != o && this.getClass() == o.getClass()) {
			ThirdBindInfo t = (ThirdBindInfo) o;
			// Compares all seven fields; reference fields go through JceUtil.equals, so two null
			// strings are presumably treated as equal.
			return JceUtil.equals(this.uid, t.uid)
					&& JceUtil.equals(this.bindState, t.bindState)
					&& JceUtil.equals((Object) this.unionId, (Object) t.unionId)
					&& JceUtil.equals((Object) this.openId, (Object) t.openId)
					&& JceUtil.equals(this.openType, t.openType)
					&& JceUtil.equals((Object) this.nickName, (Object) t.nickName)
					&& JceUtil.equals((Object) this.avator, (Object) t.avator);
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
		// The primitive fields uid, bindState and openType (tags 0, 1 and 4) are always written,
		// while each string is written only when non-null. For example, a record whose nickName is
		// null emits tags 0 to 4 and tag 6, but not tag 5.
		_os.write(this.uid, 0);
		_os.write(this.bindState, 1);
		if (null != this.unionId) {
			_os.write(this.unionId, 2);
		}

		if (null != this.openId) {
			_os.write(this.openId, 3);
		}

		_os.write(this.openType, 4);
		if (null != this.nickName) {
			_os.write(this.nickName, 5);
		}

		if (null != this.avator) {
			_os.write(this.avator, 6);
		}

	}

	static int cache_bindState = 0;
	static int cache_openType = 0;

	public void readFrom(JceInputStream _is) {
		// Every read passes false, so each tag is optional; numeric reads pass the field's current
		// value as the default, so a missing tag keeps what the object already holds. Tags here
		// must match writeTo exactly, because the stream finds fields by tag rather than by
		// position.
		this.setUid(_is.read(this.uid, 0, false));
		this.setBindState(_is.read(this.bindState, 1, false));
		this.setUnionId(_is.readString(2, false));
		this.setOpenId(_is.readString(3, false));
		this.setOpenType(_is.read(this.openType, 4, false));
		this.setNickName(_is.readString(5, false));
		this.setAvator(_is.readString(6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.bindState, "bindState");
		_ds.display(this.unionId, "unionId");
		_ds.display(this.openId, "openId");
		_ds.display(this.openType, "openType");
		_ds.display(this.nickName, "nickName");
		_ds.display(this.avator, "avator");
	}

	public String className() {
		return "HUYAOpenUDB.ThirdBindInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYAOpenUDB.ThirdBindInfo";
	}
}
