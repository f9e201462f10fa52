/*
 * A request pairing a UserId with a long room id, encoded with Jce under tags 0 and 1. writeTo and
 * readFrom must use matching tags. readFrom decodes the user through a static UserId sample that
 * is created on the first read. hashCode is derived from both fields through JceUtil.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetSendHeartListReq extends JceStruct implements Cloneable {
	public UserId user = null;
	public long lRoomId = 0;

	public GetSendHeartListReq() {
		setUser(this.user);
		setLRoomId(this.lRoomId);
	}

	public GetSendHeartListReq(UserId user, long lRoomId) {
		setUser(user);
		setLRoomId(lRoomId);
	}

	public UserId getUser() {
		return this.user;
	}

	public void setUser(UserId user) {
		this.user = user;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetSendHeartListReq that = (GetSendHeartListReq) o;
		if (!JceUtil.equals(this.user, that.user))
			return false;
		if (!JceUtil.equals(this.lRoomId, that.lRoomId))
			return false;

		return true;
	}

	public int hashCode() {
		// JceUtil reduces each field to an int, and Arrays.hashCode then combines the two-element
		// array as 31*(31+h0)+h1, which is 961 + 31*h(user) + h(lRoomId).
		int[] hash = { JceUtil.hashCode(this.user), JceUtil.hashCode(this.lRoomId) };

		return Arrays.hashCode(hash);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null user is left out, so a reader finds no tag 0 and keeps its own default.
		if (this.user != null) {
			_os.write(this.user, 0);
		}
		_os.write(this.lRoomId, 1);
	}

	/**
	 * Created once and shared by all instances, it tells the stream to decode tag 0 as a UserId.
	 */
	static UserId cache_user;

	public void readFrom(JceInputStream _is) {
		if (cache_user == null) {
			cache_user = new UserId();
		}

		setUser(_is.read(cache_user, 0, false));

		// If tag 1 is missing, the room id already held is kept.
		setLRoomId(_is.read(this.lRoomId, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.user, "user");
		_ds.display(this.lRoomId, "lRoomId");
	}

	public String className() {
		return "Show.GetSendHeartListReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetSendHeartListReq";
	}
}
