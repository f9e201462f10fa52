/*
 * A response that echoes a room id and a user id alongside a boolean kicked flag, encoded with Jce
 * under tags 0, 1 and 2. All three fields are primitives, so every field is written on every call
 * and none needs a static decoding sample. readFrom reads each tag as optional, with the field's
 * current value as the default. On a freshly built object, a missing tag therefore yields 0 for
 * the ids and false for the flag. equals compares all three fields through JceUtil.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserKickStatusRsp extends JceStruct implements Cloneable {
	public long lRoomId = 0;
	public long lUid = 0;
	/**
	 * False by default, so a response built with the no-argument constructor holds false until the
	 * flag is set or read.
	 */
	public boolean bIsKicked = false;

	public GetUserKickStatusRsp() {
		setLRoomId(this.lRoomId);
		setLUid(this.lUid);
		setBIsKicked(this.bIsKicked);
	}

	public GetUserKickStatusRsp(long lRoomId, long lUid, boolean bIsKicked) {
		setLRoomId(lRoomId);
		setLUid(lUid);
		setBIsKicked(bIsKicked);
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public boolean getBIsKicked() {
		return this.bIsKicked;
	}

	public void setBIsKicked(boolean bIsKicked) {
		this.bIsKicked = bIsKicked;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetUserKickStatusRsp that = (GetUserKickStatusRsp) o;
		if (!JceUtil.equals(this.lRoomId, that.lRoomId))
			return false;
		if (!JceUtil.equals(this.lUid, that.lUid))
			return false;
		if (!JceUtil.equals(this.bIsKicked, that.bIsKicked))
			return false;

		return true;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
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
		_os.write(this.lRoomId, 0);
		_os.write(this.lUid, 1);
		// The boolean travels under tag 2, after the two longs. readFrom must read tag 2 as a
		// boolean for the value to round-trip.
		_os.write(this.bIsKicked, 2);
	}

	public void readFrom(JceInputStream _is) {
		setLRoomId(_is.read(this.lRoomId, 0, false));

		setLUid(_is.read(this.lUid, 1, false));

		// For example, if a peer sends only tags 0 and 1, bIsKicked keeps its prior value, which
		// is false on a new object.
		setBIsKicked(_is.read(this.bIsKicked, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.bIsKicked, "bIsKicked");
	}

	public String className() {
		return "Show.GetUserKickStatusRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetUserKickStatusRsp";
	}
}
