/*
 * Carries a PVP setting change: the user, the room and channel ids, a function type and the value
 * to set, serialized as a Jce struct on tags 0 to 4. writeTo skips the user when it is null,
 * readFrom reads every tag as optional using a lazily built static UserId template, and display
 * prints all five fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 设置PVP相关的请求
public final class PvpConfigReq extends JceStruct implements Cloneable {

	// 用户
	public UserId sUser = null;
	public UserId getSUser() {
		return this.sUser;
	}
	public void setSUser(UserId sUser) {
		this.sUser = sUser;
	}

	// 房间号
	public long lRoomId = 0L;
	public long getLRoomId() {
		return this.lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	// 频道号
	public long lChannelId = 0L;
	public long getLChannelId() {
		return this.lChannelId;
	}
	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}

	// 功能标识
	public int iType = 0;
	public int getIType() {
		return this.iType;
	}
	public void setIType(int iType) {
		this.iType = iType;
	}

	// 设置值
	public int iValue = 0;
	public int getIValue() {
		return this.iValue;
	}
	public void setIValue(int iValue) {
		this.iValue = iValue;
	}

	/**
	 * Routes each initializer value through its setter, so a fresh request has a null user and
	 * zeros everywhere else.
	 */
	public PvpConfigReq() {
		setSUser(this.sUser);
		setLRoomId(this.lRoomId);
		setLChannelId(this.lChannelId);
		setIType(this.iType);
		setIValue(this.iValue);
	}
	public PvpConfigReq(UserId sUser, long lRoomId, long lChannelId, int iType, int iValue) {
		setSUser(sUser);
		setLRoomId(lRoomId);
		setLChannelId(lChannelId);
		setIType(iType);
		setIValue(iValue);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		final PvpConfigReq other = (PvpConfigReq) o;
		// Compares user, room, channel, type and value in that order; any mismatch ends the check.
		return (JceUtil.equals(this.sUser, other.sUser) &&
				JceUtil.equals(this.lRoomId, other.lRoomId) &&
				JceUtil.equals(this.lChannelId, other.lChannelId) &&
				JceUtil.equals(this.iType, other.iType) &&
				JceUtil.equals(this.iValue, other.iValue));
	}

	@Override
	public int hashCode() {
		// Logs a stack trace and returns 0 on each call, giving all instances one hash code.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace(); 
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(final JceOutputStream _os) {
		// Only the user can be null, so it is the one guarded field; the four numbers are always
		// written on tags 1 to 4.
		if (null != this.sUser) {
			_os.write(this.sUser, 0);
		}
		_os.write(this.lRoomId, 1);
		_os.write(this.lChannelId, 2);
		_os.write(this.iType, 3);
		_os.write(this.iValue, 4);
	}

	/**
	 * Shared by all instances and built once on the first read, then handed to the stream as the
	 * type to decode for tag 0.
	 */
	static UserId cache_sUser;
	@Override
	public void readFrom(final JceInputStream _is) {
		if (null == cache_sUser) {
			cache_sUser = new UserId();
		}
		setSUser(_is.read(cache_sUser, 0, false));
		setLRoomId(_is.read(this.lRoomId, 1, false));
		setLChannelId(_is.read(this.lChannelId, 2, false));
		setIType(_is.read(this.iType, 3, false));
		setIValue(_is.read(this.iValue, 4, false));
	}

	@Override
	public void display(final StringBuilder _os, final int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sUser, "sUser");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.iType, "iType");
		_ds.display(this.iValue, "iValue");
	}

	public String className() {
		return "Show.PvpConfigReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.PvpConfigReq";
	}
}
