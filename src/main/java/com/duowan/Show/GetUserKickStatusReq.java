/*
 * A request holding a room id and a user id as two longs, encoded with Jce under tags 0 and 1.
 * Both fields are primitives, so writeTo writes both on every call and readFrom needs no static
 * sample objects. Each read passes the field's current value as its default, so a missing tag
 * leaves that field unchanged. equals compares both longs through JceUtil.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserKickStatusReq extends JceStruct implements Cloneable {
	public long lRoomId = 0;
	public long lUid = 0;

	public GetUserKickStatusReq() {
		setLRoomId(this.lRoomId);
		setLUid(this.lUid);
	}

	public GetUserKickStatusReq(long lRoomId, long lUid) {
		setLRoomId(lRoomId);
		setLUid(lUid);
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

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetUserKickStatusReq that = (GetUserKickStatusReq) o;
		if (!JceUtil.equals(this.lRoomId, that.lRoomId))
			return false;
		if (!JceUtil.equals(this.lUid, that.lUid))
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
		// Tag numbers, not field names, identify values on the wire. Swapping 0 and 1 here without
		// doing the same in readFrom would read a room id as a user id.
		_os.write(this.lRoomId, 0);
		_os.write(this.lUid, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Reads tag 0 then tag 1, matching the order writeTo emits them. On a new object, an
		// absent tag yields 0.
		setLRoomId(_is.read(this.lRoomId, 0, false));

		setLUid(_is.read(this.lUid, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lUid, "lUid");
	}

	public String className() {
		return "Show.GetUserKickStatusReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetUserKickStatusReq";
	}
}
