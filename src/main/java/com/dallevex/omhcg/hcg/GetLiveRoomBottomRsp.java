/*
 * Carries a reply made of five scalar fields as a JCE struct: a uid, a room id and a status at
 * tags 0 to 2, and two strings at tags 3 and 4. It has no static templates, because no field is a
 * struct or a list. writeTo always emits the three numbers and emits each string only when it is
 * non-null. readFrom reads all five tags as optional in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveRoomBottomRsp extends JceStruct implements Cloneable {

	public long uid = 0L;
	public long roomId = 0L;
	public int status = 0;
	/**
	 * Both strings default to empty, so unless set to null they are always written.
	 */
	public String redirectUrl = "";
	public String iconUrl = "";

	public GetLiveRoomBottomRsp() {

	}

	public GetLiveRoomBottomRsp(long uid, long roomId, int status, String redirectUrl, String iconUrl) {
		this.uid = uid;
		this.roomId = roomId;
		this.status = status;
		this.redirectUrl = redirectUrl;
		this.iconUrl = iconUrl;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}

		GetLiveRoomBottomRsp other = (GetLiveRoomBottomRsp) obj;
		return JceUtil.equals(uid, other.uid) && JceUtil.equals(roomId, other.roomId) && JceUtil.equals(status, other.status) && JceUtil.equals((Object) redirectUrl, (Object) other.redirectUrl) && JceUtil.equals((Object) iconUrl, (Object) other.iconUrl);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The numeric fields are written unconditionally, so a value of 0 is still sent under its
		// tag.
		_os.write(uid, 0);
		_os.write(roomId, 1);
		_os.write(status, 2);
		// A null string is left out and produces no tag 3 (and likewise no tag 4 below).
		if (null != redirectUrl) {
			_os.write(redirectUrl, 3);
		}
		if (null != iconUrl) {
			_os.write(iconUrl, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// A missing numeric tag leaves that field at its prior value; for example, a stream with
		// only tags 0 and 1 leaves status at 0 on a new object.
		uid = _is.read(uid, 0, false);
		roomId = _is.read(roomId, 1, false);
		status = _is.read(status, 2, false);
		redirectUrl = _is.readString(3, false);
		iconUrl = _is.readString(4, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Prints the fields in tag order, each labelled by its field name, at indent level _level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(roomId, "roomId");
		_ds.display(status, "status");
		_ds.display(redirectUrl, "redirectUrl");
		_ds.display(iconUrl, "iconUrl");
	}

	public String className() {
		return "hcg.GetLiveRoomBottomRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetLiveRoomBottomRsp";
	}
}
